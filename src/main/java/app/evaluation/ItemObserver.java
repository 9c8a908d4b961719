/*
 * Shows a subject's number and regular name in an evaluation row whenever the observed value
 * changes: subjectId 3 with subjectRegular "Physics" reads "3. Physics". A null value leaves the
 * label unchanged.
 */
package app.evaluation;

import androidx.lifecycle.Observer;

import app.model2.Evaluation;
import app.model2.Subject;

public final class ItemObserver<T> implements Observer<T> {

    public final EvaluationAdapter.EvaluationViewHolder views;
    public final Evaluation item;

    public ItemObserver(EvaluationAdapter.EvaluationViewHolder views, Evaluation item) {
        this.views = views;
        this.item = item;
    }

    @Override
    public void onChanged(T data) {
        Subject s = (Subject) data;
        if(null != s) {
            views.getItemNameText().setText(String.valueOf(item.subjectId) + ". " + s.subjectRegular);
        }
    }
}
