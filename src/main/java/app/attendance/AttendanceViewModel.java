package app.attendance;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model2.AttendanceRecord;

import in.zalrario.cce.database.CCEDatabase;

import m.u.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceViewModel extends m.q.a {
    public final AttendanceRepository repository;

    public AttendanceViewModel(Application application) {
        super(application);
        // Without a database instance, construction throws.
        CCEDatabase database = CCEDatabase.getInstance(application);
        if (database == null) {
            Intrinsics.throwNpe();
            throw (RuntimeException) null;
        }
        AttendanceDao app = database.attendanceDao();
        repository = new AttendanceRepository(app);
    }

    //********** Attendance Queries **********//

    public final LiveData<AttendanceRecord> findById(String id) {
        // The result emits null when no row has this id, and only the first matching row is used.
        AttendanceDaoImpl dao = (AttendanceDaoImpl) repository.dao;
        if (dao == null) {
            throw (RuntimeException) null;
        } else {
            RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.a("SELECT * FROM tAttendance WHERE id=? ORDER BY id ASC", 1);
            roomSQLiteQuery.bindString(1, id);
            // The loader owns the bound query and releases it only when the loader is finalized.
            LiveData liveData = dao.database.e.a(new String[]{"tAttendance"}, false, new AttendanceLoader(dao, roomSQLiteQuery));
            return liveData;
        }
    }
}
