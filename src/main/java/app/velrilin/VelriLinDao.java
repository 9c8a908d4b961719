package app.velrilin;

import app.database.BaseDao;
import app.model2.VelriLin;

/**
 * Room DAO for VelriLin. All operations are inherited from BaseDao.
 */
public interface VelriLinDao extends BaseDao<VelriLin> {}
