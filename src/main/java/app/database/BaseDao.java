package app.database;

import q.l_2;
import q.n.d;

/**
 * base DAO with basic suspend database functions
 */
public interface BaseDao<T> {

    /**
     * Each method takes a continuation as its last argument and returns Object.
     */
    public abstract Object insert(T obj, d<? super l_2> continuation);

    public abstract Object insertAll(T[] objArr, d<? super l_2> continuation);

    public abstract Object deleteAll(T[] objArr, d<? super l_2> continuation);

}
