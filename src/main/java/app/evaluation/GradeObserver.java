/*
 * Redraws one student's grade strip each time the subject sums LiveData emits. The strip is
 * cleared, then one TextView is added per sum, showing the grade text and color that the UI
 * helpers derive from that sum. Each cell's background depends on its place in the row.
 */
package app.evaluation;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import java.util.List;

public final class GradeObserver<T> implements androidx.lifecycle.Observer {
    public final StudentEvaluationObserver evaluationObserver;

    public GradeObserver(StudentEvaluationObserver evaluationObserver) {
        this.evaluationObserver = evaluationObserver;
    }

    @Override
    public void onChanged(Object o) {
        List<StudentSumEvaluation> s = (List<StudentSumEvaluation>) o;
        System.out.println("the-ev-result-->" + s);
        // Clearing first makes each emission replace the strip; an empty list leaves the strip
        // empty.
        this.evaluationObserver.holder.gradeLayout.removeAllViews();
        int size = s.size();
        int index = 0;
        for (StudentSumEvaluation studentSum : s) {
            EvaluationAdapter2 adapter = this.evaluationObserver.adapter;
            LinearLayout gradeLayout = this.evaluationObserver.holder.gradeLayout;
            int sumTotal = studentSum.sumTotal;
            TextView tv = new TextView(adapter.context);
            tv.setText(UiUtilsKt.getGrade(adapter.context, sumTotal));
            tv.setTextSize(12.0f);
            tv.setTextScaleX(0.75f);
            // setWidth is in pixels and setTextSize is in sp.
            tv.setWidth(80);
            tv.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(adapter.context, R.font.poppins_light), Typeface.BOLD);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            Drawable drawable;
            // A lone entry gets row_0. With several entries, the first gets row_1, the last gets
            // row_3 and the rest get row_2; for example, three sums give row_1, row_2, row_3.
            if (index == 0 && size == 1) {
                drawable = adapter.context.getDrawable(R.drawable.row_0);
            } else if (index == 0 && size > 1) {
                drawable = adapter.context.getDrawable(R.drawable.row_1);
            } else if (index == size - 1) {
                drawable = adapter.context.getDrawable(R.drawable.row_3);
            } else {
                drawable = adapter.context.getDrawable(R.drawable.row_2);
            }
            tv.setBackground(drawable);
            tv.setTextColor(UiUtilsKt.getGradeColor(sumTotal));
            gradeLayout.addView(tv);
            index++;
        }
    }
}
