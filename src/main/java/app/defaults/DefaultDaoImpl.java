/*
 * Writes and reads tDefault rows. The constructor builds an insertion adapter that binds a
 * DefaultValues into an INSERT OR REPLACE statement. insert hands an InsertEntryTask over that
 * adapter to Room's coroutine runner, while getAll queries synchronously and maps each row back
 * into a DefaultValues. Both fields are public because InsertEntryTask, QueryAllTask,
 * QueryFirstTask and DefaultRepository reach the database and the adapter through them directly.
 */
package app.defaults;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model2.DefaultValues;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DefaultDaoImpl implements DefaultDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DefaultValues> __insertionAdapterOfDefaultValues;

  public DefaultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultValues = new EntityInsertionAdapter<DefaultValues>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with an existing id overwrite that row instead of
        // failing, so saving id 1 twice still leaves one row.
        return "INSERT OR REPLACE INTO `tDefault` (`id`,`tongue`,`medium`,`address`,`fWork`,`mWork`,`cast`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultValues value) {
        // Placeholders are 1-based and follow the column list above: id is 1, tongue is 2, and so
        // on up to cast at 7.
        stmt.bindLong(1, value.id);
        // Each nullable string goes through bindNull when it is null, so bindString is only given
        // a real value.
        if (value.motherTongue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.motherTongue);
        }
        if (value.medium == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.medium);
        }
        if (value.address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.address);
        }
        if (value.fatherWork == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fatherWork);
        }
        if (value.motherWork == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.motherWork);
        }
        if (value.cast == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cast);
        }
      }
    };
  }

  @Override
  public Object insert(DefaultValues value, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the task inside a transaction, and the result comes back
    // through the continuation instead of blocking the caller.
    return CoroutinesRoom.execute(__db, true, new InsertEntryTask(this, value), continuation);
  }

  @Override
  public List<DefaultValues> getAll() {
    final String _sql = "SELECT * FROM tDefault";
    // The statement comes from Room's pool and goes back to it through release() in the finally
    // below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMotherTongue = CursorUtil.getColumnIndexOrThrow(_cursor, "tongue");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfFatherWork = CursorUtil.getColumnIndexOrThrow(_cursor, "fWork");
      final int _cursorIndexOfMotherWork = CursorUtil.getColumnIndexOrThrow(_cursor, "mWork");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final List<DefaultValues> _result = new ArrayList<DefaultValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultValues _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMotherTongue;
        // getString yields null for a NULL column, so fields stored through bindNull come back as
        // null.
        _tmpMotherTongue = _cursor.getString(_cursorIndexOfMotherTongue);
        final String _tmpMedium;
        _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpFatherWork;
        _tmpFatherWork = _cursor.getString(_cursorIndexOfFatherWork);
        final String _tmpMotherWork;
        _tmpMotherWork = _cursor.getString(_cursorIndexOfMotherWork);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item = new DefaultValues(_tmpId,_tmpMotherTongue,_tmpMedium,_tmpAddress,_tmpFatherWork,_tmpMotherWork,_tmpCast);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
