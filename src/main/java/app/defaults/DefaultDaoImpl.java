package app.defaults;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.model2.DefaultValues;
import m.u.k_2;
import m.u.m_2;

/**
 * Binds DefaultValues to tDefault, whose column names differ from the field names: tongue holds
 * motherTongue, fWork holds fatherWork and mWork holds motherWork.
 */
public final class DefaultDaoImpl implements DefaultDao {
  public final k_2 __db;

  public final m.u.e<DefaultValues> __insertionAdapterOfDefaultValues;

  public DefaultDaoImpl(k_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultValues = new m.u.e<DefaultValues>(__db) {
      @Override
      public String b() {
        // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `tDefault` (`id`,`tongue`,`medium`,`address`,`fWork`,`mWork`,`cast`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void a(m.w.a.f.f stmt, DefaultValues value) {
        // Placeholders are 1-based and follow the column order in the SQL above, so a reordering
        // must change both places. Each nullable string is sent to bindNull when it is null.
        stmt.e.bindLong(1, value.id);
        if (value.motherTongue == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.motherTongue);
        }
        if (value.medium == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.medium);
        }
        if (value.address == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.address);
        }
        if (value.fatherWork == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.fatherWork);
        }
        if (value.motherWork == null) {
          stmt.e.bindNull(6);
        } else {
          stmt.e.bindString(6, value.motherWork);
        }
        if (value.cast == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.cast);
        }
      }
    };
  }

  /**
   * Returns every row of tDefault, or an empty list when the table is empty, never null.
   */
  public List<DefaultValues> getAll() {
    final String _sql = "SELECT * FROM tDefault";
    final m_2 _statement = m_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = m.u.t.b_2.a(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter.
      final int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
      final int _cursorIndexOfMotherTongue = l.a.b.a.a.a(_cursor, "tongue");
      final int _cursorIndexOfMedium = l.a.b.a.a.a(_cursor, "medium");
      final int _cursorIndexOfAddress = l.a.b.a.a.a(_cursor, "address");
      final int _cursorIndexOfFatherWork = l.a.b.a.a.a(_cursor, "fWork");
      final int _cursorIndexOfMotherWork = l.a.b.a.a.a(_cursor, "mWork");
      final int _cursorIndexOfCast = l.a.b.a.a.a(_cursor, "cast");
      final List<DefaultValues> _result = new ArrayList<DefaultValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultValues _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMotherTongue;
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
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
