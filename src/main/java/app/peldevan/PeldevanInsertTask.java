package app.peldevan;

import app.model2.Peldevan;

import java.util.concurrent.Callable;

import q.l_2;

public class PeldevanInsertTask implements Callable<l_2> {
   public final PeldevanDaoImpl dao;
   public final Peldevan peldevan;

   public PeldevanInsertTask(PeldevanDaoImpl dao, Peldevan peldevan) {
      this.dao = dao;
      this.peldevan = peldevan;
   }

   @Override
   public l_2 call() {
      // c() sits before try, so e() runs only after c() returned. If the insert throws, h() is
      // skipped.
      this.dao.database.c();

      try {
         this.dao.insertionAdapter.a(this.peldevan);
         this.dao.database.h();
         return l_2.a;
      } finally {
         this.dao.database.e();
      }
   }
}
