package app.student;

import android.database.Cursor;

import app.model2.Student;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes Student rows of table tStudent. The column lists in the SQL strings, the bind
 * indices and the constructor argument order are all positional, so a new column must be added in
 * the same position everywhere.
 */
public final class StudentDaoImpl implements StudentDao {
	public final m.u.k_2 database;
	public final m.u.e<Student> insertionAdapter;
	public final m.u.d<Student> deletionAdapter;
	public final m.u.d<Student> updateAdapter;

	public StudentDaoImpl(m.u.k_2 database) {
		this.database = database;
		// Holds the insert statement and how a Student is bound into it. The same 32 bindings are
		// repeated in the update adapter below and must stay in step with them.
		this.insertionAdapter = new m.u.e<Student>(database) {
			@Override
			public String b() {
				// INSERT OR IGNORE skips a row that breaks a uniqueness or key constraint, keeps
				// the stored row and raises no error. The 32 placeholders match the 32 listed
				// columns in order, so placeholder 1 is id and placeholder 32 is blood.
				return "INSERT OR IGNORE INTO `tStudent` (`id`,`name`,`std`,`div`,`roll1`,`roll2`,`gender`,`cast`,`reg`,`year`,`fName`,`fPhone`,`fWork`,`mName`,`mPhone`,`mWork`,`tongue`,`medium`,`dob`,`address`,`weight1`,`height1`,`weight2`,`height2`,`saralId`,`minority`,`uid`,`account`,`branch`,`ifsc`,`doa`,`blood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Binds each Student field to the placeholder with the same position in the column
			// list. Indices are 1-based, so the first column is bound at index 1.
			@Override
            public void a(m.w.a.f.f statement, Student value) {
				// Each nullable field is checked first and bound as SQL NULL when absent, so no
				// wrapper is unboxed while it is null.
				if (value.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, value.id);
                }
				if (value.name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.name);
                }
                // std and div are bound with no null check, so they must always hold a value.
                // Their byte range is -128 to 127, and they widen to long unchanged.
                statement.e.bindLong(3, (long) value.std);
                statement.e.bindLong(4, (long) value.div);
				if (value.roll1 == null) {
                    statement.e.bindNull(5);
                } else {
                    // roll1 is stored as an integer column. A stored value outside the byte range
                    // would not read back unchanged, as the read loops below show.
                    statement.e.bindLong(5, (long) value.roll1);
                }
				if (value.roll2 == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindLong(6, (long) value.roll2);
                }
				if (value.gender == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindString(7, value.gender);
                }
				if (value.cast == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindString(8, value.cast);
                }
				if (value.reg == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindString(9, value.reg);
                }
                // year is bound with no null check, the same as std and div.
                statement.e.bindLong(10, (long) value.year);
				if (value.fName == null) {
                    statement.e.bindNull(11);
                } else {
                    statement.e.bindString(11, value.fName);
                }
				if (value.fPhone == null) {
                    statement.e.bindNull(12);
                } else {
                    statement.e.bindString(12, value.fPhone);
                }
				if (value.fWork == null) {
                    statement.e.bindNull(13);
                } else {
                    statement.e.bindString(13, value.fWork);
                }
				if (value.mName == null) {
                    statement.e.bindNull(14);
                } else {
                    statement.e.bindString(14, value.mName);
                }
				if (value.mPhone == null) {
                    statement.e.bindNull(15);
                } else {
                    statement.e.bindString(15, value.mPhone);
                }
				if (value.mWork == null) {
                    statement.e.bindNull(16);
                } else {
                    statement.e.bindString(16, value.mWork);
                }
				if (value.tongue == null) {
                    statement.e.bindNull(17);
                } else {
                    statement.e.bindString(17, value.tongue);
                }
				if (value.medium == null) {
                    statement.e.bindNull(18);
                } else {
                    statement.e.bindString(18, value.medium);
                }
				if (value.dob == null) {
                    statement.e.bindNull(19);
                } else {
                    statement.e.bindString(19, value.dob);
                }
				if (value.address == null) {
                    statement.e.bindNull(20);
                } else {
                    statement.e.bindString(20, value.address);
                }
				// The weight and height fields are nullable numbers and are stored as integers or
				// NULL.
				if (value.weight1 == null) {
                    statement.e.bindNull(21);
                } else {
                    statement.e.bindLong(21, (long) value.weight1);
                }
				if (value.height1 == null) {
                    statement.e.bindNull(22);
                } else {
                    statement.e.bindLong(22, (long) value.height1);
                }
				if (value.weight2 == null) {
                    statement.e.bindNull(23);
                } else {
                    statement.e.bindLong(23, (long) value.weight2);
                }
				if (value.height2 == null) {
                    statement.e.bindNull(24);
                } else {
                    statement.e.bindLong(24, (long) value.height2);
                }
				if (value.saralId == null) {
                    statement.e.bindNull(25);
                } else {
                    statement.e.bindString(25, value.saralId);
                }
				if (value.minority == null) {
                    statement.e.bindNull(26);
                } else {
                    statement.e.bindString(26, value.minority);
                }
				if (value.uid == null) {
                    statement.e.bindNull(27);
                } else {
                    statement.e.bindString(27, value.uid);
                }
				if (value.account == null) {
                    statement.e.bindNull(28);
                } else {
                    statement.e.bindString(28, value.account);
                }
				if (value.branch == null) {
                    statement.e.bindNull(29);
                } else {
                    statement.e.bindString(29, value.branch);
                }
				if (value.ifsc == null) {
                    statement.e.bindNull(30);
                } else {
                    statement.e.bindString(30, value.ifsc);
                }
				if (value.doa == null) {
                    statement.e.bindNull(31);
                } else {
                    statement.e.bindString(31, value.doa);
                }
				if (value.blood == null) {
                    statement.e.bindNull(32);
                } else {
                    statement.e.bindString(32, value.blood);
                }
			}
		};
		// Deletes by id alone, and no other column is compared. A Student whose id is null binds
		// NULL, and `id = NULL` is never true in SQL, so such a call deletes no row.
		this.deletionAdapter = new m.u.d<Student>(database) {
			@Override
			public String b() {
				return "DELETE FROM `tStudent` WHERE `id` = ?";
			}

			@Override
            public void a(m.w.a.f.f statement, Student value) {
				// This is the only placeholder in the delete statement.
				if (value.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, value.id);
                }
			}
		};
		// Updates every column of the row whose id matches. Placeholders 1 to 32 follow the insert
		// order, and placeholder 33 is the WHERE key.
		this.updateAdapter = new m.u.d<Student>(database) {
			@Override
			public String b() {
				// UPDATE OR ABORT stops this statement on a constraint conflict and reports it as
				// an error, and the statement's changes are undone. `id` is also set, but from the
				// same value used in WHERE, so an update never moves a row to another id.
				return "UPDATE OR ABORT `tStudent` SET `id` = ?,`name` = ?,`std` = ?,`div` = ?,`roll1` = ?,`roll2` = ?,`gender` = ?,`cast` = ?,`reg` = ?,`year` = ?,`fName` = ?,`fPhone` = ?,`fWork` = ?,`mName` = ?,`mPhone` = ?,`mWork` = ?,`tongue` = ?,`medium` = ?,`dob` = ?,`address` = ?,`weight1` = ?,`height1` = ?,`weight2` = ?,`height2` = ?,`saralId` = ?,`minority` = ?,`uid` = ?,`account` = ?,`branch` = ?,`ifsc` = ?,`doa` = ?,`blood` = ? WHERE `id` = ?";
			}

			@Override
            public void a(m.w.a.f.f statement, Student value) {
				// These bindings must stay identical to the insert bindings above, index for
				// index.
				if (value.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, value.id);
                }
				if (value.name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.name);
                }
                statement.e.bindLong(3, (long) value.std);
                statement.e.bindLong(4, (long) value.div);
				if (value.roll1 == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindLong(5, (long) value.roll1);
                }
				if (value.roll2 == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindLong(6, (long) value.roll2);
                }
				if (value.gender == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindString(7, value.gender);
                }
				if (value.cast == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindString(8, value.cast);
                }
				if (value.reg == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindString(9, value.reg);
                }
                statement.e.bindLong(10, (long) value.year);
				if (value.fName == null) {
                    statement.e.bindNull(11);
                } else {
                    statement.e.bindString(11, value.fName);
                }
				if (value.fPhone == null) {
                    statement.e.bindNull(12);
                } else {
                    statement.e.bindString(12, value.fPhone);
                }
				if (value.fWork == null) {
                    statement.e.bindNull(13);
                } else {
                    statement.e.bindString(13, value.fWork);
                }
				if (value.mName == null) {
                    statement.e.bindNull(14);
                } else {
                    statement.e.bindString(14, value.mName);
                }
				if (value.mPhone == null) {
                    statement.e.bindNull(15);
                } else {
                    statement.e.bindString(15, value.mPhone);
                }
				if (value.mWork == null) {
                    statement.e.bindNull(16);
                } else {
                    statement.e.bindString(16, value.mWork);
                }
				if (value.tongue == null) {
                    statement.e.bindNull(17);
                } else {
                    statement.e.bindString(17, value.tongue);
                }
				if (value.medium == null) {
                    statement.e.bindNull(18);
                } else {
                    statement.e.bindString(18, value.medium);
                }
				if (value.dob == null) {
                    statement.e.bindNull(19);
                } else {
                    statement.e.bindString(19, value.dob);
                }
				if (value.address == null) {
                    statement.e.bindNull(20);
                } else {
                    statement.e.bindString(20, value.address);
                }
				if (value.weight1 == null) {
                    statement.e.bindNull(21);
                } else {
                    statement.e.bindLong(21, (long) value.weight1);
                }
				if (value.height1 == null) {
                    statement.e.bindNull(22);
                } else {
                    statement.e.bindLong(22, (long) value.height1);
                }
				if (value.weight2 == null) {
                    statement.e.bindNull(23);
                } else {
                    statement.e.bindLong(23, (long) value.weight2);
                }
				if (value.height2 == null) {
                    statement.e.bindNull(24);
                } else {
                    statement.e.bindLong(24, (long) value.height2);
                }
				if (value.saralId == null) {
                    statement.e.bindNull(25);
                } else {
                    statement.e.bindString(25, value.saralId);
                }
				if (value.minority == null) {
                    statement.e.bindNull(26);
                } else {
                    statement.e.bindString(26, value.minority);
                }
				if (value.uid == null) {
                    statement.e.bindNull(27);
                } else {
                    statement.e.bindString(27, value.uid);
                }
				if (value.account == null) {
                    statement.e.bindNull(28);
                } else {
                    statement.e.bindString(28, value.account);
                }
				if (value.branch == null) {
                    statement.e.bindNull(29);
                } else {
                    statement.e.bindString(29, value.branch);
                }
				if (value.ifsc == null) {
                    statement.e.bindNull(30);
                } else {
                    statement.e.bindString(30, value.ifsc);
                }
				if (value.doa == null) {
                    statement.e.bindNull(31);
                } else {
                    statement.e.bindString(31, value.doa);
                }
				if (value.blood == null) {
                    statement.e.bindNull(32);
                } else {
                    statement.e.bindString(32, value.blood);
                }
				// WHERE `id` = ?
				if (value.id == null) {
                    // When id is null the WHERE clause compares with NULL, so no row matches and
                    // nothing is updated.
                    statement.e.bindNull(33);
                } else {
                    statement.e.bindString(33, value.id);
                }
			}
		};
	}

	@Override
	public Object insert(Object value, q.n.d continuation) {
		// The cast throws ClassCastException if the value passed is not a Student.
		Student student = (Student) value;
        return m.u.b_2.a(database, true, new InsertStudentCallable(this, student), continuation);
	}

	@Override
	public Object deleteAll(Object[] values, q.n.d continuation) {
		// The array itself must be a Student[] at runtime. An Object[] that only holds Students
		// still fails this cast.
		Student[] students = (Student[]) values;
        return m.u.b_2.a(database, true, new InsertStudentArrayCallable(this, students), continuation);
	}

	@Override
	public Object insertAll(Object[] values, q.n.d continuation) {
		// As in deleteAll, the runtime type of the array must be Student[].
		Student[] students = (Student[]) values;
        return m.u.b_2.a(database, true, new UpdateStudentArrayCallable(this, students), continuation);
	}

	/**
	 * Counts students of one std, div and year that have roll1 set. Rows with a null roll1 are
	 * left out.
	 */
	public int countRoll1(byte std, byte div, byte year) {
		// COUNT(id) also skips rows whose id is NULL. It always yields exactly one row, and that
		// row is 0 when nothing matches.
		final m.u.m_2 roomSQLiteQuery = m.u.m_2.a("SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL", 3);
		roomSQLiteQuery.bindLong(1, (long) std);
		roomSQLiteQuery.bindLong(2, (long) div);
		roomSQLiteQuery.bindLong(3, (long) year);
		this.database.b();
        Cursor cursor = m.u.t.b_2.a(database, roomSQLiteQuery, false, null);
        try {
			// The fallback of 0 only applies if the cursor has no first row. A COUNT query
			// normally returns one.
			int n = (cursor.moveToFirst()) ? cursor.getInt(0) : 0;
			return n;
		} finally {
			// The cursor is closed in finally, so it is released even if reading throws.
			cursor.close();
			roomSQLiteQuery.f();
		}
    }

	/**
	 * Works like countRoll1 but tests roll2, so a student may be counted by one, both or neither
	 * method.
	 */
	public int countRoll2(byte std, byte div, byte year) {
		final m.u.m_2 roomSQLiteQuery = m.u.m_2.a("SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL", 3);
		roomSQLiteQuery.bindLong(1, (long) std);
		roomSQLiteQuery.bindLong(2, (long) div);
		roomSQLiteQuery.bindLong(3, (long) year);
		this.database.b();
        Cursor cursor = m.u.t.b_2.a(database, roomSQLiteQuery, false, null);
        try {
            int n = (cursor.moveToFirst()) ? cursor.getInt(0) : 0;
            return n;
        } finally {
            cursor.close();
            roomSQLiteQuery.f();
        }
	}

	/**
	 * Returns every row of tStudent in no defined order. The result is an empty list, not null,
	 * when the table is empty.
	 */
	public List<Student> getAll() {
        final m.u.m_2 roomSQLiteQuery = m.u.m_2.a("SELECT * FROM tStudent", 0);
        database.b();
        Cursor cursor = m.u.t.b_2.a(database, roomSQLiteQuery, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the order of columns
            // returned by SELECT * does not matter.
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
            // The list is presized to the row count so it does not grow while rows are added.
            ArrayList<Student> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                // std, div and year are read as shorts and narrowed to byte, so a stored value
                // outside -128..127 wraps. For example, 200 reads back as -56. They are read with
                // no null check, matching how they are bound.
                byte rowStd = (byte) cursor.getShort(stdColumn);
                byte rowDiv = (byte) cursor.getShort(divColumn);
                // isNull is checked first so that a NULL roll stays null instead of being read as
                // a number. Roll values narrow to byte the same way, so 130 reads back as -126.
                Byte roll1 = cursor.isNull(roll1Column) ? null : Byte.valueOf((byte) cursor.getShort(roll1Column));
                Byte roll2 = cursor.isNull(roll2Column) ? null : Byte.valueOf((byte) cursor.getShort(roll2Column));
                String gender = cursor.getString(genderColumn);
                String cast = cursor.getString(castColumn);
                String reg = cursor.getString(regColumn);
                byte rowYear = (byte) cursor.getShort(yearColumn);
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
                // Weights and heights are read as full ints after the same null check, so they are
                // not narrowed.
                Integer weight1 = cursor.isNull(weight1Column) ? null : Integer.valueOf(cursor.getInt(weight1Column));
                Integer height1 = cursor.isNull(height1Column) ? null : Integer.valueOf(cursor.getInt(height1Column));
                Integer weight2 = cursor.isNull(weight2Column) ? null : Integer.valueOf(cursor.getInt(weight2Column));
                Integer height2 = cursor.isNull(height2Column) ? null : Integer.valueOf(cursor.getInt(height2Column));
                String saralId = cursor.getString(saralIdColumn);
                String minority = cursor.getString(minorityColumn);
                String uid = cursor.getString(uidColumn);
                String account = cursor.getString(accountColumn);
                String branch = cursor.getString(branchColumn);
                String ifsc = cursor.getString(ifscColumn);
                String doa = cursor.getString(doaColumn);
                String blood = cursor.getString(bloodColumn);
                // The arguments are passed by position, so swapping two adjacent String arguments
                // still compiles but puts values in the wrong fields.
                Student student = new Student(id, name, rowStd, rowDiv, roll1, roll2, gender, cast, reg, rowYear, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood);
                arrayList.add(student);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.f();
        }
	}

	/**
	 * Returns one std, div and year's students that have roll1 set, in ascending roll1 order.
	 * Students with no roll1 are not returned.
	 */
	public List<Student> getSortedByRoll1(byte std, byte div, byte year) {
		// Sorting is done in SQL on the stored values, before the byte narrowing. Stored rolls 100
		// and 200 come back in that order but read as 100 and -56, so the list order may not match
		// the Java values once rolls exceed 127.
		final m.u.m_2 roomSQLiteQuery = m.u.m_2.a("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL ORDER BY roll1 ASC", 3);
        roomSQLiteQuery.bindLong(1, (long) std);
        roomSQLiteQuery.bindLong(2, (long) div);
        roomSQLiteQuery.bindLong(3, (long) year);
        database.b();
        Cursor cursor = m.u.t.b_2.a(database, roomSQLiteQuery, false, null);
        try {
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
            ArrayList<Student> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                // The rows are mapped the same way as in getAll.
                byte rowStd = (byte) cursor.getShort(stdColumn);
                byte rowDiv = (byte) cursor.getShort(divColumn);
                Byte roll1 = cursor.isNull(roll1Column) ? null : Byte.valueOf((byte) cursor.getShort(roll1Column));
                Byte roll2 = cursor.isNull(roll2Column) ? null : Byte.valueOf((byte) cursor.getShort(roll2Column));
                String gender = cursor.getString(genderColumn);
                String cast = cursor.getString(castColumn);
                String reg = cursor.getString(regColumn);
                byte rowYear = (byte) cursor.getShort(yearColumn);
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
                Integer weight1 = cursor.isNull(weight1Column) ? null : Integer.valueOf(cursor.getInt(weight1Column));
                Integer height1 = cursor.isNull(height1Column) ? null : Integer.valueOf(cursor.getInt(height1Column));
                Integer weight2 = cursor.isNull(weight2Column) ? null : Integer.valueOf(cursor.getInt(weight2Column));
                Integer height2 = cursor.isNull(height2Column) ? null : Integer.valueOf(cursor.getInt(height2Column));
                String saralId = cursor.getString(saralIdColumn);
                String minority = cursor.getString(minorityColumn);
                String uid = cursor.getString(uidColumn);
                String account = cursor.getString(accountColumn);
                String branch = cursor.getString(branchColumn);
                String ifsc = cursor.getString(ifscColumn);
                String doa = cursor.getString(doaColumn);
                String blood = cursor.getString(bloodColumn);
                Student student = new Student(id, name, rowStd, rowDiv, roll1, roll2, gender, cast, reg, rowYear, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood);
                arrayList.add(student);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.f();
        }
	}

	/**
	 * Works like getSortedByRoll1 but filters and orders on roll2. Students with no roll2 are left
	 * out.
	 */
	public List<Student> getSortedByRoll2(byte std, byte div, byte year) {
		// As with roll1, the order comes from the stored roll2 values, not from the narrowed byte
		// values.
		final m.u.m_2 roomSQLiteQuery = m.u.m_2.a("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL ORDER BY roll2 ASC", 3);
        roomSQLiteQuery.bindLong(1, (long) std);
        roomSQLiteQuery.bindLong(2, (long) div);
        roomSQLiteQuery.bindLong(3, (long) year);
        database.b();
        Cursor cursor = m.u.t.b_2.a(database, roomSQLiteQuery, false, null);
        try {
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
            ArrayList<Student> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                byte rowStd = (byte) cursor.getShort(stdColumn);
                byte rowDiv = (byte) cursor.getShort(divColumn);
                Byte roll1 = cursor.isNull(roll1Column) ? null : Byte.valueOf((byte) cursor.getShort(roll1Column));
                Byte roll2 = cursor.isNull(roll2Column) ? null : Byte.valueOf((byte) cursor.getShort(roll2Column));
                String gender = cursor.getString(genderColumn);
                String cast = cursor.getString(castColumn);
                String reg = cursor.getString(regColumn);
                byte rowYear = (byte) cursor.getShort(yearColumn);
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
                Integer weight1 = cursor.isNull(weight1Column) ? null : Integer.valueOf(cursor.getInt(weight1Column));
                Integer height1 = cursor.isNull(height1Column) ? null : Integer.valueOf(cursor.getInt(height1Column));
                Integer weight2 = cursor.isNull(weight2Column) ? null : Integer.valueOf(cursor.getInt(weight2Column));
                Integer height2 = cursor.isNull(height2Column) ? null : Integer.valueOf(cursor.getInt(height2Column));
                String saralId = cursor.getString(saralIdColumn);
                String minority = cursor.getString(minorityColumn);
                String uid = cursor.getString(uidColumn);
                String account = cursor.getString(accountColumn);
                String branch = cursor.getString(branchColumn);
                String ifsc = cursor.getString(ifscColumn);
                String doa = cursor.getString(doaColumn);
                String blood = cursor.getString(bloodColumn);
                Student student = new Student(id, name, rowStd, rowDiv, roll1, roll2, gender, cast, reg, rowYear, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood);
                arrayList.add(student);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.f();
        }
	}
}
