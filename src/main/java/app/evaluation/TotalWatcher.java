package app.evaluation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Redraws the form's FE, SE and grand totals after each change to a mark field.
 */
public final class TotalWatcher implements TextWatcher {
  public final EvaluationFeseFragment fragment;

  public TotalWatcher(EvaluationFeseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    EvaluationFeseFragment.updateTotals(fragment);
  }
}
