package app.std;

import app.database.BaseDao;
import app.model2.Standard;

import java.util.List;

/**
 * Holds the shared BaseDao operations, typed to Standard, and StdDaoImpl's blocking read of all rows.
 */
public interface StdDao extends BaseDao<Standard> {
    List<Standard> getAllStds();
}
