/*
 * Reacts to a subject count. On zero it arms and shows the snackbar; a null or nonzero count does
 * nothing. The action reuses the given SubjectFragment and replaces its arguments on each click,
 * before EvaluationFeseFragment swaps it in under the "subject-fragment" tag.
 */
package app.evaluation;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.model2.Setting;
import app.subject.SubjectFragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the snackbar when the class has no subjects; its "Launch" action opens the subject screen
 * for the class, ready to add one.
 */
public final class LaunchSubjectObserver implements Observer<Integer> {
  public final EvaluationFeseFragment host;
  public final Snackbar snackbar;
  public final Setting setting;
  public final SubjectFragment subjectFragment;

  public LaunchSubjectObserver(EvaluationFeseFragment host, Snackbar snackbar, Setting setting, SubjectFragment subjectFragment) {
    this.host = host;
    this.snackbar = snackbar;
    this.setting = setting;
    this.subjectFragment = subjectFragment;
  }

  @Override
  public void onChanged(Integer count) {
    if (count != null && count == 0) {
      snackbar.setAction("Launch", v -> {
        Bundle bundle = new Bundle();
        bundle.putParcelable("yssds", setting);
        // The add_subject flag is set to true alongside the class Setting; the student counterpart
        // sends no such flag.
        bundle.putBoolean("add_subject", true);
        subjectFragment.setArguments(bundle);
        EvaluationFeseFragment.replaceFragment(host, subjectFragment, "subject-fragment");
      });
      snackbar.show();
    }
  }
}
