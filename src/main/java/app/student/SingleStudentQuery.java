package app.student;

import android.database.Cursor;

import app.model2.Student;

import java.util.concurrent.Callable;

import l.a.b.a.a;
import m.u.m_2;
import m.u.t.b_2;

/**
 * Callable that reads at most one Student from the query result. It returns null when the result
 * has no rows.
 */
public class SingleStudentQuery implements Callable<Student> {

    public final m_2 query;
    public final StudentDaoImpl database;

    public SingleStudentQuery(StudentDaoImpl database, m_2 query) {
        this.database = database;
        this.query = query;
    }

    /**
     * The query is released only when this object is collected, not after call(), so call() can
     * run more than once on the same query.
     */
    @Override
    public void finalize() {
        query.f();
    }

    @Override
    public Student call() {
        Cursor cursor = b_2.a(database.database, this.query, false, null);
        try {
            // All column positions are looked up once, before any row is read.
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
            // Stays null unless the cursor has a first row.
            Student student = null;
            int uidIndex = a.a(cursor, "uid");
            int accountIndex = a.a(cursor, "account");
            int branchIndex = a.a(cursor, "branch");
            int ifscIndex = a.a(cursor, "ifsc");
            int doaIndex = a.a(cursor, "doa");
            int bloodIndex = a.a(cursor, "blood");
            // Only the first row is read. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                // getShort is narrowed to a byte, which keeps only the low 8 bits: 130 becomes
                // -126.
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                // Nullable columns are checked with isNull first, so a NULL becomes null instead
                // of 0.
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
                Integer weight1 = cursor.isNull(weight1Index)?null : cursor.getInt(weight1Index);
                Integer height1 = cursor.isNull(height1Index)?null : cursor.getInt(height1Index);
                Integer weight2 = cursor.isNull(weight2Index)?null : cursor.getInt(weight2Index);
                Integer height2 = cursor.isNull(height2Index)?null : cursor.getInt(height2Index);
                String saralId = cursor.getString(saralIdIndex);
                // The argument order must match the Student constructor. The last seven columns
                // are read inline, in the same order.
                student = new Student(id, name, std, div, roll1, roll2, gender, cast, reg, year
                        , fName, fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob
                        , address, weight1, height1, weight2, height2, saralId
                        , cursor.getString(minorityIndex), cursor.getString(uidIndex), cursor.getString(accountIndex), cursor.getString(branchIndex), cursor.getString(ifscIndex), cursor.getString(doaIndex), cursor.getString(bloodIndex));
            }
            return student;
        } finally {
            cursor.close();
        }
    }
}
