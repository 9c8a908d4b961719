/*
 * Reads every column of tStudent rows from a prepared Room query into a list of Student objects.
 * LoadPrevStudentsClickListener hands it to the invalidation tracker's LiveData, which calls call
 * when the LiveData is first observed and again after tStudent changes while it is observed. The
 * same query object is reused on every run and is released only in finalize.
 */
package app.student;

import android.database.Cursor;

import app.model2.Student;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class StudentListAltCallable implements Callable {

    /**
     * Acquired and bound by the caller; from then on this callable owns it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used, as the target of the query.
     */
    public final StudentDaoImpl database;

    @Override
    public void finalize() {
        // Releasing here rather than after call keeps the bound arguments for every re-run; the
        // query returns to Room's pool only once the callable is collected.
        query.release();
    }

    public StudentListAltCallable(StudentDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() {
        // false asks for the cursor without copying it into memory, and null means the query
        // cannot be cancelled.
        Cursor cursor = DBUtil.query(database.database, query, false, null);
        ArrayList list;
        try {
            // Indexes are looked up by column name once per run, before the loop; a missing column
            // throws IllegalArgumentException and no list is returned.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int stdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divColumn = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int roll1Column = CursorUtil.getColumnIndexOrThrow(cursor, "roll1");
            int roll2Column = CursorUtil.getColumnIndexOrThrow(cursor, "roll2");
            int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int regColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reg");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int fNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fName");
            int fPhoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fPhone");
            int fWorkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
            int mNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
            int mPhoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mPhone");
            int mWorkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
            int tongueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
            int mediumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            int dobColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
            int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int weight1Column = CursorUtil.getColumnIndexOrThrow(cursor, "weight1");
            int height1Column = CursorUtil.getColumnIndexOrThrow(cursor, "height1");
            int weight2Column = CursorUtil.getColumnIndexOrThrow(cursor, "weight2");
            int height2Column = CursorUtil.getColumnIndexOrThrow(cursor, "height2");
            int saralIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "saralId");
            int minorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minority");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int accountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "account");
            int branchColumn = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
            int ifscColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
            int doaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
            int bloodColumn = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
            // Sized from the row count so the list need not grow; zero rows give an empty list,
            // not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                // std, div and year are read as short and narrowed to byte, so a stored 200 would
                // come back as -56.
                byte std = (byte) cursor.getShort(stdColumn);
                byte div = (byte) cursor.getShort(divColumn);
                Byte roll1;
                // roll1 and roll2 stay null when the column is NULL; otherwise they go through the
                // same short-to-byte narrowing.
                if (cursor.isNull(roll1Column)) {
                    roll1 = null;
                } else {
                    roll1 = (byte) cursor.getShort(roll1Column);
                }
                Byte roll2 = cursor.isNull(roll2Column) ? null : Byte.valueOf((byte) cursor.getShort(roll2Column));
                String gender = cursor.getString(genderColumn);
                String cast = cursor.getString(castColumn);
                String reg = cursor.getString(regColumn);
                byte year = (byte) cursor.getShort(yearColumn);
                String fName = cursor.getString(fNameColumn);
                String fPhone = cursor.getString(fPhoneColumn);
                String fWork = cursor.getString(fWorkColumn);
                String mName = cursor.getString(mNameColumn);
                String mPhone = cursor.getString(mPhoneColumn);
                String mWork = cursor.getString(mWorkColumn);
                String tongue = cursor.getString(tongueColumn);
                String medium = cursor.getString(mediumColumn);
                String dob = cursor.getString(dobColumn);
                String address = cursor.getString(addressColumn);
                Integer weight1;
                // The four measurement columns keep NULL as a null Integer, because checking
                // isNull first is the only way to tell NULL apart from a stored 0.
                if (cursor.isNull(weight1Column)) {
                    weight1 = null;
                } else {
                    weight1 = cursor.getInt(weight1Column);
                }
                Integer height1;
                if (cursor.isNull(height1Column)) {
                    height1 = null;
                } else {
                    height1 = cursor.getInt(height1Column);
                }
                Integer weight2;
                if (cursor.isNull(weight2Column)) {
                    weight2 = null;
                } else {
                    weight2 = cursor.getInt(weight2Column);
                }
                Integer height2;
                if (cursor.isNull(height2Column)) {
                    height2 = null;
                } else {
                    height2 = cursor.getInt(height2Column);
                }
                // These string columns need no check, since getString already gives null for NULL
                // values.
                String saralId = cursor.getString(saralIdColumn);
                String minority = cursor.getString(minorityColumn);
                String uid = cursor.getString(uidColumn);
                String account = cursor.getString(accountColumn);
                String branch = cursor.getString(branchColumn);
                String ifsc = cursor.getString(ifscColumn);
                String doa = cursor.getString(doaColumn);
                String blood = cursor.getString(bloodColumn);
                // The arguments are positional and many share a type, so this order must match the
                // Student constructor exactly; swapping two String columns would compile and
                // silently mix up fields.
                list.add(new Student(id, name, std, div, roll1, roll2, gender, cast, reg, year, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood));
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a read throws.
            cursor.close();
        }
        // Reached only when the loop finishes; an exception leaves call without a result.
        return list;
    }
}
