/*
 * Fills the mark cells of an evaluation row from an observed StudentRecord and shows its totals.
 * Each of the eleven fe and se marks goes through the adapter's formatMark for display and through
 * markValue for the sums, so both the shown marks and the totals depend on the same
 * EvaluationAdapter. The record is printed to standard output on every change, even when it is
 * null.
 */
package app.evaluation;

import androidx.lifecycle.Observer;

import app.model2.StudentRecord;

public final class SummaryObserver<T> implements Observer<T> {

  public final EvaluationAdapter formatter;
  public final EvaluationAdapter.EvaluationViewHolder views;

  public SummaryObserver(EvaluationAdapter formatter, EvaluationAdapter.EvaluationViewHolder views) {
    this.formatter = formatter;
    this.views = views;
  }

  @Override
  public void onChanged(T data) {
    StudentRecord item = (StudentRecord) data;
    String print = "jdoe-->"+item;
    System.out.println(print);
    // A null record leaves every cell showing its previous text.
    if(null != item){

      views.getOutFe1Text().setText(formatter.formatMark(item.fe1));
      views.getOutFe2Text().setText(formatter.formatMark(item.fe2));
      views.getOutFe3Text().setText(formatter.formatMark(item.fe3));
      views.getOutFe4Text().setText(formatter.formatMark(item.fe4));
      views.getOutFe5Text().setText(formatter.formatMark(item.fe5));
      views.getOutFe6Text().setText(formatter.formatMark(item.fe6));
      views.getOutFe7Text().setText(formatter.formatMark(item.fe7));
      views.getOutFe8Text().setText(formatter.formatMark(item.fe8));
      views.getOutSe1Text().setText(formatter.formatMark(item.se1));
      views.getOutSe2Text().setText(formatter.formatMark(item.se2));
      views.getOutSe3Text().setText(formatter.formatMark(item.se3));

      // total of the eight fe scores
      int fe = formatter.markValue(item.fe1) + formatter.markValue(item.fe2) + formatter.markValue(item.fe3) + formatter.markValue(item.fe4)
          + formatter.markValue(item.fe5) + formatter.markValue(item.fe6) + formatter.markValue(item.fe7) + formatter.markValue(item.fe8);

      // total of the three se scores
      int se = formatter.markValue(item.se1) + formatter.markValue(item.se2) + formatter.markValue(item.se3);

      views.getOutFetText().setText(String.valueOf(fe));
      views.getOutSetText().setText(String.valueOf(se));
      // For example, markValue results of 5 for each fe and 4 for each se give 40, 12 and a grand
      // total of 52.
      views.getOutTetText().setText(String.valueOf(fe + se));
    }
  }
}
