package app.subject;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import app.model2.Subject;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for table tSubject. Writes go through three adapters built once here. Reads map each
 * row to a Subject column by column.
 */
public final class SubjectDaoImpl implements SubjectDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;
   public final EntityDeletionOrUpdateAdapter<Subject> __deletionAdapterOfSubject;
   public final EntityDeletionOrUpdateAdapter<Subject> __updateAdapterOfSubject;

   public SubjectDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Under INSERT OR IGNORE, a row whose id or other constrained value already exists is
      // skipped without error, and the stored row stays as it was.
      this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
         @Override
         public String b() {
            return "INSERT OR IGNORE INTO `tSubject` (`id`,`year`,`std`,`div`,`code`,`fe`,`se`,`regular`,`long`,`short`,`teacher`,`applicable`,`link`,`medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(FrameworkSQLiteStatement stmt, Subject value) {
            // Bind positions 1–14 follow the column list in the INSERT text. Adding, removing or
            // reordering a column means changing both together.
            stmt.e.bindLong(1, (long) value.id);
            stmt.e.bindLong(2, (long) value.year);
            stmt.e.bindLong(3, (long) value.std);
            stmt.e.bindLong(4, (long) value.div);
            stmt.e.bindLong(5, (long) value.subjectCode);
            // Nullable fields bind SQL NULL rather than a default, so reads can tell "not set"
            // apart from 0.
            if (value.formative == null) {
               stmt.e.bindNull(6);
            } else {
               stmt.e.bindLong(6, (long) value.formative);
            }

            if (value.summative == null) {
               stmt.e.bindNull(7);
            } else {
               stmt.e.bindLong(7, (long) value.summative);
            }

            if (value.subjectRegular == null) {
               stmt.e.bindNull(8);
            } else {
               stmt.e.bindString(8, value.subjectRegular);
            }

            if (value.subjectLong == null) {
               stmt.e.bindNull(9);
            } else {
               stmt.e.bindString(9, value.subjectLong);
            }

            if (value.subjectShort == null) {
               stmt.e.bindNull(10);
            } else {
               stmt.e.bindString(10, value.subjectShort);
            }

            if (value.teacherId == null) {
               stmt.e.bindNull(11);
            } else {
               stmt.e.bindLong(11, (long) value.teacherId);
            }

            // The flag is stored as 1 or 0. Reads treat any nonzero value as true.
            int _tmp;
            if (value.isApplicable) {
               _tmp = 1;
            } else {
               _tmp = 0;
            }

            stmt.e.bindLong(12, (long) _tmp);
            if (value.noteLink == null) {
               stmt.e.bindNull(13);
            } else {
               stmt.e.bindString(13, value.noteLink);
            }

            if (value.noteMedium == null) {
               stmt.e.bindNull(14);
            } else {
               stmt.e.bindLong(14, (long) value.noteMedium);
            }

         }
      };
      // Delete matches on id alone. Every other field of the passed Subject is ignored.
      this.__deletionAdapterOfSubject = new EntityDeletionOrUpdateAdapter<Subject>(__db) {
         @Override
         public String b() {
            return "DELETE FROM `tSubject` WHERE `id` = ?";
         }

         @Override
         public void bind(FrameworkSQLiteStatement stmt, Subject value) {
            stmt.e.bindLong(1, (long) value.id);
         }
      };
      // With UPDATE OR ABORT, a constraint conflict aborts this statement with an error instead of
      // skipping the row.
      this.__updateAdapterOfSubject = new EntityDeletionOrUpdateAdapter<Subject>(__db) {
         @Override
         public String b() {
            return "UPDATE OR ABORT `tSubject` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`code` = ?,`fe` = ?,`se` = ?,`regular` = ?,`long` = ?,`short` = ?,`teacher` = ?,`applicable` = ?,`link` = ?,`medium` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(FrameworkSQLiteStatement stmt, Subject value) {
            stmt.e.bindLong(1, (long) value.id);
            stmt.e.bindLong(2, (long) value.year);
            stmt.e.bindLong(3, (long) value.std);
            stmt.e.bindLong(4, (long) value.div);
            stmt.e.bindLong(5, (long) value.subjectCode);
            if (value.formative == null) {
               stmt.e.bindNull(6);
            } else {
               stmt.e.bindLong(6, (long) value.formative);
            }

            if (value.summative == null) {
               stmt.e.bindNull(7);
            } else {
               stmt.e.bindLong(7, (long) value.summative);
            }

            if (value.subjectRegular == null) {
               stmt.e.bindNull(8);
            } else {
               stmt.e.bindString(8, value.subjectRegular);
            }

            if (value.subjectLong == null) {
               stmt.e.bindNull(9);
            } else {
               stmt.e.bindString(9, value.subjectLong);
            }

            if (value.subjectShort == null) {
               stmt.e.bindNull(10);
            } else {
               stmt.e.bindString(10, value.subjectShort);
            }

            if (value.teacherId == null) {
               stmt.e.bindNull(11);
            } else {
               stmt.e.bindLong(11, (long) value.teacherId);
            }

            int _tmp;
            if (value.isApplicable) {
               _tmp = 1;
            } else {
               _tmp = 0;
            }

            stmt.e.bindLong(12, (long) _tmp);
            if (value.noteLink == null) {
               stmt.e.bindNull(13);
            } else {
               stmt.e.bindString(13, value.noteLink);
            }

            if (value.noteMedium == null) {
               stmt.e.bindNull(14);
            } else {
               stmt.e.bindLong(14, (long) value.noteMedium);
            }

            // Position 15 is the WHERE id and takes the same value as position 1, so the id itself
            // never changes. A Subject with no matching id updates nothing.
            stmt.e.bindLong(15, (long) value.id);
         }
      };
   }

   /**
    * The cast throws ClassCastException for anything but a Subject. The write runs in a
    * transaction, and the returned Object is the suspend-call result seen by the Kotlin caller.
    */
   @Override
   public Object insert(Object subject, Continuation $completion) {
      Subject value = (Subject) subject;
      return CoroutinesRoom.execute(this.__db, true, new InsertSubjectCallable(this, value), $completion);
   }

   /**
    * The array is cast as a whole, so it must be a Subject[]. All rows are deleted inside one
    * transaction.
    */
   @Override
   public Object delete(Object[] subject, Continuation $completion) {
      Subject[] values = (Subject[]) subject;
      return CoroutinesRoom.execute(this.__db, true, new DeleteSubjectsCallable(this, values), $completion);
   }

   /**
    * The array must be a Subject[]. All rows are updated inside one transaction.
    */
   @Override
   public Object update(Object[] subject, Continuation $completion) {
      Subject[] values = (Subject[]) subject;
      return CoroutinesRoom.execute(this.__db, true, new UpdateSubjectsCallable(this, values), $completion);
   }

   /**
    * Arguments are bound in the order std, div, year to match the SQL, which differs from the
    * order in the method name.
    */
   public List<Subject> getSubjectsWithDivAndYearAndStd(final byte std, final byte div, final byte year) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=?", 3);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long) std);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long) div);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long) year);
      this.__db.b();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Column positions are looked up by name once, before the loop. The mapping depends on
         // column names, not on their order in the table.
         int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
         int _cursorIndexOfYear = l.a.b.a.a.a(_cursor, "year");
         int _cursorIndexOfStd = l.a.b.a.a.a(_cursor, "std");
         int _cursorIndexOfDiv = l.a.b.a.a.a(_cursor, "div");
         int _cursorIndexOfSubjectCode = l.a.b.a.a.a(_cursor, "code");
         int _cursorIndexOfFormative = l.a.b.a.a.a(_cursor, "fe");
         int _cursorIndexOfSummative = l.a.b.a.a.a(_cursor, "se");
         int _cursorIndexOfSubjectRegular = l.a.b.a.a.a(_cursor, "regular");
         int _cursorIndexOfSubjectLong = l.a.b.a.a.a(_cursor, "long");
         int _cursorIndexOfSubjectShort = l.a.b.a.a.a(_cursor, "short");
         int _cursorIndexOfTeacherId = l.a.b.a.a.a(_cursor, "teacher");
         int _cursorIndexOfIsApplicable = l.a.b.a.a.a(_cursor, "applicable");
         int _cursorIndexOfNoteLink = l.a.b.a.a.a(_cursor, "link");
         int _cursorIndexOfNoteMedium = l.a.b.a.a.a(_cursor, "medium");
         // When no rows match, the result is an empty list, never null.
         List<Subject> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmp = _cursor.getInt(_cursorIndexOfId);
            // Byte columns are narrowed from short, so stored values outside -128..127 wrap: 200
            // reads back as -56.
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

            // Any nonzero stored value maps to true.
            boolean _tmpIsApplicable = _cursor.getInt(_cursorIndexOfIsApplicable) != 0;
            Subject _item = new Subject(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmpFormative, _tmpSummative, _tmpSubjectRegular, _tmpSubjectLong, _tmpSubjectShort, _tmpTeacherId, _tmpIsApplicable, _cursor.getString(_cursorIndexOfNoteLink), _cursor.isNull(_cursorIndexOfNoteMedium) ? null : (byte)_cursor.getShort(_cursorIndexOfNoteMedium));
            _result.add(_item);
         }

         return _result;
      } finally {
         // Both cleanup steps run even when row mapping throws. The cursor is closed before the
         // statement's f().
         _cursor.close();
         _statement.f();
      }
   }

   /**
    * This uses the same row mapping as above, over every row with no filter. An empty table gives
    * an empty list.
    */
   public List<Subject> allSubjects() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tSubject", 0);
      this.__db.b();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
         int _cursorIndexOfYear = l.a.b.a.a.a(_cursor, "year");
         int _cursorIndexOfStd = l.a.b.a.a.a(_cursor, "std");
         int _cursorIndexOfDiv = l.a.b.a.a.a(_cursor, "div");
         int _cursorIndexOfSubjectCode = l.a.b.a.a.a(_cursor, "code");
         int _cursorIndexOfFormative = l.a.b.a.a.a(_cursor, "fe");
         int _cursorIndexOfSummative = l.a.b.a.a.a(_cursor, "se");
         int _cursorIndexOfSubjectRegular = l.a.b.a.a.a(_cursor, "regular");
         int _cursorIndexOfSubjectLong = l.a.b.a.a.a(_cursor, "long");
         int _cursorIndexOfSubjectShort = l.a.b.a.a.a(_cursor, "short");
         int _cursorIndexOfTeacherId = l.a.b.a.a.a(_cursor, "teacher");
         int _cursorIndexOfIsApplicable = l.a.b.a.a.a(_cursor, "applicable");
         int _cursorIndexOfNoteLink = l.a.b.a.a.a(_cursor, "link");
         int _cursorIndexOfNoteMedium = l.a.b.a.a.a(_cursor, "medium");
         List<Subject> _result = new ArrayList<>(_cursor.getCount());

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
            Subject _item = new Subject(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmpFormative, _tmpSummative, _tmpSubjectRegular, _tmpSubjectLong, _tmpSubjectShort, _tmpTeacherId, _tmpIsApplicable, _cursor.getString(_cursorIndexOfNoteLink), _cursor.isNull(_cursorIndexOfNoteMedium) ? null : (byte)_cursor.getShort(_cursorIndexOfNoteMedium));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.f();
      }
   }
}
