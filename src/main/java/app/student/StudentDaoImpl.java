/*
 * Stores and reads Student rows in the tStudent table through Room. The constructor builds three
 * statement adapters once, and they turn a Student's fields into positional parameters for an
 * insert, a delete by id and a full-row update. The write methods wrap each call in a callable and
 * let CoroutinesRoom.execute run it in a transaction, then resume the caller's Continuation. The
 * five read methods run on the calling thread and rebuild Student objects column by column. Every
 * read borrows a pooled RoomSQLiteQuery and returns it, with the cursor closed, in a finally
 * block.
 */
package app.student;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model2.Student;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One instance wraps one RoomDatabase. All four fields are set once in the constructor and never
 * reassigned, so the adapters and their SQL stay fixed for the life of the object.
 */
public final class StudentDaoImpl implements StudentDao {
	/**
	 * The same database is handed to each adapter's constructor, to every read query and to every
	 * CoroutinesRoom.execute call below.
	 */
	public final RoomDatabase database;
	/**
	 * Holds the reusable INSERT OR IGNORE statement and is filled for one Student at a time. It is
	 * public, so objects given this DAO, such as the callable built in insert, can reach it.
	 */
	public final EntityInsertionAdapter<Student> insertionAdapter;
	/**
	 * Shares its type with updateAdapter, but its SQL and bind are different: it binds only the
	 * id. Swapping the two fields would make deletes run the update SQL.
	 */
	public final EntityDeletionOrUpdateAdapter<Student> deletionAdapter;
	/**
	 * Rewrites all 32 columns of the row whose id matches, binding 33 parameters in all.
	 */
	public final EntityDeletionOrUpdateAdapter<Student> updateAdapter;

