/*
 * Screen for the working days of each month from June to May, plus a card message and three dates,
 * for the academic year held in the class settings. onCreateView binds the fields, sets up the
 * toolbar and observes the stored record for that year, filling the fields whenever a record
 * arrives. The save menu item reads every field back into a WorkingDays and inserts it on the IO
 * dispatcher from the view model's scope. onViewCreated then attaches the date listeners, which
 * rely on the fields that onCreateView has already bound.
 */
package app.workingdays;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import app.adapter.ViewAnimator;
import app.subject.ui.UiUtilsKt;
import app.model2.Setting;
import app.model2.WorkingDays;

import in.zalrario.cce.R;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WorkingDaysFragment extends Fragment {
  public EditText jun;
  public EditText jul;
  public EditText aug;
  public EditText sep;
  public EditText oct;
  public EditText nov;
  public EditText dec;
  public EditText jan;
  public EditText feb;
  public EditText mar;
  public EditText apr;
  public EditText may;
  public EditText cardMsg;
  public EditText ageDate;
  public EditText resultDate;
  public EditText diwaliDate;

  public LinearLayout monthContainer;
  public TextView tvYear;
  public WorkingDayViewModel workingDaysViewModel;
  public Toolbar toolbar;
  public View v;
  /**
   * Loaded in onCreateView and read by the save handler, so saving depends on onCreateView having
   * run first.
   */
  public Setting yssds;

  /**
   * Null gives an empty string, so a month with no stored value shows blank. Otherwise
   * String.valueOf keeps the decimal, e.g. 22.0 shows as "22.0". The first parameter is not read.
   */
  public static CharSequence doubleToText(WorkingDaysFragment thisFA, Double numa){
    if (numa != null) {
      String text = String.valueOf(numa);
      if (text != null) return text;
    }
    return "";
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onCreateOptionsMenu(
      @NotNull Menu menu, @NotNull MenuInflater inflater
  ) {
    // The shared menu is inflated first, then the add item is taken off the toolbar's menu.
    inflater.inflate(R.menu.add_menu, menu);
    toolbar.getMenu().removeItem(R.id.fragment_add);

    System.out.println("menu index: "+toolbar.getMenu().getItem(0));
  }


  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    v = inflater.inflate(R.layout.fragment_workingdays, container, false);

    // Change Toolbar properties
    toolbar = getActivity().findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.title_fragment_workingDays));
    toolbar.setSubtitle(getString(R.string.subtitle_fragment_workingDays));


    Context con = getContext();
    Objects.requireNonNull(con);
    // Kept for the save handler, while the second load below feeds the year label and the observed
    // record id.
    yssds =
        UiUtilsKt.loadClassSettings(con);


    jun = v.findViewById(R.id.working_days_jun);
    jul = v.findViewById(R.id.working_days_jul);
    aug = v.findViewById(R.id.working_days_aug);
    sep = v.findViewById(R.id.working_days_sep);
    oct = v.findViewById(R.id.working_days_oct);
    nov = v.findViewById(R.id.working_days_nov);
    dec = v.findViewById(R.id.working_days_dec);
    jan = v.findViewById(R.id.working_days_jan);
    feb = v.findViewById(R.id.working_days_feb);
    mar = v.findViewById(R.id.working_days_mar);
    apr = v.findViewById(R.id.working_days_apr);
    may = v.findViewById(R.id.working_days_may);
    cardMsg = v.findViewById(R.id.working_days_start_message);
    ageDate = v.findViewById(R.id.working_days_age_date);
    resultDate = v.findViewById(R.id.working_days_result_date);
    diwaliDate = v.findViewById(R.id.working_days_diwali_date);

    monthContainer = v.findViewById(R.id.working_days_container_ll);
    tvYear = v.findViewById(R.id.working_days_tv_year);

    Context c = getContext();
    Objects.requireNonNull(c);
    Setting settings =
        UiUtilsKt.loadClassSettings(c);


    tvYear.setText(String.format(Objects.requireNonNull(getContext()).getString(R.string.report_year_3), UiUtilsKt.getAcademicYear(settings.year)));

    // Animating the toolbar's child views
    ViewGroup tulbars = toolbar;
    int acn = tulbars.getChildCount();
    // Each toolbar child gets its own ViewAnimator, built from its position i and the child count
    // acn.
    for (int i = 0; i < acn; i++) {
      View tulbar  = tulbars.getChildAt(i);

      new ViewAnimator(i, 0,  50, acn, 3, 2).animate(tulbar);
    }


    getActivity().getSupportFragmentManager();

    workingDaysViewModel =
        new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(WorkingDayViewModel.class);
    // Without this, the host would not call onCreateOptionsMenu or onOptionsItemSelected for this
    // fragment.
    setHasOptionsMenu(true);

    // The id is "year" plus the settings year, e.g. 2020 gives "year2020", the same id the save
    // handler writes. Observing with the view lifecycle owner stops updates once the view is
    // destroyed.
    workingDaysViewModel.getWorkingDay("year" + settings.year)
        .observe(getViewLifecycleOwner(),
            new Observer() {
              @Override
              public void onChanged(Object value) {
                WorkingDays workday = (WorkingDays) value;
                // A null record leaves every field as it is.
                if (workday != null) {
                  jun.setText(doubleToText(WorkingDaysFragment.this, workday.jun));
                  jul.setText(doubleToText(WorkingDaysFragment.this, workday.jul));
                  aug.setText(doubleToText(WorkingDaysFragment.this, workday.aug));
                  sep.setText(doubleToText(WorkingDaysFragment.this,  workday.sep));
                  oct.setText(doubleToText(WorkingDaysFragment.this,  workday.oct));
                  nov.setText(doubleToText(WorkingDaysFragment.this,  workday.nov));
                  dec.setText(doubleToText(WorkingDaysFragment.this,  workday.dec));
                  jan.setText(doubleToText(WorkingDaysFragment.this,  workday.jan));
                  feb.setText(doubleToText(WorkingDaysFragment.this,  workday.feb));
                  mar.setText(doubleToText(WorkingDaysFragment.this,  workday.mar));
                  apr.setText(doubleToText(WorkingDaysFragment.this,  workday.apr));
                  may.setText(doubleToText(WorkingDaysFragment.this,  workday.may));

                  cardMsg.setText(workday.cardMessage);
                  getAgeDate().setText(workday.cardAgeDate);
                  getResultDate().setText(workday.resultDate);
                  getDiwaliDate().setText(workday.diwaliDate);

                }
              }
            });


    // Animating CardViews
    LinearLayout group = monthContainer;
    int cardCount = group.getChildCount();
    // Same per-child animation as the toolbar, but with 200 instead of 50 as the third argument.
    for (int i = 0; i < cardCount; i++) {
      View card = group.getChildAt(i);

      new ViewAnimator(i, 0, 200, cardCount, 3, 2).animate(card);
    }

    return v;
  }


  @Override
  public boolean onOptionsItemSelected(@NotNull MenuItem item) {
    switch (item.getItemId()) {
      // Does nothing but still counts as handled, returning true below.
      case R.id.fragment_add:
        break;

      case R.id.fragment_help:
        Context c = getContext();
        Objects.requireNonNull(c);
        UiUtilsKt.showHelpDialog(c, R.string.help_workdays);
        break;

      case R.id.fragment_save:
        // The id set below replaces the constructor argument, so the saved record has the same id
        // the observer reads.
        WorkingDays wds = new WorkingDays("year3");
        wds.setYear(yssds.year);
        wds.setId("year" + yssds.year);
        wds.setJun(StringsKt.toDoubleOrNull(jun.getText().toString()));
        wds.setJul(StringsKt.toDoubleOrNull(jul.getText().toString()));
        wds.setAug(StringsKt.toDoubleOrNull(aug.getText().toString()));
        wds.setSep(StringsKt.toDoubleOrNull(sep.getText().toString()));
        wds.setOct(StringsKt.toDoubleOrNull(oct.getText().toString()));
        wds.setNov(StringsKt.toDoubleOrNull(nov.getText().toString()));
        wds.setDec(StringsKt.toDoubleOrNull(dec.getText().toString()));
        wds.setJan(StringsKt.toDoubleOrNull(jan.getText().toString()));
        wds.setFeb(StringsKt.toDoubleOrNull(feb.getText().toString()));
        wds.setMar(StringsKt.toDoubleOrNull(mar.getText().toString()));
        wds.setApr(StringsKt.toDoubleOrNull(apr.getText().toString()));
        wds.setMay(StringsKt.toDoubleOrNull(may.getText().toString()));
        wds.setCardMessage(cardMsg.getText().toString());
        wds.setCardAgeDate(ageDate.getText().toString());
        wds.setResultDate(resultDate.getText().toString());
        wds.setDiwaliDate(diwaliDate.getText().toString());

        // Saves the values in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(workingDaysViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, cont) -> new WorkingDaysInsertJob(workingDaysViewModel, wds).insert(cont));

        Context c1 = getContext();
        Objects.requireNonNull(c1);
        UiUtilsKt.showCustomToast("Values Saved!",  c1, (byte) 1);

        break;

      default:
        // Items not handled here return false, so other handlers can take them.
        return false;
    }

    return true;
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The date fields hide their cursor because they are filled from a picker. Indices 0, 1 and 2
    // must match the cases in both listeners.
    ageDate.setCursorVisible(false);
    ageDate.setOnClickListener(new DateClickListener(0, this));
    ageDate.setOnFocusChangeListener(new DateFocusListener(0, this));
    resultDate.setCursorVisible(false);
    resultDate.setOnClickListener(new DateClickListener(1, this));
    resultDate.setOnFocusChangeListener(new DateFocusListener(1, this));
    diwaliDate.setCursorVisible(false);
    diwaliDate.setOnClickListener(new DateClickListener(2, this));
    diwaliDate.setOnFocusChangeListener(new DateFocusListener(2, this));
  }


  /**
   * Read by the date listeners and the observer. Before onCreateView binds the fields, these
   * return null.
   */
  public final EditText getAgeDate() {
    return ageDate;
  }

  public final EditText getResultDate() {
    return resultDate;
  }

  public final EditText getDiwaliDate() {
    return diwaliDate;
  }


}
