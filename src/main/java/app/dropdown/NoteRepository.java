package app.dropdown;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import app.model2.Notes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NoteRepository {
    public NoteDao noteDao;

    @NotNull
    public final LiveData<List<Notes>> notes;

    /**
     * Works only with NoteDaoImpl. Any other NoteDao implementation throws ClassCastException.
     */
    public NoteRepository(@NotNull NoteDao noteDao) {

        if (noteDao == null)
            Intrinsics.checkNotNullParameter(null, "noteDao");

        this.noteDao = noteDao;
        NoteDaoImpl daoImpl = (NoteDaoImpl) noteDao;
        if (daoImpl == null)
            throw null;

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote", 0);
        // The LiveData re-runs the query whenever tNote is invalidated. The false argument means
        // the query does not run inside a transaction.
        this.notes = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tNote"}, false, new NoteListCallable(daoImpl, query));
    }

    /**
     * The note with this id, its student's gender and the medium of its class subject (same year,
     * std, div and code). No row, and so a null value, when the student or the subject is missing.
     */
    @NotNull
    public final LiveData<SwapNote> swapThisNote(@NotNull String noteId) {
        NoteDaoImpl daoImpl = (NoteDaoImpl) this.noteDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT tNote.studentId AS stuId, tNote.sub AS sub, tNote.note AS note, tSubject.medium AS noteMedium, tStudent.gender AS gender FROM tNote INNER JOIN tStudent ON tStudent.id = tNote.studentId INNER JOIN tSubject ON tSubject.year = tNote.year AND tSubject.std = tNote.std AND tSubject.div = tNote.div AND tSubject.code = tNote.sub WHERE tNote.id = ?", 1);
        query.bindString(1, noteId);
        // Read once, not tracked: the swap acts on the note as it stands when asked, and the save
        // of the swapped text must not start another swap.
        MutableLiveData<SwapNote> swapNote = new MutableLiveData<>();
        SingleNoteCallable read = new SingleNoteCallable(daoImpl, query);
        daoImpl.database.getQueryExecutor().execute(() -> swapNote.postValue((SwapNote) read.call()));
        return swapNote;
    }
}
