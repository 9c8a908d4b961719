/*
 * Reads one nullable integer with a prepared Room query: the first column of the first row, or
 * null when the result is empty or that cell is NULL. The class implements the raw Callable type,
 * so callers that hold it as a Callable get an Object back and must cast it.
 */
package app.subject;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class SingleIntQueryAlt implements Callable {
    public final SubjectDaoImpl repository;
    public final RoomSQLiteQuery sqlQuery;

    /* (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public Integer call() {
        // Room runs the query on the database held by the DAO, without copying the cursor and
        // without a cancellation signal.
        final Cursor cursor = DBUtil.query(repository.__db, sqlQuery, false, null);
        try {
            Integer _result = null;
            // The nested checks read the cell only when a row exists, so an empty result goes
            // straight to returning null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    _result = cursor.getInt(0);
                }
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    public SingleIntQueryAlt(SubjectDaoImpl repository, RoomSQLiteQuery sqlQuery) {
        this.repository = repository;
        this.sqlQuery = sqlQuery;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    public void finalize() {
        sqlQuery.release();
    }
}
