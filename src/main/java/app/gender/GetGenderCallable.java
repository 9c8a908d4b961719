/*
 * A Callable that runs a prepared RoomSQLiteQuery and maps at most one row to a Gender, returning
 * null when there is no row. The cursor is closed in a finally block, while the query is released
 * only in finalize().
 */
package app.gender;

import android.database.Cursor;

import app.model2.Gender;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class GetGenderCallable implements Callable {
    @Override
    public Object call() {
        RoomDatabase db = this.dao.__db;
        RoomSQLiteQuery query = this.statement;
        Gender gender = null;
        Cursor cursor = DBUtil.query(db, query, false, null);

        try {
            // Column lookups happen before any row check, so a missing column throws even for an
            // empty result.
            int idOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int idOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");

            // Only the first row is read and any further rows are ignored. An empty result returns
            // null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idOfId);
                String code = cursor.getString(idOfCode);
                String label = cursor.getString(idOfLabel);
                gender = new Gender(id, code, label);
            } else {
                gender = null;
            }
        } finally {
            cursor.close();
        }

        return gender;
    }

    @Override
    public void finalize() {
        // Releasing here keeps the query usable for repeated call() invocations until the object
        // is finalized.
        this.statement.release();
    }

    public GetGenderCallable(GenderDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final GenderDaoImpl dao;
    public final RoomSQLiteQuery statement;
}
