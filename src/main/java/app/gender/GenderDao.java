package app.gender;

import app.database.BaseDao;
import app.model2.Gender;

/**
 * Gender access adds nothing beyond the BaseDao operations.
 */
public interface GenderDao extends BaseDao<Gender> {
    
}
