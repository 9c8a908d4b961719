/*
 * Gives the app a live count of tStd rows and a blocking lookup of one Standard by id, reaching
 * through StdDao to StdDaoImpl's database to run its own Room queries. The count LiveData is built
 * once in the constructor and reruns on table changes through Room's invalidation tracker.
 * getStdById runs on the caller's thread and returns null when no row matches.
 */
package app.std;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.Standard;

import kotlin.jvm.internal.Intrinsics;

public final class StdRepository {
    /**
     * COUNT(id) skips rows whose id is NULL, so the value can be lower than the number of rows
     * when such rows exist.
     */
    public final LiveData<Integer> countAllStds;
    public StdDao stdDao;

    public StdRepository(StdDao stdDao) {
        Intrinsics.checkParameterIsNotNull(stdDao, "stdDao");
        this.stdDao = stdDao;
        // The cast means any StdDao other than StdDaoImpl fails here with
        // ClassCastException.
        StdDaoImpl stdDaoImpl = (StdDaoImpl) stdDao;
        if (stdDaoImpl == null) {
            throw null;
        }
        // Not released here, because it is handed to ScalarIntQuery for the LiveData's reruns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStd", 0);
        // Re-runs the count query whenever the tStd table changes
        this.countAllStds = stdDaoImpl.database.getInvalidationTracker().createLiveData(
                new String[]{"tStd"}, false, new ScalarIntQuery(stdDaoImpl, acquire));
    }

    public final Standard getStdById(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        StdDaoImpl stdDao = (StdDaoImpl) this.stdDao;
        if (stdDao == null) {
            throw null;
        }
        // One bind argument; id was checked non-null above, so bindString never receives null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tStd WHERE id=?", 1);
        acquire.bindString(1, id);
        // Blocking read; Room throws if it is made from inside a suspending transaction.
        stdDao.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(stdDao.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "std");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "div");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "teacher1");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "teacher2");
            // Only the first matching row is mapped; if several rows share the id, the rest are
            // ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                // Same short-to-byte narrowing as StdDaoImpl, so values outside -128..127 wrap; a
                // stored 200 becomes -56.
                byte b2 = (byte) query.getShort(columnIndexOrThrow2);
                byte b3 = (byte) query.getShort(columnIndexOrThrow3);
                byte b4 = (byte) query.getShort(columnIndexOrThrow4);
                String str2 = query.getString(columnIndexOrThrow5);
                // The teacher columns stay null when stored as NULL, checked with isNull before
                // getInt.
                Standard standard = new Standard(string, b2, b3, b4, str2, query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)));
                return standard;
            }
            return null;
        } finally {
            query.close();
            // Cursor closed and query released on every path, including the null return and a
            // missing column.
            acquire.release();
        }
    }
}
