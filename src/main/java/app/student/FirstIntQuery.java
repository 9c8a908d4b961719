/*
 * Runs a prepared Room query on the database held by a StudentDaoImpl and yields column 0 of the
 * first row as an Integer. finalize() releases the query when this object is collected, so call()
 * can run more than once until then.
 */
package app.student;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class FirstIntQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final StudentDaoImpl database;
    public FirstIntQuery(StudentDaoImpl database ,RoomSQLiteQuery query){
        this.database = database;
        this.query = query;
    }
    @Override
    public void finalize() {
        this.query.release();
    }
    // Returns the first column of the first row, or null when there is none.
    @Override
    public Object call() {
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // The isNull check keeps SQL NULL from reading as 0: no rows or a NULL cell give null,
            // while a cell holding 7 gives 7.
            return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
        } finally {
            // Closing in finally frees the cursor even when a read throws.
            query.close();
        }
    }

}
