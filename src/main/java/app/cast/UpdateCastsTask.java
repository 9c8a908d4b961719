package app.cast;

import app.model2.Caste;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateCastsTask implements Callable {

  public final CastDaoImpl dao;
  public final Caste[] casts;


  @Override
  public Object call() {
    // All updates go through one adapter call. setTransactionSuccessful() is reached only if that call does not throw,
    // and endTransaction() always runs.
    this.dao.database.beginTransaction();
    try {
      this.dao.updateAdapter.handleMultiple(this.casts);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }


  public UpdateCastsTask(CastDaoImpl castDaoImpl, Caste[] castObjArr) {
    this.dao = castDaoImpl;
    this.casts = castObjArr;
  }
}
