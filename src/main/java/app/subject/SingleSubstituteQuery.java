/*
 * Maps at most one row of a prepared Room query to a Subject, or returns null when the result is
 * empty. Column positions are looked up by name once, then the first row is read column by column,
 * with the nullable columns checked first, and the values are passed to the Subject constructor in
 * a fixed order. The cursor is closed on every path, and the query object goes back to Room's pool
 * when the callable is finalized.
 */
package app.subject;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model2.Subject;

public class SingleSubstituteQuery implements Callable<Subject> {
    public final SubjectDaoImpl repository;
    public final RoomSQLiteQuery sqlQuery;

    /* (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public Subject call() {
        final Cursor cursor = DBUtil.query(repository.__db, sqlQuery, false, null);
        final Subject _result;
        try {
            // getColumnIndexOrThrow throws when the result has no column of that name, so a SELECT
            // that lacks any of these fourteen columns fails here before a row is read. The local
            // names don't match their columns; for example, year holds the index of id.
            final int year = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int classStandard = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int feeling = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            final int feelings = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            final int substituteCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int feelin = CursorUtil.getColumnIndexOrThrow(cursor, "fe");
            final int feelingz = CursorUtil.getColumnIndexOrThrow(cursor, "se");
            final int tutorId = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
            final int teachers = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            final int teacher = CursorUtil.getColumnIndexOrThrow(cursor, "short");
            final int teacherCount = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            final int isEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int mediumLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int medium = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = cursor.getInt(year);
                final byte _tmpYear;
                // Each small number is read as a short and narrowed to a byte, which keeps only
                // the low eight bits: a stored 300 becomes 44, and 200 becomes -56.
                _tmpYear = (byte) cursor.getShort(classStandard);
                final byte _tmpStd;
                _tmpStd = (byte) cursor.getShort(feeling);
                final byte _tmpDiv;
                _tmpDiv = (byte) cursor.getShort(feelings);
                final byte _tmpCode;
                _tmpCode = (byte) cursor.getShort(substituteCode);
                final Byte _tmpFe;
                // The columns fe, se, teacher and medium may hold NULL, so each is checked first
                // and becomes a null Byte instead of a number.
                if (cursor.isNull(feelin)) {
                    _tmpFe = null;
                } else {
                    _tmpFe = (byte) cursor.getShort(feelin);
                }
                final Byte _tmpSe;
                if (cursor.isNull(feelingz)) {
                    _tmpSe = null;
                } else {
                    _tmpSe = (byte) cursor.getShort(feelingz);
                }
                final String _tmpRegular;
                _tmpRegular = cursor.getString(tutorId);
                final String _tmpLong;
                _tmpLong = cursor.getString(teachers);
                final String _tmpShort;
                _tmpShort = cursor.getString(teacher);
                final Byte _tmpTeacher;
                if (cursor.isNull(teacherCount)) {
                    _tmpTeacher = null;
                } else {
                    _tmpTeacher = (byte) cursor.getShort(teacherCount);
                }
                final boolean _tmpApplicable;
                final int _tmp;
                _tmp = cursor.getInt(isEnabled);
                // Any nonzero stored value counts as true, so 1 and 2 both give true and only 0
                // gives false.
                _tmpApplicable = _tmp != 0;
                final String _tmpLink;
                _tmpLink = cursor.getString(mediumLink);
                final Byte _tmpMedium;
                if (cursor.isNull(medium)) {
                    _tmpMedium = null;
                } else {
                    _tmpMedium = (byte) cursor.getShort(medium);
                }
                // The argument order must match the Subject constructor: id, year, std, div, code,
                // fe, se, regular, long, short, teacher, applicable, link, medium.
                _result = new Subject(_tmpId, _tmpYear, _tmpStd, _tmpDiv, _tmpCode, _tmpFe, _tmpSe, _tmpRegular, _tmpLong, _tmpShort, _tmpTeacher, _tmpApplicable, _tmpLink, _tmpMedium);
            } else {
                // An empty result yields null, not a Subject with default fields.
                _result = null;
            }
        } finally {
            cursor.close();
        }
        return _result;
    }

    public SingleSubstituteQuery(SubjectDaoImpl repository, RoomSQLiteQuery sqlQuery) {
        this.repository = repository;
        this.sqlQuery = sqlQuery;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    public void finalize() {
        sqlQuery.release();
    }
}
