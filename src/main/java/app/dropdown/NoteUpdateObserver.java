package app.dropdown;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model2.Notes;
import app.model2.Substitute;
import n.b.e.n.w0.j2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs each Substitute pair over the text held in noteRef and stores the result on the note.
 */
public final class NoteUpdateObserver<T> implements m.q.t_2 {

    @Override
    public void a(Object obj) {
        List word;
        word = (List) obj;
        // Option "2" passes male before female to j2.a; any other option passes the pair swapped.
        boolean maleToFemale = Intrinsics.areEqual((Object) this.option, (Object) "2");
        Iterator iterator = word.iterator();
        if (maleToFemale) {
            while (iterator.hasNext()) {
                Substitute substitute = (Substitute) iterator.next();
                // Each call works on the previous call's result, so list order matters; a null
                // male or female form throws NullPointerException.
                this.noteRef.e = j2.a((String) this.noteRef.e,
                        Objects.requireNonNull(substitute.male), Objects.requireNonNull(substitute.female), false, 4);
            }
        } else {
            while (iterator.hasNext()) {
                Substitute substitute = (Substitute) iterator.next();
                this.noteRef.e = j2.a((String) this.noteRef.e,
                        Objects.requireNonNull(substitute.female), Objects.requireNonNull(substitute.male), false, 4);
            }
        }

        // String.valueOf turns a null note into the text "null" before the comparison.
        String currentText = String.valueOf(this.note.note);
        boolean modified = (Intrinsics.areEqual((Object) currentText, (Object) (String) this.noteRef.e));
        this.note.note = (String) this.noteRef.e;
        PrintStream out;
        String str;
        if (!modified) {
            this.viewModel.updateNote(this.note);
            out = System.out;
            str = "currentnote-->changed";
        } else {
            out = System.out;
            str = "currentnote-->no change required.";
        }

        out.println(str);
    }

    public NoteUpdateObserver(String option, q.p.c.o_2 noteRef, Notes note, NoteViewModel viewModel) {
        this.option = option;
        this.noteRef = noteRef;
        this.note = note;
        this.viewModel = viewModel;
    }

    public final String option;
    public final q.p.c.o_2 noteRef;
    public final Notes note;
    public final NoteViewModel viewModel;
}
