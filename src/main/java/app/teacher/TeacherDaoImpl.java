/*
 * Maps rows of tTeacher (columns id, name, year, gender) to ClassTeacher objects and back. The
 * constructor builds three statement adapters and keeps them in public fields, which
 * InsertTeacherTask, DeleteTeachersTask and UpdateTeachersTask reach through their dao reference
 * inside their own transactions. Each LiveData read binds its parameter once and hands a Callable
 * to the invalidation tracker, which reruns it whenever tTeacher changes. getById and getAll run
 * on the calling thread and release their query before returning.
 */
package app.teacher;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.ClassTeacher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for table tTeacher. Writes are wrapped in Callable tasks and passed with the
 * continuation to CoroutinesRoom.execute. Reads either return LiveData or query directly on the calling thread.
 */
public final class TeacherDaoImpl implements TeacherDao {
    /**
     * Shared with the task classes for begin, commit and end of each transaction, and read by the
     * anonymous callables through TeacherDaoImpl.this.
     */
    public final RoomDatabase database;
    /**
     * Used only by InsertTeacherTask; because the statement is INSERT OR IGNORE, an object whose
     * id already exists in the table is skipped without an error.
     */
    public final EntityInsertionAdapter<ClassTeacher> insertAdapter;
    /**
     * Matches rows by id alone, so the other fields of the objects passed to delete have no
     * effect.
     */
    public final EntityDeletionOrUpdateAdapter<ClassTeacher> deleteAdapter;
    /**
     * Binds the id twice, once in SET and once in WHERE, both taken from the same object, so an
     * update never moves a row to a new id.
     */
    public final EntityDeletionOrUpdateAdapter<ClassTeacher> updateAdapter;

    @Override
    public Object insert(ClassTeacher object, Continuation<? super Unit> continuation) {
        ClassTeacher classTeacher = (ClassTeacher)object;
        RoomDatabase roomDatabase = this.database;
        InsertTeacherTask callable = new InsertTeacherTask(this, classTeacher);
        // The true argument asks Room to run the callable inside a transaction; the returned
        // Object follows the Kotlin suspend convention and may be the suspension marker rather
        // than Unit.
        return CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }

    @Override
    public Object delete(ClassTeacher[] object, Continuation<? super Unit> continuation) {
        ClassTeacher[] teachers = (ClassTeacher[])object;
        RoomDatabase roomDatabase = this.database;
        DeleteTeachersTask callable = new DeleteTeachersTask(this, teachers);
        // Every element of the array is deleted by id in the single transaction opened by
        // DeleteTeachersTask, so a failure part way leaves none of them deleted.
        return CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }

