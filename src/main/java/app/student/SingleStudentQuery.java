/*
 * Runs one prepared Room query and turns the first row of its result into a Student, or returns
 * null when the result has no rows. A DAO creates this object with its bound query and hands it
 * out as a Callable. The query is released only in finalize, so call() can run the same statement
 * more than once. All column positions are looked up by name before any row is read, so a result
 * that lacks a column fails before any value is converted.
 */
package app.student;

import android.database.Cursor;

import app.model2.Student;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class SingleStudentQuery implements Callable<Student> {

    /**
     * Kept for the whole life of this object so each call() can rerun the same bound statement; it
     * goes back to Room's shared query pool only when finalize runs.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used, as the database that call() queries.
     */
    public final StudentDaoImpl database;

    public SingleStudentQuery(StudentDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Release is tied to garbage collection, so the query stays held for as long as this
        // object is reachable.
        query.release();
    }

    @Override
    public Student call() {
        // Passing false returns the cursor as is rather than a copied one, and null means no
        // cancellation signal; the finally block closes the cursor on every path, including when a
        // column lookup throws.
        Cursor cursor = DBUtil.query(database.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result has no column by that
            // name, so the query must select all thirty-two columns that the Student constructor
            // needs.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int roll1Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll1");
            int roll2Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll2");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int regIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reg");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int fNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fName");
            int fPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fPhone");
            int fWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
            int mNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
            int mPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPhone");
            int mWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
            int tongueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
            int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
            int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int weight1Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight1");
            int height1Index = CursorUtil.getColumnIndexOrThrow(cursor, "height1");
            int weight2Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight2");
            int height2Index = CursorUtil.getColumnIndexOrThrow(cursor, "height2");
            int saralIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saralId");
            int minorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minority");
            // Stays null unless a row exists, and that null is what call() returns for an empty
            // result.
            Student student = null;
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
            int branchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
            int ifscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
            int doaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
            int bloodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
            // Only the first row is read; any further rows in the result are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                // Narrowing keeps only the low eight bits: a stored 300 becomes 44 and 200 becomes
                // -56. std, div and year have no null check, unlike the roll, weight and height
                // columns.
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                // isNull is checked first so that a SQL NULL becomes a null Byte rather than a
                // number.
                Byte roll1 = cursor.isNull(roll1Index)?null :  (byte) cursor.getShort(roll1Index);
                Byte roll2 = cursor.isNull(roll2Index)?null :  (byte) cursor.getShort(roll2Index);
                String gender = cursor.getString(genderIndex);
                String cast = cursor.getString(castIndex);
                String reg = cursor.getString(regIndex);
                byte year = (byte) cursor.getShort(yearIndex);
                String fName = cursor.getString(fNameIndex);
                String fPhone = cursor.getString(fPhoneIndex);
                String fWork = cursor.getString(fWorkIndex);
                String mName = cursor.getString(mNameIndex);
                String mPhone = cursor.getString(mPhoneIndex);
                String mWork = cursor.getString(mWorkIndex);
                String tongue = cursor.getString(tongueIndex);
                String medium = cursor.getString(mediumIndex);
                String dob = cursor.getString(dobIndex);
                String address = cursor.getString(addressIndex);
                // These use the same null handling but keep the full int, with no narrowing.
                Integer weight1 = cursor.isNull(weight1Index)?null : cursor.getInt(weight1Index);
                Integer height1 = cursor.isNull(height1Index)?null : cursor.getInt(height1Index);
                Integer weight2 = cursor.isNull(weight2Index)?null : cursor.getInt(weight2Index);
                Integer height2 = cursor.isNull(height2Index)?null : cursor.getInt(height2Index);
                String saralId = cursor.getString(saralIdIndex);
                // Arguments must follow the constructor's parameter order exactly; the last seven
                // strings are read inline, in the same order as their index lookups.
                student = new Student(id, name, std, div, roll1, roll2, gender, cast, reg, year
                        , fName, fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob
                        , address, weight1, height1, weight2, height2, saralId
                        , cursor.getString(minorityIndex), cursor.getString(uidIndex), cursor.getString(accountIndex), cursor.getString(branchIndex), cursor.getString(ifscIndex), cursor.getString(doaIndex), cursor.getString(bloodIndex));
            }
            return student;
        } finally {
            // Closing in finally frees the cursor whether the mapping returns normally or throws.
            cursor.close();
        }
    }
}
