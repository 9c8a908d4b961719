/*
 * Runs a prepared Room query that yields one integer and returns it boxed. It returns null when
 * the cursor has no row or the first column is null, and it closes the cursor on every path.
 */
package app.std;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class ScalarIntQuery implements Callable {
    public final StdDaoImpl database;
        public final RoomSQLiteQuery query;

        @Override
        public Object call() {
            // false asks Room not to copy the cursor into memory first, and null means the query
            // cannot be cancelled.
            Cursor cursors = DBUtil.query(database.database, this.query, false, null);

            try {
                Integer result;
                if (!cursors.moveToFirst()) {
                    result = null;
                } else if (cursors.isNull(0)) {
                    result = null;
                } else {
                    result = cursors.getInt(0);
                }

                return result;
            } finally {
                cursors.close();
            }
        }

        public ScalarIntQuery(StdDaoImpl database, RoomSQLiteQuery query) {
            this.database = database;
            this.query = query;
        }

        @Override
        public void finalize() {
            // The prepared query is released only when this object is garbage collected, so
            // repeated call invocations can reuse it until then.
            this.query.release();
        }
    }
