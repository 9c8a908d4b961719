/*
 * Turns the rows of a held Room query into Peldevan objects. PeldevanRepository gives it to the
 * invalidation tracker, which calls call() again after tPeldevan changes, so the same query object
 * serves every run.
 */
package app.peldevan;

import android.database.Cursor;

import app.model2.Peldevan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Maps each row to a Peldevan in cursor order. Rows come sorted by category, descending.
 */
public class PeldevanListQuery implements Callable<List<Peldevan>> {
   public final PeldevanDaoImpl dao;
   /**
    * Released only in finalize, not after each call, because later calls reuse it.
    */
   public final RoomSQLiteQuery query;

   public PeldevanListQuery(PeldevanDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public List<Peldevan> call() {
      Cursor cursor = DBUtil.query(dao.database, this.query, false, null);

      ArrayList<Peldevan> result;
      try {
         // Columns are found by name, and a missing one throws before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
         int regularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regular");
         int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
         int shortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         ArrayList<Peldevan> items = new ArrayList<>(cursor.getCount());

         // Stops when moveToNext returns false; with no rows, the result is an empty list, not
         // null.
         while(true) {
            if(!cursor.moveToNext()) {
               result = items;
               break;
            }

            Peldevan item = new Peldevan(
               cursor.getInt(idIndex),
               (byte)cursor.getShort(codeIndex),
               cursor.getString(regularIndex),
               cursor.getString(longIndex),
               cursor.getString(shortIndex),
               cursor.getString(categoryIndex)
                    );

            items.add(item);
         }
      } finally {
         cursor.close();
      }

      return result;
   }

   @Override
   public void finalize() {
      this.query.release();
   }
}
