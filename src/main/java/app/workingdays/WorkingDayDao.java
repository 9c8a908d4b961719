package app.workingdays;

import app.model2.WorkingDays;

import java.util.List;

/**
 * DAO for tWorkingDays, implemented by WorkingDayDaoImpl.
 */
public interface WorkingDayDao {
    List<WorkingDays> getAllWorkingDays();
}
