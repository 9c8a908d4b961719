package app.school;

import app.database.BaseDao;
import app.model2.School;

import java.util.List;

/**
 * BaseDao's operations typed to School, plus two blocking reads.
 */
public interface SchoolDao extends BaseDao<School> {

    List<School> getAllSchools();

    School getSchoolById(int id);
}
