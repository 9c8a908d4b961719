package app.cast;

import app.model2.Caste;

import java.util.concurrent.Callable;

public class UpdateCastsTask implements Callable {

  public final CastDaoImpl dao;
  public final Caste[] casts;


  @Override
  public Object call() {
    // All updates go through one adapter call. h() is reached only if that call does not throw,
    // and e() always runs.
    this.dao.database.c();
    try {
      this.dao.updateAdapter.a(this.casts);
      this.dao.database.h();
      return q.l_2.a;
    } finally {
      this.dao.database.e();
    }
  }


  public UpdateCastsTask(CastDaoImpl castDaoImpl, Caste[] castObjArr) {
    this.dao = castDaoImpl;
    this.casts = castObjArr;
  }
}
