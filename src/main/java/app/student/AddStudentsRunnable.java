/*
 * Confirm action for the previous-class student list. When run, it sets the activity result to
 * cancelled, starts an asynchronous insert of the holder's students through the view model, shows
 * a toast with the count and finishes the activity. It reaches the screen, the view model and the
 * list through the StudentListHolder it was built with, so the holder's onChanged must fill the
 * list before this runs.
 */
package app.student;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.subject.ui.UiUtilsKt;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

public final class AddStudentsRunnable implements Runnable {

    @Override
    public final void run() {
        // If the activity, the context or the second activity lookup is missing, the code reaches
        // throw null, which raises NullPointerException.
        Activity activity = this.source.outer.screen.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            StudentViewModel viewModel = this.source.outer.viewModel;
            ArrayList students = this.source.students;
            // Inserts the students in the view model's scope on the IO dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> StudentInsertCoroutineKt.insertStudents(viewModel, students, c));
            // launch returns at once, so the toast and finish do not wait for the insert; the
            // number is just the list size, for example 3 gives "3 may be added!".
            String message = this.source.students.size() + " may be added!";
            Context context = this.source.outer.screen.getContext();
            if (context != null) {
                UiUtilsKt.showCustomToast(message, context, (byte) 1);
                Activity current = this.source.outer.screen.getActivity();
                if (current != null) {
                    current.finish();
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }

    }

    public AddStudentsRunnable(LoadPrevStudentsClickListener.StudentListHolder source) {
        this.source = source;
    }

    public final LoadPrevStudentsClickListener.StudentListHolder source;
}
