/*
 * Reads at most one WorkingDays from a stored query, which WorkingDayViewModel.getWorkingDay
 * builds as an id lookup and Room reruns through LiveData whenever tWorkingDays changes. Only the
 * first cursor row is mapped and any further rows are ignored; an empty result yields null. The
 * cursor is closed on every call, and the query is released only in finalize.
 */
package app.workingdays;

import android.database.Cursor;

import app.model2.WorkingDays;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class GetWorkingDayByIdTask implements Callable {
    /**
     * Carries the bound id and is reused on every call until finalize releases it.
     */
    public final RoomSQLiteQuery query;
    public final WorkingDayDaoImpl dao;

    public GetWorkingDayByIdTask(WorkingDayDaoImpl workingDayDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = workingDayDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        // false skips copying the cursor and null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        WorkingDays workingDays;
        try {
            // All lookups happen before moveToFirst, so a missing column throws even when no row
            // matches.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int junColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
            int julColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
            int augColumn = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
            int sepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
            int octColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
            int novColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
            int decColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
            int janColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
            int febColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
            int marColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
            int aprColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
            int mayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "may");
            int diwaliDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "diwaliDate");
            int cardMsgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
            int resultDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resultDate");
            int cardDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardDate");
            // moveToFirst is false for an empty result, which leads to the null branch below.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idColumn);
                // Narrowed from short to byte: only values from -128 to 127 survive unchanged, and
                // 300 reads back as 44.
                byte year = (byte) cursor.getShort(yearColumn);
                // Each month keeps SQL NULL as a null Double by testing isNull before reading.
                Double jun = cursor.isNull(junColumn) ? null : Double.valueOf(cursor.getDouble(junColumn));
                Double jul = cursor.isNull(julColumn) ? null : Double.valueOf(cursor.getDouble(julColumn));
                Double aug = cursor.isNull(augColumn) ? null : Double.valueOf(cursor.getDouble(augColumn));
                Double sep = cursor.isNull(sepColumn) ? null : Double.valueOf(cursor.getDouble(sepColumn));
                Double oct = cursor.isNull(octColumn) ? null : Double.valueOf(cursor.getDouble(octColumn));
                Double nov = cursor.isNull(novColumn) ? null : Double.valueOf(cursor.getDouble(novColumn));
                Double dec = cursor.isNull(decColumn) ? null : Double.valueOf(cursor.getDouble(decColumn));
                Double jan = cursor.isNull(janColumn) ? null : Double.valueOf(cursor.getDouble(janColumn));
                Double feb = cursor.isNull(febColumn) ? null : Double.valueOf(cursor.getDouble(febColumn));
                Double mar = cursor.isNull(marColumn) ? null : Double.valueOf(cursor.getDouble(marColumn));
                Double apr = cursor.isNull(aprColumn) ? null : Double.valueOf(cursor.getDouble(aprColumn));
                // Same null handling as the other months, written with autoboxing instead of
                // Double.valueOf.
                Double may;
                if (cursor.isNull(mayColumn)) {
                    may = null;
                } else {
                    may = cursor.getDouble(mayColumn);
                }
                String diwaliDate = cursor.getString(diwaliDateColumn);
                String cardMsg = cursor.getString(cardMsgColumn);
                String resultDate = cursor.getString(resultDateColumn);
                String cardDate = cursor.getString(cardDateColumn);
                // Constructor order is id, year, jun to may, then the four text fields.
                workingDays = new WorkingDays(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may,
                        diwaliDate, cardMsg, resultDate, cardDate);
            } else {
                // No row for the id: call returns null, so whoever consumes the result must handle
                // it.
                workingDays = null;
            }
        } finally {
            cursor.close();
        }
        return workingDays;
    }

    /**
     * Returns the query to Room's pool once the task is garbage-collected.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
