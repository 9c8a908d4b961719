package app.attendance;

import app.database.BaseDao;
import app.model2.AttendanceRecord;

/**
 * Declares nothing of its own; every operation comes from BaseDao for AttendanceRecord.
 */
public interface AttendanceDao extends BaseDao<AttendanceRecord> {
}
