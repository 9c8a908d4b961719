package app.defaults;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model2.DefaultValues;
import m.u.m_2;

// Live queries on tDefault, built directly on the DAO implementation.
public final class DefaultRepository {

   public final DefaultDao wordDao;
   public final LiveData<List<DefaultValues>> allEntries;
   public final LiveData<DefaultValues> entryById;

   public DefaultRepository(DefaultDao wordDao) {
      this.wordDao = wordDao;
      // The cast requires wordDao to be a DefaultDaoImpl. Any other DefaultDao throws
      // ClassCastException here.
      DefaultDaoImpl dao = (DefaultDaoImpl) wordDao;
      m_2 allStatement = m_2.a("SELECT * FROM tDefault", 0);
      allEntries = dao.__db.e.a(new String[]{"tDefault"}, false, new QueryAllTask(dao, allStatement));
      DefaultDaoImpl daoById = (DefaultDaoImpl) this.wordDao;
      m_2 byIdStatement = m_2.a("SELECT * FROM tDefault WHERE id=?", 1);
      // The id is fixed at 1, the same id the save path in DefaultFragment writes. So entryById
      // follows that one row.
      byIdStatement.bindLong(1, 1);
      entryById = daoById.__db.e.a(new String[]{"tDefault"}, false, new QueryFirstTask(daoById, byIdStatement));
   }
}
