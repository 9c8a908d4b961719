package app.dropdown;

import androidx.lifecycle.Observer;

import app.subject.SubjectFragment;

import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.Nullable;

public final class SubjectLaunchObserver<T> implements Observer<Integer> {
          public final AddNoteFragment host;
          public final Snackbar snackbar;
          public final app.model2.Setting subject;
          public final SubjectFragment viewModel;

    @Override
    public final void onChanged(@Nullable Integer item) {

        // True only for exactly 0; null and all other counts give false. The same value becomes
        // the addSubject flag and decides whether show() runs.
        boolean isEmpty = item != null && item == 0;
        this.snackbar.setAction("Launch", new AddSubjectClickListener(this, isEmpty));
        if (isEmpty) {
            this.snackbar.show();
        }

    }

    public SubjectLaunchObserver(AddNoteFragment host, Snackbar snackbar, app.model2.Setting subject, SubjectFragment viewModel) {
        this.host = host;
        this.snackbar = snackbar;
        this.subject = subject;
        this.viewModel = viewModel;
    }
}
