package app.evaluation;

import androidx.lifecycle.Observer;

import app.model2.StudentRecord;

/**
 * Writes the subject's talvivia maxima (fe1..fe8, se1..se3) beside the form's mark fields, in the
 * order of maxViews; a maximum that is not set shows as empty, and FieldVisibilityUpdater hides
 * its row. A null row (no talvivia for the subject) leaves the views as they are.
 */
public final class EvaluationMaxObserver implements Observer<StudentRecord> {
  public final EvaluationFeseFragment fragment;

  public EvaluationMaxObserver(EvaluationFeseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(StudentRecord it) {
    if (it != null) {
      Byte[] maxima = {it.fe1, it.fe2, it.fe3, it.fe4, it.fe5, it.fe6, it.fe7, it.fe8, it.se1, it.se2, it.se3};
      for (int i = 0; i < maxima.length; i++) {
        fragment.maxViews.get(i).setText(fragment.byteToText(maxima[i]));
      }
    }
  }
}
