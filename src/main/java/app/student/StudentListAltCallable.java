package app.student;

import android.database.Cursor;

import app.model2.Student;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import m.u.m_2;

/**
 * Maps every row of the query result to a Student, in cursor order. It uses the same column
 * mapping as StudentListCallable, so change both together when Student's columns change.
 */
public class StudentListAltCallable implements Callable {

    public final m_2 query;
    public final StudentDaoImpl database;

    @Override
    public void finalize() {
        query.f();
    }

    public StudentListAltCallable(StudentDaoImpl database, m_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() {
        // The cursor is closed in the finally block, even when a column lookup or a row mapping
        // throws.
        Cursor cursor = m.u.t.b_2.a(database.database, query, false, null);
        ArrayList list;
        try {
            // Each column index is resolved once, before the loop, and reused for every row.
            int idColumn = l.a.b.a.a.a(cursor, "id");
            int nameColumn = l.a.b.a.a.a(cursor, "name");
            int stdColumn = l.a.b.a.a.a(cursor, "std");
            int divColumn = l.a.b.a.a.a(cursor, "div");
            int roll1Column = l.a.b.a.a.a(cursor, "roll1");
            int roll2Column = l.a.b.a.a.a(cursor, "roll2");
            int genderColumn = l.a.b.a.a.a(cursor, "gender");
            int castColumn = l.a.b.a.a.a(cursor, "cast");
            int regColumn = l.a.b.a.a.a(cursor, "reg");
            int yearColumn = l.a.b.a.a.a(cursor, "year");
            int fNameColumn = l.a.b.a.a.a(cursor, "fName");
            int fPhoneColumn = l.a.b.a.a.a(cursor, "fPhone");
            int fWorkColumn = l.a.b.a.a.a(cursor, "fWork");
            int mNameColumn = l.a.b.a.a.a(cursor, "mName");
            int mPhoneColumn = l.a.b.a.a.a(cursor, "mPhone");
            int mWorkColumn = l.a.b.a.a.a(cursor, "mWork");
            int tongueColumn = l.a.b.a.a.a(cursor, "tongue");
            int mediumColumn = l.a.b.a.a.a(cursor, "medium");
            int dobColumn = l.a.b.a.a.a(cursor, "dob");
            int addressColumn = l.a.b.a.a.a(cursor, "address");
            int weight1Column = l.a.b.a.a.a(cursor, "weight1");
            int height1Column = l.a.b.a.a.a(cursor, "height1");
            int weight2Column = l.a.b.a.a.a(cursor, "weight2");
            int height2Column = l.a.b.a.a.a(cursor, "height2");
            int saralIdColumn = l.a.b.a.a.a(cursor, "saralId");
            int minorityColumn = l.a.b.a.a.a(cursor, "minority");
            int uidColumn = l.a.b.a.a.a(cursor, "uid");
            int accountColumn = l.a.b.a.a.a(cursor, "account");
            int branchColumn = l.a.b.a.a.a(cursor, "branch");
            int ifscColumn = l.a.b.a.a.a(cursor, "ifsc");
            int doaColumn = l.a.b.a.a.a(cursor, "doa");
            int bloodColumn = l.a.b.a.a.a(cursor, "blood");
            // Sized to the row count. An empty result yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                // std, div and year are read as shorts and narrowed to byte, so values outside
                // -128..127 wrap. For example, 200 becomes -56.
                byte std = (byte) cursor.getShort(stdColumn);
                byte div = (byte) cursor.getShort(divColumn);
                Byte roll1;
                // The isNull check keeps a missing roll number as null rather than a numeric
                // default.
                if (cursor.isNull(roll1Column)) {
                    roll1 = null;
                } else {
                    roll1 = (byte) cursor.getShort(roll1Column);
                }
                // Same null handling as roll1, written as a conditional.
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
                // The weights and heights are nullable Integers and use the same isNull check.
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
                String saralId = cursor.getString(saralIdColumn);
                String minority = cursor.getString(minorityColumn);
                String uid = cursor.getString(uidColumn);
                String account = cursor.getString(accountColumn);
                String branch = cursor.getString(branchColumn);
                String ifsc = cursor.getString(ifscColumn);
                String doa = cursor.getString(doaColumn);
                String blood = cursor.getString(bloodColumn);
                // Arguments must follow Student's parameter order exactly. Many of them are
                // adjacent Strings, so swapping two still compiles.
                list.add(new Student(id, name, std, div, roll1, roll2, gender, cast, reg, year, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood));
            }
        } finally {
            cursor.close();
        }
        // The list is assigned inside the try block, so reaching this line means every row was
        // mapped.
        return list;
    }
}
