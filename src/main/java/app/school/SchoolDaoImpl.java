/*
 * Room data access for the tSchool table. The constructor builds three statement adapters on the
 * shared RoomDatabase. The suspending insert, delete and update hand the work to
 * InsertSchoolCallable, DeleteSchoolsCallable and UpdateSchoolsCallable, which read the adapters
 * and the database from this object's public fields and run under CoroutinesRoom.execute.
 * getAllSchools and getSchoolById are blocking reads: each acquires a pooled query, maps rows to
 * School by column name and releases the query on every exit. Every statement uses the column
 * order id, udise, name, cluster, bit, block, district, hm1, hm2, org, motto, address.
 */
package app.school;

import android.database.Cursor;

import app.model2.School;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SchoolDaoImpl implements SchoolDao {
    /**
     * Shared by the adapters, the callables and SchoolRepository, which reads it to build LiveData
     * over tSchool.
     */
    public final RoomDatabase database;

    /**
     * Read by InsertSchoolCallable to insert one School.
     */
    public final EntityInsertionAdapter<School> insertionAdapter;

    /**
     * Read by DeleteSchoolsCallable; it matches rows by id alone.
     */
    public final EntityDeletionOrUpdateAdapter<School> deletionAdapter;

    /**
     * Read by UpdateSchoolsCallable; it rewrites every column of the row that has the same id.
     */
    public final EntityDeletionOrUpdateAdapter<School> updateAdapter;

    public SchoolDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapters build on Room's shared statement support, which compiles the SQL from
        // createQuery and reuses it across calls.
        this.insertionAdapter = new EntityInsertionAdapter<School>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a conflicting row, such as one whose id already exists, with no
                // error and no change to the stored row.
                return "INSERT OR IGNORE INTO `tSchool` (`id`,`udise`,`name`,`cluster`,`bit`,`block`,`district`,`hm1`,`hm2`,`org`,`motto`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final School value) {
                // Parameter indexes are 1-based and follow the column list: index 1 is id, and
                // indexes 2 to 12 are the eleven strings.
                stmt.bindLong(1, value.id);
                // A null field is bound as SQL NULL instead of being passed to bindString.
                if (value.udise == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.udise);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.cluster == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.cluster);
                }
                if (value.bit == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.bit);
                }
                if (value.block == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.block);
                }
                if (value.district == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.district);
                }
                if (value.hm1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.hm1);
                }
                if (value.hm2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.hm2);
                }
                if (value.org == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.org);
                }
                if (value.motto == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.motto);
                }
                if (value.address == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.address);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<School>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the School passed in do not affect
                // which row is deleted.
                return "DELETE FROM `tSchool` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final School value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<School>(database) {
            @Override
            public String createQuery() {
                // There are thirteen placeholders: twelve for SET and one for WHERE id. OR ABORT
                // stops the statement on a constraint conflict. The exception then skips
                // setTransactionSuccessful in the callable, so the transaction rolls back.
                return "UPDATE OR ABORT `tSchool` SET `id` = ?,`udise` = ?,`name` = ?,`cluster` = ?,`bit` = ?,`block` = ?,`district` = ?,`hm1` = ?,`hm2` = ?,`org` = ?,`motto` = ?,`address` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final School value) {
                // Indexes 1 to 12 are bound exactly as in the insert adapter.
                stmt.bindLong(1, value.id);
                if (value.udise == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.udise);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.cluster == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.cluster);
                }
                if (value.bit == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.bit);
                }
                if (value.block == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.block);
                }
                if (value.district == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.district);
                }
                if (value.hm1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.hm1);
                }
                if (value.hm2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.hm2);
                }
                if (value.org == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.org);
                }
                if (value.motto == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.motto);
                }
                if (value.address == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.address);
                }
                // Index 13 binds the same id to the WHERE clause, so an update never moves a row
                // to a new id. A School whose id has no row updates nothing.
                stmt.bindLong(13, value.id);
            }
        };
    }

    /**
     * Suspends until Room has run the callable. The true argument selects Room's transaction
     * executor, and the callable also opens its own transaction around the write.
     */
    @Override
    public Object insert(School school, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertSchoolCallable(this, school), continuation);
    }

    /**
     * Every school in the array is deleted within one transaction; an empty array deletes nothing.
     */
    @Override
    public Object delete(School[] school, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteSchoolsCallable(this, school), continuation);
    }

    /**
     * Same pattern as delete: all elements are updated in one transaction, or none are if one of
     * them fails.
     */
    @Override
    public Object update(School[] school, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateSchoolsCallable(this, school), continuation);
    }

    public List<School> getAllSchools() {
        final String _sql = "SELECT * FROM tSchool";
        // acquire takes a pooled query with zero bind arguments; it must be released, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking read is called from inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop, so the SELECT * column
            // order does not matter.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUdise = CursorUtil.getColumnIndexOrThrow(_cursor, "udise");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
            final int _cursorIndexOfBit = CursorUtil.getColumnIndexOrThrow(_cursor, "bit");
            final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            final int _cursorIndexOfHm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hm1");
            final int _cursorIndexOfHm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hm2");
            final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
            final int _cursorIndexOfMotto = CursorUtil.getColumnIndexOrThrow(_cursor, "motto");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            // The capacity is the row count, so the list does not grow while it fills; an empty
            // table yields an empty list, never null.
            final List<School> _result = new ArrayList<School>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited once.
            while (_cursor.moveToNext()) {
                final School _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUdise;
                _tmpUdise = _cursor.getString(_cursorIndexOfUdise);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCluster;
                _tmpCluster = _cursor.getString(_cursorIndexOfCluster);
                final String _tmpBit;
                _tmpBit = _cursor.getString(_cursorIndexOfBit);
                final String _tmpBlock;
                _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                final String _tmpHm1;
                _tmpHm1 = _cursor.getString(_cursorIndexOfHm1);
                final String _tmpHm2;
                _tmpHm2 = _cursor.getString(_cursorIndexOfHm2);
                final String _tmpOrg;
                _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
                final String _tmpMotto;
                _tmpMotto = _cursor.getString(_cursorIndexOfMotto);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                // The constructor arguments follow the same column order as the insert statement.
                _item = new School(_tmpId, _tmpUdise, _tmpName, _tmpCluster, _tmpBit, _tmpBlock, _tmpDistrict, _tmpHm1, _tmpHm2, _tmpOrg, _tmpMotto, _tmpAddress);
                _result.add(_item);
            }
            return _result;
        } finally {
            // finally runs on normal return and on exceptions alike, so the cursor is closed and
            // release() is called on the statement every time.
            _cursor.close();
            _statement.release();
        }
    }

    public School getSchoolById(int id) {
        final String _sql = "SELECT * FROM tSchool WHERE id=?";
        // One bind argument, for the single ? in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound at index 1; an id with no row, say 7 in an empty table, leads to the
        // null branch below.
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUdise = CursorUtil.getColumnIndexOrThrow(_cursor, "udise");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
            final int _cursorIndexOfBit = CursorUtil.getColumnIndexOrThrow(_cursor, "bit");
            final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            final int _cursorIndexOfHm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hm1");
            final int _cursorIndexOfHm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hm2");
            final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
            final int _cursorIndexOfMotto = CursorUtil.getColumnIndexOrThrow(_cursor, "motto");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final School _result;
            // Only the first row is read; any later rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUdise;
                _tmpUdise = _cursor.getString(_cursorIndexOfUdise);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCluster;
                _tmpCluster = _cursor.getString(_cursorIndexOfCluster);
                final String _tmpBit;
                _tmpBit = _cursor.getString(_cursorIndexOfBit);
                final String _tmpBlock;
                _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                final String _tmpHm1;
                _tmpHm1 = _cursor.getString(_cursorIndexOfHm1);
                final String _tmpHm2;
                _tmpHm2 = _cursor.getString(_cursorIndexOfHm2);
                final String _tmpOrg;
                _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
                final String _tmpMotto;
                _tmpMotto = _cursor.getString(_cursorIndexOfMotto);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _result = new School(_tmpId, _tmpUdise, _tmpName, _tmpCluster, _tmpBit, _tmpBlock, _tmpDistrict, _tmpHm1, _tmpHm2, _tmpOrg, _tmpMotto, _tmpAddress);
            } else {
                // No matching row gives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // As in getAllSchools, the cursor and the pooled query are both freed on every exit.
            _cursor.close();
            _statement.release();
        }
    }
}
