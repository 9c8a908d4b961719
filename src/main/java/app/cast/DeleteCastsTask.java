package app.cast;

import app.model2.Caste;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteCastsTask implements Callable {

  public final CastDaoImpl dao;
  public final Caste[] casts;


  @Override
  public Object call() {
    // Rows are matched by id alone. setTransactionSuccessful() is reached only if the delete call does not throw, and endTransaction()
    // always runs.
    this.dao.database.beginTransaction();
    try {
      this.dao.deletionAdapter.handleMultiple(this.casts);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }


  public DeleteCastsTask(CastDaoImpl castDaoImpl, Caste[] castObjArr) {
    this.dao = castDaoImpl;
    this.casts = castObjArr;
  }
}
