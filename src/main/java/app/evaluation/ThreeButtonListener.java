/*
 * Handles the clear and cancel buttons of the evaluation form, choosing what to do by the action
 * code given at construction.
 */
package app.evaluation;

import android.app.Activity;
import android.view.View;

public final class ThreeButtonListener implements View.OnClickListener {
  // 0 clears the marks, 1 closes the screen
  public final int action;
  /**
   * Held as Object and cast to EvaluationFeseFragment on each click.
   */
  public final Object fragment;

  @Override
  public final void onClick(View it) {
    int action = this.action;
    // Code 1 finishes the activity, code 0 falls through to clear all eleven mark inputs, and any
    // other code throws a NullPointerException.
    if (action != 0) {
      if (action != 1) {
        throw null;
      }
      Activity activity = ((EvaluationFeseFragment) fragment).getActivity();
      activity.finish();
      return;
    }
    ((EvaluationFeseFragment) fragment).getFeInput1().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput2().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput3().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput4().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput5().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput6().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput7().setText("");
    ((EvaluationFeseFragment) fragment).getFeInput8().setText("");
    ((EvaluationFeseFragment) fragment).getSeInput1().setText("");
    ((EvaluationFeseFragment) fragment).getSeInput2().setText("");
    ((EvaluationFeseFragment) fragment).getSeInput3().setText("");
  }

  /**
   * onCreateView builds one listener with code 0 for clear and one with code 1 for cancel.
   */
  public ThreeButtonListener(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }
}
