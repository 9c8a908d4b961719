package app.attendance;

import java.util.List;

import app.database.BaseDao;
import app.model2.AttendanceRecord;

/**
 * BaseDao for AttendanceRecord, plus the two blocking reads that reports and backup call.
 */
public interface AttendanceDao extends BaseDao<AttendanceRecord> {

    AttendanceRecord findById(String id);

    List<AttendanceRecord> getAll();
}
