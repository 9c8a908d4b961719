package app.talvivia.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.model2.Setting;

import app.subject.SubjectFragment;

import in.zalrario.cce.R;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

/**
 * Observes an Integer. Only 0 marks an add-subject launch and calls show() on the snackbar; null or
 * any other value only sets up the action and the colour.
 */
public final class SnackbarObserver implements Observer {

    @Override
    public void onChanged(Object o) {
        Integer id = (Integer) o;
        boolean addSubject = id != null && id == 0;
        this.snackbar.setAction("Launch", new SubjectOpenListener(this, addSubject));
        View view = this.snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this.fragment.getContext(), R.color.primary10));
        if (addSubject) {
            this.snackbar.show();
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
