package app.cast;

import java.util.List;

import app.database.BaseDao;
import app.model2.Caste;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * BaseDao<Caste>, plus an insert of a whole list in one transaction and a blocking read of all
 * rows.
 */
public interface CastDao extends BaseDao<Caste> {

    Object insert(List<Caste> casts, Continuation<? super Unit> continuation);

    List<Caste> getAll();
}
