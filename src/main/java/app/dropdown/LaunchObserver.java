package app.dropdown;

import androidx.lifecycle.Observer;

import app.student.StudentListFragment;

import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.Nullable;

public final class LaunchObserver<T> implements Observer<Integer> {
    public final AddNoteFragment host;
    public final Snackbar snackbar;
    public final app.model2.Setting classSettings;
    public final StudentListFragment studentListFragment;

    @Override
    public final void onChanged(@Nullable Integer item) {
        // This is false only when item is exactly 0, so show() runs only for a count of 0. A null
        // value counts as non-zero.
        boolean isEmpty = item == null || item != 0;
        // The Launch action is attached on every change, whatever the value.
        this.snackbar.setAction("Launch", new LoadClickListener(this));
        if (!isEmpty) {
            this.snackbar.show();
        }

    }

    public LaunchObserver(AddNoteFragment host, Snackbar snackbar, app.model2.Setting classSettings, StudentListFragment studentListFragment) {
        this.host = host;
        this.snackbar = snackbar;
        this.classSettings = classSettings;
        this.studentListFragment = studentListFragment;
    }
}
