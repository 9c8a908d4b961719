package app.std;

import app.database.BaseDao;
import app.model2.Standard;

/**
 * Holds only the shared BaseDao operations, typed to Standard. It declares no queries of its own.
 */
public interface StdDao extends BaseDao<Standard> {

}
