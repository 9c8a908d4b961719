/*
 * Stores and reads AttendanceRecord rows in the tAttendance table through Room; each row has a
 * string id, three small integers (year, std, div) and twelve nullable doubles, one per month from
 * jun to may. The constructor builds three statement adapters over the shared database. The
 * suspending insert, delete and update wrap those adapters in callables passed to
 * CoroutinesRoom.execute, while findById and getAll run blocking queries and map cursor rows by
 * column name. In every adapter, the bind positions must follow the column order of its SQL
 * string.
 */
package app.attendance;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.model2.AttendanceRecord;

public final class AttendanceDaoImpl implements AttendanceDao {
    /**
     * Every query and transaction here goes through this database, and the callables reach it
     * through their owner field.
     */
    public final RoomDatabase database;
    /**
     * Binds one record to the INSERT OR IGNORE statement; InsertCallable drives it inside its
     * transaction.
     */
    public final EntityInsertionAdapter<AttendanceRecord> insertAdapter;
    /**
     * Deletes by id only; DeleteAllCallable passes it the whole array through handleMultiple.
     */
    public final EntityDeletionOrUpdateAdapter<AttendanceRecord> deleteAdapter;
    /**
     * Rewrites every column of the row whose id matches; UpdateAllCallable passes it the whole
     * array.
     */
    public final EntityDeletionOrUpdateAdapter<AttendanceRecord> updateAdapter;

    @Override()
    @Nullable()
    public java.lang.Object insert(@NotNull()
    app.model2.AttendanceRecord entity, @NotNull()
    Continuation<? super Unit> continuation) {
        // Runs InsertCallable through Room's coroutine helper with the in-transaction flag set, so
        // the caller suspends instead of blocking; the Object returned is either the result or the
        // continuation's suspension marker.
        return CoroutinesRoom.execute(database, true, new InsertCallable(this, entity), continuation);
    }

