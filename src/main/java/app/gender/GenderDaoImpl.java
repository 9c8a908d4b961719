package app.gender;

import android.database.Cursor;

import app.model2.Gender;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for table tGender with columns id, code and label.
 */
public final class GenderDaoImpl implements GenderDao {
    public final m.u.k_2 __db;
    public final m.u.e<Gender> __insertionAdapterOfGender;
    public final m.u.d<Gender> __deletionAdapterOfGender;
    public final m.u.d<Gender> __updateAdapterOfGender;

    public List<Gender> getAll() {
        m.u.m_2 statement = m.u.m_2.a("SELECT * FROM tGender", 0);
        __db.b();
        Cursor c = m.u.t.b_2.a(__db, statement, false, null);

        try {
            int idIndex = l.a.b.a.a.a(c, "id");
            int codeIndex = l.a.b.a.a.a(c, "code");
            int labelIndex = l.a.b.a.a.a(c, "label");
            // The list is presized to the cursor's row count, and an empty table gives an empty
            // list.
            ArrayList<Gender> result = new ArrayList<>(c.getCount());

            while (c.moveToNext()) {
                int id = c.getInt(idIndex);
                String code = c.getString(codeIndex);
                String label = c.getString(labelIndex);
                Gender value = new Gender(id, code, label);
                result.add(value);
            }

            return result;
        } finally {
            c.close();
            // This method owns its statement and releases it with the cursor. The callables
            // release theirs only on finalize.
            statement.f();
        }
    }

    @Override
    public Object delete(Object[] items, q.n.d continuation) {
        // The cast fails with ClassCastException unless the caller passes a Gender[].
        Gender[] genders = (Gender[]) items;
        return m.u.b_2.a(__db, true, new DeleteGendersCallable(this, genders), continuation);
    }

    @Override
    public Object insert(Object item, q.n.d continuation) {
        Gender gender = (Gender) item;
        return m.u.b_2.a(__db, true, new InsertGenderCallable(this, gender), continuation);
    }

    @Override
    public Object update(Object[] items, q.n.d continuation) {
        Gender[] genders = (Gender[]) items;
        return m.u.b_2.a(__db, true, new UpdateGendersCallable(this, genders), continuation);
    }

    public GenderDaoImpl(m.u.k_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfGender = new m.u.e(__db) {
            @Override
            public String b() {
                // With OR IGNORE, an insert whose id already exists is skipped silently and the
                // stored row is kept.
                return "INSERT OR IGNORE INTO `tGender` (`id`,`code`,`label`) VALUES (?,?,?)";
            }

            @Override
            public void a(m.w.a.f.f stmt, Object o) {
                Gender value = (Gender) o;
                stmt.e.bindLong(1, value.id);
                // A null code or label is bound as SQL NULL, because bindString rejects null.
                if (value.genderCode == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.genderCode);
                }

                if (value.genderLabel == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.genderLabel);
                }

            }
        };
        this.__deletionAdapterOfGender = new m.u.d(__db) {
            @Override
            public String b() {
                // Rows are matched by id only, so code and label do not affect which row is
                // deleted.
                return "DELETE FROM `tGender` WHERE `id` = ?";
            }

            @Override
            public void a(m.w.a.f.f stmt, Object o) {
                stmt.e.bindLong(1, ((Gender) o).id);
            }
        };
        this.__updateAdapterOfGender = new m.u.d(__db) {
            @Override
            public String b() {
                // With OR ABORT, a constraint conflict aborts the statement instead of replacing
                // rows.
                return "UPDATE OR ABORT `tGender` SET `id` = ?,`code` = ?,`label` = ? WHERE `id` = ?";
            }

            @Override
            public void a(m.w.a.f.f stmt, Object o) {
                Gender value = (Gender) o;
                stmt.e.bindLong(1, value.id);
                if (value.genderCode == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.genderCode);
                }

                if (value.genderLabel == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.genderLabel);
                }

                // This binds the same id as position 1, so the row is found by its current id and
                // its id column is never changed.
                stmt.e.bindLong(4, value.id);
            }
        };
        // Prepared delete statement; created but not kept
        new m.u.p_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM tGender WHERE id=?";
            }
        };
    }
}
