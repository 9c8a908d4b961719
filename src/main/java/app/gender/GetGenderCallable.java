package app.gender;

import android.database.Cursor;

import app.model2.Gender;

import java.util.concurrent.Callable;

/**
 * Reads at most one Gender from the statement. It returns null when the query yields no row, and
 * ignores any further rows.
 */
public class GetGenderCallable implements Callable {
    @Override
    public Object call() {
        m.u.k_2 db = this.dao.__db;
        m.u.m_2 query = this.statement;
        Gender gender = null;
        Cursor cursor = m.u.t.b_2.a(db, query, false, null);

        try {
            int idOfId = l.a.b.a.a.a(cursor, "id");
            int idOfCode = l.a.b.a.a.a(cursor, "code");
            int idOfLabel = l.a.b.a.a.a(cursor, "label");

            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idOfId);
                String code = cursor.getString(idOfCode);
                String label = cursor.getString(idOfLabel);
                gender = new Gender(id, code, label);
            } else {
                gender = null;
            }
        } finally {
            // The cursor closes even when a column lookup or read throws.
            cursor.close();
        }

        return gender;
    }

    @Override
    public void finalize() {
        // The statement is released here, not after call(), so call() can run more than once with
        // it.
        this.statement.f();
    }

    public GetGenderCallable(GenderDaoImpl dao, m.u.m_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final GenderDaoImpl dao;
    public final m.u.m_2 statement;
}
