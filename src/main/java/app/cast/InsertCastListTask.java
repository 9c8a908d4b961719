package app.cast;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertCastListTask implements Callable {

  public final CastDaoImpl dao;
  public final List casts;


  @Override
  public Object call() {
    // The whole list goes through a single adapter call between c() and e(). h() is reached only
    // if that call does not throw.
    this.dao.database.c();
    try {
      this.dao.insertionAdapter.a(this.casts);
      this.dao.database.h();
      return q.l_2.a;
    } finally {
      this.dao.database.e();
    }
  }


  public InsertCastListTask(CastDaoImpl castDaoImpl, List list) {
    this.dao = castDaoImpl;
    this.casts = list;
  }
}
