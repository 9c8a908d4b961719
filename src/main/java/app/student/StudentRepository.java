/*
 * Gives access to tStudent: LiveData streams for all students, for counts and for per-class lists,
 * plus blocking update and insert. Each query is built as a Room query, bound, and wrapped in
 * LiveData from the database's invalidation tracker, so each stream queries again whenever
 * tStudent changes. Every method casts dao to StudentDaoImpl to reach its database.
 */
package app.student;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model2.Student;

import java.util.List;

public final class StudentRepository {
    public StudentDao dao;


    public StudentRepository(StudentDao studentDao) {
        super();
        dao = studentDao;
        // Because of these casts, any StudentDao that is not a StudentDaoImpl fails here with
        // ClassCastException.
        StudentDaoImpl daoImpl = (StudentDaoImpl) studentDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent", 0);
        // Both streams are created once, in the constructor, and shared by all observers of this
        // repository.
        students = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentListQuery2(daoImpl, query));
        StudentDaoImpl countDao = (StudentDaoImpl) this.dao;
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStudent", 0);
        studentCount = countDao.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new FirstIntQuery(countDao, countQuery));
    }

    public final LiveData<List<Student>> students;
    public final LiveData<Integer> studentCount;

    /**
     * One class's students with roll1 set, in roll1 order; the LiveData re-reads on every tStudent
     * change.
     */
    public final LiveData<List<Student>> getStudentsSortedByRoll1(byte std, byte div, byte year) {
        StudentDaoImpl daoImpl = (StudentDaoImpl) this.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL ORDER BY roll1 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        // Each call acquires a new query and returns a new LiveData, so callers should keep the
        // returned object rather than call this again.
        return daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentListCallable(daoImpl, query));
    }

    public final LiveData<List<Student>> getStudentsSortedByRoll2(byte std, byte div, byte year) {
        StudentDaoImpl daoImpl = (StudentDaoImpl) this.dao;
        // Students whose roll2 is NULL are left out; the rest come in ascending roll2 order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL ORDER BY roll2 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentListQueryC(daoImpl, query));
    }

    public final LiveData<Student> getStudentById(String id) {
        StudentDaoImpl daoImpl = (StudentDaoImpl) this.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE id=?", 1);
        // The id is bound as text, which matches the string ids built from year, std, div and
        // regNo.
        query.bindString(1, id);
        // This LiveData queries again on any tStudent change, not only on changes to this row.
        return daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new SingleStudentQuery(daoImpl, query));
    }

    public final LiveData<Integer> countWithRoll1(byte std, byte div, byte year) {
        StudentDaoImpl daoImpl = (StudentDaoImpl) this.dao;
        // COUNT(id) counts rows with a non-NULL id, limited to the class and to rows with roll1
        // set; for example, 30 students with 2 lacking roll1 give 28.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new FirstIntQueryB(daoImpl, query));
    }

    public final LiveData<Integer> countWithRoll2(byte std, byte div, byte year) {
        StudentDaoImpl daoImpl = (StudentDaoImpl) this.dao;
        // The same count for roll2; the two counts differ when only one of the roll numbers is
        // assigned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new FirstIntQueryC(daoImpl, query));
    }

    /**
     * Blocking: runs the UPDATE on the calling thread (the callers are on Dispatchers.IO).
     */
    public final void update(Student student) {
        // The student is wrapped in a one-element array for the array-based update callable.
        new UpdateStudentArrayCallable((StudentDaoImpl) this.dao, new Student[]{student}).call();
    }

    /**
     * Blocking, like update: inserts the whole list in one transaction.
     */
    public final void insert(List<Student> students) {
        new InsertStudentListCallable((StudentDaoImpl) this.dao, students).call();
    }
}
