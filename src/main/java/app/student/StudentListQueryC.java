package app.student;

import android.database.Cursor;

import app.model2.Student;
import l.a.b.a.a;
import m.u.m_2;
import m.u.t.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into a list of Student, in the order the cursor returns them.
 */
public class StudentListQueryC implements Callable {
    public final StudentDaoImpl database;
    public final m_2 query;

    public StudentListQueryC(StudentDaoImpl database, m_2 query) {
        this.database = database;
        this.query = query;
    }


    /**
     * Runs only on garbage collection, so query is held for as long as this object is reachable.
     */
    @Override
    public void finalize() {
        query.f();
    }

    // Maps every row of the cursor to a Student.
    @Override
    public Object call() {
        Cursor cursor = b_2.a(this.database.database, this.query, false, null);
        ArrayList arrayList;
        try {
            // Positions are resolved once by column name, before the loop, not once per row.
            int idIndex = a.a(cursor, "id");
            int nameIndex = a.a(cursor, "name");
            int stdIndex = a.a(cursor, "std");
            int divIndex = a.a(cursor, "div");
            int roll1Index = a.a(cursor, "roll1");
            int roll2Index = a.a(cursor, "roll2");
            int genderIndex = a.a(cursor, "gender");
            int castIndex = a.a(cursor, "cast");
            int regIndex = a.a(cursor, "reg");
            int yearIndex = a.a(cursor, "year");
            int fNameIndex = a.a(cursor, "fName");
            int fPhoneIndex = a.a(cursor, "fPhone");
            int fWorkIndex = a.a(cursor, "fWork");
            int mNameIndex = a.a(cursor, "mName");
            int mPhoneIndex = a.a(cursor, "mPhone");
            int mWorkIndex = a.a(cursor, "mWork");
            int tongueIndex = a.a(cursor, "tongue");
            int mediumIndex = a.a(cursor, "medium");
            int dobIndex = a.a(cursor, "dob");
            int addressIndex = a.a(cursor, "address");
            int weight1Index = a.a(cursor, "weight1");
            int height1Index = a.a(cursor, "height1");
            int weight2Index = a.a(cursor, "weight2");
            int height2Index = a.a(cursor, "height2");
            int saralIdIndex = a.a(cursor, "saralId");
            int minorityIndex = a.a(cursor, "minority");
            int uidIndex = a.a(cursor, "uid");
            int accountIndex = a.a(cursor, "account");
            int branchIndex = a.a(cursor, "branch");
            int ifscIndex = a.a(cursor, "ifsc");
            int doaIndex = a.a(cursor, "doa");
            int bloodIndex = a.a(cursor, "blood");
            // Presized to the row count; with no rows the result is an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                // There is no null check here, and the narrowing keeps only the low 8 bits: a
                // stored 200 becomes -56, and 300 becomes 44.
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                // A NULL roll stays null instead of becoming a number; other values wrap to byte
                // like std.
                Byte roll1 = cursor.isNull(roll1Index) ? null : Byte.valueOf((byte) cursor.getShort(roll1Index));
                Byte roll2 = cursor.isNull(roll2Index) ? null : Byte.valueOf((byte) cursor.getShort(roll2Index));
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
                // Same null guard, but kept as Integer, so weights and heights are not narrowed.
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
                // Arguments are positional; many are String, so swapping two still compiles but
                // stores the wrong field.
                arrayList.add(new Student(id, name, std, div, roll1, roll2, gender,
                        cast, reg, year, fName, fPhone, fWork, mName,
                        mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account,
                        branch, ifsc, doa, blood));
            }
        } finally {
            // Runs even if mapping throws; the exception propagates, so a partial list is never
            // returned.
            cursor.close();
        }
        return arrayList;
    }
}
