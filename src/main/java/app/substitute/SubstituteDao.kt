package app.substitute

import app.database.BaseDao
import app.model2.Substitute

/**
 * Fixes the entity type to Substitute and adds an insert of a whole list to BaseDao.
 */
interface SubstituteDao : BaseDao<Substitute> {
    suspend fun insertAll(substitutes: List<Substitute>)
}
