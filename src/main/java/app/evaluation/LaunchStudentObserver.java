/*
 * Reacts to a student count. On zero it arms the snackbar's action and shows it; a null or nonzero
 * count does nothing. The action hands the class Setting to the given StudentListFragment and
 * swaps it in through EvaluationFeseFragment.
 */
package app.evaluation;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.model2.Setting;
import app.student.StudentListFragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the snackbar when the class has no students; its "Launch" action opens the student list of
 * the class.
 */
public final class LaunchStudentObserver implements Observer<Integer> {
  public final EvaluationFeseFragment host;
  public final Snackbar snackbar;
  public final Setting setting;
  public final StudentListFragment studentListFragment;

  public LaunchStudentObserver(EvaluationFeseFragment host, Snackbar snackbar, Setting setting, StudentListFragment studentListFragment) {
    this.host = host;
    this.snackbar = snackbar;
    this.setting = setting;
    this.studentListFragment = studentListFragment;
  }

  @Override
  public void onChanged(Integer count) {
    if (count != null && count == 0) {
      // Each zero count sets a new action over the old one, and the same fragment instance gets
      // fresh arguments on each click.
      snackbar.setAction("Launch", v -> {
        Bundle bundle = new Bundle();
        bundle.putParcelable("yssds", setting);
        studentListFragment.setArguments(bundle);
        EvaluationFeseFragment.replaceFragment(host, studentListFragment, "student-fragment");
      });
      snackbar.show();
    }
  }
}
