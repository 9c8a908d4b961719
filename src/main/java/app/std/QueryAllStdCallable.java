/*
 * Runs a supplied Room query and maps each result row of tStd into a Standard, returning them as a
 * list, packaged as a Callable so a caller can run it off the main thread. The cursor is closed at
 * the end of each call, but the query object is only released in finalize, so call can run
 * repeatedly on the same query.
 */
package app.std;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.Standard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryAllStdCallable implements Callable<List<Standard>> {
    public final StdDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryAllStdCallable(StdDaoImpl stdDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = stdDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<Standard> call() {
        // false means the cursor is not copied into memory first, and null gives no cancellation
        // signal.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are looked up once by name and throw if a column is absent, so the supplied
            // query must return all seven tStd columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "std");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "div");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "teacher1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "teacher2");
            // Presized to the row count; an empty result yields an empty list, never null.
            ArrayList<Standard> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string2 = query.getString(columnIndexOrThrow);
                // These small integer columns are read as short and narrowed to byte, so a stored
                // 300 would come back as 44.
                byte b2 = (byte) query.getShort(columnIndexOrThrow2);
                byte b3 = (byte) query.getShort(columnIndexOrThrow3);
                byte b4 = (byte) query.getShort(columnIndexOrThrow4);
                String string = query.getString(columnIndexOrThrow5);
                // The teacher columns are tested with isNull first, so a missing teacher stays a
                // null Integer instead of becoming a number.
                arrayList.add(new Standard(string2, b2, b3, b4, string, query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7))));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query only when this object is garbage collected, because call leaves
        // it open for reuse.
        this.query.release();
    }
}
