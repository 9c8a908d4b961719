/*
 * Wraps one note's insert as a two-argument coroutine block for NoteViewModel; the view model and
 * the note are fixed at construction.
 */
package app.dropdown;

import app.model2.Notes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine NotesFragment launches for a new note: insertNote with the note the editor
 * returned.
 */
public final class InsertNoteBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NoteViewModel viewModel;
    public final Notes note;

    public InsertNoteBlock(NoteViewModel viewModel, Notes note, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.note = note;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns insertNote's result as it is, so a suspension marker passes straight back to the
        // coroutine that called invoke.
        return InsertNoteCoroutineKt.insertNote(viewModel, note, continuation);
    }
}
