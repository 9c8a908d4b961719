/*
 * Executes a prepared Room query with name, id, sub and sumT columns and returns one
 * StudentSumEvaluation per row, in the order the cursor yields them. A missing column makes the
 * index lookup throw before any row is read. The cursor is always closed in the finally block, and
 * the statement goes back to Room only at finalization.
 */
package app.evaluation;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StudentSumListCallable implements Callable<List<StudentSumEvaluation>> {

    public final EvaluationDaoImpl database;
    public final RoomSQLiteQuery statement;

    public StudentSumListCallable(EvaluationDaoImpl database, RoomSQLiteQuery statement) {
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
                // The subject code is cut to a byte, so 130 becomes -126; the sum stays an int.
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
