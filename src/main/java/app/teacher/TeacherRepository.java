/*
 * Wraps a TeacherDao that must be non-null at construction.
 */
package app.teacher;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ClassTeacher;

public final class TeacherRepository {

    public TeacherDao dao;

    public final ClassTeacher getTeacher(final int id) {
        // Blocking read on the calling thread; null when no row matches.
        return dao.getById(id);
    }

    public TeacherRepository(final TeacherDao dao) {
        if (dao != null) {
            this.dao = dao;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "teacherDao");
        throw null;
    }
}
