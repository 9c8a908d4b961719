package app.evaluation;

import android.app.Activity;
import android.view.View;

public final class ThreeButtonListener implements View.OnClickListener {
  // 0 clears the marks, 1 closes the screen
  public final int action;
  /**
   * Must hold an EvaluationFeseFragment, since both branches cast to it.
   */
  public final Object fragment;

  @Override
  public final void onClick(View it) {
    int action = this.action;
    // Only 0 and 1 are valid; any other action reaches throw null and fails with
    // NullPointerException.
    if (action != 0) {
      if (action != 1) {
        throw null;
      }
      Activity activity = ((EvaluationFeseFragment) fragment).getActivity();
      activity.finish();
      return;
    }
    ((EvaluationFeseFragment) fragment).getFeInput1().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput2().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput3().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput4().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput5().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput6().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput7().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getFeInput8().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getSeInput1().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getSeInput2().setText((CharSequence) "");
    ((EvaluationFeseFragment) fragment).getSeInput3().setText((CharSequence) "");
  }

  public ThreeButtonListener(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }
}
