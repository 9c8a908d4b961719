package app.defaults;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model2.DefaultValues;
import androidx.room.RoomSQLiteQuery;

// Live queries on tDefault, built directly on the DAO implementation.
public final class DefaultRepository {

   public final DefaultDao workingDayDao;
   public final LiveData<List<DefaultValues>> allEntries;
   public final LiveData<DefaultValues> entryById;

   public DefaultRepository(DefaultDao workingDayDao) {
      this.workingDayDao = workingDayDao;
      // The cast requires workingDayDao to be a DefaultDaoImpl. Any other DefaultDao throws
      // ClassCastException here.
      DefaultDaoImpl dao = (DefaultDaoImpl) workingDayDao;
      RoomSQLiteQuery allStatement = RoomSQLiteQuery.acquire("SELECT * FROM tDefault", 0);
      allEntries = dao.__db.getInvalidationTracker().createLiveData(new String[]{"tDefault"}, false, new QueryAllTask(dao, allStatement));
      DefaultDaoImpl daoById = (DefaultDaoImpl) this.workingDayDao;
      RoomSQLiteQuery byIdStatement = RoomSQLiteQuery.acquire("SELECT * FROM tDefault WHERE id=?", 1);
      // The id is fixed at 1, the same id the save path in DefaultFragment writes. So entryById
      // follows that one row.
      byIdStatement.bindLong(1, 1);
      entryById = daoById.__db.getInvalidationTracker().createLiveData(new String[]{"tDefault"}, false, new QueryFirstTask(daoById, byIdStatement));
   }

   // Blocking: writes the row in its own transaction on the calling thread, which must not be the
   // main thread (DefaultViewModel calls it on Dispatchers.IO).
   public void insert(DefaultValues value) {
      new InsertEntryTask((DefaultDaoImpl) workingDayDao, value).call();
   }
}
