/*
 * Exposes the class table's DAO through StdRepository and offers a batch insert and a per-year
 * query. insertStds runs one transactional insert of the whole list on the IO dispatcher, and
 * getStdsByYear returns LiveData that reruns its query while observed whenever tStd changes.
 */
package app.std

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model2.Standard
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StdViewModel(application: Application) : AndroidViewModel(application) {

    val repository: StdRepository

    init {
        with(application) {
            repository = StdRepository(CCEDatabase.getInstance(this)!!.stdDao)
        }
    }

    fun insertStds(std: List<Standard>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val dao = repository.stdDao as StdDaoImpl
            // The true flag runs the whole list in one transaction, so an exception part way rolls
            // back rows already written in it.
            CoroutinesRoom.execute(dao.database, true, InsertStdListCallable(dao, std))
        }
    }

    fun getStdsByYear(year: Byte): LiveData<List<Standard>> {
        val dao = repository.stdDao as StdDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tStd WHERE year=? ORDER BY id ASC", 1)
        // The year is bound as argument 1; for year 5 the query returns the rows with year=5 in
        // ascending id order.
        query.bindLong(1, year.toLong())
        return dao.database.invalidationTracker.createLiveData<List<Standard>>(
            arrayOf("tStd"),
            false,
            QueryAllStdCallable(dao, query)
        )
    }
}
