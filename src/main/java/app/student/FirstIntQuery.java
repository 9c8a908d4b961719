package app.student;

import android.database.Cursor;

import m.u.m_2;
import m.u.t.b_2;

import java.util.concurrent.Callable;

public class FirstIntQuery implements Callable {
    public final m_2 query;
    public final StudentDaoImpl database;
    public FirstIntQuery(StudentDaoImpl database ,m_2 query){
        this.database = database;
        this.query = query;
    }
    /**
     * Runs only on garbage collection, so query stays held while this object is reachable.
     */
    @Override
    public void finalize() {
        this.query.f();
    }
    // Returns the first column of the first row, or null when there is none.
    @Override
    public Object call() {
        Cursor query = b_2.a(this.database.database, this.query, false, null);
        try {
            // isNull is checked before getInt, so a stored NULL yields null rather than a number.
            return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
        } finally {
            query.close();
        }
    }

}