	/**
	 * No SQL runs here. Room compiles each adapter's statement from createQuery when the adapter
	 * is first used, then reuses it, calling bind again for each entity.
	 */
	public StudentDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<Student>(database) {
			@Override
			public String createQuery() {
				// With OR IGNORE, a row that would break a constraint on tStudent, such as a
				// duplicate key, is skipped with no error. Inserting a Student whose key already
				// exists therefore leaves the stored row as it was and does not replace it. The 32
				// column names appear in the same order as the placeholders, and bind fills them
				// in that order.
				return "INSERT OR IGNORE INTO `tStudent` (`id`,`name`,`std`,`div`,`roll1`,`roll2`,`gender`,`cast`,`reg`,`year`,`fName`,`fPhone`,`fWork`,`mName`,`mPhone`,`mWork`,`tongue`,`medium`,`dob`,`address`,`weight1`,`height1`,`weight2`,`height2`,`saralId`,`minority`,`uid`,`account`,`branch`,`ifsc`,`doa`,`blood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Fills placeholders 1 to 32 by position, so each index must match the column at the
			// same position in createQuery. Field names differ from column names: for example,
			// index 5 rollNoSem1 goes to roll1, 25 studentID to saralId and 27 adhaar to uid.
			@Override
            public void bind(SupportSQLiteStatement statement, Student value) {
				// Each nullable field gets an explicit bindNull, because Android's bindString
				// rejects a null value. A null id is stored as SQL NULL. Such a row can later be
				// neither deleted nor updated by id, because `id` = NULL is never true in SQL.
				if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
				if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                // std and div are primitive bytes, so they are bound on every insert and widened
                // to long with no change of value. For example, std 7 binds as 7L, and a negative
                // byte stays negative.
                statement.bindLong(3, (long) value.std);
                statement.bindLong(4, (long) value.div);
				// Roll numbers are boxed Bytes. A null one leaves the column NULL, which is
				// exactly what the roll1/roll2 IS NOT NULL filters in the count and sorted queries
				// exclude. A set value is unboxed and widened, so 12 binds as 12L.
				if (value.rollNoSem1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) value.rollNoSem1);
                }
				if (value.rollNoSem2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) value.rollNoSem2);
                }
				if (value.gender == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.gender);
                }
				if (value.castId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.castId);
                }
				if (value.regNo == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.regNo);
                }
                // year is a primitive byte like std and div. It holds only -128 to 127 and is
                // bound on every insert.
                statement.bindLong(10, (long) value.year);
				if (value.fatherName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.fatherName);
                }
				if (value.fatherPhone == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.fatherPhone);
                }
				if (value.fatherWork == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.fatherWork);
                }
				if (value.motherName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.motherName);
                }
				if (value.motherPhone == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.motherPhone);
                }
				if (value.motherWork == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.motherWork);
                }
				if (value.motherTongue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.motherTongue);
                }
				if (value.medium == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.medium);
                }
				// Dates are bound as the strings the Student holds. Nothing here parses or checks
				// their format.
				if (value.birthDate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.birthDate);
                }
				if (value.address == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.address);
                }
				// Weights and heights are nullable and bound as integers, so a missing measurement
				// stays NULL rather than becoming 0. The read methods check isNull to keep that
				// difference.
				if (value.weightSem1 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) value.weightSem1);
                }
				if (value.heightSem1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) value.heightSem1);
                }
				if (value.weightSem2 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) value.weightSem2);
                }
				if (value.heightSem2 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, (long) value.heightSem2);
                }
				// studentID is written to the saralId column. The read side passes saralId back in
				// the same constructor position, 25.
				if (value.studentID == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.studentID);
                }
				if (value.minority == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.minority);
                }
				if (value.adhaar == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.adhaar);
                }
				if (value.account == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.account);
                }
				if (value.branch == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.branch);
                }
				if (value.IFSC == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.IFSC);
                }
				if (value.admissionDate == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.admissionDate);
                }
				// This is the last of the 32 placeholders. Adding a column means extending the
				// column list, the VALUES list and this binding sequence together, and making the
				// same change in the update adapter.
				if (value.bloodGroup == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.bloodGroup);
                }
			}
		};
		// Removes rows by key alone. The other fields of the Student passed in are never read.
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Student>(database) {
			@Override
			public String createQuery() {
				// A Student whose id matches no row deletes nothing and raises no error.
				return "DELETE FROM `tStudent` WHERE `id` = ?";
			}

			@Override
            public void bind(SupportSQLiteStatement statement, Student value) {
				// This is the only placeholder. A null id binds NULL and, since NULL never equals
				// anything in SQL, no row is deleted.
				if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
			}
		};
		// Writes every field of a Student back over the row with the same id.
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<Student>(database) {
			@Override
			public String createQuery() {
				// With OR ABORT, new values that break a constraint make SQLite abort this
				// statement, undo its partial change and raise an error, unlike the insert's OR
				// IGNORE. Because id is both set and matched, an update keeps the row's id as it
				// is and cannot move a row to a new id.
				return "UPDATE OR ABORT `tStudent` SET `id` = ?,`name` = ?,`std` = ?,`div` = ?,`roll1` = ?,`roll2` = ?,`gender` = ?,`cast` = ?,`reg` = ?,`year` = ?,`fName` = ?,`fPhone` = ?,`fWork` = ?,`mName` = ?,`mPhone` = ?,`mWork` = ?,`tongue` = ?,`medium` = ?,`dob` = ?,`address` = ?,`weight1` = ?,`height1` = ?,`weight2` = ?,`height2` = ?,`saralId` = ?,`minority` = ?,`uid` = ?,`account` = ?,`branch` = ?,`ifsc` = ?,`doa` = ?,`blood` = ? WHERE `id` = ?";
			}

			@Override
            public void bind(SupportSQLiteStatement statement, Student value) {
				// Placeholders 1 to 32 mirror the insert adapter's bind exactly. Any change there
				// must be repeated here, or updates will write fields into the wrong columns.
				if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
				if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                statement.bindLong(3, (long) value.std);
                statement.bindLong(4, (long) value.div);
				if (value.rollNoSem1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) value.rollNoSem1);
                }
				if (value.rollNoSem2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) value.rollNoSem2);
                }
				if (value.gender == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.gender);
                }
				if (value.castId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.castId);
                }
				if (value.regNo == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.regNo);
                }
                statement.bindLong(10, (long) value.year);
				if (value.fatherName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.fatherName);
                }
				if (value.fatherPhone == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.fatherPhone);
                }
				if (value.fatherWork == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.fatherWork);
                }
				if (value.motherName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.motherName);
                }
				if (value.motherPhone == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.motherPhone);
                }
				if (value.motherWork == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.motherWork);
                }
				if (value.motherTongue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.motherTongue);
                }
				if (value.medium == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.medium);
                }
				if (value.birthDate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.birthDate);
                }
				if (value.address == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.address);
                }
				if (value.weightSem1 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) value.weightSem1);
                }
				if (value.heightSem1 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) value.heightSem1);
                }
				if (value.weightSem2 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) value.weightSem2);
                }
				if (value.heightSem2 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, (long) value.heightSem2);
                }
				if (value.studentID == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.studentID);
                }
				if (value.minority == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.minority);
                }
				if (value.adhaar == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.adhaar);
                }
				if (value.account == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.account);
                }
				if (value.branch == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.branch);
                }
				if (value.IFSC == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.IFSC);
                }
				if (value.admissionDate == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.admissionDate);
                }
				if (value.bloodGroup == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.bloodGroup);
                }
				// WHERE `id` = ?
				if (value.id == null) {
                    // A null id fills the WHERE placeholder with NULL, so no row matches and the
                    // update changes nothing.
                    statement.bindNull(33);
                } else {
                    // This is the same id as parameter 1. For a Student with id "A", the statement
                    // sets id to "A" where id is "A", leaving the key in place.
                    statement.bindString(33, value.id);
                }
			}
		};
	}

	/**
	 * The true flag tells Room to run the callable inside a transaction on its own executor rather
	 * than on the calling thread. The return value follows the Kotlin suspend convention: either a
	 * marker that the Continuation will be resumed later, or the finished result.
	 */
	@Override
	public Object insert(Student value, Continuation<? super Unit> continuation) {
		Student student = (Student) value;
        // InsertStudentCallable receives this DAO and the student. Its public database and adapter
        // fields are reachable through the DAO.
        return CoroutinesRoom.execute(database, true, new InsertStudentCallable(this, student), continuation);
	}

	/**
	 * Takes an array so several students can be removed in one call, all run within the single
	 * transaction that CoroutinesRoom.execute opens. An empty array still goes through execute.
	 */
	@Override
	public Object delete(Student[] values, Continuation<? super Unit> continuation) {
		Student[] students = (Student[]) values;
        // DeleteStudentArrayCallable gets this DAO and the whole array. Rows are matched only by
        // each element's id.
        return CoroutinesRoom.execute(database, true, new DeleteStudentArrayCallable(this, students), continuation);
	}

	/**
	 * Updates an array of students in one transaction. If one element breaks a constraint, UPDATE
	 * OR ABORT throws. Since Room does not commit a transaction whose body throws, earlier rows
	 * from the same call are not kept either.
	 */
	@Override
	public Object update(Student[] values, Continuation<? super Unit> continuation) {
		Student[] students = (Student[]) values;
        // UpdateStudentArrayCallable receives this DAO and the array, the same way delete passes
        // its own.
        return CoroutinesRoom.execute(database, true, new UpdateStudentArrayCallable(this, students), continuation);
	}

	/**
	 * Counts rows for one std, div and year whose roll1 is set. COUNT(id) also skips rows with a
	 * NULL id: a class of 30 such rows, one with a NULL id, counts 29. getSortedByRoll1 with the
	 * same arguments returns the same rows, including any NULL-id ones.
	 */
	public int countRoll1(byte std, byte div, byte year) {
		// acquire takes a statement holder from Room's shared pool, sized here for 3 arguments. It
		// must be given back with release, which the finally below does.
		final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL", 3);
		// Bind indices are 1-based and follow the ? order std, div, year. Bytes widen to long, so
		// div 2 binds as 2L and matches a stored 2.
		roomSQLiteQuery.bindLong(1, (long) std);
		roomSQLiteQuery.bindLong(2, (long) div);
		roomSQLiteQuery.bindLong(3, (long) year);
		// Room's check that this blocking call is not made from inside a suspending transaction.
		// It throws IllegalStateException there instead of running the query.
		this.database.assertNotSuspendingTransaction();
        // With maybeCopy false, the cursor is returned as is rather than copied into memory. With
        // a null signal, the query cannot be cancelled. It runs synchronously on the calling
        // thread.
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
			// COUNT yields one row, so moveToFirst normally succeeds. The 0 fallback covers an
			// empty cursor, and the count is read as an int.
			int n = (cursor.moveToFirst()) ? cursor.getInt(0) : 0;
			return n;
		} finally {
			// The finally runs whether the read succeeded or threw, so the cursor is closed and
			// the pooled query returned on every path.
			cursor.close();
			roomSQLiteQuery.release();
		}
    }

	/**
	 * Works like countRoll1 but tests roll2. The two counts are independent: a student with only
	 * roll1 set is counted there and not here.
	 */
	public int countRoll2(byte std, byte div, byte year) {
		final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL", 3);
		roomSQLiteQuery.bindLong(1, (long) std);
		roomSQLiteQuery.bindLong(2, (long) div);
		roomSQLiteQuery.bindLong(3, (long) year);
		// The same blocking-call guard as in countRoll1, checked before the query opens.
		this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            // Falls back to 0 only if the cursor has no first row.
            int n = (cursor.moveToFirst()) ? cursor.getInt(0) : 0;
            return n;
        } finally {
            cursor.close();
            // Returns the pooled holder once the cursor is closed, even on an exception.
            roomSQLiteQuery.release();
        }
	}

	/**
	 * Reads every row of tStudent with no filter and no ORDER BY, so the list comes back in
	 * whatever order SQLite yields. An empty table gives an empty list, never null.
	 */
	public List<Student> getAll() {
        // The query takes 0 arguments, so nothing is bound before it runs.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tStudent", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any
            // of the 32 names.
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
            // Sized from getCount so the list does not grow while filling. With 40 rows, it starts
            // with capacity 40.
            ArrayList<Student> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0. The
            // loop ends when no row is left.
            while (cursor.moveToNext()) {
                // getString yields null for SQL NULL, so nullable text columns come back as null
                // rather than as empty strings.
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                // std, div and year are read as short and narrowed to byte. Values in -128 to 127
                // come back exactly as written; a stored 200 would narrow to -56.
                byte rowStd = (byte) cursor.getShort(stdColumn);
                byte rowDiv = (byte) cursor.getShort(divColumn);
                // The isNull check keeps NULL as null instead of 0, matching the bindNull used for
                // a null roll on write. A stored 15 becomes Byte 15.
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
                // Weights and heights come back as Integer with the same NULL check, so a stored
                // 42 yields 42 and a NULL stays null.
                Integer weight1 = cursor.isNull(weight1Column) ? null : Integer.valueOf(cursor.getInt(weight1Column));
                Integer height1 = cursor.isNull(height1Column) ? null : Integer.valueOf(cursor.getInt(height1Column));
                Integer weight2 = cursor.isNull(weight2Column) ? null : Integer.valueOf(cursor.getInt(weight2Column));
                Integer height2 = cursor.isNull(height2Column) ? null : Integer.valueOf(cursor.getInt(height2Column));
                // saralId and uid land in constructor positions 25 and 27, the same positions
                // studentID and adhaar were bound to on insert.
                String saralId = cursor.getString(saralIdColumn);
                String minority = cursor.getString(minorityColumn);
                String uid = cursor.getString(uidColumn);
                String account = cursor.getString(accountColumn);
                String branch = cursor.getString(branchColumn);
                String ifsc = cursor.getString(ifscColumn);
                String doa = cursor.getString(doaColumn);
                String blood = cursor.getString(bloodColumn);
                // Arguments follow the same 32-column order as the insert statement. Swapping two
                // String arguments would still compile but would quietly mix up fields.
                Student student = new Student(id, name, rowStd, rowDiv, roll1, roll2, gender, cast, reg, rowYear, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood);
                arrayList.add(student);
            }
            // The caller owns the new list. The cursor and query are released in the finally below
            // whether or not this line is reached.
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
	}

	/**
	 * Returns the rows for one std, div and year whose roll1 is set, sorted by roll1 ascending.
	 * For example, stored roll1 values 3, 1, 2 come back as 1, 2, 3. Ties have no defined order,
	 * and a class with no roll1 set gives an empty list.
	 */
	public List<Student> getSortedByRoll1(byte std, byte div, byte year) {
		// roll1 is bound through bindLong on write, so values are compared as integers: 10 sorts
		// after 9, not after 1.
		final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL ORDER BY roll1 ASC", 3);
        // Parameters bind in the order std, div, year, the same filter countRoll1 uses, so the
        // list size equals that count at the same moment.
        roomSQLiteQuery.bindLong(1, (long) std);
        roomSQLiteQuery.bindLong(2, (long) div);
        roomSQLiteQuery.bindLong(3, (long) year);
        // Blocking read: rejected inside a suspending transaction, like the other queries here.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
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
            // The capacity is the number of filtered rows, not the size of the whole table.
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
                // Rows are built in cursor order, so the list keeps the ascending roll1 order from
                // the query.
                Student student = new Student(id, name, rowStd, rowDiv, roll1, roll2, gender, cast, reg, rowYear, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood);
                arrayList.add(student);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
	}

	/**
	 * The same filter and mapping as getSortedByRoll1, but it keeps rows with roll2 set and sorts
	 * by roll2. A student with only roll1 set appears there and not here.
	 */
	public List<Student> getSortedByRoll2(byte std, byte div, byte year) {
		// ORDER BY roll2 ASC sorts integers, so rolls 2, 11, 5 return as 2, 5, 11.
		final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL ORDER BY roll2 ASC", 3);
        roomSQLiteQuery.bindLong(1, (long) std);
        roomSQLiteQuery.bindLong(2, (long) div);
        roomSQLiteQuery.bindLong(3, (long) year);
        // Checked before the query opens, so a forbidden call fails without touching the database.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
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
            // Sized from the filtered row count, which matches countRoll2 for the same arguments.
            ArrayList<Student> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                byte rowStd = (byte) cursor.getShort(stdColumn);
                byte rowDiv = (byte) cursor.getShort(divColumn);
                // roll2 is never null here because the WHERE clause excludes it, but roll1 may
                // still be null for the same row.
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
                // Same positional argument order as the other two read methods. A new column must
                // be added to all three, and to both bind methods.
                Student student = new Student(id, name, rowStd, rowDiv, roll1, roll2, gender, cast, reg, rowYear, fName,
                        fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address, weight1,
                        height1, weight2, height2, saralId, minority, uid, account, branch, ifsc,
                        doa, blood);
                arrayList.add(student);
            }
            // Rows keep the ascending roll2 order produced by SQLite.
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even if building a Student throws partway
            // through the rows.
            cursor.close();
            roomSQLiteQuery.release();
        }
	}
}
