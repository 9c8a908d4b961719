/*
 * Declares StudentRecord data access: the BaseDao operations plus a blocking getAll.
 */
package app.talvivia.ui;

import app.database.BaseDao;
import app.model2.StudentRecord;

import java.util.List;

/** Dao for tTalvivia entries */
public interface EntryDao extends BaseDao<StudentRecord> {
    List<StudentRecord> getAll();
}
