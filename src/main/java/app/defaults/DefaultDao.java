package app.defaults;

import java.util.List;

import app.model2.DefaultValues;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room DAO for the tDefault table, implemented by DefaultDaoImpl.
public interface DefaultDao {

    Object insert(DefaultValues value, Continuation<? super Unit> continuation);

    List<DefaultValues> getAll();
}
