/*
 * Reads every row matched by a prebuilt, already bound RoomSQLiteQuery into a list of VelriLin
 * each time call() runs. VelriLinDaoImpl gives one instance to Room's invalidation tracker for
 * getDropNotes, so call() may run many times against the same query. It also calls one instance
 * directly, once, for getDropNoteList. The query lives as long as this object.
 */
package app.velrilin;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.VelriLin;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a caller-supplied query and maps rows the same way as VelriLinDaoImpl.getAll.
 */
public class GetNotesCallable implements Callable {
    public final VelriLinDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        // The false asks DBUtil not to copy the cursor into memory first, and the null means the
        // read has no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList<VelriLin> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Each small column is read as a short and then narrowed to byte, so a stored 300
                // arrives as 44 (300 minus 256).
                byte std = (byte) cursor.getShort(stdIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                byte sub = (byte) cursor.getShort(subIndex);
                String note = cursor.getString(noteIndex);
                list.add(new VelriLin(id, std, sem, sub, note));
            }
        } finally {
            // Unlike getAll, only the cursor is closed here. query.release() waits for finalize, so
            // repeated call()s reuse the same query.
            cursor.close();
        }
        return list;
    }

    public GetNotesCallable(VelriLinDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
