package app.dropdown;

import androidx.lifecycle.LiveData;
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
        this.notes = daoImpl.db.getInvalidationTracker().createLiveData(new String[]{"tNote"}, false, new AllNotesCallable(daoImpl, query));
    }
}
