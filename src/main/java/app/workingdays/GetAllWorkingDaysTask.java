/*
 * Reads every row of a stored SELECT over tWorkingDays into a list of WorkingDays.
 * WorkingDayRepository hands it to Room's invalidation tracker as the compute function of a
 * LiveData, so call may run many times with the same query object. Each call opens and closes its
 * own cursor, while the query goes back to Room's pool only in finalize.
 */
package app.workingdays;

import android.database.Cursor;

import app.model2.WorkingDays;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class GetAllWorkingDaysTask implements Callable {
    /**
     * Shared by every call; it must not be released while the LiveData can still recompute.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used, as the target of the query.
     */
    public final WorkingDayDaoImpl dao;

    public GetAllWorkingDaysTask(WorkingDayDaoImpl workingDayDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = workingDayDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList list;
        try {
            // Indexes are resolved by name once per call; a missing column throws, and the finally
            // block still closes the cursor.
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
            // Sized to the row count; an empty result gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                // The short is narrowed to byte, so only stored years from -128 to 127 read back
                // unchanged; 300 would come back as 44.
                byte year = (byte) cursor.getShort(yearColumn);
                // isNull is checked before getDouble so a NULL month stays a null Double instead
                // of a number; the same holds for each month down to may.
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
                Double may = cursor.isNull(mayColumn) ? null : Double.valueOf(cursor.getDouble(mayColumn));
                String diwaliDate = cursor.getString(diwaliDateColumn);
                String cardMsg = cursor.getString(cardMsgColumn);
                String resultDate = cursor.getString(resultDateColumn);
                String cardDate = cursor.getString(cardDateColumn);
                // Arguments go in the WorkingDays constructor order: id, year, jun through may,
                // then the four text fields.
                list.add(new WorkingDays(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may,
                        diwaliDate, cardMsg, resultDate, cardDate));
            }
        } finally {
            // Only the cursor is closed here. query.release() is left to finalize, so the stored query
            // stays usable for later calls.
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the query to Room's pool when the garbage collector finalizes the task; the task
     * must not be called after that.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
