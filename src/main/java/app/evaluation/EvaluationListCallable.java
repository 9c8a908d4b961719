/*
 * Runs a prepared Room query against the database held by an EvaluationDaoImpl and turns every row
 * into an Evaluation. call() looks up each of the eighteen expected column indexes once, then
 * walks the cursor from first to last row, building one object per row. The cursor is closed
 * whether the mapping returns or throws. The statement is handed in at construction and released
 * only when this object is finalized.
 */
package app.evaluation;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model2.Evaluation;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class EvaluationListCallable implements Callable<List<Evaluation>> {

    /**
     * The query's SQL and bound arguments come entirely from statement; this reference only
     * supplies the Room database it runs on.
     */
    public final EvaluationDaoImpl database;
    public final RoomSQLiteQuery statement;


    public EvaluationListCallable(EvaluationDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<Evaluation> call() {
        Evaluation data;

        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database.database, this.statement, false, null);

        try {

            // Each lookup throws if the result set lacks that column name, so a query selecting
            // fewer columns fails here before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");

            int sem = CursorUtil.getColumnIndexOrThrow(cursor, "sem");

            int std = CursorUtil.getColumnIndexOrThrow(cursor, "std");

            int div = CursorUtil.getColumnIndexOrThrow(cursor, "div");

            int sub = CursorUtil.getColumnIndexOrThrow(cursor, "sub");

            int studentId = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");

            int fe1 = CursorUtil.getColumnIndexOrThrow(cursor, "fe1");

            int fe2 = CursorUtil.getColumnIndexOrThrow(cursor, "fe2");

            int fe3 = CursorUtil.getColumnIndexOrThrow(cursor, "fe3");

            int fe4 = CursorUtil.getColumnIndexOrThrow(cursor, "fe4");

            int fe5 = CursorUtil.getColumnIndexOrThrow(cursor, "fe5");

            int fe6 = CursorUtil.getColumnIndexOrThrow(cursor, "fe6");

            int fe7 = CursorUtil.getColumnIndexOrThrow(cursor, "fe7");

            int fe8 = CursorUtil.getColumnIndexOrThrow(cursor, "fe8");

            int se1 = CursorUtil.getColumnIndexOrThrow(cursor, "se1");

            int se2 = CursorUtil.getColumnIndexOrThrow(cursor, "se2");

            int se3 = CursorUtil.getColumnIndexOrThrow(cursor, "se3");


            // Sized from the row count. A query with no rows returns an empty list, not null.
            List<Evaluation> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                // Every numeric column is read as a short and narrowed to byte, so a stored 200
                // arrives as -56. Only the fe and se marks turn SQL NULL into null.
                data = new Evaluation(cursor.getString(id), (byte) cursor.getShort(year), (byte) cursor.getShort(sem), (byte) cursor.getShort(std),
                        (byte) cursor.getShort(div), (byte) cursor.getShort(sub), cursor.getString(studentId), cursor.isNull(fe1) ? null : (byte) cursor.getShort(fe1),
                        cursor.isNull(fe2) ? null : (byte) cursor.getShort(fe2), cursor.isNull(fe3) ? null : (byte) cursor.getShort(fe3),
                        cursor.isNull(fe4) ? null : (byte) cursor.getShort(fe4), cursor.isNull(fe5) ? null : (byte) cursor.getShort(fe5),
                        cursor.isNull(fe6) ? null : (byte) cursor.getShort(fe6), cursor.isNull(fe7) ? null : (byte) cursor.getShort(fe7),
                        cursor.isNull(fe8) ? null : (byte) cursor.getShort(fe8), cursor.isNull(se1) ? null : (byte) cursor.getShort(se1),
                        cursor.isNull(se2) ? null : (byte) cursor.getShort(se2), cursor.isNull(se3) ? null : (byte) cursor.getShort(se3));

                result.add(data);
            }

            return result;

        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
