/*
 * Runs a prepared Room query whose rows carry name, id, sub and sumT columns, and maps each row,
 * in cursor order, to a StudentSumEvaluation. Column indexes are looked up once and throw if a
 * column is missing. The cursor is closed on every path, and the statement is released only when
 * this object is finalized.
 */
package app.evaluation;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StudentSumCallable implements Callable<List<StudentSumEvaluation>> {

    public final EvaluationDaoImpl database;
    public final RoomSQLiteQuery statement;

    public StudentSumCallable(EvaluationDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public List<StudentSumEvaluation> call() {
        StudentSumEvaluation tuple;

        Cursor cursor = DBUtil.query(database.database, statement, false, null);

        try {
            int fName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sub = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int sumT = CursorUtil.getColumnIndexOrThrow(cursor, "sumT");

            List<StudentSumEvaluation> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // sub is narrowed to byte, so values above 127 wrap to negative, while sumT is
                // kept as a full int.
                tuple = new StudentSumEvaluation(cursor.getString(fName),cursor.getString(id),(byte)cursor.getShort(sub),cursor.getInt(sumT));
                result.add(tuple);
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
