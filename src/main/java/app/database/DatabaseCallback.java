package app.database;

import android.util.Log;

import m.u.k_2;

import q.p.c.h;

/**
 * callback class to populate the database with data
 */
public final class DatabaseCallback extends k_2.b_2 {

    /**
     * the call back method
     *
     * @param db database
     */
    @Override
    public void a(m.w.a.b_2 db) {
        // A null db never reaches the log call; throw null always raises NullPointerException.
        if (db == null) {
            h.a("db");
            throw null;
        }
        Log.d("CCEDatabase", "populating with data...");
    }

}
