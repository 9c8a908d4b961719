package app.database

/**
 * base DAO with basic suspend database functions
 */
interface BaseDao<T> {

    /**
     * Each method is a suspend function: Java implementations take a continuation as their last
     * argument and return Object.
     */
    suspend fun insert(obj: T)

    suspend fun update(vararg obj: T)

    suspend fun delete(vararg obj: T)

}
