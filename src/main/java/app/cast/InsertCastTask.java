package app.cast;

import app.model2.Caste;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCastTask implements Callable {

  public final CastDaoImpl dao;
  public final Caste cast;


  @Override
  public Object call() {
    // setTransactionSuccessful() runs only if the insert call returns without throwing. endTransaction() always runs, from the finally
    // block.
    this.dao.database.beginTransaction();
    try {
      this.dao.insertionAdapter.insert(this.cast);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }

  public InsertCastTask(CastDaoImpl castDaoImpl, Caste cast) {
    this.dao = castDaoImpl;
    this.cast = cast;
  }
}
