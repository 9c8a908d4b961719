package app.teacher;

import app.model2.ClassTeacher;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Multi-teacher update run as a Callable.
 */
public class UpdateTeachersTask implements Callable {
    public final ClassTeacher[] teachers;
    public final TeacherDaoImpl dao;

    @Override
    public Object call() {
        // endTransaction() sits in finally and runs even if the update throws. setTransactionSuccessful() is reached only when the
        // update returns.
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handleMultiple(teachers);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }

    public UpdateTeachersTask(final TeacherDaoImpl dao, final ClassTeacher[] teachers) {
        this.dao = dao;
        this.teachers = teachers;
    }

}
