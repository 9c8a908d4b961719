package app.substitute;

import app.database.BaseDao;
import app.model2.Substitute;

/**
 * Adds nothing to BaseDao. It only fixes the entity type to Substitute.
 */
public interface SubstituteDao extends BaseDao<Substitute> {
}
