package app.gender;

import android.database.Cursor;

import app.model2.Gender;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row the statement yields into a list. A query with no rows gives an empty list,
 * never null.
 */
public class GetAllGendersCallable implements Callable {
    @Override
    public Object call() {
        Cursor c = m.u.t.b_2.a(this.dao.__db, this.statement, false, null);

        ArrayList<Gender> result;
        try {
            int idIndex = l.a.b.a.a.a(c, "id");
            int codeIndex = l.a.b.a.a.a(c, "code");
            int labelIndex = l.a.b.a.a.a(c, "label");
            result = new ArrayList<>(c.getCount());

            while (c.moveToNext()) {
                int id = c.getInt(idIndex);
                String code = c.getString(codeIndex);
                String label = c.getString(labelIndex);
                Gender item = new Gender(id, code, label);
                result.add(item);
            }
        } finally {
            // The cursor closes even when a column lookup or read throws.
            c.close();
        }

        return result;
    }

    @Override
    public void finalize() {
        // The statement is released here, not after call(), so call() can run again with it.
        this.statement.f();
    }

    public final GenderDaoImpl dao;
    public final m.u.m_2 statement;

    public GetAllGendersCallable(GenderDaoImpl dao, m.u.m_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
