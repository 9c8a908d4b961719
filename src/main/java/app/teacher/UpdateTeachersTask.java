package app.teacher;

import app.model2.ClassTeacher;

import java.util.concurrent.Callable;

/**
 * Multi-teacher update run as a Callable.
 */
public class UpdateTeachersTask implements Callable {
    public final ClassTeacher[] teachers;
    public final TeacherDaoImpl dao;

    @Override
    public Object call() {
        // e() sits in finally and runs even if the update throws. h() is reached only when the
        // update returns.
        dao.database.c();
        try {
            dao.updateAdapter.a(teachers);
            dao.database.h();
            return q.l_2.a;
        }
        finally {
            dao.database.e();
        }
    }

    public UpdateTeachersTask(final TeacherDaoImpl dao, final ClassTeacher[] teachers) {
        this.dao = dao;
        this.teachers = teachers;
    }

}