    @Override()
    @Nullable()
    public java.lang.Object delete(@NotNull()
    app.model2.AttendanceRecord[] entities, @NotNull()
    Continuation<? super Unit> continuation) {
        // All entities go to one DeleteAllCallable, so they are removed inside a single
        // transaction and a failure part way through rolls back the deletions before it.
        return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this, entities), continuation);
    }

    @Override()
    @Nullable()
    public java.lang.Object update(@NotNull()
    app.model2.AttendanceRecord[] entities, @NotNull()
    Continuation<? super Unit> continuation) {
        // Same shape as delete, but with UpdateAllCallable; the changed-row count that
        // handleMultiple reports is dropped, so an entity whose id matches no row passes without
        // notice.
        return CoroutinesRoom.execute(database, true, new UpdateAllCallable(this, entities), continuation);
    }

    @Nullable()
    public app.model2.AttendanceRecord findById(@NotNull()
    java.lang.String id) {
        // The statement is pooled and has one argument slot; it must be released once the cursor
        // is done, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance WHERE id=? ORDER BY id ASC", 1);
        // With a null id, SQL compares id = NULL, which is never true, so the query finds no row
        // and the method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // This Room check fails if the blocking read is called from inside a transaction opened by
        // the suspending path.
        database.assertNotSuspendingTransaction();
        // There is no cursor copy and no cancellation signal, so the cursor reads the live result
        // directly.
        Cursor cursor = DBUtil.query(database, query, false, null);
        AttendanceRecord record;
        try {
            // Indexes are looked up by name once, before any row is read; a missing column throws,
            // and the finally block still closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int junIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
            int julIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
            int augIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
            int sepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
            int octIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
            int novIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
            int decIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
            int janIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
            int febIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
            int marIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
            int aprIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
            int mayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "may");
            // Only the first row is read; when there is none, the method returns null.
            if (cursor.moveToFirst()) {
                // Arguments must follow the record constructor's order. Each small integer is read
                // as a short and cut to a byte, so a stored 200 arrives as -56. Each month is
                // tested with isNull first because getDouble alone cannot tell NULL from a number,
                // so a NULL month becomes a null Double.
                record = new AttendanceRecord(
                        cursor.getString(idIndex),
                        (byte) cursor.getShort(yearIndex),
                        (byte) cursor.getShort(stdIndex),
                        (byte) cursor.getShort(divIndex),
                        cursor.isNull(junIndex) ? null : cursor.getDouble(junIndex),
                        cursor.isNull(julIndex) ? null : cursor.getDouble(julIndex),
                        cursor.isNull(augIndex) ? null : cursor.getDouble(augIndex),
                        cursor.isNull(sepIndex) ? null : cursor.getDouble(sepIndex),
                        cursor.isNull(octIndex) ? null : cursor.getDouble(octIndex),
                        cursor.isNull(novIndex) ? null : cursor.getDouble(novIndex),
                        cursor.isNull(decIndex) ? null : cursor.getDouble(decIndex),
                        cursor.isNull(janIndex) ? null : cursor.getDouble(janIndex),
                        cursor.isNull(febIndex) ? null : cursor.getDouble(febIndex),
                        cursor.isNull(marIndex) ? null : cursor.getDouble(marIndex),
                        cursor.isNull(aprIndex) ? null : cursor.getDouble(aprIndex),
                        cursor.isNull(mayIndex) ? null : cursor.getDouble(mayIndex));
            } else {
                record = null;
            }
        } finally {
            // The cursor is closed before release because the released statement goes back to
            // Room's pool and another query may reuse it.
            cursor.close();
            query.release();
        }
        return record;
    }

    @NotNull()
    public java.util.List<app.model2.AttendanceRecord> getAll() {
        // There are no arguments and no ORDER BY, so rows come back in whatever order SQLite
        // returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<AttendanceRecord> records;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int junIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
            int julIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
            int augIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
            int sepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
            int octIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
            int novIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
            int decIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
            int janIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
            int febIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
            int marIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
            int aprIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
            int mayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "may");
            // The list is sized by the row count; an empty table yields an empty list, never null.
            records = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (cursor.moveToNext()) {
                records.add(new AttendanceRecord(
                        cursor.getString(idIndex),
                        (byte) cursor.getShort(yearIndex),
                        (byte) cursor.getShort(stdIndex),
                        (byte) cursor.getShort(divIndex),
                        cursor.isNull(junIndex) ? null : cursor.getDouble(junIndex),
                        cursor.isNull(julIndex) ? null : cursor.getDouble(julIndex),
                        cursor.isNull(augIndex) ? null : cursor.getDouble(augIndex),
                        cursor.isNull(sepIndex) ? null : cursor.getDouble(sepIndex),
                        cursor.isNull(octIndex) ? null : cursor.getDouble(octIndex),
                        cursor.isNull(novIndex) ? null : cursor.getDouble(novIndex),
                        cursor.isNull(decIndex) ? null : cursor.getDouble(decIndex),
                        cursor.isNull(janIndex) ? null : cursor.getDouble(janIndex),
                        cursor.isNull(febIndex) ? null : cursor.getDouble(febIndex),
                        cursor.isNull(marIndex) ? null : cursor.getDouble(marIndex),
                        cursor.isNull(aprIndex) ? null : cursor.getDouble(aprIndex),
                        cursor.isNull(mayIndex) ? null : cursor.getDouble(mayIndex)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return records;
    }

    public AttendanceDaoImpl(@NotNull()
    RoomDatabase database) {
        super();
        this.database = database;
        // The adapter types are raw, so bind receives Object and casts it; any object other than
        // an AttendanceRecord throws ClassCastException.
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                AttendanceRecord record = (AttendanceRecord) value;
                // SQLite parameter indexes start at 1; position 1 is id, and each later position
                // matches the column list in createQuery.
                if (record.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, record.id);
                }
                // year, std and div are bytes widened to long, so a negative byte is stored as a
                // negative number.
                statement.bindLong(2, record.year);
                statement.bindLong(3, record.std);
                statement.bindLong(4, record.div);
                // Each absent month is bound as NULL, which keeps "no value" distinct from 0.0.
                if (record.jun == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, record.jun);
                }
                if (record.jul == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, record.jul);
                }
                if (record.aug == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, record.aug);
                }
                if (record.sep == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, record.sep);
                }
                if (record.oct == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, record.oct);
                }
                if (record.nov == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, record.nov);
                }
                if (record.dec == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, record.dec);
                }
                if (record.jan == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, record.jan);
                }
                if (record.feb == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, record.feb);
                }
                if (record.mar == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, record.mar);
                }
                if (record.apr == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, record.apr);
                }
                if (record.may == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, record.may);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips, without an error, a row that would break a constraint on the
                // table, and the stored row stays as it was.
                return "INSERT OR IGNORE INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only the id is bound, so the other fields of the record passed in have no effect on
        // which row is deleted.
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                String id = ((AttendanceRecord) value).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
            }

            @Override
            public String createQuery() {
                // A null id binds NULL here, which matches no row, so nothing is deleted for that
                // record.
                return "DELETE FROM `tAttendance` WHERE `id` = ?";
            }
        };
        // Binds 17 parameters: the 16 SET values in column order, then the id again for the WHERE
        // clause.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                AttendanceRecord record = (AttendanceRecord) value;
                if (record.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, record.id);
                }
                // Same byte-to-long widening as the insert adapter.
                statement.bindLong(2, record.year);
                statement.bindLong(3, record.std);
                statement.bindLong(4, record.div);
                if (record.jun == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, record.jun);
                }
                if (record.jul == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, record.jul);
                }
                if (record.aug == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, record.aug);
                }
                if (record.sep == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, record.sep);
                }
                if (record.oct == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, record.oct);
                }
                if (record.nov == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, record.nov);
                }
                if (record.dec == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, record.dec);
                }
                if (record.jan == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, record.jan);
                }
                if (record.feb == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, record.feb);
                }
                if (record.mar == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, record.mar);
                }
                if (record.apr == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, record.apr);
                }
                if (record.may == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, record.may);
                }
                // WHERE `id` = ?
                if (record.id == null) {
                    // The row is found by the record's own id, so an update cannot move a record
                    // to another id; the SET id = ? writes the same value back.
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, record.id);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure undo this statement and throw; the throw
                // leaves UpdateAllCallable before setTransactionSuccessful, so its transaction
                // rolls back.
                return "UPDATE OR ABORT `tAttendance` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ? WHERE `id` = ?";
            }
        };
    }
}
