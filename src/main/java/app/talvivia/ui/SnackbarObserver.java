package app.talvivia.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.model2.Setting;

import app.subject.SubjectFragment;

import in.zalrario.cce.R;

import m.q.t_2;

/**
 * Observes an Integer. Only 0 marks an add-subject launch and calls e() on the snackbar; null or
 * any other value only sets up the action and the colour.
 */
public final class SnackbarObserver<T> implements t_2 {

    @Override
    public void a(Object o) {
        Integer id = (Integer) o;
        boolean addSubject = id != null && id == 0;
        this.snackbar.setAction((CharSequence)"Launch", (View.OnClickListener)(new SubjectOpenListener(this, addSubject)));
        View view = this.snackbar.c;
        view.setBackgroundColor(m.i.f.a.a(this.fragment.k(), R.color.primary10));
        if (addSubject) {
            this.snackbar.e();
        }

    }

    public SnackbarObserver(SubjectMarksFragment fragment, Snackbar snackbar, Setting subjectInfo, SubjectFragment callback) {

        super();
        this.fragment = fragment;
        this.snackbar = snackbar;
        this.subjectInfo = subjectInfo;
        this.callback = callback;
    }

    public final Snackbar snackbar;
    public final Setting subjectInfo;

    public final SubjectMarksFragment fragment;
    public final SubjectFragment callback;
}
