package app.peldevan;

import app.model2.Peldevan;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class PeldevanUpdateTask implements Callable<Unit> {

   public final PeldevanDaoImpl dao;
   public final Peldevan[] vishays;

   public PeldevanUpdateTask(PeldevanDaoImpl dao, Peldevan[] vishays) {
      this.dao = dao;
      this.vishays = vishays;
   }

   @Override
   public Unit call() {
      // c() is outside try, so e() needs c() to return first. h() is reached only when every
      // update returns normally.
      this.dao.database.beginTransaction();

      try {
         this.dao.updateAdapter.handleMultiple(vishays);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
