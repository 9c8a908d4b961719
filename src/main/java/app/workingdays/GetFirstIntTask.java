/*
 * Runs its query and returns column 0 of the first row as an Integer, or null when there is no row
 * or that value is NULL. The cursor is closed on every call, while the query is released only in
 * finalize, so one task can be called repeatedly.
 */
package app.workingdays;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class GetFirstIntTask implements Callable {
    public final RoomSQLiteQuery query;
    public final WorkingDayDaoImpl dao;

    public GetFirstIntTask(WorkingDayDaoImpl workingDayDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = workingDayDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        Integer num = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : num;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
