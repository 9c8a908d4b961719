/*
 * Builds a WorkingDayRepository from the shared database's DAO and gives out LiveData for single
 * rows. getWorkingDay acquires a one-placeholder query, binds the id, and lets the invalidation
 * tracker rerun GetWorkingDayByIdTask whenever tWorkingDays changes.
 */
package app.workingdays;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model2.WorkingDays;

import in.zalrario.cce.database.CCEDatabase;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class WorkingDayViewModel extends AndroidViewModel {
    public final WorkingDayRepository repository;

    /**
     * Takes the DAO from getWorkingDayDao(). It must be a WorkingDayDaoImpl, or the repository's cast
     * fails.
     */
    public WorkingDayViewModel(Application application) {
        super(application);
        // super(application) has already run before this check, as Java requires.
        if (application != null) {
            WorkingDayDao workingDayDao = CCEDatabase.getInstance(application).getWorkingDayDao();
            this.repository = new WorkingDayRepository(workingDayDao);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "application");
        throw null;
    }

    public final LiveData<WorkingDays> getWorkingDay(String id) {
        if (id != null) {
            WorkingDayDaoImpl dao = (WorkingDayDaoImpl) this.repository.workingDayDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays WHERE id=?", 1);
            // id binds the single placeholder at index 1, so the query carries exactly one
            // argument.
            query.bindString(1, id);
            // Each call builds a new query and LiveData; that query is released only when its task
            // is finalized.
            return dao.database.getInvalidationTracker().createLiveData(new String[]{"tWorkingDays"}, false, new GetWorkingDayByIdTask(dao, query));
        }
        // The error raised for a null id names the parameter yearString.
        Intrinsics.checkNotNullParameter(null, "yearString");
        throw null;
    }
}
