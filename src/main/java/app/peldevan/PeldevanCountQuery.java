/*
 * Runs a one-value query and returns the integer in the first column of the first row;
 * PeldevanRepository gives it to Room's invalidation tracker to back the count LiveData.
 */
package app.peldevan;

import android.database.Cursor;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class PeldevanCountQuery implements Callable<Integer> {
   public final PeldevanDaoImpl dao;
   public final RoomSQLiteQuery query;

   public PeldevanCountQuery(PeldevanDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public Integer call() {
      // Stays null when the cursor has no row or that column is SQL NULL.
      Integer result = null;
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      try {
         if(cursor.moveToFirst()) {
            if(!cursor.isNull(0)) {
               result = cursor.getInt(0);
            }
         }

         return result;
      } finally {
         cursor.close();
      }
   }

   @Override
   public void finalize() {
      query.release();
   }
}
