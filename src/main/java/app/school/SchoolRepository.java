package app.school;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import m.u.m_2;

public final class SchoolRepository {

    public SchoolDao dao;
    public LiveData<Integer> schoolCount;

    public SchoolRepository(SchoolDao schoolDao) {
        if (schoolDao == null) {
            Intrinsics.checkNotNullParameter(null, "schoolDao");
            throw null;
        } else {
            this.dao = schoolDao;
            // Only SchoolDaoImpl is accepted here; any other SchoolDao makes this cast throw
            // ClassCastException.
            SchoolDaoImpl impl = (SchoolDaoImpl) schoolDao;
            if (impl == null) {
                throw null;
            }
            // COUNT(id) ignores rows whose id is NULL.
            m_2 query = m_2.a("SELECT COUNT(id) FROM tSchool", 0);
            schoolCount = impl.database.e.a(new String[]{"tSchool"}, false, new CountSchoolsCallable(impl, query));
        }
    }
}
