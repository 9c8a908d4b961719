package app.cast;

import app.model2.Caste;

import java.util.concurrent.Callable;

public class InsertCastTask implements Callable {

  public final CastDaoImpl dao;
  public final Caste cast;


  @Override
  public Object call() {
    // h() runs only if the insert call returns without throwing. e() always runs, from the finally
    // block.
    this.dao.database.c();
    try {
      this.dao.insertionAdapter.a(this.cast);
      this.dao.database.h();
      return q.l_2.a;
    } finally {
      this.dao.database.e();
    }
  }

  public InsertCastTask(CastDaoImpl castDaoImpl, Caste cast) {
    this.dao = castDaoImpl;
    this.cast = cast;
  }
}
