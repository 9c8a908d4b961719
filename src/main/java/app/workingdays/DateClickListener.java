/*
 * Opens a date picker when one of the three date fields of WorkingDaysFragment is clicked. The
 * index picks the field. Each case hides the soft keyboard for that field, then calls
 * showDatePickerDialog with the field's hint, the field itself and a fixed date string of its own.
 */
package app.workingdays;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import app.subject.ui.UiUtilsKt;

public final class DateClickListener implements View.OnClickListener {
  // 0 = age date, 1 = result date, 2 = Diwali date
  public final int index;
  /**
   * Held as Object and cast to WorkingDaysFragment in every case, so any other type throws
   * ClassCastException on the first click.
   */
  public final Object fragment;

  @Override
  public final void onClick(View v) {
    switch(this.index) {
      case 0: {
        WorkingDaysFragment owner = (WorkingDaysFragment) this.fragment;
        // getContext returns null once the fragment is detached, and requireNonNull then throws
        // instead of passing null on.
        Context c = Objects.requireNonNull(owner.getContext());
        UiUtilsKt.hideKeyboard(c, owner.getAgeDate());
        c = Objects.requireNonNull(owner.getContext());
        UiUtilsKt.showDatePickerDialog(c, owner.getAgeDate().getHint().toString(),
            owner.getAgeDate(), "30-04-2020");
        break;
      }
      case 1: {
        WorkingDaysFragment owner = (WorkingDaysFragment) this.fragment;
        Context c = Objects.requireNonNull(owner.getContext());
        UiUtilsKt.hideKeyboard(c, owner.getResultDate());
        c = Objects.requireNonNull(owner.getContext());
        UiUtilsKt.showDatePickerDialog(c, owner.getResultDate().getHint().toString(),
            owner.getResultDate(), "01-05-2020");
        break;
      }
      case 2: {
        WorkingDaysFragment owner = (WorkingDaysFragment) this.fragment;
        Context c = Objects.requireNonNull(owner.getContext());
        UiUtilsKt.hideKeyboard(c, owner.getDiwaliDate());
        c = Objects.requireNonNull(owner.getContext());
        UiUtilsKt.showDatePickerDialog(c, owner.getDiwaliDate().getHint().toString(),
            owner.getDiwaliDate(), "26-10-2019");
        break;
      }
      default:
        // Any index other than 0, 1 or 2 ends here, and throw null raises a NullPointerException.
        throw null;
    }

  }

  public DateClickListener(int index, Object fragment) {
    this.index = index;
    this.fragment = fragment;
  }
}
