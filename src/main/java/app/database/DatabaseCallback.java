package app.database;

import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * callback class to populate the database with data
 */
public final class DatabaseCallback extends RoomDatabase.Callback {

    /**
     * the call back method
     *
     * @param db database
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // A null db never reaches the log call; throw null always raises NullPointerException.
        if (db == null) {
            Intrinsics.checkNotNullParameter(null, "db");
            throw null;
        }
        Log.d("CCEDatabase", "populating with data...");
    }

}
