/*
 * Runs a prepared Room query on the database held by a StudentDaoImpl and turns each result row
 * into a Student, returning them as an ArrayList in cursor order. call() resolves all 32 column
 * indexes by name once, then walks the cursor and hands each row's values by position to the
 * Student constructor. The RoomSQLiteQuery is state shared by call() and finalize(): call() runs
 * it, and finalize() releases it when this object is collected.
 */
package app.student;

import android.database.Cursor;

import app.model2.Student;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class StudentListQuery implements Callable {
    /**
     * Only its database field is used; call() queries through it.
     */
    public final StudentDaoImpl database;
    /**
     * The bound query supplied by the caller; call() does not release it, so repeated calls reuse
     * it until finalize() runs.
     */
    public final RoomSQLiteQuery query;

    public StudentListQuery(StudentDaoImpl database, RoomSQLiteQuery query){
        this.database = database;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    // Maps every row of the cursor to a Student.
    @Override
    public Object call() {
        // The returned cursor is owned here and is closed in the finally block below.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        ArrayList arrayList;
        try {
            // Each lookup throws if the result lacks that column, so the query must select all 32
            // named columns; the lookups run before any row is read, so a missing column fails
            // before any Student is built.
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
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
            int branchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
            int ifscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
            int doaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
            int bloodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
            // getCount() sizes the list up front; a query with zero rows yields an empty list, not
            // null.
            arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext() both reaches the first row
            // and ends the loop when rows run out.
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                // The short is cast down to byte, keeping only the low eight bits: a stored 9
                // stays 9, while a stored 300 becomes 44.
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                // isNull is checked first so SQL NULL stays null instead of reading as 0; non-null
                // values get the same byte narrowing as std.
                Byte roll1 = cursor.isNull(roll1Index) ? null : Byte.valueOf((byte) cursor.getShort(roll1Index));
                Byte roll2 = cursor.isNull(roll2Index) ? null : Byte.valueOf((byte) cursor.getShort(roll2Index));
                String gender = cursor.getString(genderIndex);
                String cast = cursor.getString(castIndex);
                String reg = cursor.getString(regIndex);
                // Read like std: not null-checked and narrowed to a byte.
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
                // The measurements follow the same NULL-to-null rule but keep the full int range.
                Integer weight1 = cursor.isNull(weight1Index) ? null : Integer.valueOf(cursor.getInt(weight1Index));
                Integer height1 = cursor.isNull(height1Index) ? null : Integer.valueOf(cursor.getInt(height1Index));
                Integer weight2 = cursor.isNull(weight2Index) ? null : Integer.valueOf(cursor.getInt(weight2Index));
                Integer height2 = cursor.isNull(height2Index) ? null : Integer.valueOf(cursor.getInt(height2Index));
                String saralId = cursor.getString(saralIdIndex);
                String minority = cursor.getString(minorityIndex);
                String uid = cursor.getString(uidIndex);
                String account = cursor.getString(accountIndex);
                String branch = cursor.getString(branchIndex);
                String ifsc = cursor.getString(ifscIndex);
                String doa = cursor.getString(doaIndex);
                String blood = cursor.getString(bloodIndex);
                // Values pair with the Student constructor by position only, so the argument order
                // here must match its parameter list; the order of the index lookups above does
                // not matter.
                arrayList.add(new Student(id, name, std, div, roll1, roll2, gender,
                        cast, reg, year, fName, fPhone, fWork, mName,
                        mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account,
                        branch, ifsc, doa, blood));
            }
        } finally {
            // Runs whether mapping finished or threw; on a throw the exception propagates and no
            // list is returned.
            cursor.close();
        }
        // Reached only when the try block completed, so arrayList is always assigned here.
        return arrayList;
    }
}
