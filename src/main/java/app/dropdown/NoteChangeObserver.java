/*
 * Fills a note row's name field each time the subject LiveData for that row emits. It writes the
 * note's subject id, a dot and a space, then the subject's regular name. For example, subject id 3
 * with regular name Maths shows "3. Maths".
 */
package app.dropdown;

import androidx.lifecycle.Observer;

import app.model2.Notes;
import app.model2.Subject;
import kotlin.jvm.internal.Intrinsics;

public final class NoteChangeObserver<T> implements Observer {

    @Override
    public void onChanged(Object obj) {
        Subject s;
        // A null emission leaves the text as it was.
        if ((s = (Subject) obj) != null) {
            Byte subjectId = note.subjectId;
            // A note without a subject id throws NullPointerException instead of showing a blank
            // number.
            if (subjectId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            holder.nameText
                    .setText(
                            new StringBuilder()
                                    .append(
                                            String.valueOf(subjectId.byteValue()))
                                    .append(". ")
                                    .append(s.subjectRegular)
                                    .toString());
        }
    }

    public NoteChangeObserver(VelriLinAdapter.ViewHolder holder, Notes note) {
        this.holder = holder;
        this.note = note;
    }

    public final VelriLinAdapter.ViewHolder holder;
    public final Notes note;
}
