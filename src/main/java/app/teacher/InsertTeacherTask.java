package app.teacher;

import app.model2.ClassTeacher;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Single-teacher insert run as a Callable.
 */
public class InsertTeacherTask implements Callable {
    public final ClassTeacher teacher;
    public final TeacherDaoImpl dao;

    @Override
    public Object call() {
        // endTransaction() sits in finally and runs even if the insert throws. setTransactionSuccessful() is reached only when the
        // insert returns.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(teacher);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }

    public InsertTeacherTask(final TeacherDaoImpl dao, final ClassTeacher teacher) {
        this.dao = dao;
        this.teacher = teacher;
    }

}
