/*
 * Implements StdDao's reads and writes for the tStd table on a RoomDatabase. Each write goes
 * through CoroutinesRoom.execute with a small Callable that reaches back into this object's public
 * database and adapter fields, opens a transaction and lets one adapter run its statement.
 * getAllStds instead reads synchronously on the calling thread. Delete and update find rows by the
 * year, std and div triple, while insert also writes id, label and both teachers.
 */
package app.std;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Standard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed StdDao for table tStd. The three adapters each build their SQL once and
 * bind one Standard per execution.
 */
public final class StdDaoImpl implements StdDao {
    /**
     * Public because the Callables and StdRepository run their own transactions and queries on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Standard> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Standard> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Standard> updateAdapter;

    public StdDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds seven values in column order: id, year, std, div, label, teacher1, teacher2,
        // matching the placeholders of createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<Standard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Standard standard) {
                // Nullable reference fields are bound as SQL NULL; year, std and div are
                // primitives widened to long, so they always get a number.
                String id = standard.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                supportSQLiteStatement.bindLong(2, standard.year);
                supportSQLiteStatement.bindLong(3, standard.std);
                supportSQLiteStatement.bindLong(4, standard.div);
                // The divLetter field fills the label column, so the Java and column names differ
                // here.
                String divLetter = standard.divLetter;
                if (divLetter == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, divLetter);
                }
                Integer teacher1 = standard.teacher1;
                if (teacher1 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, teacher1.intValue());
                }
                Integer teacher2 = standard.teacher2;
                if (teacher2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, teacher2.intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE drops a row that breaks a constraint without an exception, so
                // inserting a duplicate leaves the stored row unchanged.
                return "INSERT OR IGNORE INTO `tStd` (`id`,`year`,`std`,`div`,`label`,`teacher1`,`teacher2`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Standard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Standard standard) {
                // Only the three key fields are bound; id, label and the teachers of the passed
                // Standard play no part in which row is deleted.
                supportSQLiteStatement.bindLong(1, standard.year);
                supportSQLiteStatement.bindLong(2, standard.std);
                supportSQLiteStatement.bindLong(3, standard.div);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tStd` WHERE `year` = ? AND `std` = ? AND `div` = ?";
            }
        };
        // Binds all seven columns for the SET list at positions 1 to 7, then year, std and div
        // again at 8 to 10 for the WHERE clause; since both come from the same fields, an update
        // can change id, label and teachers but never moves a row to a new key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Standard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Standard standard) {
                String id = standard.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, id);
                }
                supportSQLiteStatement.bindLong(2, standard.year);
                supportSQLiteStatement.bindLong(3, standard.std);
                supportSQLiteStatement.bindLong(4, standard.div);
                String divLetter = standard.divLetter;
                if (divLetter == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, divLetter);
                }
                Integer teacher1 = standard.teacher1;
                if (teacher1 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, teacher1.intValue());
                }
                Integer teacher2 = standard.teacher2;
                if (teacher2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, teacher2.intValue());
                }
                supportSQLiteStatement.bindLong(8, standard.year);
                supportSQLiteStatement.bindLong(9, standard.std);
                supportSQLiteStatement.bindLong(10, standard.div);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw; inside the Callable's transaction
                // that skips the success mark and rolls back the whole batch.
                return "UPDATE OR ABORT `tStd` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`label` = ?,`teacher1` = ?,`teacher2` = ? WHERE `year` = ? AND `std` = ? AND `div` = ?";
            }
        };
    }

    @Override
    public Object insert(Standard standard, Continuation<? super Unit> continuation) {
        // true runs the Callable as a transaction on Room's coroutine path; the returned Object is
        // either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new InsertStdCallable(this, standard), continuation);
    }

    @Override
    public List<Standard> getAllStds() {
        // Pooled query with no bind arguments; the finally block releases it after closing the
        // cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tStd", 0);
        // Room's check that this blocking read is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "std");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "div");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "teacher1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "teacher2");
            // Presized to the row count, so an empty table returns an empty list, never null.
            ArrayList<Standard> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string2 = query.getString(columnIndexOrThrow);
                // Narrowing from short to byte wraps values outside -128..127; a stored 200 reads
                // back as -56.
                byte year = (byte) query.getShort(columnIndexOrThrow2);
                byte std = (byte) query.getShort(columnIndexOrThrow3);
                byte div = (byte) query.getShort(columnIndexOrThrow4);
                String string = query.getString(columnIndexOrThrow5);
                // Teacher columns are tested with isNull so a missing teacher stays null instead
                // of a number.
                arrayList.add(new Standard(string2, year, std, div, string, query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7))));
            }
            return arrayList;
        } finally {
            query.close();
            // Released after the cursor closes, also when a column lookup throws.
            acquire.release();
        }
    }

    @Override
    public Object delete(Standard[] standardArr, Continuation<? super Unit> continuation) {
        // Deletes each Standard of the array by its key in one transaction; an empty array opens
        // and commits a transaction that deletes nothing.
        return CoroutinesRoom.execute(this.database, true, new DeleteStdArrayCallable(this, standardArr), continuation);
    }

    @Override
    public Object update(Standard[] standardArr, Continuation<? super Unit> continuation) {
        // Updates every Standard of the array in one transaction through UPDATE OR ABORT, matching
        // each by its year, std and div.
        return CoroutinesRoom.execute(this.database, true, new UpdateStdArrayCallable(this, standardArr), continuation);
    }
}
