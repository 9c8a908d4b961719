/*
 * Maps StudentRecord objects to rows of the tTalvivia table through Room. The constructor builds
 * three statement adapters on one database: an insert that skips conflicting rows, a delete by id,
 * and an update by id. insert, delete and update wrap those adapters in InsertEntryTask,
 * DeleteEntriesTask and UpdateEntriesTask and hand them to CoroutinesRoom.execute; each task opens
 * and closes its own transaction on the shared database. getAll instead queries on the calling
 * thread and turns each row into a StudentRecord, reading every numeric column back as a byte. The
 * fields are public because the task classes in this package read them directly.
 */
package app.talvivia.ui;

import android.database.Cursor;

import app.model2.StudentRecord;

import java.util.ArrayList;
import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

//EntryDao Implementation Class
public final class EntryDaoImpl implements EntryDao {
    /**
     * Shared by all three adapters and by the task classes, which begin, mark and end transactions
     * on it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every insert; InsertEntryTask calls
     * insert(entry) on it inside its transaction.
     */
    public final EntityInsertionAdapter<StudentRecord> insertAdapter;
    /**
     * DeleteEntriesTask passes it the whole record array, so all records are deleted within one
     * transaction.
     */
    public final EntityDeletionOrUpdateAdapter<StudentRecord> deleteAdapter;
    /**
     * UpdateEntriesTask passes it the whole record array in the same way as deletion.
     */
    public final EntityDeletionOrUpdateAdapter<StudentRecord> updateAdapter;

