/*
 * A Callable that runs a prepared RoomSQLiteQuery against the DAO's database and maps every row to
 * a Gender, much like getAll. call() closes only the cursor. The query is released by finalize().
 */
package app.gender;

import android.database.Cursor;

import app.model2.Gender;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class GetAllGendersCallable implements Callable {
    @Override
    public Object call() {
        // The query is not released here, so the same statement can be executed again.
        Cursor c = DBUtil.query(this.dao.__db, this.statement, false, null);

        ArrayList<Gender> result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(c, "code");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(c, "label");
            // The list is sized from the cursor's row count, and an empty result gives an empty
            // list.
            result = new ArrayList<>(c.getCount());

            while (c.moveToNext()) {
                int id = c.getInt(idIndex);
                String code = c.getString(codeIndex);
                String label = c.getString(labelIndex);
                Gender item = new Gender(id, code, label);
                result.add(item);
            }
        } finally {
            c.close();
        }

        return result;
    }

    @Override
    public void finalize() {
        // Returns the pooled query only when the object is finalized.
        this.statement.release();
    }

    public final GenderDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetAllGendersCallable(GenderDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
