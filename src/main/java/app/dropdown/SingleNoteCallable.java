package app.dropdown;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs the statement and returns the first row as a SwapNote, or null when there are no rows.
 */
public class SingleNoteCallable implements Callable {
    public final NoteDaoImpl dao;
    public final m.u.m_2 statement;

    @Override
    public Object call() {
        Cursor cursor = m.u.t.b_2.a(dao.database,statement,false,null);
        SwapNote swapNote = null;

        try {
            int columnIndexToStuId = l.a.b.a.a.a(cursor, "stuId");
            int columnIndexToSub = l.a.b.a.a.a(cursor, "sub");
            int columnIndexToNote = l.a.b.a.a.a(cursor, "note");
            int columnIndexToNoteMedium = l.a.b.a.a.a(cursor, "noteMedium");
            int columnIndexToGender = l.a.b.a.a.a(cursor, "gender");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String stuId = cursor.getString(columnIndexToStuId);
                // sub and noteMedium are narrowed from short to byte, so 300 becomes 44.
                byte sub = (byte) cursor.getShort(columnIndexToSub);
                String note = cursor.getString(columnIndexToNote);
                byte noteMedium = (byte) cursor.getShort(columnIndexToNoteMedium);
                String gender = cursor.getString(columnIndexToGender);
                // A null stuId, note or gender in the row stops the SwapNote constructor with an
                // exception.
                swapNote = new SwapNote(stuId, sub, note, noteMedium, gender);
            }
        } finally {
            cursor.close();
        }
        return swapNote;
    }

    @Override
    public void finalize() {
        statement.f();
    }

    public SingleNoteCallable(NoteDaoImpl note, m.u.m_2 query) {
        dao = note;
        statement = query;
    }

}
