package app.peldevan;

import java.util.List;
import java.util.concurrent.Callable;

import q.l_2;

public class PeldevanInsertAllTask implements Callable<l_2> {
   public final PeldevanDaoImpl dao;
   public final List vishays;

   public PeldevanInsertAllTask(PeldevanDaoImpl dao, List vishays) {
      this.dao = dao;
      this.vishays = vishays;
   }

   @Override
   public l_2 call() {
      // c() is outside try, so e() follows only a completed c(). A throwing batch insert skips
      // h().
      this.dao.database.c();

      try {
         this.dao.insertionAdapter.a(vishays);
         this.dao.database.h();
         return l_2.a;
      } finally {
         this.dao.database.e();
      }
   }
}
