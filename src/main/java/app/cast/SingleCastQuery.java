package app.cast;

import android.database.Cursor;

import app.model2.Caste;

import java.util.concurrent.Callable;

/**
 * Returns the Caste built from the first row, or null when the query matches nothing. Any further
 * rows are ignored.
 */
public class SingleCastQuery implements Callable {

  public final CastDaoImpl dao;
  public final m.u.m_2 statement;



  @Override
  public Object call() {
    Cursor _cursor = m.u.t.b_2.a(dao.database, statement, false, null);
    try {
      int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
      // The "cast" column holds the value used as castCode.
      int _cursorIndexOfCastCode = l.a.b.a.a.a(_cursor, "cast");
      int _cursorIndexOfCastLabel = l.a.b.a.a.a(_cursor, "label");
      Caste _result = null;
      if (_cursor.moveToFirst()) {
        _result = new Caste(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfCastCode),
          _cursor.getString(_cursorIndexOfCastLabel)
        );
      }
      return _result;
    } finally {
      // The cursor is closed even when reading a column throws.
      _cursor.close();
    }
  }


  @Override
  public void finalize() {
    statement.f();
  }

  public SingleCastQuery(CastDaoImpl castDaoImpl, m.u.m_2 statement) {
    this.dao = castDaoImpl;
    this.statement = statement;
  }
}