    //constructore's usage to init the entityDao 'functions'
    public EntryDaoImpl(final RoomDatabase database_) {

        database = database_;

        //insert implementation
        insertAdapter = new EntityInsertionAdapter<StudentRecord>(database_) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a UNIQUE, PRIMARY KEY or NOT
                // NULL constraint instead of failing the statement, so such an insert raises no
                // error and the stored row stays as it was.
                return "INSERT OR IGNORE INTO `tTalvivia` (`id`,`classId`,`year`,`sem`,`std`,`div`,`sub`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes are 1-based and follow the column list in createQuery(): id is 1, classId
            // is 2, and so on through se3 at 18. Reordering either side puts values in the wrong
            // columns.
            @Override
            public void bind(final SupportSQLiteStatement stmt,
                final StudentRecord value) {
                // id and classId are strings that may be null, so a null is bound as SQL NULL and
                // a value with bindString.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.stdDivId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.stdDivId);
                }
                // year, sem, std, div and subjectId are bound with no null check, so these five
                // columns always receive a number.
                stmt.bindLong(3, value.year);
                stmt.bindLong(4, value.sem);
                stmt.bindLong(5, value.std);
                stmt.bindLong(6, value.div);
                stmt.bindLong(7, value.subjectId);
                // The eleven mark columns fe1 to fe8 and se1 to se3 are nullable; a null field is
                // stored as SQL NULL, which getAll turns back into null through isNull.
                if (value.fe1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.fe1);
                }
                if (value.fe2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.fe2);
                }
                if (value.fe3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.fe3);
                }
                if (value.fe4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.fe4);
                }
                if (value.fe5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.fe5);
                }
                if (value.fe6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.fe6);
                }
                if (value.fe7 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.fe7);
                }
                if (value.fe8 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.fe8);
                }
                if (value.se1 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.se1);
                }
                if (value.se2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.se2);
                }
                if (value.se3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.se3);
                }
            }
        };

        // Only the id is bound, so every other field of the passed record is ignored when
        // deleting. A record whose id is null binds NULL, and id = NULL matches no row in SQL, so
        // nothing is deleted.
        deleteAdapter =
            new EntityDeletionOrUpdateAdapter<StudentRecord>(database_) {
                @Override
                public String createQuery() {
                    return "DELETE FROM `tTalvivia` WHERE `id` = ?";
                }

                @Override
                public void bind(final SupportSQLiteStatement stmt,
                    final StudentRecord value) {
                    // Placeholder 1 is the only one in the delete query.
                    if (value.id == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, value.id);
                    }
                }
            };
        
        
        // OR ABORT stops the statement on a constraint violation, undoes that statement's changes
        // and throws. The throw skips setTransactionSuccessful in UpdateEntriesTask.
        updateAdapter =
            new EntityDeletionOrUpdateAdapter<StudentRecord>(database_) {
                @Override
                public String createQuery() {
                    // The query has 19 placeholders: 1 to 18 set the columns in the same order as
                    // the insert, and 19 is the WHERE key. Because the record's id is both the new
                    // value and the match key, this update never changes a row's id.
                    return "UPDATE OR ABORT `tTalvivia` SET `id` = ?,`classId` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
                }

                @Override
                public void bind(final SupportSQLiteStatement stmt,
                    final StudentRecord value) {
                    if (value.id == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, value.id);
                    }
                    if (value.stdDivId == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.stdDivId);
                    }
                    stmt.bindLong(3, value.year);
                    stmt.bindLong(4, value.sem);
                    stmt.bindLong(5, value.std);
                    stmt.bindLong(6, value.div);
                    stmt.bindLong(7, value.subjectId);
                    if (value.fe1 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, value.fe1);
                    }
                    if (value.fe2 == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, value.fe2);
                    }
                    if (value.fe3 == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, value.fe3);
                    }
                    if (value.fe4 == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindLong(11, value.fe4);
                    }
                    if (value.fe5 == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindLong(12, value.fe5);
                    }
                    if (value.fe6 == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindLong(13, value.fe6);
                    }
                    if (value.fe7 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, value.fe7);
                    }
                    if (value.fe8 == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindLong(15, value.fe8);
                    }
                    if (value.se1 == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, value.se1);
                    }
                    if (value.se2 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindLong(17, value.se2);
                    }
                    if (value.se3 == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindLong(18, value.se3);
                    }
                    // Index 19 binds the id a second time for the WHERE clause. It must stay one
                    // past the 18 SET columns, or the match key lands on the wrong placeholder.
                    if (value.id == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, value.id);
                    }
                }
            };
    }

    /**
     * Runs the query on the calling thread and returns every row of tTalvivia; an empty table
     * gives an empty list, never null.
     */
    public List<StudentRecord> getAll() {
        // SELECT * fetches columns by name, so the table's column order does not matter to the
        // index lookups below.
        final String sql = "SELECT * FROM tTalvivia";
        // The query has no arguments, so it is acquired with zero bind slots.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // This Room check fails when the blocking read is started inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final List<StudentRecord> _result;
        // maybeCopy is false and no cancellation signal is given, so the cursor from the database
        // is read directly.
        final Cursor c = DBUtil.query(database, statement, false, null);
        try {
            // Each index is looked up once before the row loop. getColumnIndexOrThrow throws on a
            // missing column, so a renamed column fails here before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            // The classId column fills the stdDivId field and, below, sub fills subjectId; the
            // names differ on each side.
            final int stdDivIdIndex = CursorUtil.getColumnIndexOrThrow(c, "classId");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(c, "year");
            final int semIndex = CursorUtil.getColumnIndexOrThrow(c, "sem");
            final int stdIndex = CursorUtil.getColumnIndexOrThrow(c, "std");
            final int divIndex = CursorUtil.getColumnIndexOrThrow(c, "div");
            final int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(c, "sub");
            final int fe1Index = CursorUtil.getColumnIndexOrThrow(c, "fe1");
            final int fe2Index = CursorUtil.getColumnIndexOrThrow(c, "fe2");
            final int fe3Index = CursorUtil.getColumnIndexOrThrow(c, "fe3");
            final int fe4Index = CursorUtil.getColumnIndexOrThrow(c, "fe4");
            final int fe5Index = CursorUtil.getColumnIndexOrThrow(c, "fe5");
            final int fe6Index = CursorUtil.getColumnIndexOrThrow(c, "fe6");
            final int fe7Index = CursorUtil.getColumnIndexOrThrow(c, "fe7");
            final int fe8Index = CursorUtil.getColumnIndexOrThrow(c, "fe8");
            final int se1Index = CursorUtil.getColumnIndexOrThrow(c, "se1");
            final int se2Index = CursorUtil.getColumnIndexOrThrow(c, "se2");
            final int se3Index = CursorUtil.getColumnIndexOrThrow(c, "se3");
            // The list is presized to the row count; zero rows give an empty list.
            _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final StudentRecord _item;
                final String tmpId = c.getString(idIndex);
                final String tmpStdDivId = c.getString(stdDivIdIndex);
                // The value is read as a short and cast to byte, which keeps only the low 8 bits.
                // A stored 300 comes back as 44 (300 − 256), and 130 comes back as −126.
                final byte tmpYear = (byte) c.getShort(yearIndex);
                final byte tmpSem = (byte) c.getShort(semIndex);
                final byte tmpStd = (byte) c.getShort(stdIndex);
                final byte tmpDiv = (byte) c.getShort(divIndex);
                final byte tmpSubjectId = (byte) c.getShort(subjectIdIndex);
                final Byte tmpFe1;
                // isNull is checked first because getShort has no defined result for NULL; without
                // the check an empty mark could turn into a number such as 0.
                if (c.isNull(fe1Index)) {
                    tmpFe1 = null;
                } else {
                    tmpFe1 = (byte) c.getShort(fe1Index);
                }
                final Byte tmpFe2;
                if (c.isNull(fe2Index)) {
                    tmpFe2 = null;
                } else {
                    tmpFe2 = (byte) c.getShort(fe2Index);
                }
                final Byte tmpFe3;
                if (c.isNull(fe3Index)) {
                    tmpFe3 = null;
                } else {
                    tmpFe3 = (byte) c.getShort(fe3Index);
                }
                final Byte tmpFe4;
                if (c.isNull(fe4Index)) {
                    tmpFe4 = null;
                } else {
                    tmpFe4 = (byte) c.getShort(fe4Index);
                }
                final Byte tmpFe5;
                if (c.isNull(fe5Index)) {
                    tmpFe5 = null;
                } else {
                    tmpFe5 = (byte) c.getShort(fe5Index);
                }
                final Byte tmpFe6;
                if (c.isNull(fe6Index)) {
                    tmpFe6 = null;
                } else {
                    tmpFe6 = (byte) c.getShort(fe6Index);
                }
                final Byte tmpFe7;
                if (c.isNull(fe7Index)) {
                    tmpFe7 = null;
                } else {
                    tmpFe7 = (byte) c.getShort(fe7Index);
                }
                final Byte tmpFe8;
                if (c.isNull(fe8Index)) {
                    tmpFe8 = null;
                } else {
                    tmpFe8 = (byte) c.getShort(fe8Index);
                }
                final Byte tmpSe1;
                if (c.isNull(se1Index)) {
                    tmpSe1 = null;
                } else {
                    tmpSe1 = (byte) c.getShort(se1Index);
                }
                final Byte tmpSe2;
                if (c.isNull(se2Index)) {
                    tmpSe2 = null;
                } else {
                    tmpSe2 = (byte) c.getShort(se2Index);
                }
                final Byte tmpSe3;
                if (c.isNull(se3Index)) {
                    tmpSe3 = null;
                } else {
                    tmpSe3 = (byte) c.getShort(se3Index);
                }
                // The constructor is positional: the 18 arguments follow the column order of the
                // insert and update queries.
                _item = new StudentRecord(tmpId, tmpStdDivId, tmpYear, tmpSem,
                    tmpStd, tmpDiv, tmpSubjectId, tmpFe1, tmpFe2, tmpFe3, tmpFe4,
                    tmpFe5, tmpFe6, tmpFe7, tmpFe8, tmpSe1, tmpSe2, tmpSe3);
                _result.add(_item);
            }
        } finally {
            // Both close() and release() run even when reading throws, and release() runs only after the
            // cursor is closed.
            c.close();
            statement.release();
        }
        return _result;
    }

    @Override
    public Object insert(final StudentRecord data,
        final Continuation<? super Unit> continuation) {
        // The Object return follows the Kotlin suspend convention: it is either the result or a
        // suspension marker while the task runs. The true flag asks Room for a transaction-capable
        // executor.
        return CoroutinesRoom.execute(database, true,
            new InsertEntryTask(this, data), continuation);
    }

    @Override
    public Object delete(
        final StudentRecord[] data,
        final Continuation<? super Unit> continuation) {
        // The whole array goes to one DeleteEntriesTask, so the deletes share a single transaction
        // that ends without success if any one throws.
        return CoroutinesRoom.execute(database, true,
            new DeleteEntriesTask(this, data), continuation);
    }

    @Override
    public Object update(
        final StudentRecord[] data,
        final Continuation<? super Unit> continuation) {
        // Updates are batched the same way, so an aborting row leaves the transaction unmarked and
        // its changes are not committed.
        return CoroutinesRoom.execute(database, true,
            new UpdateEntriesTask(this, data), continuation);
    }
}
