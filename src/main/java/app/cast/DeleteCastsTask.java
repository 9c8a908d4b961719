package app.cast;

import app.model2.Caste;

import java.util.concurrent.Callable;

public class DeleteCastsTask implements Callable {

  public final CastDaoImpl dao;
  public final Caste[] casts;


  @Override
  public Object call() {
    // Rows are matched by id alone. h() is reached only if the delete call does not throw, and e()
    // always runs.
    this.dao.database.c();
    try {
      this.dao.deletionAdapter.a(this.casts);
      this.dao.database.h();
      return q.l_2.a;
    } finally {
      this.dao.database.e();
    }
  }


  public DeleteCastsTask(CastDaoImpl castDaoImpl, Caste[] castObjArr) {
    this.dao = castDaoImpl;
    this.casts = castObjArr;
  }
}
