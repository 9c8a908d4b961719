package app.cast;

import app.database.BaseDao;
import app.model2.Caste;

/**
 * Declares nothing of its own; every operation comes from BaseDao<Caste>.
 */
public interface CastDao extends BaseDao<Caste> {

}
