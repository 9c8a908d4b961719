/*
 * Runs a prepared Room query against the DAO's database and returns the first column of the first
 * row as an Integer, or null when there is no row or that cell is NULL.
 */
package app.subject;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class SingleIntQuery implements Callable<Integer> {
    public final SubjectDaoImpl repository;
    public final RoomSQLiteQuery sqlQuery;

    /* (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public Integer call() {
        // Passing false keeps Room from copying the cursor into memory, and the null means no
        // cancellation signal is used.
        final Cursor cursor = DBUtil.query(repository.__db, sqlQuery, false, null);
        try {
            Integer _result = null;
            // For example, a first cell holding 7 yields 7, while an empty result or a NULL cell
            // yields null rather than 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                _result = cursor.getInt(0);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    public SingleIntQuery(SubjectDaoImpl repository, RoomSQLiteQuery sqlQuery) {
        this.repository = repository;
        this.sqlQuery = sqlQuery;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    public void finalize() {
        // The query object goes back to Room's shared pool when this callable is finalized.
        sqlQuery.release();
    }
}
