package app.evaluation;

import androidx.lifecycle.Observer;

import app.model2.StudentRecord;
import common.text.StringBuilderFactory;

/**
 * Fills one row's score cells and its totals from a StudentRecord. The data must be a
 * StudentRecord, or the cast throws ClassCastException.
 */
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
    // This is logged before the null check, so a null emission is printed too.
    String print = "jdoe-->"+item;
    System.out.println(print);
    // On a null record every view keeps its previous text.
    if(null != item){

      views.fe1View.setText(formatter.formatScore(item.fe1));
      views.fe2View.setText(formatter.formatScore(item.fe2));
      views.fe3View.setText(formatter.formatScore(item.fe3));
      views.fe4View.setText(formatter.formatScore(item.fe4));
      views.fe5View.setText(formatter.formatScore(item.fe5));
      views.fe6View.setText(formatter.formatScore(item.fe6));
      views.fe7View.setText(formatter.formatScore(item.fe7));
      views.fe8View.setText(formatter.formatScore(item.fe8));
      views.se1View.setText(formatter.formatScore(item.se1));
      views.se2View.setText(formatter.formatScore(item.se2));
      views.se3View.setText(formatter.formatScore(item.se3));

      // total of the eight fe scores
      int fe = StringBuilderFactory.total(formatter.scoreOf(item.fe1), formatter.scoreOf(item.fe2), formatter.scoreOf(item.fe3), formatter.scoreOf(item.fe4),
          formatter.scoreOf(item.fe5), formatter.scoreOf(item.fe6), formatter.scoreOf(item.fe7), formatter.scoreOf(item.fe8));

      // The three se scores are added here directly. The fe total above goes through
      // StringBuilderFactory.total instead.
      int se = formatter.scoreOf(item.se1) + formatter.scoreOf(item.se2) + formatter.scoreOf(item.se3);

      views.feTotalView.setText(String.valueOf(fe));
      views.seTotalView.setText(String.valueOf(se));
      // The overall total is built from the same two sums shown above, so the three numbers always
      // agree.
      views.totalView.setText(String.valueOf(fe + se));
    }
  }
}
