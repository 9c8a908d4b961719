/*
 * Runs a prepared Room query and maps only its first row to a Caste, returning null when there are
 * no rows; any later rows are ignored. The cursor is closed after every call, but the statement is
 * released only in finalize, so call() can be run repeatedly with the same statement.
 */
package app.cast;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.Caste;

import java.util.concurrent.Callable;

public class SingleCastQuery implements Callable {

  public final CastDaoImpl dao;
  public final RoomSQLiteQuery statement;



  @Override
  public Object call() {
    Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfCastCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      int _cursorIndexOfCastLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      Caste _result = null;
      // moveToFirst is false on an empty result, which leaves _result null.
      if (_cursor.moveToFirst()) {
        _result = new Caste(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfCastCode),
          _cursor.getString(_cursorIndexOfCastLabel)
        );
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }


  @Override
  public void finalize() {
    statement.release();
  }

  public SingleCastQuery(CastDaoImpl castDaoImpl, RoomSQLiteQuery statement) {
    this.dao = castDaoImpl;
    this.statement = statement;
  }
}
