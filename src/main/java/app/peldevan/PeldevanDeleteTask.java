package app.peldevan;

import app.model2.Peldevan;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class PeldevanDeleteTask implements Callable<Unit> {
   public final PeldevanDaoImpl dao;
   public final Peldevan[] vishays;

   public PeldevanDeleteTask(PeldevanDaoImpl dao, Peldevan[] vishays) {
      this.dao = dao;
      this.vishays = vishays;
   }

   @Override
   public Unit call() {
      // beginTransaction() precedes try, so endTransaction() pairs only with a returned beginTransaction(). setTransactionSuccessful() runs only after every delete
      // succeeds.
      this.dao.database.beginTransaction();

      try {
         this.dao.deletionAdapter.handleMultiple(vishays);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