    @Override
    public LiveData<Integer> observeCountByType(byte year) {
        // Acquired from Room's query pool with one argument slot; it must be released, which here
        // happens only in finalize because the LiveData reruns the same query.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tTeacher WHERE year=?", 1);
        // The byte year is widened to long for binding; a year of 3 binds as 3L.
        roomSQLiteQuery.bindLong(1, year);
        Callable<Integer> callable = new Callable<Integer>(){

            @Override
            public Integer call() {
                Integer count = null;
                // Passing false asks DBUtil not to copy the cursor, and no cancellation signal is
                // given.
                Cursor cursor = DBUtil.query(TeacherDaoImpl.this.database, roomSQLiteQuery, false, null);
                try {
                    // COUNT yields one row, so count is normally set; it stays null only when no
                    // row comes back or the value is SQL NULL.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    return count;
                }
                finally {
                    cursor.close();
                }
            }

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }
        };
        // The LiveData reruns the callable each time tTeacher is invalidated; false means the
        // rerun is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tTeacher"}, false, callable);
    }

    @Override
    public LiveData<List<ClassTeacher>> getAllByType(byte year) {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher Where year=?", 1);
        roomSQLiteQuery.bindLong(1, year);
        Callable<List<ClassTeacher>> callable = new Callable<List<ClassTeacher>>(){

            @Override
            public List<ClassTeacher> call() {
                Cursor cursor = DBUtil.query(TeacherDaoImpl.this.database, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name once per run and throw if a column is
                    // missing from the result.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    // Capacity is sized to the row count so the list does not grow while filling.
                    ArrayList<ClassTeacher> arrayList = new ArrayList<ClassTeacher>(cursor.getCount());
                    // The cursor starts before the first row; the loop adds one teacher per
                    // moveToNext and returns when it fails, so an empty result gives an empty
                    // list, never null.
                    do {
                        if (!cursor.moveToNext()) return arrayList;
                        // year and gender are read as short and narrowed to byte, so a stored 200
                        // comes back as -56.
                        arrayList.add(new ClassTeacher(cursor.getInt(idIndex), cursor.getString(nameIndex), (byte)cursor.getShort(yearIndex), (byte)cursor.getShort(genderIndex)));
                    } while (true);
                }
                finally {
                    cursor.close();
                }
            }

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }
        };
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tTeacher"}, false, callable);
    }

    @Override
    public Object update(ClassTeacher[] object, Continuation<? super Unit> continuation) {
        ClassTeacher[] teachers = (ClassTeacher[])object;
        RoomDatabase roomDatabase = this.database;
        UpdateTeachersTask callable = new UpdateTeachersTask(this, teachers);
        // Runs UpdateTeachersTask in a Room transaction; each element updates the row with its own
        // id.
        return CoroutinesRoom.execute(roomDatabase, true, callable, continuation);
    }

    @Override
    public LiveData<ClassTeacher> observeById(int id) {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher WHERE id=?", 1);
        roomSQLiteQuery.bindLong(1, id);
        Callable<ClassTeacher> callable = new Callable<ClassTeacher>(){

            @Override
            public ClassTeacher call() {
                ClassTeacher classTeacher = null;
                Cursor cursor = DBUtil.query(TeacherDaoImpl.this.database, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    // Only the first row is read; when no row has that id the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        classTeacher = new ClassTeacher(cursor.getInt(idIndex), cursor.getString(nameIndex), (byte)cursor.getShort(yearIndex), (byte)cursor.getShort(genderIndex));
                    }
                }
                finally {
                    cursor.close();
                }
                return classTeacher;
            }

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }
        };
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tTeacher"}, false, callable);
    }

    @Override
    public ClassTeacher getById(int id) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher WHERE id=?", 1);
        roomSQLiteQuery.bindLong(1, id);
        // Room check that refuses this blocking read when called from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        ClassTeacher classTeacher = null;
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            if (cursor.moveToFirst()) {
                classTeacher = new ClassTeacher(cursor.getInt(idIndex), cursor.getString(nameIndex), (byte)cursor.getShort(yearIndex), (byte)cursor.getShort(genderIndex));
            }
        }
        finally {
            cursor.close();
            // The query is used once here, so it is released together with the cursor even if
            // reading throws.
            roomSQLiteQuery.release();
        }
        return classTeacher;
    }

    @Override
    public List<ClassTeacher> getAll() {
        // No arguments are bound, so the query is acquired with zero slots.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            ArrayList<ClassTeacher> arrayList = new ArrayList<ClassTeacher>(cursor.getCount());
            do {
                if (!cursor.moveToNext()) {
                    return arrayList;
                }
                // Same row mapping as getAllByType, including the short-to-byte narrowing of year
                // and gender.
                arrayList.add(new ClassTeacher(cursor.getInt(idIndex), cursor.getString(nameIndex), (byte)cursor.getShort(yearIndex), (byte)cursor.getShort(genderIndex)));
            } while (true);
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Builds each adapter once per DAO instance; every adapter compiles its SQL from createQuery.
     */
    public TeacherDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<ClassTeacher>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClassTeacher classTeacher) {
                // Bind positions 1 to 4 follow the column list in createQuery(). A null name is stored as
                // SQL NULL.
                supportSQLiteStatement.bindLong(1, classTeacher.id);
                String string = classTeacher.name;
                if (string == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, string);
                }
                supportSQLiteStatement.bindLong(3, classTeacher.year);
                supportSQLiteStatement.bindLong(4, classTeacher.gender);
            }

            @Override
            public String createQuery() {
                // Column order here fixes the bind positions 1 to 4 used in bind above.
                return "INSERT OR IGNORE INTO `tTeacher` (`id`,`name`,`year`,`gender`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ClassTeacher>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClassTeacher classTeacher) {
                // Position 1 fills the only placeholder, the id in the WHERE clause.
                supportSQLiteStatement.bindLong(1, classTeacher.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tTeacher` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ClassTeacher>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClassTeacher classTeacher) {
                // Positions 1 to 4 fill the SET list in createQuery order and position 5 the WHERE
                // id.
                supportSQLiteStatement.bindLong(1, classTeacher.id);
                String string = classTeacher.name;
                if (string == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, string);
                }
                supportSQLiteStatement.bindLong(3, classTeacher.year);
                supportSQLiteStatement.bindLong(4, classTeacher.gender);
                supportSQLiteStatement.bindLong(5, classTeacher.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement with an error instead
                // of skipping it.
                return "UPDATE OR ABORT `tTeacher` SET `id` = ?,`name` = ?,`year` = ?,`gender` = ? WHERE `id` = ?";
            }
        };
        // Delete-by-id statement; the instance is not kept.
        new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM tTeacher WHERE id=?";
            }
        };
    }

}
