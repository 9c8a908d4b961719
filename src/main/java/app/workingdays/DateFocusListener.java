/*
 * Opens the date picker for one of WorkingDaysFragment's three date fields when that field gains
 * focus, with the same hint and fixed date string per index as DateClickListener. The two
 * listeners are set together: a tap that first gives an EditText focus usually reaches only this
 * listener, and later taps on the focused field reach the click listener.
 */
package app.workingdays;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import app.subject.ui.UiUtilsKt;

public final class DateFocusListener implements View.OnFocusChangeListener {
  // 0 = age date, 1 = result date, 2 = Diwali date
  public final int index;
  /**
   * Cast to WorkingDaysFragment in every case, so any other type throws ClassCastException on the
   * first focus change.
   */
  public final Object fragment;

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    switch(this.index) {
      case 0:
        // Losing focus also calls this method, and this check keeps that from reopening the
        // picker.
        if (hasFocus) {
          WorkingDaysFragment owner = (WorkingDaysFragment) this.fragment;
          Context c = Objects.requireNonNull(owner.getContext());
          UiUtilsKt.hideKeyboard(c, owner.getAgeDate());
          c = Objects.requireNonNull(owner.getContext());
          UiUtilsKt.showDatePickerDialog(c, owner.getAgeDate().getHint().toString(),
              owner.getAgeDate(), "30-04-2020");
        }
        break;
      case 1:
        if (hasFocus) {
          WorkingDaysFragment owner = (WorkingDaysFragment) this.fragment;
          Context c = Objects.requireNonNull(owner.getContext());
          UiUtilsKt.hideKeyboard(c, owner.getResultDate());
          c = Objects.requireNonNull(owner.getContext());
          UiUtilsKt.showDatePickerDialog(c, owner.getResultDate().getHint().toString(),
              owner.getResultDate(), "01-05-2020");
        }
        break;
      case 2:
        if (hasFocus) {
          WorkingDaysFragment owner = (WorkingDaysFragment) this.fragment;
          Context c = Objects.requireNonNull(owner.getContext());
          UiUtilsKt.hideKeyboard(c, owner.getDiwaliDate());
          c = Objects.requireNonNull(owner.getContext());
          UiUtilsKt.showDatePickerDialog(c, owner.getDiwaliDate().getHint().toString(),
              owner.getDiwaliDate(), "26-10-2019");
        }
        break;
      default:
        // Any index outside 0 to 2 raises a NullPointerException here, even when focus is being
        // lost.
        throw null;
    }

  }

  public DateFocusListener(int index, Object fragment) {
    this.index = index;
    this.fragment = fragment;
  }
}
