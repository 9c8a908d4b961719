package app.subject;

import androidx.room.Dao;

import app.database.BaseDao;
import app.model2.Subject;

/**
 * Declares nothing itself. All operations come from BaseDao<Subject>, and Room generates the
 * implementation.
 */
@Dao
public interface SubjectDao extends BaseDao<Subject> {
}
