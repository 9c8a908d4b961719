/*
 * Updates an array of schools, matched by id, inside one database transaction;
 * SchoolDaoImpl.update hands it to Room's coroutine executor.
 */
package app.school;

import app.model2.School;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class UpdateSchoolsCallable implements Callable {

    public final SchoolDaoImpl dao;
    public final School[] schools;

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            // If any update fails, setTransactionSuccessful is skipped and endTransaction rolls
            // back the earlier updates in the batch.
            this.dao.updateAdapter.handleMultiple(schools);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public UpdateSchoolsCallable(SchoolDaoImpl dao, School[] schools) {
        this.dao = dao;
        this.schools = schools;
    }
}
