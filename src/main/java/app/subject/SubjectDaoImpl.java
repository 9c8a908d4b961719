/*
 * Implements SubjectDao over the tSubject table of a Room database. Three statement adapters built
 * once in the constructor bind a Subject's fields to fixed placeholder positions for insert,
 * delete and update; the write methods wrap them in callables run through CoroutinesRoom.execute,
 * while the two list queries run synchronously on the caller's thread and map cursor rows back to
 * Subject objects. The database and adapters are public fields because the separate callable
 * classes reach into them directly.
 */
package app.subject;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model2.Subject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class SubjectDaoImpl implements SubjectDao {
   /**
    * Shared by every adapter, query and callable of this DAO; the callables open and close
    * transactions on it.
    */
   public final RoomDatabase __db;
   /**
    * Paired with INSERT OR IGNORE, so a row that breaks a uniqueness or other constraint is
    * skipped without error and the stored row is kept.
    */
   public final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;
   /**
    * Deletes by id only; the other fields of the passed Subject are not consulted.
    */
   public final EntityDeletionOrUpdateAdapter<Subject> __deletionAdapterOfSubject;
   /**
    * Uses UPDATE OR ABORT, so a constraint violation aborts the statement and surfaces as an
    * exception.
    */
   public final EntityDeletionOrUpdateAdapter<Subject> __updateAdapterOfSubject;

   public SubjectDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Built once per DAO; its statement text comes from createQuery() and its values from bind()
      // for each Subject.
      this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
         @Override
         public String createQuery() {
            // The 14 placeholders are positional; bind() must fill them in exactly this column
            // order.
            return "INSERT OR IGNORE INTO `tSubject` (`id`,`year`,`std`,`div`,`code`,`fe`,`se`,`regular`,`long`,`short`,`teacher`,`applicable`,`link`,`medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Subject value) {
            // The first five values are primitives and are always bound, widened to long.
            stmt.bindLong(1, (long) value.id);
            stmt.bindLong(2, (long) value.year);
            stmt.bindLong(3, (long) value.std);
            stmt.bindLong(4, (long) value.div);
            stmt.bindLong(5, (long) value.subjectCode);
            // Each boxed field is tested for null first, since casting a null Byte to long would
            // throw NullPointerException while unboxing.
            if (value.formative == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, (long) value.formative);
            }

            if (value.summative == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, (long) value.summative);
            }

            if (value.subjectRegular == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.subjectRegular);
            }

            if (value.subjectLong == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.subjectLong);
            }

            if (value.subjectShort == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.subjectShort);
            }

            if (value.teacherId == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindLong(11, (long) value.teacherId);
            }

            int _tmp;
            // SQLite has no boolean column type, so true is stored as 1 and false as 0.
            if (value.isApplicable) {
               _tmp = 1;
            } else {
               _tmp = 0;
            }

            stmt.bindLong(12, (long) _tmp);
            if (value.noteLink == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.noteLink);
            }

            if (value.noteMedium == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindLong(14, (long) value.noteMedium);
            }

         }
      };
      this.__deletionAdapterOfSubject = new EntityDeletionOrUpdateAdapter<Subject>(__db) {
         @Override
         public String createQuery() {
            // A Subject whose id matches no row deletes nothing and raises no error.
            return "DELETE FROM `tSubject` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Subject value) {
            stmt.bindLong(1, (long) value.id);
         }
      };
      this.__updateAdapterOfSubject = new EntityDeletionOrUpdateAdapter<Subject>(__db) {
         @Override
         public String createQuery() {
            // Every column, id included, is rewritten; the 15th placeholder is the WHERE id.
            return "UPDATE OR ABORT `tSubject` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`code` = ?,`fe` = ?,`se` = ?,`regular` = ?,`long` = ?,`short` = ?,`teacher` = ?,`applicable` = ?,`link` = ?,`medium` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Subject value) {
            // Positions 1 to 14 mirror the insert binding one for one.
            stmt.bindLong(1, (long) value.id);
            stmt.bindLong(2, (long) value.year);
            stmt.bindLong(3, (long) value.std);
            stmt.bindLong(4, (long) value.div);
            stmt.bindLong(5, (long) value.subjectCode);
            if (value.formative == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, (long) value.formative);
            }

            if (value.summative == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, (long) value.summative);
            }

            if (value.subjectRegular == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.subjectRegular);
            }

            if (value.subjectLong == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.subjectLong);
            }

            if (value.subjectShort == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.subjectShort);
            }

            if (value.teacherId == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindLong(11, (long) value.teacherId);
            }

            int _tmp;
            if (value.isApplicable) {
               _tmp = 1;
            } else {
               _tmp = 0;
            }

            stmt.bindLong(12, (long) _tmp);
            if (value.noteLink == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.noteLink);
            }

            if (value.noteMedium == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindLong(14, (long) value.noteMedium);
            }

            // The WHERE id and the SET id come from the same field, so this adapter never moves a
            // row to a new id.
            stmt.bindLong(15, (long) value.id);
         }
      };
   }

   @Override
   public Object insert(Subject subject, Continuation<? super Unit> $completion) {
      Subject value = (Subject) subject;
      // true runs the callable inside a transaction; the Continuation makes this the compiled form
      // of a Kotlin suspend function, and the returned Object is whatever CoroutinesRoom.execute
      // gives back for it.
      return CoroutinesRoom.execute(this.__db, true, new InsertSubjectCallable(this, value), $completion);
   }

   @Override
   public Object delete(Subject[] subject, Continuation<? super Unit> $completion) {
      Subject[] values = (Subject[]) subject;
      // All elements go to one DeleteSubjectsCallable, so a batch is deleted in a single
      // transaction.
      return CoroutinesRoom.execute(this.__db, true, new DeleteSubjectsCallable(this, values), $completion);
   }

   @Override
   public Object update(Subject[] subject, Continuation<? super Unit> $completion) {
      Subject[] values = (Subject[]) subject;
      // As with delete, the whole array is updated in one transaction.
      return CoroutinesRoom.execute(this.__db, true, new UpdateSubjectsCallable(this, values), $completion);
   }

   /**
    * Synchronous lookup of the Subjects matching all three of std, div and year; it runs on the
    * calling thread and returns a new list.
    */
   public List<Subject> getSubjectsWithDivAndYearAndStd(final byte std, final byte div, final byte year) {
      // Acquires a pooled query with three arguments; it is released in the finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=?", 3);
      int _argIndex = 1;
      // Arguments bind in placeholder order std, div, year: for std 5, div 2, year 3 the query
      // matches rows with exactly those three values.
      _statement.bindLong(_argIndex, (long) std);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long) div);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long) year);
      // This query blocks, so Room checks it is not being issued from inside a suspending
      // transaction before touching the cursor.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Column positions are resolved by name once; a missing column throws
         // IllegalArgumentException before any row is mapped.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
         int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
         int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
         int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
         int _cursorIndexOfFormative = CursorUtil.getColumnIndexOrThrow(_cursor, "fe");
         int _cursorIndexOfSummative = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
         int _cursorIndexOfSubjectRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
         int _cursorIndexOfSubjectLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
         int _cursorIndexOfSubjectShort = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
         int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
         int _cursorIndexOfIsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "applicable");
         int _cursorIndexOfNoteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
         int _cursorIndexOfNoteMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
         // Presized to the row count; an empty match returns an empty list.
         List<Subject> _result = new ArrayList<>(_cursor.getCount());

         // One Subject per row, in cursor order.
         while(_cursor.moveToNext()) {
            int _tmp = _cursor.getInt(_cursorIndexOfId);
            // Byte columns are narrowed from short, so values above 127 wrap negative.
            byte _tmp_1 = (byte)_cursor.getShort(_cursorIndexOfYear);
            byte _tmp_2 = (byte)_cursor.getShort(_cursorIndexOfStd);
            byte _tmp_3 = (byte)_cursor.getShort(_cursorIndexOfDiv);
            byte _tmp_4 = (byte)_cursor.getShort(_cursorIndexOfSubjectCode);
            Byte _tmpFormative;
            if (_cursor.isNull(_cursorIndexOfFormative)) {
               _tmpFormative = null;
            } else {
               _tmpFormative = (byte)_cursor.getShort(_cursorIndexOfFormative);
            }

            Byte _tmpSummative;
            if (_cursor.isNull(_cursorIndexOfSummative)) {
               _tmpSummative = null;
            } else {
               _tmpSummative = (byte)_cursor.getShort(_cursorIndexOfSummative);
            }

            String _tmpSubjectRegular = _cursor.getString(_cursorIndexOfSubjectRegular);
            String _tmpSubjectLong = _cursor.getString(_cursorIndexOfSubjectLong);
            String _tmpSubjectShort = _cursor.getString(_cursorIndexOfSubjectShort);
            Byte _tmpTeacherId;
            if (_cursor.isNull(_cursorIndexOfTeacherId)) {
               _tmpTeacherId = null;
            } else {
               _tmpTeacherId = (byte)_cursor.getShort(_cursorIndexOfTeacherId);
            }

            boolean _tmpIsApplicable = _cursor.getInt(_cursorIndexOfIsApplicable) != 0;
            // link and medium are read inline; medium uses the same isNull guard as fe, se and
            // teacher.
            Subject _item = new Subject(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmpFormative, _tmpSummative, _tmpSubjectRegular, _tmpSubjectLong, _tmpSubjectShort, _tmpTeacherId, _tmpIsApplicable, _cursor.getString(_cursorIndexOfNoteLink), _cursor.isNull(_cursorIndexOfNoteMedium) ? null : (byte)_cursor.getShort(_cursorIndexOfNoteMedium));
            _result.add(_item);
         }

         return _result;
      } finally {
         // Both cleanup steps run even when row mapping throws. The cursor is closed before the
         // statement's release().
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Synchronous read of the whole table, built the same way as the filtered lookup.
    */
   public List<Subject> allSubjects() {
      // No filter and no arguments, hence a bind count of 0; every row of tSubject is mapped.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tSubject", 0);
      this.__db.assertNotSuspendingTransaction();
      // The cursor is not copied and no cancellation signal is given.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Same name lookup as the filtered query, so both methods throw together if a column is
         // renamed.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
         int _cursorIndexOfStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
         int _cursorIndexOfDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
         int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
         int _cursorIndexOfFormative = CursorUtil.getColumnIndexOrThrow(_cursor, "fe");
         int _cursorIndexOfSummative = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
         int _cursorIndexOfSubjectRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
         int _cursorIndexOfSubjectLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
         int _cursorIndexOfSubjectShort = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
         int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
         int _cursorIndexOfIsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "applicable");
         int _cursorIndexOfNoteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
         int _cursorIndexOfNoteMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
         // Capacity is the full table's row count.
         List<Subject> _result = new ArrayList<>(_cursor.getCount());

         // Walks every row once; an empty table skips the loop.
         while(_cursor.moveToNext()) {
            int _tmp = _cursor.getInt(_cursorIndexOfId);
            byte _tmp_1 = (byte)_cursor.getShort(_cursorIndexOfYear);
            byte _tmp_2 = (byte)_cursor.getShort(_cursorIndexOfStd);
            byte _tmp_3 = (byte)_cursor.getShort(_cursorIndexOfDiv);
            byte _tmp_4 = (byte)_cursor.getShort(_cursorIndexOfSubjectCode);
            Byte _tmpFormative;
            if (_cursor.isNull(_cursorIndexOfFormative)) {
               _tmpFormative = null;
            } else {
               _tmpFormative = (byte)_cursor.getShort(_cursorIndexOfFormative);
            }

            Byte _tmpSummative;
            if (_cursor.isNull(_cursorIndexOfSummative)) {
               _tmpSummative = null;
            } else {
               _tmpSummative = (byte)_cursor.getShort(_cursorIndexOfSummative);
            }

            // Text columns come back as null for NULL without a guard.
            String _tmpSubjectRegular = _cursor.getString(_cursorIndexOfSubjectRegular);
            String _tmpSubjectLong = _cursor.getString(_cursorIndexOfSubjectLong);
            String _tmpSubjectShort = _cursor.getString(_cursorIndexOfSubjectShort);
            Byte _tmpTeacherId;
            if (_cursor.isNull(_cursorIndexOfTeacherId)) {
               _tmpTeacherId = null;
            } else {
               _tmpTeacherId = (byte)_cursor.getShort(_cursorIndexOfTeacherId);
            }

            // Nonzero means true, matching the 1 or 0 written by the adapters.
            boolean _tmpIsApplicable = _cursor.getInt(_cursorIndexOfIsApplicable) != 0;
            // Constructor arguments keep the same column order as in the filtered query above.
            Subject _item = new Subject(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmpFormative, _tmpSummative, _tmpSubjectRegular, _tmpSubjectLong, _tmpSubjectShort, _tmpTeacherId, _tmpIsApplicable, _cursor.getString(_cursorIndexOfNoteLink), _cursor.isNull(_cursorIndexOfNoteMedium) ? null : (byte)_cursor.getShort(_cursorIndexOfNoteMedium));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         // Released right after the cursor closes, unlike the callables, which keep their query
         // until finalize().
         _statement.release();
      }
   }
}
