/*
 * Inserts the single WorkingDays record passed in as repository through WorkingDayDaoImpl, inside
 * a Room transaction, when insert is called from a coroutine.
 */
package app.workingdays

import androidx.room.CoroutinesRoom
import app.model2.WorkingDays

class WorkingDaysInsertJob(
    private val viewModel: WorkingDayViewModel,
    private val repository: WorkingDays
) {
    suspend fun insert(){
        // Throws ClassCastException if workingDayDao is not a WorkingDayDaoImpl.
        val dao=(viewModel.repository.workingDayDao as WorkingDayDaoImpl)
            CoroutinesRoom.execute(dao.database, true, InsertWorkingDayTask(dao, repository))
        }
}
