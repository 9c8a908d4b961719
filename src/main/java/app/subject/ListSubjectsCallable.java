/*
 * Runs a prepared Room query once per call() and maps every row of its cursor to a Subject,
 * keeping cursor order. Columns are found by name once, and nullable numeric columns are checked
 * before reading. An empty result gives an empty list, not null. The bound query is kept across
 * calls and handed back to Room only in finalize().
 */
package app.subject;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model2.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ListSubjectsCallable implements Callable<List<Subject>> {
    public final SubjectDaoImpl dao;
    /**
     * Left bound and unreleased by call(); finalize() releases it.
     */
    public final RoomSQLiteQuery statement;

    public ListSubjectsCallable(SubjectDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Subject> call() {
        // The cursor comes back uncopied and without a cancellation signal; it is closed in the
        // finally block.
        Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Column indices are resolved once per call rather than per row; a missing column
            // throws IllegalArgumentException before the loop starts.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPeldevanYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfPeldevanStd = CursorUtil.getColumnIndexOrThrow(_cursor, "std");
            int _cursorIndexOfPeldevanDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "div");
            int _cursorIndexOfPeldevanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfFe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fe");
            int _cursorIndexOfSe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
            int _cursorIndexOfPeldevanRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
            int _cursorIndexOfPeldevanLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
            int _cursorIndexOfPeldevanShort = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
            int _cursorIndexOfTeacherShort = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
            int _cursorIndexOfApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "applicable");
            int _cursorIndexOfPeldevanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfMediums = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
            // The list is presized to the cursor's row count, so it does not grow while rows are
            // added.
            List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row exactly once and
            // goes straight to the return on an empty cursor.
            while(_cursor.moveToNext()) {
                final Subject _item_1;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final byte _tmpPeldevanYear;
                // Narrowing keeps the low 8 bits: a stored 130 reads back as -126.
                _tmpPeldevanYear = (byte) _cursor.getShort(_cursorIndexOfPeldevanYear);
                final byte _tmpPeldevanStd;
                _tmpPeldevanStd = (byte) _cursor.getShort(_cursorIndexOfPeldevanStd);
                final byte _tmpPeldevanDiv;
                _tmpPeldevanDiv = (byte) _cursor.getShort(_cursorIndexOfPeldevanDiv);
                final byte _tmpPeldevanCode;
                _tmpPeldevanCode = (byte) _cursor.getShort(_cursorIndexOfPeldevanCode);
                final Byte _tmpFe1;
                // A NULL fe becomes a null Byte; getShort alone cannot express a missing value.
                if (_cursor.isNull(_cursorIndexOfFe1)) {
                    _tmpFe1 = null;
                } else {
                    _tmpFe1 = (byte) _cursor.getShort(_cursorIndexOfFe1);
                }
                final Byte _tmpSe1;
                if (_cursor.isNull(_cursorIndexOfSe1)) {
                    _tmpSe1 = null;
                } else {
                    _tmpSe1 = (byte) _cursor.getShort(_cursorIndexOfSe1);
                }
                final String _tmpPeldevanRegular;
                _tmpPeldevanRegular = _cursor.getString(_cursorIndexOfPeldevanRegular);
                final String _tmpPeldevanLong;
                _tmpPeldevanLong = _cursor.getString(_cursorIndexOfPeldevanLong);
                final String _tmpPeldevanShort;
                _tmpPeldevanShort = _cursor.getString(_cursorIndexOfPeldevanShort);
                final Byte _tmpTeacherShort;
                if (_cursor.isNull(_cursorIndexOfTeacherShort)) {
                    _tmpTeacherShort = null;
                } else {
                    _tmpTeacherShort = (byte) _cursor.getShort(_cursorIndexOfTeacherShort);
                }
                final boolean _tmpIsApplicable;
                // Stored as an integer; 1, 2 or -1 all read as true.
                _tmpIsApplicable = _cursor.getInt(_cursorIndexOfApplicable) != 0;
                final String _tmpNoteLink;
                _tmpNoteLink = _cursor.getString(_cursorIndexOfPeldevanLink);
                final Byte _tmpNoteMedium;
                if (_cursor.isNull(_cursorIndexOfMediums)) {
                    _tmpNoteMedium = null;
                } else {
                    _tmpNoteMedium = (byte) _cursor.getShort(_cursorIndexOfMediums);
                }
                // A new Subject per row, so callers get independent objects.
                _item_1 = new Subject(_tmpId,_tmpPeldevanYear, _tmpPeldevanStd, _tmpPeldevanDiv, _tmpPeldevanCode,_tmpFe1, _tmpSe1, _tmpPeldevanRegular, _tmpPeldevanLong, _tmpPeldevanShort, _tmpTeacherShort, _tmpIsApplicable, _tmpNoteLink, _tmpNoteMedium);
                _result.add(_item_1);
            }
            // The finally block closes the cursor after this list is computed but before the
            // caller receives it.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives the query back to Room's pool; this runs only when the garbage collector finalizes the
     * object, not at the end of call().
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
