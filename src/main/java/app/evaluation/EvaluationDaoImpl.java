/*
 * Reads and writes rows of the tEvaluation table through a Room database. The constructor builds
 * one prepared-statement adapter each for insert, delete by id and update, and stores them in
 * public fields that InsertCallable, DeleteCallable and UpdateCallable read together with
 * database. The write methods wrap their work in those callables and pass them to
 * CoroutinesRoom.execute, and each callable opens and ends its own transaction. The query methods
 * block on the calling thread: they bind their filter values, map each cursor row to an Evaluation
 * or SubAndCount, and close the cursor and release the statement in a finally block. The SQL
 * column lists, the bind positions and the Evaluation constructor arguments all follow one column
 * order.
 */
package app.evaluation;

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

import app.model2.Evaluation;
import app.model.SubAndCount;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EvaluationDaoImpl implements EvaluationDao {

  /**
   * Shared by every adapter and query here; the callables also begin, mark and end their
   * transactions on it.
   */
  public final RoomDatabase database;

  /**
   * Prepared INSERT OR IGNORE for one Evaluation; InsertCallable calls its insert method inside a
   * transaction.
   */
  public final EntityInsertionAdapter<Evaluation> insertAdapter;

  /**
   * Deletes by id; DeleteCallable's handleMultiple call runs the statement once for each array
   * element.
   */
  public final EntityDeletionOrUpdateAdapter<Evaluation> deleteAdapter;

  /**
   * Rewrites every column of the row whose id matches; UpdateCallable runs it once for each
   * element through handleMultiple.
   */
  public final EntityDeletionOrUpdateAdapter<Evaluation> updateAdapter;

  /**
   * Stores the database and creates the adapter objects that every later write reuses.
   */
  public EvaluationDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Evaluation>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a uniqueness or primary key constraint, for
        // example an id that is already stored if id is the key, is dropped without an error, so
        // the stored row stays as it was instead of being replaced.
        return "INSERT OR IGNORE INTO `tEvaluation` (`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Evaluation value) {
        // bindString does not accept null, so a null id is bound explicitly as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // year, sem, std, div and subjectId are primitive bytes, so they can never be null; each
        // is widened to long, and subjectId is written to the sub column.
        stmt.bindLong(2, value.year);
        stmt.bindLong(3, value.sem);
        stmt.bindLong(4, value.std);
        stmt.bindLong(5, value.div);
        stmt.bindLong(6, value.subjectId);
        if (value.studentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.studentId);
        }
        // fe1 to fe8 and se1 to se3 are nullable Byte values; checking first keeps a null as NULL
        // in the table, where unboxing it for bindLong would throw a NullPointerException.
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
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Evaluation>(database) {
      @Override
      public String createQuery() {
        // A row is matched by id alone, so the other fields of the passed Evaluation play no part;
        // a null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `tEvaluation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Evaluation value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Evaluation>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; inside
        // UpdateCallable's transaction the exception also rolls back the rows of the batch that
        // were already updated.
        return "UPDATE OR ABORT `tEvaluation` SET `id` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`studentId` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Evaluation value) {
        // Positions 1 to 18 set the same columns in the same order as the insert binding.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.year);
        stmt.bindLong(3, value.sem);
        stmt.bindLong(4, value.std);
        stmt.bindLong(5, value.div);
        stmt.bindLong(6, value.subjectId);
        if (value.studentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.studentId);
        }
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
        // Position 19 is the WHERE id, bound from the same field as position 1, so the row keeps
        // its id; a null id matches no row and nothing changes.
        if (value.id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.id);
        }
      }
    };
    // Delete-by-id statement; the instance is created but not kept.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM tEvaluation WHERE id=?";
      }
    };
  }

  @Override
  public Object insert(final Evaluation evaluation, final Continuation<? super Unit> continuation) {
    // The write runs inside InsertCallable.call. The method returns whatever CoroutinesRoom.execute returns for
    // that callable and continuation.
    return CoroutinesRoom.execute(database,true,new InsertCallable(this, evaluation), continuation);
  }

  @Override
  public Object delete(final Evaluation[] evaluations, final Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable on its transaction executor, or call it directly if
    // this thread already holds an open transaction. The callable opens its own transaction either
    // way and handles the whole array in it, so an empty array commits an empty transaction.
    return CoroutinesRoom.execute(database,true,new DeleteCallable(this, evaluations), continuation);
  }

  @Override
  public Object update(final Evaluation[] evaluations, final Continuation<? super Unit> continuation) {
    // Same path as delete: every element is updated inside one UpdateCallable transaction, and a
    // failing element rolls back all the others.
    return CoroutinesRoom.execute(database,true, new UpdateCallable(this, evaluations), continuation);
  }

  /**
   * Blocking read of the rows that match all four filters at once, sorted by id; no match gives an
   * empty list.
   */
  public List<Evaluation> findByStdDivSemYear(final byte std, final byte div, final byte sem,
      final byte year) {
    // ORDER BY id compares ids as stored; if they are stored as text, the order goes character by
    // character, so "10" sorts before "9".
    final String _sql = "SELECT * FROM tEvaluation WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Positions 1 to 4 must follow the order of the ? marks in _sql, which is std, div, sem, year;
    // each byte is widened to long.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, std);
    _argIndex = 2;
    _statement.bindLong(_argIndex, div);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sem);
    _argIndex = 4;
    _statement.bindLong(_argIndex, year);
    // Room throws here if the call comes from a coroutine context inherited from a suspending
    // transaction but runs on a thread outside that transaction.
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the order of columns in SELECT * does not
      // matter; a missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSem = CursorUtil.getColumnIndexOrThrow(_cursor, "sem");
      final int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
      final int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfFe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe1");
      final int _cursorIndexOfFe2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe2");
      final int _cursorIndexOfFe3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe3");
      final int _cursorIndexOfFe4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe4");
      final int _cursorIndexOfFe5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe5");
      final int _cursorIndexOfFe6 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe6");
      final int _cursorIndexOfFe7 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe7");
      final int _cursorIndexOfFe8 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe8");
      final int _cursorIndexOfSe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "se1");
      final int _cursorIndexOfSe2 = CursorUtil.getColumnIndexOrThrow(_cursor, "se2");
      final int _cursorIndexOfSe3 = CursorUtil.getColumnIndexOrThrow(_cursor, "se3");
      // Sized to the row count up front, so the list does not grow while rows are added.
      final List<Evaluation> _result = new ArrayList<Evaluation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final byte _tmpYear;
        // Read as a short and narrowed to byte, matching the byte fields the adapters write; a
        // stored value outside -128 to 127 would wrap, for example 200 becomes -56.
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
        // isNull is checked first because getShort alone cannot tell a NULL column from a stored
        // value, and an unset field must come back as null rather than a number.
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
        // Arguments go in the constructor's order, which is the same column order the adapters
        // bind; swapping two would silently put values into the wrong fields.
        _result.add(new Evaluation(_tmpId,_tmpYear,_tmpSem,_tmpStd,_tmpDiv,_tmpSubjectId,_tmpStudentId,_tmpFe1,_tmpFe2,_tmpFe3,_tmpFe4,_tmpFe5,_tmpFe6,_tmpFe7,_tmpFe8,_tmpSe1,_tmpSe2,_tmpSe3));
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup; release may hand the query
      // object back to Room's shared pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with no defined order, because the query has no ORDER BY; each row is mapped
   * the same way as in findByStdDivSemYear.
   */
  public List<Evaluation> findAll() {
    final String _sql = "SELECT * FROM tEvaluation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same thread-context check as in findByStdDivSemYear, made before the cursor is opened.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSem = CursorUtil.getColumnIndexOrThrow(_cursor, "sem");
      final int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
      final int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfFe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe1");
      final int _cursorIndexOfFe2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe2");
      final int _cursorIndexOfFe3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe3");
      final int _cursorIndexOfFe4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe4");
      final int _cursorIndexOfFe5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe5");
      final int _cursorIndexOfFe6 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe6");
      final int _cursorIndexOfFe7 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe7");
      final int _cursorIndexOfFe8 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe8");
      final int _cursorIndexOfSe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "se1");
      final int _cursorIndexOfSe2 = CursorUtil.getColumnIndexOrThrow(_cursor, "se2");
      final int _cursorIndexOfSe3 = CursorUtil.getColumnIndexOrThrow(_cursor, "se3");
      // The whole table is read into this list at once; an empty table gives an empty list.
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
      // Closing and releasing happen here whether the loop finished or a lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * For one std, div, sem and year selection, returns one SubAndCount per distinct sub value: the
   * regular text looked up from tPeldevan, the sub value, and how many different students have at
   * least one row for it.
   */
  @Override
  public List<SubAndCount> queryFeSeProgress(final byte std, final byte div, final byte sem,
      final byte year) {
    // The subquery takes regular from one tPeldevan row whose code equals sub, and IFNULL turns a
    // missing match or a NULL regular into an empty string. COUNT(DISTINCT studentId) skips
    // repeats and NULLs: rows for sub 5 with studentId A, A, B and NULL give a count of 2. With no
    // ORDER BY, the groups come back in no order that the SQL fixes.
    final String _sql = "SELECT IFNULL((SELECT regular FROM tPeldevan WHERE tPeldevan.code = tEvaluation.sub LIMIT 1), '') AS regular, sub, COUNT(DISTINCT studentId) AS count FROM tEvaluation WHERE std=? AND div=? AND sem=? AND year=? GROUP BY sub";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bound in the order of the ? marks: std, div, sem, year.
    _statement.bindLong(1, std);
    _statement.bindLong(2, div);
    _statement.bindLong(3, sem);
    _statement.bindLong(4, year);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // If no rows match the filters there are no groups, and an empty list is returned.
      final List<SubAndCount> _result = new ArrayList<SubAndCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by position 0, 1 and 2, so the SELECT must keep the order regular, sub,
        // count; sub is narrowed to byte like the other byte columns.
        _result.add(new SubAndCount(_cursor.getString(0), (byte) _cursor.getShort(1), _cursor.getInt(2)));
      }
      return _result;
    } finally {
      // Closed and released on every exit, as in the other queries.
      _cursor.close();
      _statement.release();
    }
  }
}
