package app.peldevan;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class PeldevanInsertAllTask implements Callable<Unit> {
   public final PeldevanDaoImpl dao;
   public final List vishays;

   public PeldevanInsertAllTask(PeldevanDaoImpl dao, List vishays) {
      this.dao = dao;
      this.vishays = vishays;
   }

   @Override
   public Unit call() {
      // beginTransaction() is outside try, so endTransaction() follows only a completed beginTransaction(). A throwing batch insert skips
      // setTransactionSuccessful().
      this.dao.database.beginTransaction();

      try {
         this.dao.insertionAdapter.insert(vishays);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
