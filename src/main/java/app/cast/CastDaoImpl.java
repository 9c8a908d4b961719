package app.cast;

import android.database.Cursor;

import app.model2.Caste;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns are id, cast and label, in the same order as the Caste constructor arguments used when
 * reading rows.
 */
public final class CastDaoImpl implements CastDao {

  public final m.u.k_2 database;
  public final m.u.e<Caste> insertionAdapter;
  public final m.u.d<Caste> deletionAdapter;
  public final m.u.d<Caste> updateAdapter;


  public CastDaoImpl(m.u.k_2 database) {

    this.database = database;
    this.insertionAdapter = new m.u.e(database) {


      @Override
      public String b() {
        // OR IGNORE leaves an existing row with the same id unchanged and raises no error.
        return "INSERT OR IGNORE INTO `tCast` (`id`,`cast`,`label`)"
            + " VALUES (?,?,?)";
      }


      @Override
      public void a(m.w.a.f.f statement, Object obj) {

        Caste val = (Caste) obj;
        // Bind indices are 1-based and follow the column list order: 1 is id, 2 is cast, 3 is
        // label.
        statement.e.bindLong(1, val.id);
        String val2;

        val2 = val.castCode;

        // A null string is bound as SQL NULL instead of being passed to bindString.
        if (val2 == null) {
          statement.e.bindNull(2);
        }
        else {
          statement.e.bindString(2, val2);
        }

        String val3;

        val3 = val.castLabel;

        if (val3 == null) {
          statement.e.bindNull(3);
        }
        else {
          statement.e.bindString(3, val3);
        }
      }
    };

    this.deletionAdapter = new m.u.d(database) {


      @Override
      public String b() {
        return "DELETE FROM `tCast` WHERE `id` = ?";
      }


      @Override
      public void a(m.w.a.f.f statement, Object obj) {
        Caste val1 = (Caste) obj;
        long _tmp;
        _tmp = val1.id;
        statement.e.bindLong(1, _tmp);
      }
    };

    this.updateAdapter = new m.u.d(database) {


      @Override
      public String b() {
        // OR ABORT stops this statement when a constraint is violated.
        return ("UPDATE OR ABORT `tCast` SET `id` = ?,`cast` = ?,`label` = ?"
            + " WHERE `id` = ?");
      }


      @Override
      public void a(m.w.a.f.f statement, Object obj) {

        Caste val = (Caste) obj;
        long val4;

        val4 = val.id;
        statement.e.bindLong(1, val4);

        String val2;

        val2 = val.castCode;

        if (val2 == null) {
          statement.e.bindNull(2);
        }
        else {
          statement.e.bindString(2, val2);
        }

        String val3;

        val3 = val.castLabel;

        if (val3 == null) {
          statement.e.bindNull(3);
        }
        else {
          statement.e.bindString(3, val3);
        }
        // The WHERE clause gets the same id as the SET clause, so this statement never changes a
        // row's id. A Caste whose id was edited touches only a row that already has the new id, or
        // no row at all.
        statement.e.bindLong(4, val.id);
      }
    };


    new m.u.p_2(database) {


      @Override
      public String b() {
        return "DELETE FROM tCast WHERE id=?";
      }
    };
  }


  @Override
  public Object insert(Object obj, q.n.d cont) {

    Caste spl = (Caste) obj;
    return m.u.b_2.a(database, true,
        new InsertCastTask(this, spl), cont);
  }


  public List<Caste> getAll() {

    m.u.m_2 _statement =
        m.u.m_2.a("SELECT * FROM tCast", 0);
    database.b();
    Cursor _cursor = m.u.t.b_2.a(database,
        _statement, false, null);
    try {
      int _cursorIndexOfId =
          l.a.b.a.a.a(_cursor, "id");
      int _cursorIndexOfCastCode =
          l.a.b.a.a.a(_cursor, "cast");
      int _cursorIndexOfCastLabel =
          l.a.b.a.a.a(_cursor, "label");
      // The initial capacity is the row count, so the list is not resized while rows are added.
      ArrayList<Caste> result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {

        int _tmp1;
        _tmp1 = _cursor.getInt(_cursorIndexOfId);

        String _tmp2;
        _tmp2 = _cursor.getString(_cursorIndexOfCastCode);

        String _tmp3;
        _tmp3 = _cursor.getString(_cursorIndexOfCastLabel);

        Caste _item =
             new Caste(_tmp1, _tmp2, _tmp3);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
      // Both the cursor and the statement are released even when reading throws.
      _statement.f();
    }
  }


  @Override
  public Object deleteAll(Object[] insertSpl, q.n.d cont) {

    Caste[] sl_arr = (Caste[]) insertSpl;
    // Deletes only the given rows, matched by id, not the whole table.
    return m.u.b_2.a(database, true, new DeleteCastsTask(this, sl_arr), cont);
  }


  @Override
  public Object updateAll(Object[] insertSpl, q.n.d cont) {

    Caste[] sl_arr = (Caste[]) insertSpl;
    return m.u.b_2.a(database, true, new UpdateCastsTask(this, sl_arr), cont);
  }
}
