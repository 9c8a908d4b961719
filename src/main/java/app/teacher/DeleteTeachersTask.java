package app.teacher;

import app.model2.ClassTeacher;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Multi-teacher delete run as a Callable.
 */
public class DeleteTeachersTask implements Callable {
    public final ClassTeacher[] teachers;
    public final TeacherDaoImpl dao;

    @Override
    public Object call() {
        // endTransaction() sits in finally and runs even if the delete throws. setTransactionSuccessful() is reached only when the
        // delete returns.
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handleMultiple(teachers);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }

    public DeleteTeachersTask(final TeacherDaoImpl dao, final ClassTeacher[] teachers) {
        this.dao = dao;
        this.teachers = teachers;
    }

}
