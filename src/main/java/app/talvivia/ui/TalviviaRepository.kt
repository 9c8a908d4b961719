/*
 * Gives the talvivia marks rows to the screens: findFirst builds its Room query by hand and wraps
 * it in LiveData that runs again each time tTalvivia changes, and update suspends on the DAO's
 * write.
 */
package app.talvivia.ui

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.model2.StudentRecord

class TalviviaRepository(@JvmField var dao: EntryDao) {

    /**
     * The marks row of one subject of a class and semester; null while there is none.
     */
    fun findFirst(std: Byte, div: Byte, sem: Byte, sub: Byte, year: Byte): LiveData<StudentRecord> {
        val entryDao = dao as EntryDaoImpl
        // The five placeholders take std, div, sem, sub and year in this order; bind indexes start
        // at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tTalvivia WHERE std=? AND div=? AND sem=? AND sub=? AND year=?", 5)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, sem.toLong())
        query.bindLong(4, sub.toLong())
        query.bindLong(5, year.toLong())
        return entryDao.database.invalidationTracker.createLiveData(arrayOf("tTalvivia"), false, FindFirstCallable(entryDao, query))
    }

    suspend fun update(record: StudentRecord) {
        dao.update(record)
    }
}
