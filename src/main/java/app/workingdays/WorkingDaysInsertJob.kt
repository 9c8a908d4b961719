package app.workingdays

import androidx.room.CoroutinesRoom
import app.model2.WorkingDays

/**
 * Wraps the given WorkingDays in one Room transaction through the view model's DAO.
 */
class WorkingDaysInsertJob(
    private val viewModel: WorkingDayViewModel,
    private val repository: WorkingDays
) {
    suspend fun insert(){
        // Throws ClassCastException if wordDao is not a WorkingDayDaoImpl.
        val dao=(viewModel.repository.wordDao as WorkingDayDaoImpl)
            CoroutinesRoom.execute(dao.database, true, InsertWorkingDayTask(dao, repository))
        }
}
