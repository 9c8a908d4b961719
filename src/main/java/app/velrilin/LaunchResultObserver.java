/*
 * Reacts to each Integer that a LiveData delivers by arming the snackbar's Launch action, and
 * shows the snackbar when the value is 0. The action is a SubjectClickListener built with this
 * observer, and it later reads the fragment, setting and subject fragment kept here.
 */
package app.velrilin;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.model2.Setting;
import app.subject.SubjectFragment;

public final class LaunchResultObserver implements Observer {
    public final VelriLinAddUpdateFragment fragment;
    public final Snackbar snackbar;
    public final Setting yearSemStdDivSub;
    public final SubjectFragment subjectFragment;

    @Override
    public void onChanged(Object o) {
        Integer data = (Integer) o;
        // Only a value of 0 counts as adding a subject. Null or any other value gives false, and
        // then show() is not called.
        boolean addSubject = data != null && data.intValue() == 0;
        // The action is replaced on every change, even when the snackbar is not shown, so a later
        // show() uses the flag from the latest value.
        snackbar.setAction("Launch", new SubjectClickListener(this, addSubject));
        if (addSubject) {
            snackbar.show();
        }
    }

    public LaunchResultObserver(VelriLinAddUpdateFragment fragment, Snackbar snackbar,
                                Setting yearSemStdDivSub, SubjectFragment subjectFragment) {
        this.fragment = fragment;
        this.snackbar = snackbar;
        this.yearSemStdDivSub = yearSemStdDivSub;
        this.subjectFragment = subjectFragment;
    }
}
