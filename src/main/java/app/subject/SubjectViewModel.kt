/*
 * Serves subject rows from the tSubject table to the UI. Inserts and updates go through the
 * repository's DAO on the IO dispatcher inside viewModelScope. Each read casts repository.dao to
 * SubjectDaoImpl to reach its database, builds a RoomSQLiteQuery, binds the Byte filters as longs
 * and passes the query to a callable object. The invalidation tracker wraps that callable in
 * LiveData watching tSubject, so an insert or update made here re-runs every observed query.
 */
package app.subject

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.model2.Subject
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubjectViewModel(application: Application) : AndroidViewModel(application) {

    val repository: SubjectRepository

    init {
        // The !! means a null result from getInstance throws NullPointerException while the view
        // model is being constructed, before repository is assigned.
        val dao = CCEDatabase.getInstance(application)!!.getSubjectDao()
        repository = SubjectRepository(dao)
    }

    /**
     * launch returns the Job. The insert runs off the main thread and is cancelled along with
     * viewModelScope when the view model is cleared.
     */
    fun insertSubject(subject: Subject) = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.insert(subject)
    }

    // Queries are built directly on the generated DAO and observed through Room's invalidation tracker
    fun findSubject(std: Byte, div: Byte, subjectCode: Byte, year: Byte): LiveData<Subject> {
        val dao = repository.dao as SubjectDaoImpl
        // The second argument to acquire is the placeholder count. Bind indexes are 1-based and
        // follow placeholder order: std, div, code, year.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND code=? AND year=?", 4)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, subjectCode.toLong())
        query.bindLong(4, year.toLong())
        // Passing false means the query is not run inside a transaction. The LiveData queries
        // again each time tSubject changes while it has an active observer.
        return dao.__db.invalidationTracker.createLiveData(arrayOf("tSubject"), false, FindSubjectCallable(dao, query))
    }


    fun updateSubject(subject: Subject) = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.update(subject)
    }

    fun getApplicableSubjects(std: Byte, div: Byte, year: Byte): LiveData<List<Subject>> {
        val dao = repository.dao as SubjectDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1", 3)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, year.toLong())
        return dao.__db.invalidationTracker.createLiveData(arrayOf("tSubject"), false, SubstituteListQueryB(dao, query))
    }

    fun getSubjects(std: Byte, div: Byte, year: Byte): LiveData<List<Subject>> {
        val dao = repository.dao as SubjectDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=?", 3)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, year.toLong())
        return dao.__db.invalidationTracker.createLiveData(arrayOf("tSubject"), false, ListSubjectsCallable(dao, query))
    }



    fun findApplicableSubject(std: Byte, div: Byte, subjectCode: Byte, year: Byte): LiveData<Subject> {
        val dao = repository.dao as SubjectDaoImpl
        // Here code is the last placeholder, so subjectCode binds at index 4 and year at 3, the
        // reverse of findSubject.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1 AND code=?", 4)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, year.toLong())
        query.bindLong(4, subjectCode.toLong())
        return dao.__db.invalidationTracker.createLiveData(arrayOf("tSubject"), false, SingleSubstituteQuery(dao, query))
    }


    fun countSubjects(std: Byte, div: Byte, year: Byte): LiveData<Int> {
        val dao = repository.dao as SubjectDaoImpl
        // An aggregate without GROUP BY always returns exactly one row. When no subject matches,
        // that row is 0 rather than an empty result.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tSubject WHERE std=? AND div=? AND year=?", 3)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, year.toLong())
        return dao.__db.invalidationTracker.createLiveData(arrayOf("tSubject"), false, SingleIntQuery(dao, query))
    }

}
