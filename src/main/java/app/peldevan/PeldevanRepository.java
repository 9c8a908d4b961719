/*
 * Creates the two LiveData that PeldevanViewModel exposes: every tPeldevan row ordered by category
 * descending, and the row count. Both come from the database's invalidation tracker watching
 * tPeldevan, so each re-runs its query when that table changes while observed.
 */
package app.peldevan;

import androidx.lifecycle.LiveData;

import app.model2.Peldevan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;

public final class PeldevanRepository {
   public PeldevanDao dao;
   public final LiveData<List<Peldevan>> vishays;
   public final LiveData<Integer> count;

   public PeldevanRepository(PeldevanDao peldevanDao) {
      if (peldevanDao == null) {
         Intrinsics.checkNotNullParameter(null, "peldevanDao");
         throw null;
      }
      this.dao = peldevanDao;
      // Both casts need PeldevanDaoImpl; any other PeldevanDao throws ClassCastException here.
      PeldevanDaoImpl listDao = (PeldevanDaoImpl) peldevanDao;
      if (listDao == null) {
         throw null;
      }
      // Acquired once here and handed to PeldevanListQuery, which keeps it and later releases it.
      RoomSQLiteQuery listQuery = RoomSQLiteQuery.acquire("SELECT * FROM tPeldevan ORDER BY category DESC", 0);
      vishays = listDao.database.getInvalidationTracker().createLiveData(new String[]{"tPeldevan"}, false, new PeldevanListQuery(listDao, listQuery));
      PeldevanDaoImpl countDao = (PeldevanDaoImpl) this.dao;
      if (countDao == null) {
         throw null;
      }
      // COUNT(id) skips NULL ids and returns 0 for an empty table.
      RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tPeldevan", 0);
      count = countDao.database.getInvalidationTracker().createLiveData(new String[]{"tPeldevan"}, false, new PeldevanCountQuery(countDao, countQuery));
   }


}
