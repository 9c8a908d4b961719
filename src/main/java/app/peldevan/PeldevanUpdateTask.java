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
      // beginTransaction() is outside try, so endTransaction() needs beginTransaction() to return first. setTransactionSuccessful() is reached only when every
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
