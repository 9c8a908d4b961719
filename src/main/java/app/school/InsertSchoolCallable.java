/*
 * Inserts one school inside a database transaction; SchoolDaoImpl.insert hands it to Room's
 * coroutine executor and awaits the returned Unit.
 */
package app.school;

import app.model2.School;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class InsertSchoolCallable implements Callable {

    public final SchoolDaoImpl dao;
    public final School school;

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            // Uses INSERT OR IGNORE, so a conflicting row, such as one with an existing id, is
            // skipped rather than raising an error.
            this.dao.insertionAdapter.insert(this.school);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public InsertSchoolCallable(SchoolDaoImpl dao, School school) {
        this.dao = dao;
        this.school = school;
    }
}
