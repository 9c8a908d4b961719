package app.cast;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCastListTask implements Callable {

  public final CastDaoImpl dao;
  public final List casts;


  @Override
  public Object call() {
    // The whole list goes through a single adapter call between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only
    // if that call does not throw.
    this.dao.database.beginTransaction();
    try {
      this.dao.insertionAdapter.insert(this.casts);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }


  public InsertCastListTask(CastDaoImpl castDaoImpl, List list) {
    this.dao = castDaoImpl;
    this.casts = list;
  }
}
