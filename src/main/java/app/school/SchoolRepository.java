/*
 * Holds a SchoolDao and builds Room LiveData over tSchool from it: a school count made once in the
 * constructor, and a new per-id School query on each getSchool call.
 */
package app.school;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.model2.School;

import androidx.room.RoomSQLiteQuery;

public final class SchoolRepository {

    public SchoolDao dao;
    public LiveData<Integer> schoolCount;

    public SchoolRepository(SchoolDao schoolDao) {
        if (schoolDao == null) {
            Intrinsics.checkNotNullParameter(null, "schoolDao");
            throw null;
        } else {
            this.dao = schoolDao;
            // The cast requires the dao to be a SchoolDaoImpl; any other implementation throws
            // ClassCastException here.
            SchoolDaoImpl impl = (SchoolDaoImpl) schoolDao;
            if (impl == null) {
                throw null;
            }
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tSchool", 0);
            // Because the LiveData watches tSchool, the count is recomputed after every insert,
            // delete or update on that table while it is observed.
            schoolCount = impl.database.getInvalidationTracker().createLiveData(new String[]{"tSchool"}, false, new CountSchoolsCallable(impl, query));
        }
    }

    /**
     * The school row with this id, or null while there is none. Re-read whenever tSchool changes.
     */
    public final LiveData<School> getSchool(int id) {
        SchoolDaoImpl impl = (SchoolDaoImpl) dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSchool WHERE id=?", 1);
        query.bindLong(1, id);
        return impl.database.getInvalidationTracker().createLiveData(new String[]{"tSchool"}, false, new FindSchoolCallable(impl, query));
    }
}
