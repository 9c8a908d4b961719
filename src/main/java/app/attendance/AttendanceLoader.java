/*
 * Runs a Room query on tAttendance and maps its first row to an AttendanceRecord, giving null when
 * no row comes back. AttendanceViewModel.findById hands it to Room's invalidation tracker as the
 * LiveData compute function, so call() runs again whenever the table changes. The bound query is
 * released only when the loader is finalized.
 */
package app.attendance;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.AttendanceRecord;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public class AttendanceLoader implements Callable<AttendanceRecord> {
    public final AttendanceDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public void finalize() {
        // Returns the bound query to Room's pool once the loader is garbage-collected. call() does
        // not release it, because the LiveData may call it many times.
        query.release();
    }

    public AttendanceLoader(AttendanceDaoImpl attendanceDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        dao = attendanceDaoImpl;
        query = roomSQLiteQuery;
    }

    @Override
    public AttendanceRecord call() {

        AttendanceRecord attendanceRecord;
        // Passing false asks Room not to copy the cursor, so rows are read from it directly and it
        // must be closed in the finally block.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Every column is located by name before any row is read; a missing column throws
            // IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "may");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id2 = cursor.getString(columnIndex);
                // year, std and div are narrowed from short to byte, so a stored 200 becomes -56;
                // values from -128 to 127 keep their value.
                byte year2 = (byte) cursor.getShort(columnIndex2);
                byte std2 = (byte) cursor.getShort(columnIndex3);
                byte div2 = (byte) cursor.getShort(columnIndex4);
                // Month columns are nullable: a NULL becomes a null Double rather than 0.0, so a
                // month with no entry stays distinct from a zero.
                Double jun2 = cursor.isNull(columnIndex5) ? null : cursor.getDouble(columnIndex5);
                Double jul2 = cursor.isNull(columnIndex6) ? null : cursor.getDouble(columnIndex6);
                Double aug2 = cursor.isNull(columnIndex7) ? null : cursor.getDouble(columnIndex7);
                Double sep2 = cursor.isNull(columnIndex8) ? null : cursor.getDouble(columnIndex8);
                Double oct2 = cursor.isNull(columnIndex9) ? null : cursor.getDouble(columnIndex9);
                Double nov2 = cursor.isNull(columnIndex10) ? null : cursor.getDouble(columnIndex10);
                Double dec2 = cursor.isNull(columnIndex11) ? null : cursor.getDouble(columnIndex11);
                Double jan2 = cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12);
                Double feb2 = cursor.isNull(columnIndex13) ? null : cursor.getDouble(columnIndex13);
                Double mar2 = cursor.isNull(columnIndex14) ? null : cursor.getDouble(columnIndex14);
                Double apr2 = cursor.isNull(columnIndex15) ? null : cursor.getDouble(columnIndex15);
                Double may2 = cursor.isNull(columnIndex16) ? null : cursor.getDouble(columnIndex16);
                AttendanceRecord attendanceRecord2 = new AttendanceRecord(id2, year2, std2, div2, jun2, jul2, aug2, sep2, oct2, nov2, dec2, jan2, feb2, mar2, apr2, may2);
                attendanceRecord = attendanceRecord2;
            } else {
                attendanceRecord = null;
            }
            return attendanceRecord;
        } finally {
            cursor.close();
        }
    }
}
