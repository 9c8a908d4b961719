/*
 * Implements NoteDao over Room for the tNote table. The constructor builds three statement
 * adapters that bind a Notes object to insert SQL, delete-by-id SQL and update-by-id SQL. The
 * suspending insert, delete and update each pass a callable to CoroutinesRoom.execute with
 * inTransaction set to true, and those callables reach back into this object's database and
 * adapter fields. getAllNotes and queryDesProgress block the calling thread, map cursor rows
 * directly, and fail if called while a suspending transaction is active.
 */
package app.dropdown;

import android.database.Cursor;

import app.model2.Notes;
import app.model.SubAndCount;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoteDaoImpl implements NoteDao{

    /**
     * Shared with the callables in this package, which open transactions and run queries on it.
     */
    public final RoomDatabase database;
    /**
     * Each adapter takes its SQL from createQuery() and reuses the compiled statement; bind()
     * fills that statement for each entity.
     */
    public final EntityInsertionAdapter<Notes> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Notes> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Notes> updateAdapter;
    public NoteDaoImpl(RoomDatabase __db) {

        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db){
            @Override
            public void bind(SupportSQLiteStatement st, Object obj) {
                Notes note = (Notes) obj;
                // Bind indexes follow the column list in createQuery(), from 1 for id to 8 for
                // note; a nullable field binds SQL NULL when it is null.
                if (note.id == null) {
                    st.bindNull(1);
                } else {
                    st.bindString(1, note.id);
                }

                // Byte fields widen to long for bindLong and keep their sign, so a byte of -5 is
                // stored as -5.
                st.bindLong(2, (long) note.year);
                st.bindLong(3, (long) note.std);
                st.bindLong(4, (long) note.div);
                st.bindLong(5, (long) note.sem);
                if (note.studentId == null) {
                    st.bindNull(6);
                } else {
                    st.bindString(6, note.studentId);
                }

                if (note.subjectId == null) {
                    st.bindNull(7);
                } else {
                    st.bindLong(7, (long) note.subjectId.byteValue());
                }

                if (note.note == null) {
                    st.bindNull(8);
                } else {
                    st.bindString(8, note.note);
                }

            }

            @Override
            public String createQuery() {
                // OR IGNORE means a row that would violate a constraint is skipped silently
                // instead of failing the transaction.
                return "INSERT OR IGNORE INTO `tNote` (`id`,`year`,`std`,`div`,`sem`,`studentId`,`sub`,`note`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement st, Object obj) {
                Notes note = (Notes)obj;
                // Only the id is bound. A null id binds NULL, and "id = NULL" matches no row, so
                // nothing is deleted.
                if (note.id == null) {
                    st.bindNull(1);
                } else {
                    st.bindString(1,note.id);
                }

            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tNote` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {

            @Override
            public void bind(SupportSQLiteStatement st, Object obj) {
                Notes note = (Notes)obj;
                if (note.id == null) {
                    st.bindNull(1);
                } else {
                    st.bindString(1,note.id);
                }
                st.bindLong(2, (long)note.year);
                st.bindLong(3, (long)note.std);
                st.bindLong(4, (long)note.div);
                st.bindLong(5, (long)note.sem);
                if (note.studentId == null) {
                    st.bindNull(6);
                } else {
                    st.bindString(6, note.studentId);
                }
                if (note.subjectId == null) {
                    st.bindNull(7);
                } else {
                    st.bindLong(7, (long) note.subjectId.byteValue());
                }
                if (note.note == null) {
                    st.bindNull(8);
                } else {
                    st.bindString(8, note.note);
                }
                // Index 9 is the WHERE key. Because it repeats the id bound at index 1, the row is
                // rewritten in place and keeps its id.
                if (note.id == null) {
                    st.bindNull(9);
                } else {
                    st.bindString(9, note.id);
                }

            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure raise an error; that error leaves
                // UpdateNotesCallable before setTransactionSuccessful, so the batch rolls back.
                return "UPDATE OR ABORT `tNote` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`sem` = ?,`studentId` = ?,`sub` = ?,`note` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insert(Notes item, Continuation<? super Unit> continuation) {
        // The caller suspends until the callable finishes and is then resumed with the Unit that
        // InsertNoteCallable returns.
        return CoroutinesRoom.execute(this.database,true,new InsertNoteCallable(this,
                (Notes) item),continuation);
    }

    /**
     * DeleteNotesCallable runs the deletion adapter on every item passed.
     */
    @Override
    public Object delete(Notes[] items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database,true,new DeleteNotesCallable(this,
                (Notes[]) items),continuation);
    }

    @Override
    public Object update(Notes[] items, Continuation<? super Unit> continuation) {
        // Follows the same path as delete, but UpdateNotesCallable applies updateAdapter to the
        // whole array in one transaction.
        return CoroutinesRoom.execute(this.database,true,new UpdateNotesCallable(this,
                (Notes[]) items),continuation);
    }

    public List<Notes> getAllNotes() {
        RoomSQLiteQuery sQuery = RoomSQLiteQuery.acquire("SELECT * FROM tNote",0);
        // Room throws here if a suspending transaction is active, so this blocking read cannot run
        // inside one.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database,sQuery,false,null);
        List<Notes> allNotes;
        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException.
            int iddd = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearr = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int std = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int div = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int sem = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentId = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subjectId = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int nnote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            // The list is presized to the row count, so it does not grow while it fills; no rows
            // give an empty list.
            List<Notes> notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String idd = cursor.getString(iddd);
                // Integer columns are read as short and then cast to byte, so values above 127
                // wrap; for example, 200 becomes -56.
                byte year = (byte) cursor.getShort(yearr);
                byte STD = (byte) cursor.getShort(std);
                byte DIV = (byte) cursor.getShort(div);
                byte SEM = (byte) cursor.getShort(sem);
                String studId = cursor.getString(studentId);
                // sub is the only nullable integer column. Checking isNull keeps SQL NULL as a
                // null Byte, so it is not confused with subject 0.
                Byte subId = cursor.isNull(subjectId)?null
                        :Byte.valueOf((byte)cursor.getShort(subjectId));
                String note = cursor.getString(nnote);
                notes.add(new Notes(idd,year,STD,DIV,SEM,studId,subId,note));
            }
            allNotes = notes;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the query goes
            // back to Room's pool.
            cursor.close();
            sQuery.release();
        }
        return allNotes;
    }

    @Override
    public List<SubAndCount> queryDesProgress(byte std, byte div, byte sem, byte year) {
        // The correlated subquery finds the subject's regular name by matching code, std, div and
        // year, and IFNULL turns no match into an empty string. Rows with a null sub are dropped
        // before grouping. COUNT(DISTINCT studentId) counts each student once per subject: three
        // notes from two students for sub 4 give count 2.
        RoomSQLiteQuery sQuery = RoomSQLiteQuery.acquire("SELECT IFNULL((SELECT regular FROM tSubject WHERE tSubject.code = tNote.sub AND tSubject.std = tNote.std AND tSubject.div = tNote.div AND tSubject.year = tNote.year LIMIT 1), '') AS regular, sub, COUNT(DISTINCT studentId) AS count FROM tNote WHERE std=? AND div=? AND sem=? AND year=? AND sub IS NOT NULL GROUP BY sub", 4);
        // Bind order follows the four placeholders: std, div, sem, year.
        sQuery.bindLong(1, std);
        sQuery.bindLong(2, div);
        sQuery.bindLong(3, sem);
        sQuery.bindLong(4, year);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sQuery, false, null);
        try {
            List<SubAndCount> counts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, matching the select list: 0 is regular, 1 is sub,
                // 2 is count. sub wraps above 127 because of the byte cast.
                counts.add(new SubAndCount(cursor.getString(0), (byte) cursor.getShort(1), cursor.getInt(2)));
            }
            return counts;
        } finally {
            cursor.close();
            sQuery.release();
        }
    }
}
