package app.teacher;

import app.model2.ClassTeacher;

import java.util.concurrent.Callable;

/**
 * Multi-teacher delete run as a Callable.
 */
public class DeleteTeachersTask implements Callable {
    public final ClassTeacher[] teachers;
    public final TeacherDaoImpl dao;

    @Override
    public Object call() {
        // e() sits in finally and runs even if the delete throws. h() is reached only when the
        // delete returns.
        dao.database.c();
        try {
            dao.deleteAdapter.a(teachers);
            dao.database.h();
            return q.l_2.a;
        }
        finally {
            dao.database.e();
        }
    }

    public DeleteTeachersTask(final TeacherDaoImpl dao, final ClassTeacher[] teachers) {
        this.dao = dao;
        this.teachers = teachers;
    }

}
