/*
 * Reads only the first row of a caller-supplied query and returns it as a SwapNote, or null when
 * the query has no rows. The query must select columns named stuId, sub, note, noteMedium and
 * gender. The statement is released in finalize(), not after call().
 */
package app.dropdown;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class SingleNoteCallable implements Callable {
    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database,statement,false,null);
        SwapNote swapNote = null;

        try {
            // All five columns are resolved by name before any row is read, so a missing column
            // throws even on an empty result.
            int columnIndexToStuId = CursorUtil.getColumnIndexOrThrow(cursor, "stuId");
            int columnIndexToSub = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int columnIndexToNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexToNoteMedium = CursorUtil.getColumnIndexOrThrow(cursor, "noteMedium");
            int columnIndexToGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            // Any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                String stuId = cursor.getString(columnIndexToStuId);
                // sub and noteMedium are narrowed to byte, so values above 127 wrap.
                byte sub = (byte) cursor.getShort(columnIndexToSub);
                String note = cursor.getString(columnIndexToNote);
                byte noteMedium = (byte) cursor.getShort(columnIndexToNoteMedium);
                String gender = cursor.getString(columnIndexToGender);
                // SwapNote rejects a null stuId, note or gender, so a NULL in any of those columns
                // throws here.
                swapNote = new SwapNote(stuId, sub, note, noteMedium, gender);
            }
        } finally {
            cursor.close();
        }
        return swapNote;
    }

    @Override
    public void finalize() {
        statement.release();
    }

    public SingleNoteCallable(NoteDaoImpl note, RoomSQLiteQuery query) {
        dao = note;
        statement = query;
    }

}
