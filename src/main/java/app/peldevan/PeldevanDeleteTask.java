package app.peldevan;

import app.model2.Peldevan;

import java.util.concurrent.Callable;

import q.l_2;

public class PeldevanDeleteTask implements Callable<l_2> {
   public final PeldevanDaoImpl dao;
   public final Peldevan[] vishays;

   public PeldevanDeleteTask(PeldevanDaoImpl dao, Peldevan[] vishays) {
      this.dao = dao;
      this.vishays = vishays;
   }

   @Override
   public l_2 call() {
      // c() precedes try, so e() pairs only with a returned c(). h() runs only after every delete
      // succeeds.
      this.dao.database.c();

      try {
         this.dao.deletionAdapter.a(vishays);
         this.dao.database.h();
         return l_2.a;
      } finally {
         this.dao.database.e();
      }
   }
}
