/*
 * Click handler that opens a student picker dialog titled "Class" over the labels and Standard
 * list built by ClassListObserver, and passes along the screen's previous class and division
 * fields.
 */
package app.student;

import android.content.Context;
import android.view.View;

import app.subject.ui.UiUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class ClassItemClickListener implements View.OnClickListener {

    public final ArrayList labels;
    public final List students;

    @Override
    public final void onClick(View view) {
        // With no context, throw null raises NullPointerException and no dialog opens.
        Context context = this.parent.screen.getContext();
        if (context != null) {
            UiUtilsKt.showStudentPickerDialog(context, "Class", this.labels, (List)this.students, this.parent.screen.getStudentPrevClass(), this.parent.screen.getStudentPrevDiv());
        } else {
            throw null;
        }
    }

    public ClassItemClickListener(ArrayList labels, ClassListObserver parent, List students) {
        this.labels = labels;
        this.parent = parent;
        this.students = students;
    }

    public final ClassListObserver parent;
}
