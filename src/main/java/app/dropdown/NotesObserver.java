/*
 * Hands each non-null student list from a LiveData to a SubjectAdapter, replacing its rows and
 * redrawing all of them; a null value leaves the current rows in place.
 */
package app.dropdown;

import androidx.lifecycle.Observer;

import app.model2.Student;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class NotesObserver<T> implements Observer<List<Student>> {
    public final SubjectAdapter adapter;

    @Override
    public final void onChanged(@Nullable List<Student> it) {
        if (it != null) {
            this.adapter.notes = it;
            this.adapter.notifyDataSetChanged();
        }

    }

    public NotesObserver(SubjectAdapter adapter) {
        this.adapter = adapter;
    }
}
