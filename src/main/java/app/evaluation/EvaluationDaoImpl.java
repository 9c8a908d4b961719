package app.evaluation;

import android.database.Cursor;

import app.model2.Evaluation;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Evaluation objects to rows of the tEvaluation table, which has 18 columns. Every SQL string
 * below names the same columns in the same order.
 */
public final class EvaluationDaoImpl implements EvaluationDao {

  /**
   * Shared by the three adapters, both queries and the callables, which reach it through this
   * field.
   */
  public final m.u.k_2 database;

  /**
   * These three adapters are public because InsertCallable, DeleteCallable and UpdateCallable read
   * them directly.
   */
  public final m.u.e<Evaluation> insertAdapter;

  public final m.u.d<Evaluation> deleteAdapter;

  public final m.u.d<Evaluation> updateAdapter;

  public EvaluationDaoImpl(final m.u.k_2 database) {
    this.database = database;
    this.insertAdapter = new m.u.e<Evaluation>(database) {
      @Override
      public String b() {
        // With OR IGNORE, a row that breaks a table constraint is skipped without an error. An
        // existing row with the same key is left as it was rather than replaced.
        return "INSERT OR IGNORE INTO `tEvaluation` (`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(m.w.a.f.f stmt, Evaluation value) {
        // A null id is bound as SQL NULL. No id is generated here.
        if (value.id == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindString(1, value.id);
        }
        // These five values are bound with no null check. The `sub` column takes subjectId.
        stmt.e.bindLong(2, value.year);
        stmt.e.bindLong(3, value.sem);
        stmt.e.bindLong(4, value.std);
        stmt.e.bindLong(5, value.div);
        stmt.e.bindLong(6, value.subjectId);
        if (value.studentId == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.studentId);
        }
        // The eight fe values and three se values are optional. A null value is stored as NULL,
        // never as 0.
        if (value.fe1 == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindLong(8, value.fe1);
        }
        if (value.fe2 == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindLong(9, value.fe2);
        }
        if (value.fe3 == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindLong(10, value.fe3);
        }
        if (value.fe4 == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindLong(11, value.fe4);
        }
        if (value.fe5 == null) {
          stmt.e.bindNull(12);
        } else {
          stmt.e.bindLong(12, value.fe5);
        }
        if (value.fe6 == null) {
          stmt.e.bindNull(13);
        } else {
          stmt.e.bindLong(13, value.fe6);
        }
        if (value.fe7 == null) {
          stmt.e.bindNull(14);
        } else {
          stmt.e.bindLong(14, value.fe7);
        }
        if (value.fe8 == null) {
          stmt.e.bindNull(15);
        } else {
          stmt.e.bindLong(15, value.fe8);
        }
        if (value.se1 == null) {
          stmt.e.bindNull(16);
        } else {
          stmt.e.bindLong(16, value.se1);
        }
        if (value.se2 == null) {
          stmt.e.bindNull(17);
        } else {
          stmt.e.bindLong(17, value.se2);
        }
        if (value.se3 == null) {
          stmt.e.bindNull(18);
        } else {
          stmt.e.bindLong(18, value.se3);
        }
      }
    };
    this.deleteAdapter = new m.u.d<Evaluation>(database) {
      @Override
      public String b() {
        // In SQL, `id = NULL` is never true, so an Evaluation with a null id deletes nothing.
        return "DELETE FROM `tEvaluation` WHERE `id` = ?";
      }

      @Override
      public void a(m.w.a.f.f stmt, Evaluation value) {
        if (value.id == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindString(1, value.id);
        }
      }
    };
    this.updateAdapter = new m.u.d<Evaluation>(database) {
      @Override
      public String b() {
        // With OR ABORT, a constraint violation fails the statement. SET rewrites id to the value
        // it already has, so the id of a row cannot be changed through this update.
        return "UPDATE OR ABORT `tEvaluation` SET `id` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`studentId` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
      }

      @Override
      public void a(m.w.a.f.f stmt, Evaluation value) {
        if (value.id == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindString(1, value.id);
        }
        stmt.e.bindLong(2, value.year);
        stmt.e.bindLong(3, value.sem);
        stmt.e.bindLong(4, value.std);
        stmt.e.bindLong(5, value.div);
        stmt.e.bindLong(6, value.subjectId);
        if (value.studentId == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.studentId);
        }
        if (value.fe1 == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindLong(8, value.fe1);
        }
        if (value.fe2 == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindLong(9, value.fe2);
        }
        if (value.fe3 == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindLong(10, value.fe3);
        }
        if (value.fe4 == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindLong(11, value.fe4);
        }
        if (value.fe5 == null) {
          stmt.e.bindNull(12);
        } else {
          stmt.e.bindLong(12, value.fe5);
        }
        if (value.fe6 == null) {
          stmt.e.bindNull(13);
        } else {
          stmt.e.bindLong(13, value.fe6);
        }
        if (value.fe7 == null) {
          stmt.e.bindNull(14);
        } else {
          stmt.e.bindLong(14, value.fe7);
        }
        if (value.fe8 == null) {
          stmt.e.bindNull(15);
        } else {
          stmt.e.bindLong(15, value.fe8);
        }
        if (value.se1 == null) {
          stmt.e.bindNull(16);
        } else {
          stmt.e.bindLong(16, value.se1);
        }
        if (value.se2 == null) {
          stmt.e.bindNull(17);
        } else {
          stmt.e.bindLong(17, value.se2);
        }
        if (value.se3 == null) {
          stmt.e.bindNull(18);
        } else {
          stmt.e.bindLong(18, value.se3);
        }
        // Position 19 is the WHERE id. The row is found by the object's own id, so an id with no
        // matching row, or a null id, changes nothing and raises no error.
        if (value.id == null) {
          stmt.e.bindNull(19);
        } else {
          stmt.e.bindString(19, value.id);
        }
      }
    };
    // Delete-by-id statement; the instance is created but not kept.
    new m.u.p_2(database) {
      @Override
      public String b() {
        return "DELETE FROM tEvaluation WHERE id=?";
      }
    };
  }

  @Override
  public Object insert(final Evaluation evaluation, final q.n.d continuation) {
    // The write runs inside InsertCallable.call. The method returns whatever m.u.b_2.a returns for
    // that callable and continuation.
    return m.u.b_2.a(database,true,new InsertCallable(this, evaluation), continuation);
  }

  @Override
  public Object delete(final Evaluation[] evaluations, final q.n.d continuation) {
    // The whole array is handed to DeleteCallable in one call.
    return m.u.b_2.a(database,true,new DeleteCallable(this, evaluations), continuation);
  }

  @Override
  public Object update(final Evaluation[] evaluations, final q.n.d continuation) {
    // The whole array is handed to UpdateCallable in one call.
    return m.u.b_2.a(database,true, new UpdateCallable(this, evaluations), continuation);
  }

  /**
   * Returns the rows that match all four values. An empty match gives an empty list, never null.
   */
  public List<Evaluation> findByStdDivSemYear(final byte std, final byte div, final byte sem,
      final byte year) {
    // The placeholders are filled in the order std, div, sem, year. The bind calls below must keep
    // this order.
    final String _sql = "SELECT * FROM tEvaluation WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC";
    final m.u.m_2 _statement = m.u.m_2.a(_sql, 4);
    int _argIndex = 1;
    // A byte widens to long with its sign kept, so a parameter of -1 is matched against the stored
    // value -1.
    _statement.bindLong(_argIndex, std);
    _argIndex = 2;
    _statement.bindLong(_argIndex, div);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sem);
    _argIndex = 4;
    _statement.bindLong(_argIndex, year);
    database.b();
    final Cursor _cursor = m.u.t.b_2.a(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order returned by SELECT * does not matter.
      final int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
      final int _cursorIndexOfYear = l.a.b.a.a.a(_cursor, "year");
      final int _cursorIndexOfSem = l.a.b.a.a.a(_cursor, "sem");
      final int _cursorIndexOfStd = l.a.b.a.a.a(_cursor, "std");
      final int _cursorIndexOfDiv = l.a.b.a.a.a(_cursor, "div");
      final int _cursorIndexOfSubjectId = l.a.b.a.a.a(_cursor, "sub");
      final int _cursorIndexOfStudentId = l.a.b.a.a.a(_cursor, "studentId");
      final int _cursorIndexOfFe1 = l.a.b.a.a.a(_cursor, "fe1");
      final int _cursorIndexOfFe2 = l.a.b.a.a.a(_cursor, "fe2");
      final int _cursorIndexOfFe3 = l.a.b.a.a.a(_cursor, "fe3");
      final int _cursorIndexOfFe4 = l.a.b.a.a.a(_cursor, "fe4");
      final int _cursorIndexOfFe5 = l.a.b.a.a.a(_cursor, "fe5");
      final int _cursorIndexOfFe6 = l.a.b.a.a.a(_cursor, "fe6");
      final int _cursorIndexOfFe7 = l.a.b.a.a.a(_cursor, "fe7");
      final int _cursorIndexOfFe8 = l.a.b.a.a.a(_cursor, "fe8");
      final int _cursorIndexOfSe1 = l.a.b.a.a.a(_cursor, "se1");
      final int _cursorIndexOfSe2 = l.a.b.a.a.a(_cursor, "se2");
      final int _cursorIndexOfSe3 = l.a.b.a.a.a(_cursor, "se3");
      // The list is sized to the row count up front, so it is not grown while reading.
      final List<Evaluation> _result = new ArrayList<Evaluation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final byte _tmpYear;
        // The narrowing cast wraps any stored value outside -128 to 127. For example, 200 reads
        // back as -56. This applies to every byte column read below.
        _tmpYear = (byte) _cursor.getShort(_cursorIndexOfYear);
        final byte _tmpSem;
        _tmpSem = (byte) _cursor.getShort(_cursorIndexOfSem);
        final byte _tmpStd;
        _tmpStd = (byte) _cursor.getShort(_cursorIndexOfStd);
        final byte _tmpDiv;
        _tmpDiv = (byte) _cursor.getShort(_cursorIndexOfDiv);
        final byte _tmpSubjectId;
        _tmpSubjectId = (byte) _cursor.getShort(_cursorIndexOfSubjectId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final Byte _tmpFe1;
        // The NULL check comes first so that a missing score stays null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfFe1)) {
          _tmpFe1 = null;
        }
        else {
          _tmpFe1 = (byte) _cursor.getShort(_cursorIndexOfFe1);
        }
        final Byte _tmpFe2;
        if (_cursor.isNull(_cursorIndexOfFe2)) {
          _tmpFe2 = null;
        }
        else {
          _tmpFe2 = (byte) _cursor.getShort(_cursorIndexOfFe2);
        }
        final Byte _tmpFe3;
        if (_cursor.isNull(_cursorIndexOfFe3)) {
          _tmpFe3 = null;
        }
        else {
          _tmpFe3 = (byte) _cursor.getShort(_cursorIndexOfFe3);
        }
        final Byte _tmpFe4;
        if (_cursor.isNull(_cursorIndexOfFe4)) {
          _tmpFe4 = null;
        }
        else {
          _tmpFe4 = (byte) _cursor.getShort(_cursorIndexOfFe4);
        }
        final Byte _tmpFe5;
        if (_cursor.isNull(_cursorIndexOfFe5)) {
          _tmpFe5 = null;
        }
        else {
          _tmpFe5 = (byte) _cursor.getShort(_cursorIndexOfFe5);
        }
        final Byte _tmpFe6;
        if (_cursor.isNull(_cursorIndexOfFe6)) {
          _tmpFe6 = null;
        }
        else {
          _tmpFe6 = (byte) _cursor.getShort(_cursorIndexOfFe6);
        }
        final Byte _tmpFe7;
        if (_cursor.isNull(_cursorIndexOfFe7)) {
          _tmpFe7 = null;
        }
        else {
          _tmpFe7 = (byte) _cursor.getShort(_cursorIndexOfFe7);
        }
        final Byte _tmpFe8;
        if (_cursor.isNull(_cursorIndexOfFe8)) {
          _tmpFe8 = null;
        }
        else {
          _tmpFe8 = (byte) _cursor.getShort(_cursorIndexOfFe8);
        }
        final Byte _tmpSe1;
        if (_cursor.isNull(_cursorIndexOfSe1)) {
          _tmpSe1 = null;
        }
        else {
          _tmpSe1 = (byte) _cursor.getShort(_cursorIndexOfSe1);
        }
        final Byte _tmpSe2;
        if (_cursor.isNull(_cursorIndexOfSe2)) {
          _tmpSe2 = null;
        }
        else {
          _tmpSe2 = (byte) _cursor.getShort(_cursorIndexOfSe2);
        }
        final Byte _tmpSe3;
        if (_cursor.isNull(_cursorIndexOfSe3)) {
          _tmpSe3 = null;
        }
        else {
          _tmpSe3 = (byte) _cursor.getShort(_cursorIndexOfSe3);
        }
        _result.add(new Evaluation(_tmpId,_tmpYear,_tmpSem,_tmpStd,_tmpDiv,_tmpSubjectId,_tmpStudentId,_tmpFe1,_tmpFe2,_tmpFe3,_tmpFe4,_tmpFe5,_tmpFe6,_tmpFe7,_tmpFe8,_tmpSe1,_tmpSe2,_tmpSe3));
      }
      return _result;
    } finally {
      // This runs on every exit, including an exception thrown while reading a row, so the cursor
      // is always closed.
      _cursor.close();
      _statement.f();
    }
  }

  public List<Evaluation> findAll() {
    // There is no ORDER BY, so SQL leaves the row order unspecified. Callers that need a stable
    // order must sort the list themselves.
    final String _sql = "SELECT * FROM tEvaluation";
    final m.u.m_2 _statement = m.u.m_2.a(_sql, 0);
    database.b();
    final Cursor _cursor = m.u.t.b_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
      final int _cursorIndexOfYear = l.a.b.a.a.a(_cursor, "year");
      final int _cursorIndexOfSem = l.a.b.a.a.a(_cursor, "sem");
      final int _cursorIndexOfStd = l.a.b.a.a.a(_cursor, "std");
      final int _cursorIndexOfDiv = l.a.b.a.a.a(_cursor, "div");
      final int _cursorIndexOfSubjectId = l.a.b.a.a.a(_cursor, "sub");
      final int _cursorIndexOfStudentId = l.a.b.a.a.a(_cursor, "studentId");
      final int _cursorIndexOfFe1 = l.a.b.a.a.a(_cursor, "fe1");
      final int _cursorIndexOfFe2 = l.a.b.a.a.a(_cursor, "fe2");
      final int _cursorIndexOfFe3 = l.a.b.a.a.a(_cursor, "fe3");
      final int _cursorIndexOfFe4 = l.a.b.a.a.a(_cursor, "fe4");
      final int _cursorIndexOfFe5 = l.a.b.a.a.a(_cursor, "fe5");
      final int _cursorIndexOfFe6 = l.a.b.a.a.a(_cursor, "fe6");
      final int _cursorIndexOfFe7 = l.a.b.a.a.a(_cursor, "fe7");
      final int _cursorIndexOfFe8 = l.a.b.a.a.a(_cursor, "fe8");
      final int _cursorIndexOfSe1 = l.a.b.a.a.a(_cursor, "se1");
      final int _cursorIndexOfSe2 = l.a.b.a.a.a(_cursor, "se2");
      final int _cursorIndexOfSe3 = l.a.b.a.a.a(_cursor, "se3");
      final List<Evaluation> _result = new ArrayList<Evaluation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final byte _tmpYear;
        _tmpYear = (byte) _cursor.getShort(_cursorIndexOfYear);
        final byte _tmpSem;
        _tmpSem = (byte) _cursor.getShort(_cursorIndexOfSem);
        final byte _tmpStd;
        _tmpStd = (byte) _cursor.getShort(_cursorIndexOfStd);
        final byte _tmpDiv;
        _tmpDiv = (byte) _cursor.getShort(_cursorIndexOfDiv);
        final byte _tmpSubjectId;
        _tmpSubjectId = (byte) _cursor.getShort(_cursorIndexOfSubjectId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final Byte _tmpFe1;
        if (_cursor.isNull(_cursorIndexOfFe1)) {
          _tmpFe1 = null;
        }
        else {
          _tmpFe1 = (byte) _cursor.getShort(_cursorIndexOfFe1);
        }
        final Byte _tmpFe2;
        if (_cursor.isNull(_cursorIndexOfFe2)) {
          _tmpFe2 = null;
        }
        else {
          _tmpFe2 = (byte) _cursor.getShort(_cursorIndexOfFe2);
        }
        final Byte _tmpFe3;
        if (_cursor.isNull(_cursorIndexOfFe3)) {
          _tmpFe3 = null;
        }
        else {
          _tmpFe3 = (byte) _cursor.getShort(_cursorIndexOfFe3);
        }
        final Byte _tmpFe4;
        if (_cursor.isNull(_cursorIndexOfFe4)) {
          _tmpFe4 = null;
        }
        else {
          _tmpFe4 = (byte) _cursor.getShort(_cursorIndexOfFe4);
        }
        final Byte _tmpFe5;
        if (_cursor.isNull(_cursorIndexOfFe5)) {
          _tmpFe5 = null;
        }
        else {
          _tmpFe5 = (byte) _cursor.getShort(_cursorIndexOfFe5);
        }
        final Byte _tmpFe6;
        if (_cursor.isNull(_cursorIndexOfFe6)) {
          _tmpFe6 = null;
        }
        else {
          _tmpFe6 = (byte) _cursor.getShort(_cursorIndexOfFe6);
        }
        final Byte _tmpFe7;
        if (_cursor.isNull(_cursorIndexOfFe7)) {
          _tmpFe7 = null;
        }
        else {
          _tmpFe7 = (byte) _cursor.getShort(_cursorIndexOfFe7);
        }
        final Byte _tmpFe8;
        if (_cursor.isNull(_cursorIndexOfFe8)) {
          _tmpFe8 = null;
        }
        else {
          _tmpFe8 = (byte) _cursor.getShort(_cursorIndexOfFe8);
        }
        final Byte _tmpSe1;
        if (_cursor.isNull(_cursorIndexOfSe1)) {
          _tmpSe1 = null;
        }
        else {
          _tmpSe1 = (byte) _cursor.getShort(_cursorIndexOfSe1);
        }
        final Byte _tmpSe2;
        if (_cursor.isNull(_cursorIndexOfSe2)) {
          _tmpSe2 = null;
        }
        else {
          _tmpSe2 = (byte) _cursor.getShort(_cursorIndexOfSe2);
        }
        final Byte _tmpSe3;
        if (_cursor.isNull(_cursorIndexOfSe3)) {
          _tmpSe3 = null;
        }
        else {
          _tmpSe3 = (byte) _cursor.getShort(_cursorIndexOfSe3);
        }
        _result.add(new Evaluation(_tmpId,_tmpYear,_tmpSem,_tmpStd,_tmpDiv,_tmpSubjectId,_tmpStudentId,_tmpFe1,_tmpFe2,_tmpFe3,_tmpFe4,_tmpFe5,_tmpFe6,_tmpFe7,_tmpFe8,_tmpSe1,_tmpSe2,_tmpSe3));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
