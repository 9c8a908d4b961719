package app.school;

import app.database.BaseDao;
import app.model2.School;

/**
 * Declares nothing of its own; every operation comes from BaseDao typed to School.
 */
public interface SchoolDao extends BaseDao<School> {
}
