/*
 * A Room-style data access object for the tGender table that maps each row's id, code and label
 * columns to a Gender. getAll reads on the calling thread. The four write methods wrap a small
 * Callable that reaches back into this object's public database and adapter fields, and hand it to
 * CoroutinesRoom.execute. The constructor builds the three adapters once, before any write can use
 * them. Each write therefore reuses the same insert, delete or update SQL with fresh bindings per
 * Gender.
 */
package app.gender;

import android.database.Cursor;

import app.model2.Gender;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class GenderDaoImpl implements GenderDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Gender> __insertionAdapterOfGender;
    public final EntityDeletionOrUpdateAdapter<Gender> __deletionAdapterOfGender;
    public final EntityDeletionOrUpdateAdapter<Gender> __updateAdapterOfGender;

    /**
     * Reads every row on the caller's thread. For example, a table with rows (1,"M","Male") and
     * (2,"F","Female") yields a list of two Genders in cursor order.
     */
    public List<Gender> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tGender", 0);
        // Room's guard against running this blocking read on a thread that holds a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(__db, statement, false, null);

        try {
            // Columns are looked up by name, so their position in SELECT * does not matter; a
            // missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(c, "code");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(c, "label");
            ArrayList<Gender> result = new ArrayList<>(c.getCount());

            while (c.moveToNext()) {
                int id = c.getInt(idIndex);
                String code = c.getString(codeIndex);
                String label = c.getString(labelIndex);
                Gender value = new Gender(id, code, label);
                result.add(value);
            }

            return result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including a throw
            // while mapping a row.
            c.close();
            statement.release();
        }
    }

    @Override
    public Object delete(Gender[] items, Continuation<? super Unit> continuation) {
        Gender[] genders = (Gender[]) items;
        // Passing true asks Room to run the callable inside a transaction. The callable also
        // begins its own transaction around handleMultiple. The Object result follows Kotlin's
        // suspend-function convention for Java callers.
        return CoroutinesRoom.execute(__db, true, new DeleteGendersCallable(this, genders), continuation);
    }

    @Override
    public Object insert(Gender item, Continuation<? super Unit> continuation) {
        Gender gender = (Gender) item;
        return CoroutinesRoom.execute(__db, true, new InsertGenderCallable(this, gender), continuation);
    }

    @Override
    public Object update(Gender[] items, Continuation<? super Unit> continuation) {
        Gender[] genders = (Gender[]) items;
        return CoroutinesRoom.execute(__db, true, new UpdateGendersCallable(this, genders), continuation);
    }

    @Override
    public Object insertAll(List<Gender> genders, Continuation<? super Unit> continuation) {
        // The list is passed straight to the callable, which inserts it in one call under a single
        // transaction.
        return CoroutinesRoom.execute(__db, true, new InsertGenderListCallable(this, genders), continuation);
    }

    public GenderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR IGNORE makes SQLite skip a row whose id already exists instead of failing, so
        // re-inserting id 2 leaves the stored row unchanged.
        this.__insertionAdapterOfGender = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                Gender value = (Gender) o;
                stmt.bindLong(1, value.id);
                // A null code or label is bound as SQL NULL with bindNull rather than passed to
                // bindString.
                if (value.genderCode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.genderCode);
                }

                if (value.genderLabel == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.genderLabel);
                }

            }
        };
        // The delete matches on id only, so the code and label of the passed Gender play no part.
        this.__deletionAdapterOfGender = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tGender` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                stmt.bindLong(1, ((Gender) o).id);
            }
        };
        // The id is bound twice, as the new value (slot 1) and as the WHERE key (slot 4).
        // Gender(2,"F","Female") runs SET id=2, code='F', label='Female' WHERE id=2. OR ABORT
        // makes a constraint failure abort the statement.
        this.__updateAdapterOfGender = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tGender` SET `id` = ?,`code` = ?,`label` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                Gender value = (Gender) o;
                stmt.bindLong(1, value.id);
                if (value.genderCode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.genderCode);
                }

                if (value.genderLabel == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.genderLabel);
                }

                stmt.bindLong(4, value.id);
            }
        };
        // Prepared delete statement; created but not kept
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tGender WHERE id=?";
            }
        };
    }
}
