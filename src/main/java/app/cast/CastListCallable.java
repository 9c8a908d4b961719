/*
 * Runs the query it is given and maps the id, cast and label columns of each row into Caste
 * objects. CastViewModel hands it to Room's invalidation tracker, which calls call() again
 * whenever tCast changes.
 */
package app.cast;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.Caste;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CastListCallable implements Callable<List<Caste>> {
    public final CastDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public void finalize(){
        // query.release() runs only when this callable is collected, because every call() reuses the
        // same query.
        query.release();
    }

    public CastListCallable(CastDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<Caste> call(){
        List<Caste> list = null;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column; the finally block still
            // closes the cursor before the exception leaves.
            int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "label");

            // Sized to the row count; an empty result returns an empty list, never null, since any
            // failure throws instead.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndex1);
                String cast = cursor.getString(columnIndex2);
                String label = cursor.getString(columnIndex3);
                Caste caste = new Caste(
                        id,
                        cast,
                        label
                );
                list.add(caste);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
