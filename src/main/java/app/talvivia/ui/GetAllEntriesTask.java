/*
 * Runs a caller-supplied query and converts every row into a StudentRecord, returning them as a
 * list in cursor order. The per-row conversion matches EntryDaoImpl.getAll and FindFirstCallable:
 * columns are found by name, non-null numeric values are narrowed to byte, and NULL marks stay
 * null. Each call opens and closes its own cursor. The statement, with any arguments bound by the
 * caller, stays usable until finalize releases it.
 */
package app.talvivia.ui;

import android.database.Cursor;

import app.model2.StudentRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class GetAllEntriesTask implements Callable<List<StudentRecord>> {
  public final EntryDaoImpl dao;
  /**
   * The caller owns the bind arguments of this statement; once finalize releases it, this object
   * must not be called again.
   */
  public final RoomSQLiteQuery _statement;

  public GetAllEntriesTask(final EntryDaoImpl dao_, final RoomSQLiteQuery _statement_) {
    dao = dao_;
    _statement = _statement_;
  }

  @Override
  public List<StudentRecord> call() {
    final List<StudentRecord> _result;
    // Unlike EntryDaoImpl.getAll, this does not call release() after reading. Only finalize() does, so
    // call() can be repeated on one statement.
    final Cursor c = DBUtil.query(dao.database, _statement, false, null);
    try {
      // The statement must return columns with these names; a missing one throws here before the
      // list is created.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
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
      // The list is presized to the row count, and an empty result gives an empty list rather than
      // null.
      _result = new ArrayList<>(c.getCount());
      // moveToNext starts before the first row, so each row is visited once, in the order the
      // query returns them.
      while (c.moveToNext()) {
        final StudentRecord _item;
        final String tmpId = c.getString(idIndex);
        final String tmpStdDivId = c.getString(stdDivIdIndex);
        // The short value is cast to byte, so a stored 130 is returned as −126; only values from
        // −128 to 127 survive unchanged.
        final byte tmpYear = (byte) c.getShort(yearIndex);
        final byte tmpSem = (byte) c.getShort(semIndex);
        final byte tmpStd = (byte) c.getShort(stdIndex);
        final byte tmpDiv = (byte) c.getShort(divIndex);
        final byte tmpSubjectId = (byte) c.getShort(subjectIdIndex);
        final Byte tmpFe1;
        // isNull comes before getShort so that a missing mark is kept as null rather than turned
        // into a number.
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
        // The arguments are positional in the same 18-column order used by the insert and update
        // queries of EntryDaoImpl.
        _item = new StudentRecord(tmpId, tmpStdDivId, tmpYear, tmpSem, tmpStd,
          tmpDiv, tmpSubjectId, tmpFe1, tmpFe2, tmpFe3, tmpFe4, tmpFe5, tmpFe6,
          tmpFe7, tmpFe8, tmpSe1, tmpSe2, tmpSe3);
        _result.add(_item);
      }
    } finally {
      // The cursor is closed even if a column lookup or a conversion throws. The statement stays
      // open.
      c.close();
    }
    // When a conversion throws, no partial list is returned; the exception propagates after the
    // cursor is closed.
    return _result;
  }

  /**
   * The statement is released only when the garbage collector finalizes this object, so when that
   * happens is not fixed.
   */
  @Override
  public void finalize() {
    _statement.release();
  }
}
