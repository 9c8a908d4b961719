/*
 * Implements the Caste DAO over the tCast table, mapping the fields id, castCode and castLabel to
 * the columns id, cast and label. The constructor builds the insert, delete and update statement
 * adapters once over the given RoomDatabase. The insert, delete and update methods wrap those
 * adapters in task callables that CoroutinesRoom.execute runs in a transaction. getAll runs a
 * blocking SELECT on the calling thread. The fields are public because the task classes reach the
 * database and adapters through them.
 */
package app.cast;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Caste;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CastDaoImpl implements CastDao {

  public final RoomDatabase database;
  public final EntityInsertionAdapter<Caste> insertionAdapter;
  public final EntityDeletionOrUpdateAdapter<Caste> deletionAdapter;
  public final EntityDeletionOrUpdateAdapter<Caste> updateAdapter;


  public CastDaoImpl(RoomDatabase database) {

    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {


      @Override
      public String createQuery() {
        // OR IGNORE makes an insert whose id already exists leave the existing row untouched
        // without raising an error. For example, inserting id 5 twice keeps the first code and
        // label.
        return "INSERT OR IGNORE INTO `tCast` (`id`,`cast`,`label`)"
            + " VALUES (?,?,?)";
      }


      @Override
      public void bind(SupportSQLiteStatement statement, Object obj) {

        Caste val = (Caste) obj;
        // A null code or label is bound as SQL NULL instead of failing.
        statement.bindLong(1, val.id);
        String val2;

        val2 = val.castCode;

        if (val2 == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindString(2, val2);
        }

        String val3;

        val3 = val.castLabel;

        if (val3 == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, val3);
        }
      }
    };

    this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {


      @Override
      public String createQuery() {
        // Rows are matched by id alone; the code and label of the passed object do not affect
        // which row is deleted.
        return "DELETE FROM `tCast` WHERE `id` = ?";
      }


      @Override
      public void bind(SupportSQLiteStatement statement, Object obj) {
        Caste val1 = (Caste) obj;
        long _tmp;
        _tmp = val1.id;
        statement.bindLong(1, _tmp);
      }
    };

    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {


      @Override
      public String createQuery() {
        // Parameters 1 and 4 are both bound from val.id, so SET `id` writes the value the WHERE
        // clause matched. If no row has that id, nothing changes. OR ABORT ends the statement on a
        // constraint violation.
        return ("UPDATE OR ABORT `tCast` SET `id` = ?,`cast` = ?,`label` = ?"
            + " WHERE `id` = ?");
      }


      @Override
      public void bind(SupportSQLiteStatement statement, Object obj) {

        Caste val = (Caste) obj;
        long val4;

        val4 = val.id;
        statement.bindLong(1, val4);

        String val2;

        val2 = val.castCode;

        if (val2 == null) {
          statement.bindNull(2);
        }
        else {
          statement.bindString(2, val2);
        }

        String val3;

        val3 = val.castLabel;

        if (val3 == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, val3);
        }
        statement.bindLong(4, val.id);
      }
    };


    new SharedSQLiteStatement(database) {


      @Override
      public String createQuery() {
        return "DELETE FROM tCast WHERE id=?";
      }
    };
  }


  @Override
  public Object insert(Caste obj, Continuation<? super Unit> cont) {

    Caste spl = (Caste) obj;
    // The `true` argument makes Room run the callable inside a transaction. The Object return is
    // the suspend-call result for the given continuation.
    return CoroutinesRoom.execute(database, true,
        new InsertCastTask(this, spl), cont);
  }


  @Override
  public Object insert(List<Caste> casts, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, new InsertCastListTask(this, casts), cont);
  }


  @Override
  public List<Caste> getAll() {

    RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM tCast", 0);
    // Room throws here if this blocking read is called while a suspending transaction is open.
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database,
        _statement, false, null);
    try {
      int _cursorIndexOfId =
          CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfCastCode =
          CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      int _cursorIndexOfCastLabel =
          CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      // The list is presized to the row count, so an empty table gives an empty list. NULL code or
      // label columns come back as null strings.
      ArrayList<Caste> result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {

        int _tmp1;
        _tmp1 = _cursor.getInt(_cursorIndexOfId);

        String _tmp2;
        _tmp2 = _cursor.getString(_cursorIndexOfCastCode);

        String _tmp3;
        _tmp3 = _cursor.getString(_cursorIndexOfCastLabel);

        Caste _item =
             new Caste(_tmp1, _tmp2, _tmp3);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public Object delete(Caste[] insertSpl, Continuation<? super Unit> cont) {

    Caste[] sl_arr = (Caste[]) insertSpl;
    // All objects in the array are deleted in one transaction through a single adapter call.
    return CoroutinesRoom.execute(database, true, new DeleteCastsTask(this, sl_arr), cont);
  }


  @Override
  public Object update(Caste[] insertSpl, Continuation<? super Unit> cont) {

    Caste[] sl_arr = (Caste[]) insertSpl;
    return CoroutinesRoom.execute(database, true, new UpdateCastsTask(this, sl_arr), cont);
  }
}
