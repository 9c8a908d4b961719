package app.database

/**
 * base DAO with basic suspend database functions
 */
interface BaseDao<T> {

    /**
     * Each method takes a continuation as its last argument and returns Object.
     */
    suspend fun insert(obj: T)

    suspend fun update(vararg obj: T)

    suspend fun delete(vararg obj: T)

}
