package app.student;

import app.database.BaseDao;

import app.model2.Student;

import java.util.List;

/**
 * The writes come from BaseDao; the blocking counts and lists are StudentDaoImpl's.
 */
public interface StudentDao extends BaseDao<Student> {
    int countRoll1(byte std, byte div, byte year);

    int countRoll2(byte std, byte div, byte year);

    List<Student> getAll();

    List<Student> getSortedByRoll1(byte std, byte div, byte year);

    List<Student> getSortedByRoll2(byte std, byte div, byte year);
}
