package app.student;

import androidx.lifecycle.LiveData;

import app.model2.Student;

import java.util.List;

import m.u.m_2;

/**
 * Builds two query results once, at construction: every student, and the student count.
 */
public final class StudentRepository {
    public StudentDao dao;


    public StudentRepository(StudentDao studentDao) {
        super();
        dao = studentDao;
        // The cast requires the DAO to be a StudentDaoImpl; any other StudentDao throws
        // ClassCastException here.
        StudentDaoImpl daoImpl = (StudentDaoImpl) studentDao;
        m_2 query = m_2.a("SELECT * FROM tStudent", 0);
        students = daoImpl.database.e.a(new String[]{"tStudent"}, false, new AllStudentsCallable(daoImpl, query));
        StudentDaoImpl countDao = (StudentDaoImpl) this.dao;
        m_2 countQuery = m_2.a("SELECT COUNT(id) FROM tStudent", 0);
        studentCount = countDao.database.e.a(new String[]{"tStudent"}, false, new StudentCountCallable(countDao, countQuery));
    }

    public final LiveData<List<Student>> students;
    public final LiveData<Integer> studentCount;

}
