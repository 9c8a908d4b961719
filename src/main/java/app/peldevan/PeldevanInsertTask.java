package app.peldevan;

import app.model2.Peldevan;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class PeldevanInsertTask implements Callable<Unit> {
   public final PeldevanDaoImpl dao;
   public final Peldevan peldevan;

   public PeldevanInsertTask(PeldevanDaoImpl dao, Peldevan peldevan) {
      this.dao = dao;
      this.peldevan = peldevan;
   }

   @Override
   public Unit call() {
      // beginTransaction() sits before try, so endTransaction() runs only after beginTransaction() returned. If the insert throws, setTransactionSuccessful() is
      // skipped.
      this.dao.database.beginTransaction();

      try {
         this.dao.insertionAdapter.insert(this.peldevan);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
