/*
 * Holds the attendance DAO that AttendanceViewModel and the list fragment query through.
 */
package app.attendance;

public final class AttendanceRepository {
	public final AttendanceDao dao;

	public AttendanceRepository(AttendanceDao attendanceDao) {
		this.dao = attendanceDao;
	}
}
