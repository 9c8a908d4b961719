/*
 * Data access for the tVelriLin table, with writes and reads on separate paths. insert, delete and
 * update wrap their arguments in InsertNoteCallable, DeleteNotesCallable and UpdateNotesCallable.
 * Those reach back into the public database and adapter fields and run each write in a
 * transaction. getAll and getDropNoteList read synchronously on the caller's thread, while
 * getDropNotes returns LiveData that reruns its query whenever the table is invalidated. The three
 * statement adapters are built once in the constructor and reused for every write.
 */
package app.velrilin;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.VelriLin;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over table tVelriLin. Each write runs as a suspend call through CoroutinesRoom with its
 * own Callable.
 */
public final class VelriLinDaoImpl implements VelriLinDao {
    /**
     * Shared with the Callables, which begin and end their transactions on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VelriLin> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<VelriLin> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<VelriLin> updateAdapter;

    @Override
    public Object insert(VelriLin o, Continuation<? super Unit> continuation) {
        VelriLin note = (VelriLin) o;
        // The true marks the work as a transaction, and the result is handed back to the
        // suspending caller.
        return CoroutinesRoom.execute(database, true, new InsertNoteCallable(this, note), continuation);
    }

    @Override
    public Object delete(VelriLin[] os, Continuation<? super Unit> continuation) {
        VelriLin[] notes = (VelriLin[]) os;
        return CoroutinesRoom.execute(database, true, new DeleteNotesCallable(this, notes), continuation);
    }

    @Override
    public Object update(VelriLin[] os, Continuation<? super Unit> continuation) {
        VelriLin[] notes = (VelriLin[]) os;
        return CoroutinesRoom.execute(database, true, new UpdateNotesCallable(this, notes), continuation);
    }

    public VelriLinDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                VelriLin note = (VelriLin) o;
                // Values are bound in the column order of createQuery: id, std, sem, sub and note
                // at indexes 1 to 5, with note.subjectId going to sub.
                long id = note.id;
                statement.bindLong(1, id);
                long std = note.std;
                statement.bindLong(2, std);
                long sem = note.sem;
                statement.bindLong(3, sem);
                long sub = note.subjectId;
                statement.bindLong(4, sub);
                String velriLin = note.velriLin;
                // A null note text is bound as SQL NULL, because bindString does not accept null.
                if (velriLin == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, velriLin);
                }
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a note with id 0 is stored without an
                // explicit id, while a note with id 7 keeps 7. OR IGNORE skips a row that breaks a
                // constraint instead of failing.
                return "INSERT OR IGNORE INTO `tVelriLin` (`id`,`std`,`sem`,`sub`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                long id = ((VelriLin) o).id;
                statement.bindLong(1, id);
            }

            @Override
            public String createQuery() {
                // Only the id is bound, so a delete matches rows by id alone and ignores the other
                // fields.
                return "DELETE FROM `tVelriLin` WHERE `id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                VelriLin note = (VelriLin) o;
                long id = note.id;
                statement.bindLong(1, id);
                long std = note.std;
                statement.bindLong(2, std);
                long sem = note.sem;
                statement.bindLong(3, sem);
                long sub = note.subjectId;
                statement.bindLong(4, sub);
                String velriLin = note.velriLin;
                if (velriLin == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, velriLin);
                }
                // The id is bound twice, at 1 as the new value and at 6 in the WHERE clause, so an
                // update never moves a row to another id.
                long whereId = note.id;
                statement.bindLong(6, whereId);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement. The statement then
                // throws, and the calling Callable never marks its transaction successful.
                return "UPDATE OR ABORT `tVelriLin` SET `id` = ?,`std` = ?,`sem` = ?,`sub` = ?,`note` = ? WHERE `id` = ?";
            }
        };
    }

    public List<VelriLin> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tVelriLin", 0);
        // Fails fast when called inside a suspending transaction, since this read blocks the
        // calling thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<VelriLin> list;
        try {
            // Each column index is looked up by name, and an IllegalArgumentException is thrown if
            // one is missing.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            // The list is sized to the row count up front. An empty table gives an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                byte sub = (byte) cursor.getShort(subIndex);
                String note = cursor.getString(noteIndex);
                list.add(new VelriLin(id, std, sem, sub, note));
            }
        } finally {
            // The cursor is closed and release() is called even when reading throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Drop notes of one std and subject code. The list is read again whenever tVelriLin changes.
     */
    @Override
    public LiveData<List<VelriLin>> getDropNotes(byte std, byte sub) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tVelriLin WHERE std=? AND sub=?", 2);
        query.bindLong(1, std);
        query.bindLong(2, sub);
        // The table-name array tells the tracker which changes rerun the callable. The false means
        // the query does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"tVelriLin"}, false, new GetNotesCallable(this, query));
    }

    /**
     * The same rows as getDropNotes, read once on the calling thread.
     */
    @Override
    public List<VelriLin> getDropNoteList(byte std, byte sub) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tVelriLin WHERE std=? AND sub=?", 2);
        query.bindLong(1, std);
        query.bindLong(2, sub);
        database.assertNotSuspendingTransaction();
        // GetNotesCallable releases the query when it is finalized.
        return (List<VelriLin>) new GetNotesCallable(this, query).call();
    }
}
