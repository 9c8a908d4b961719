package app.workingdays;

import app.database.BaseDao;
import app.model2.WorkingDays;

import java.util.List;

/**
 * DAO for tWorkingDays, implemented by WorkingDayDaoImpl.
 */
public interface WorkingDayDao extends BaseDao<WorkingDays> {
    List<WorkingDays> getAllWorkingDays();
}
