/*
 * Holds a SubjectDao and builds two observable queries from it at construction: all rows of
 * tSubject and the count of their ids. Both come from the database's invalidation tracker, which
 * reruns the query when tSubject changes.
 */
package app.subject;

import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;
import app.model2.Subject;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubjectRepository {

    public SubjectDao dao;

    public final LiveData<List<Subject>> subjects;

    public final LiveData<Integer> subjectCount;

    public SubjectRepository(SubjectDao subjectDao) {
        super();
        if (subjectDao == null) {
            Intrinsics.checkNotNullParameter(null, "subjectDao");
            throw null;
        }
        this.dao = subjectDao;

        // The DAO must be SubjectDaoImpl, since the live queries need its __db; any other
        // implementation throws ClassCastException.
        SubjectDaoImpl subjectDaoImpl = (SubjectDaoImpl) this.dao;
        if (subjectDaoImpl == null) {
            throw null;
        }
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tSubject", 0);
        // false means the query is not run inside a transaction.
        this.subjects = subjectDaoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"tSubject"}, false, new SubstituteListQueryC(subjectDaoImpl, _statement));

        SubjectDaoImpl dao1 = (SubjectDaoImpl) this.dao;
        if (dao1 == null) {
            throw null;
        }
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tSubject", 0);
        this.subjectCount = dao1.__db.getInvalidationTracker().createLiveData(new String[] {"tSubject"}, false, new SingleIntQueryAlt(dao1, stmt));
    }
}
