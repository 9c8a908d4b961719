package app.peldevan;

import app.model2.Peldevan;

import java.util.concurrent.Callable;

import q.l_2;

public class PeldevanUpdateTask implements Callable<l_2> {

   public final PeldevanDaoImpl dao;
   public final Peldevan[] vishays;

   public PeldevanUpdateTask(PeldevanDaoImpl dao, Peldevan[] vishays) {
      this.dao = dao;
      this.vishays = vishays;
   }

   @Override
   public l_2 call() {
      // c() is outside try, so e() needs c() to return first. h() is reached only when every
      // update returns normally.
      this.dao.database.c();

      try {
         this.dao.updateAdapter.a(vishays);
         this.dao.database.h();
         return l_2.a;
      } finally {
         this.dao.database.e();
      }
   }
}
