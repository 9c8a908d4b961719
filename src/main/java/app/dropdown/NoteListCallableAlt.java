/*
 * Applies the same row mapping as NoteListCallable: each call() runs the given statement on the
 * DAO's database and turns every tNote row into a Notes object. Column indexes are resolved by
 * name once per call, and then a loop reads each row into the list. The statement outlives each
 * call and goes back to Room's pool only in finalize().
 */
package app.dropdown;

import android.database.Cursor;

import app.model2.Notes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class NoteListCallableAlt implements Callable {

    public final RoomSQLiteQuery statement;
    public final NoteDaoImpl dao;

    public NoteListCallableAlt(NoteDaoImpl note,
                               RoomSQLiteQuery statement) {
        this.dao = note;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The DAO supplies the database; the cursor is not copied, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(dao.database,
                statement, false, null);

        List<Notes> noteList;
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            // Sized from the cursor's row count; an empty result returns an empty list, never
            // null.
            noteList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String noteId = cursor.getString(idColumnIndex);
                // getShort followed by a byte cast keeps only the low eight bits, so 300 becomes
                // 44.
                byte year = (byte) cursor.getShort(yearColumnIndex);
                byte std = (byte) cursor.getShort(stdColumnIndex);
                byte div = (byte) cursor.getShort(divColumnIndex);
                byte sem = (byte) cursor.getShort(semColumnIndex);
                String studentId = cursor.getString(studentIdColumnIndex);
                Byte sub;
                // Checking isNull first keeps a missing subject separate from subject 0.
                if (cursor.isNull(subColumnIndex)) {
                    sub = null;
                } else {
                    sub = (byte) cursor.getShort(subColumnIndex);
                }
                String note = cursor.getString(noteColumnIndex);
                noteList.add(new Notes(noteId, year, std, div, sem, studentId, sub, note));
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a row read throws.
            cursor.close();
        }

        return noteList;
    }

    @Override
    public void finalize() {
        // The statement stays acquired until this object is finalized.
        this.statement.release();
    }

}
