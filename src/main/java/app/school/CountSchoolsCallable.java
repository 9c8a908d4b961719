/*
 * Counts school rows for SchoolRepository. Room reruns call while the LiveData is observed and
 * tSchool changes. Each run reads the integer in the first column of the first row, or returns
 * null when there is no row or the value is SQL NULL.
 */
package app.school;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class CountSchoolsCallable implements Callable {

    public final SchoolDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        final Cursor _cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public CountSchoolsCallable(SchoolDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // The same query object is run again on every call, so it is released only here.
        query.release();
    }
}
