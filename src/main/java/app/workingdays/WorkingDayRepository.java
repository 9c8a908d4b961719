/*
 * Holds the DAO and one LiveData of all tWorkingDays rows, built once in the constructor: Room's
 * invalidation tracker reruns GetAllWorkingDaysTask whenever that table changes. The DAO must be a
 * WorkingDayDaoImpl, since its database is reached by cast, and a null DAO throws.
 */
package app.workingdays;

import androidx.lifecycle.LiveData;

import app.model2.WorkingDays;

import java.util.List;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class WorkingDayRepository {
    public final LiveData<List<WorkingDays>> workingDays;
    public final WorkingDayDao workingDayDao;

    public WorkingDayRepository(WorkingDayDao workingDayDao) {
        if (workingDayDao != null) {
            this.workingDayDao = workingDayDao;
            WorkingDayDaoImpl dao = (WorkingDayDaoImpl) workingDayDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays", 0);
            this.workingDays = dao.database.getInvalidationTracker().createLiveData(new String[]{"tWorkingDays"}, false,
                    new GetAllWorkingDaysTask(dao, query));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "workingDayDao");
        throw null;
    }
}
