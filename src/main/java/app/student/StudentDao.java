package app.student;

import app.database.BaseDao;

import app.model2.Student;

/**
 * Declares no queries of its own; every Student operation comes from BaseDao.
 */
public interface StudentDao extends BaseDao<Student> {}
