package app.peldevan;

import android.database.Cursor;

import app.model2.Peldevan;

import java.util.ArrayList;
import java.util.List;

import q.n.d;

/* Implementation of PeldevanDao */

public final class PeldevanDaoImpl implements PeldevanDao {
   public final m.u.k_2 database;
   public final m.u.e<Peldevan> insertionAdapter;
   public final m.u.d<Peldevan> deletionAdapter;
   public final m.u.d<Peldevan> updateAdapter;

   @Override
   public Object insert(Peldevan peldevan, d continuation) {
      return m.u.b_2.a(database, true, new PeldevanInsertTask(this, peldevan), continuation);
   }

   @Override
   public Object delete(Peldevan[] vishays, d continuation) {
      return m.u.b_2.a(database, true, new PeldevanDeleteTask(this, vishays), continuation);
   }

   @Override
   public Object update(Peldevan[] vishays, d continuation) {
      return m.u.b_2.a(database, true, new PeldevanUpdateTask(this, vishays), continuation);
   }

   /**
    * getAllPeldevan and getPeldevanList use the same SQL and mapping. Change both together, or the two
    * lists will differ.
    */
   public List<Peldevan> getAllPeldevan() {
      final String _sql = "SELECT * FROM tPeldevan ORDER BY category DESC";
      final m.u.m_2 _statement = m.u.m_2.a(_sql, 0);
      database.b();
      final Cursor _cursor = m.u.t.b_2.a(database, _statement, false, null);
      try {
         // Columns are looked up by name, so their order in tPeldevan does not matter.
         final int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
         final int _cursorIndexOfCode = l.a.b.a.a.a(_cursor, "code");
         final int _cursorIndexOfRegular = l.a.b.a.a.a(_cursor, "regular");
         final int _cursorIndexOfLong = l.a.b.a.a.a(_cursor, "long");
         final int _cursorIndexOfShort = l.a.b.a.a.a(_cursor, "short");
         final int _cursorIndexOfCategory = l.a.b.a.a.a(_cursor, "category");
         // The list is presized to the row count. No rows gives an empty list, never null.
         final List<Peldevan> _result = new ArrayList<Peldevan>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final Peldevan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final byte _tmpCode;
            final int _tmp;
            _tmp = _cursor.getShort(_cursorIndexOfCode);
            // Narrowing to byte wraps values outside -128..127. For example, a stored 200 becomes
            // -56.
            _tmpCode = (byte) _tmp;
            final String _tmpRegular;
            _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
            final String _tmpLong;
            _tmpLong = _cursor.getString(_cursorIndexOfLong);
            final String _tmpShort;
            _tmpShort = _cursor.getString(_cursorIndexOfShort);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item = new Peldevan(_tmpId,_tmpCode,_tmpRegular,_tmpLong,_tmpShort,_tmpCategory);
            _result.add(_item);
         }
         return _result;
      } finally {
         // The cursor and the statement are both released here, even if mapping throws. The
         // statement is never used after this call.
         _cursor.close();
         _statement.f();
      }
   }

   /**
    * Same query and mapping as getAllPeldevan.
    */
   public List<Peldevan> getPeldevanList() {
      final String _sql = "SELECT * FROM tPeldevan ORDER BY category DESC";
      final m.u.m_2 _statement = m.u.m_2.a(_sql, 0);
      database.b();
      final Cursor _cursor = m.u.t.b_2.a(database, _statement, false, null);
      try {
         final int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
         final int _cursorIndexOfCode = l.a.b.a.a.a(_cursor, "code");
         final int _cursorIndexOfRegular = l.a.b.a.a.a(_cursor, "regular");
         final int _cursorIndexOfLong = l.a.b.a.a.a(_cursor, "long");
         final int _cursorIndexOfShort = l.a.b.a.a.a(_cursor, "short");
         final int _cursorIndexOfCategory = l.a.b.a.a.a(_cursor, "category");
         final List<Peldevan> _result = new ArrayList<Peldevan>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final Peldevan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final byte _tmpCode;
            final int _tmp;
            _tmp = _cursor.getShort(_cursorIndexOfCode);
            _tmpCode = (byte) _tmp;
            final String _tmpRegular;
            _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
            final String _tmpLong;
            _tmpLong = _cursor.getString(_cursorIndexOfLong);
            final String _tmpShort;
            _tmpShort = _cursor.getString(_cursorIndexOfShort);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item = new Peldevan(_tmpId,_tmpCode,_tmpRegular,_tmpLong,_tmpShort,_tmpCategory);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.f();
      }
   }

   public PeldevanDaoImpl(m.u.k_2 database) {
      this.database = database;
      this.insertionAdapter = new m.u.e<Peldevan>(database) {
         @Override
         public String b() {
            // nullif stores an id of 0 as NULL. With an integer primary key, the database then
            // picks the id. OR IGNORE drops a conflicting row with no error.
            return "INSERT OR IGNORE INTO `tPeldevan` (`id`,`code`,`regular`,`long`,`short`,`category`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void a(m.w.a.f.f stmt, Peldevan entity) {
            // Parameters 1 to 6 follow the column order in the SQL above. The update statement
            // relies on the same order.
            stmt.e.bindLong(1, (long)entity.id);
            stmt.e.bindLong(2, (long)entity.peldevanCode);
            // Android's bindString rejects null, so null fields must go through bindNull.
            if(entity.peldevanRegular == null) {
               stmt.e.bindNull(3);
            } else {
               stmt.e.bindString(3, entity.peldevanRegular);
            }

            if(entity.peldevanLong == null) {
               stmt.e.bindNull(4);
            } else {
               stmt.e.bindString(4, entity.peldevanLong);
            }

            if(entity.peldevanShort == null) {
               stmt.e.bindNull(5);
            } else {
               stmt.e.bindString(5, entity.peldevanShort);
            }

            if(entity.peldevanCategory == null) {
               stmt.e.bindNull(6);
            } else {
               stmt.e.bindString(6, entity.peldevanCategory);
            }

         }
      };
      this.deletionAdapter = new m.u.d<Peldevan>(database) {
         @Override
         public String b() {
            // Rows are matched only by id; the other fields of the entity are ignored.
            return "DELETE FROM `tPeldevan` WHERE `id` = ?";
         }

         @Override
         public void a(m.w.a.f.f stmt, Peldevan entity) {
            stmt.e.bindLong(1, (long)entity.id);
         }
      };
      this.updateAdapter = new m.u.d<Peldevan>(database) {
         @Override
         public String b() {
            // OR ABORT makes a constraint failure stop the statement. Because id is set from the
            // same value used in WHERE, the row keeps its id.
            return "UPDATE OR ABORT `tPeldevan` SET `id` = ?,`code` = ?,`regular` = ?,`long` = ?,`short` = ?,`category` = ? WHERE `id` = ?";
         }

         @Override
         public void a(m.w.a.f.f stmt, Peldevan entity) {
            stmt.e.bindLong(1, (long)entity.id);
            stmt.e.bindLong(2, (long)entity.peldevanCode);
            if(entity.peldevanRegular == null) {
               stmt.e.bindNull(3);
            } else {
               stmt.e.bindString(3, entity.peldevanRegular);
            }

            if(entity.peldevanLong == null) {
               stmt.e.bindNull(4);
            } else {
               stmt.e.bindString(4, entity.peldevanLong);
            }

            if(entity.peldevanShort == null) {
               stmt.e.bindNull(5);
            } else {
               stmt.e.bindString(5, entity.peldevanShort);
            }

            if(entity.peldevanCategory == null) {
               stmt.e.bindNull(6);
            } else {
               stmt.e.bindString(6, entity.peldevanCategory);
            }

            // The seventh parameter feeds WHERE and must match parameter 1.
            stmt.e.bindLong(7, (long)entity.id);
         }
      };
   }

}
