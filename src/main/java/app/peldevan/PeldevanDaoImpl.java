/*
 * Implements PeldevanDao on a Room database for the tPeldevan table. Each of the four write
 * methods wraps a Callable task that holds this object and uses one of the three adapters built in
 * the constructor. Each hands that task to CoroutinesRoom.execute as a transaction, suspending the
 * caller. The read methods instead run a blocking query on the calling thread and map each cursor
 * row to an object. They close the cursor and release the statement before returning.
 */
package app.peldevan;

import android.database.Cursor;

import app.model2.Peldevan;
import app.model.SubAndCount;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/* Implementation of PeldevanDao */

public final class PeldevanDaoImpl implements PeldevanDao {
   /**
    * Every statement in this class and in the tasks that hold this object runs against this
    * database.
    */
   public final RoomDatabase database;
   /**
    * Its statement text comes from createQuery, and bind fills the six placeholders for each
    * entity; PeldevanInsertTask and PeldevanInsertAllTask call it.
    */
   public final EntityInsertionAdapter<Peldevan> insertionAdapter;
   /**
    * Deletes by id only; PeldevanDeleteTask passes whole arrays to it.
    */
   public final EntityDeletionOrUpdateAdapter<Peldevan> deletionAdapter;
   public final EntityDeletionOrUpdateAdapter<Peldevan> updateAdapter;

   @Override
   public Object insert(Peldevan peldevan, Continuation<? super Unit> continuation) {
      // The true flag runs the task in a transaction. As with any suspend function called from
      // Java, the returned Object is either Unit or the coroutine-suspended marker.
      return CoroutinesRoom.execute(database, true, new PeldevanInsertTask(this, peldevan), continuation);
   }

   @Override
   public Object delete(Peldevan[] vishays, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new PeldevanDeleteTask(this, vishays), continuation);
   }

   @Override
   public Object update(Peldevan[] vishays, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new PeldevanUpdateTask(this, vishays), continuation);
   }

   @Override
   public Object insertAll(List<Peldevan> vishays, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new PeldevanInsertAllTask(this, vishays), continuation);
   }

   /**
    * getAllPeldevan and getPeldevanList use the same SQL and mapping. Change both together, or the two
    * lists will differ.
    */
   public List<Peldevan> getAllPeldevan() {
      final String _sql = "SELECT * FROM tPeldevan ORDER BY category DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Room throws here when this thread is inside a suspending transaction, where a blocking
      // read is not allowed.
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         // Columns are looked up by name, so their order in tPeldevan does not matter.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
         final int _cursorIndexOfRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
         final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
         final int _cursorIndexOfShort = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
         final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
         // Sized from the row count up front; an empty table yields an empty list, never null.
         final List<Peldevan> _result = new ArrayList<Peldevan>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final Peldevan _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final byte _tmpCode;
            final int _tmp;
            // The code column is read as a short and narrowed to a byte, so only values from -128
            // to 127 come through unchanged: a stored 300 becomes 44, and 200 becomes -56.
            _tmp = _cursor.getShort(_cursorIndexOfCode);
            _tmpCode = (byte) _tmp;
            final String _tmpRegular;
            // A NULL column gives a null String, which is passed on to Peldevan as is.
            _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
            final String _tmpLong;
            _tmpLong = _cursor.getString(_cursorIndexOfLong);
            final String _tmpShort;
            _tmpShort = _cursor.getString(_cursorIndexOfShort);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            // Arguments go in the order id, code, regular, long, short, category; keep this order
            // if Peldevan's constructor changes.
            _item = new Peldevan(_tmpId,_tmpCode,_tmpRegular,_tmpLong,_tmpShort,_tmpCategory);
            _result.add(_item);
         }
         return _result;
      } finally {
         // The statement was acquired for this call alone, so it is released together with the
         // cursor even when the mapping throws.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Same query and mapping as getAllPeldevan.
    */
   public List<Peldevan> getPeldevanList() {
      final String _sql = "SELECT * FROM tPeldevan ORDER BY category DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
         final int _cursorIndexOfRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
         final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
         final int _cursorIndexOfShort = CursorUtil.getColumnIndexOrThrow(_cursor, "short");
         final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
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
         _statement.release();
      }
   }

   /**
    * Only stores the database and builds the three adapters; no statement runs until a task uses
    * an adapter.
    */
   public PeldevanDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<Peldevan>(database) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL, so an entity with id 0 is not written with that
            // id, while id 5 binds as 5. Under OR IGNORE, a row that breaks a constraint is
            // skipped instead of failing the transaction.
            return "INSERT OR IGNORE INTO `tPeldevan` (`id`,`code`,`regular`,`long`,`short`,`category`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Peldevan entity) {
            // Bind positions 1 to 6 follow the column list in createQuery; the id goes to position
            // 1, where nullif wraps it.
            stmt.bindLong(1, (long)entity.id);
            stmt.bindLong(2, (long)entity.peldevanCode);
            // Each nullable text field picks bindNull or bindString, because Android's bindString
            // rejects null.
            if(entity.peldevanRegular == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.peldevanRegular);
            }

            if(entity.peldevanLong == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.peldevanLong);
            }

            if(entity.peldevanShort == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, entity.peldevanShort);
            }

            if(entity.peldevanCategory == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, entity.peldevanCategory);
            }

         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Peldevan>(database) {
         @Override
         public String createQuery() {
            // Only the id is matched, so the other field values of the passed entity do not affect
            // which row is deleted.
            return "DELETE FROM `tPeldevan` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Peldevan entity) {
            stmt.bindLong(1, (long)entity.id);
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<Peldevan>(database) {
         @Override
         public String createQuery() {
            // The id is both set at position 1 and matched at position 7 from the same field. So
            // an entity updates the row carrying its own id, and the id itself does not change. OR
            // ABORT ends the statement on a constraint violation.
            return "UPDATE OR ABORT `tPeldevan` SET `id` = ?,`code` = ?,`regular` = ?,`long` = ?,`short` = ?,`category` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Peldevan entity) {
            stmt.bindLong(1, (long)entity.id);
            stmt.bindLong(2, (long)entity.peldevanCode);
            if(entity.peldevanRegular == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.peldevanRegular);
            }

            if(entity.peldevanLong == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.peldevanLong);
            }

            if(entity.peldevanShort == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, entity.peldevanShort);
            }

            if(entity.peldevanCategory == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, entity.peldevanCategory);
            }

            stmt.bindLong(7, (long)entity.id);
         }
      };
   }

   @Override
   public List<SubAndCount> getSubjectData() {
      // Selects only regular and code, which are read by position below, so reordering this column
      // list breaks the mapping.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT regular, code FROM tPeldevan ORDER BY category DESC", 0);
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         final List<SubAndCount> _result = new ArrayList<SubAndCount>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            // Column 0 becomes the text and column 1 the byte code, narrowed as in getAllPeldevan;
            // the third SubAndCount argument is always 0.
            _result.add(new SubAndCount(_cursor.getString(0), (byte) _cursor.getShort(1), 0));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
