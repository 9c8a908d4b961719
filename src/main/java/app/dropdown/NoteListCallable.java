/*
 * Maps every row of a caller-supplied query on tNote to a Notes object and returns them as a list
 * through Callable.call(). Column positions are found by name, so the query may select the columns
 * in any order. The statement is released only when this object is finalized, not after call(), so
 * it stays acquired across calls.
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

public class NoteListCallable implements Callable {
    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public Object call() {
        // No transaction is opened and no cancellation signal is passed; each call reads a fresh
        // cursor.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        List<Notes> allNotes;

        try {
            // A missing column throws IllegalArgumentException before any row is read.
            int columnIndexToId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexToYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int columnIndexToStd = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int columnIndexToDiv = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int columnIndexToSem = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int columnIndexToIdx = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int columnIndexToSub = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int columnIndexToNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            List<Notes> notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(columnIndexToId);
                // Values pass through short and are then narrowed to byte, so 130 reads as -126.
                byte year = (byte) cursor.getShort(columnIndexToYear);
                byte std = (byte) cursor.getShort(columnIndexToStd);
                byte div = (byte) cursor.getShort(columnIndexToDiv);
                byte sem = (byte) cursor.getShort(columnIndexToSem);
                String studentId = cursor.getString(columnIndexToIdx);
                Byte sub;
                // A NULL sub stays null instead of reading as a number.
                if (cursor.isNull(columnIndexToSub)) {
                    sub = null;
                } else {
                    sub = (byte) cursor.getShort(columnIndexToSub);
                }
                String note = cursor.getString(columnIndexToNote);
                notes.add(new Notes(id, year, std, div, sem, studentId, sub, note));
            }
            allNotes = notes;
        } finally {
            // Only the cursor is closed here; the statement remains acquired for later calls.
            cursor.close();
        }
        return allNotes;
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's pool only when the garbage collector finalizes this
        // object, so the timing is up to the collector.
        statement.release();
    }

    public NoteListCallable(NoteDaoImpl note, RoomSQLiteQuery query) {
        this.dao = note;
        this.statement = query;
    }
}
