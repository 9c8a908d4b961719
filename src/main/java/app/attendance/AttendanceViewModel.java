/*
 * Gives attendance screens access to the attendance DAO of CCEDatabase. It offers a LiveData
 * lookup of one record by id, plus insert and update run as coroutines on the IO dispatcher. The
 * constructor throws a NullPointerException if CCEDatabase.getInstance returns null.
 */
package app.attendance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.model2.AttendanceRecord;

import in.zalrario.cce.database.CCEDatabase;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AttendanceViewModel extends AndroidViewModel {
    public final AttendanceRepository repository;

    public AttendanceViewModel(Application application) {
        super(application);
        CCEDatabase database = CCEDatabase.getInstance(application);
        if (database == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AttendanceDao attendanceDao = database.getAttendanceDao();
        repository = new AttendanceRepository(attendanceDao);
    }

    //********** Attendance Queries **********//

    public final LiveData<AttendanceRecord> findById(String id) {
        // findById needs the concrete AttendanceDaoImpl to reach its database. The LiveData
        // re-runs AttendanceLoader whenever tAttendance is invalidated and emits null when no row
        // has that id.
        AttendanceDaoImpl dao = (AttendanceDaoImpl) repository.dao;
        if (dao == null) {
            throw null;
        } else {
            RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance WHERE id=? ORDER BY id ASC", 1);
            roomSQLiteQuery.bindString(1, id);
            LiveData liveData = dao.database.getInvalidationTracker().createLiveData(new String[]{"tAttendance"}, false, new AttendanceLoader(dao, roomSQLiteQuery));
            return liveData;
        }
    }

    public final Job insert(AttendanceRecord record) {
        // Launched in viewModelScope, so the write is cancelled if the view model is cleared
        // first; the returned Job lets callers wait for it or cancel it.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.dao.insert(record, continuation));
    }

    public final Job update(AttendanceRecord record) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.dao.update(new AttendanceRecord[]{record}, continuation));
    }
}
