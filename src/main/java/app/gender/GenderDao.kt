package app.gender

import app.database.BaseDao
import app.model2.Gender

/**
 * Gender access: the BaseDao operations, an insert of a whole list and a blocking read of every row.
 */
interface GenderDao : BaseDao<Gender> {

    suspend fun insertAll(genders: List<Gender>)

    fun getAll(): List<Gender>
}
