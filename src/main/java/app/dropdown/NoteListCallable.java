package app.dropdown;

import android.database.Cursor;

import app.model2.Notes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the statement and maps every row to a Notes.
 */
public class NoteListCallable implements Callable {
    public final NoteDaoImpl dao;
    public final m.u.m_2 statement;

    @Override
    public Object call() {
        Cursor cursor = m.u.t.b_2.a(dao.database, statement, false, null);
        List<Notes> allNotes;

        try {
            // Columns are found by name once, before the loop, so the query's column order does
            // not matter.
            int columnIndexToId = l.a.b.a.a.a(cursor, "id");
            int columnIndexToYear = l.a.b.a.a.a(cursor, "year");
            int columnIndexToStd = l.a.b.a.a.a(cursor, "std");
            int columnIndexToDiv = l.a.b.a.a.a(cursor, "div");
            int columnIndexToSem = l.a.b.a.a.a(cursor, "sem");
            int columnIndexToIdx = l.a.b.a.a.a(cursor, "studentId");
            int columnIndexToSub = l.a.b.a.a.a(cursor, "sub");
            int columnIndexToNote = l.a.b.a.a.a(cursor, "note");
            List<Notes> notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(columnIndexToId);
                // Values are read as short and narrowed to byte, so anything outside -128..127
                // wraps; 200 becomes -56.
                byte year = (byte) cursor.getShort(columnIndexToYear);
                byte std = (byte) cursor.getShort(columnIndexToStd);
                byte div = (byte) cursor.getShort(columnIndexToDiv);
                byte sem = (byte) cursor.getShort(columnIndexToSem);
                String studentId = cursor.getString(columnIndexToIdx);
                Byte sub;
                // sub is nullable, so a NULL stays null instead of being read as 0.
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
            // The cursor closes even when mapping throws; the statement itself is released only in
            // finalize.
            cursor.close();
        }
        return allNotes;
    }

    /**
     * Releases the statement when this object is collected, not after each call.
     */
    @Override
    public void finalize() {
        statement.f();
    }

    public NoteListCallable(NoteDaoImpl note, m.u.m_2 query) {
        this.dao = note;
        this.statement = query;
    }
}
