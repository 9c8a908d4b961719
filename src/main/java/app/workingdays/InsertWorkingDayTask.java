package app.workingdays;

import app.model2.WorkingDays;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one WorkingDays row through the DAO's insert adapter and yields Unit.a rather than a row
 * id.
 */
public class InsertWorkingDayTask implements Callable {
    public final WorkingDays workingDays;
    public final WorkingDayDaoImpl dao;

    public InsertWorkingDayTask(WorkingDayDaoImpl workingDayDaoImpl, WorkingDays workingDays) {
        this.dao = workingDayDaoImpl;
        this.workingDays = workingDays;
    }

    @Override
    public Object call() {
        // beginTransaction() sits outside the try, so if it throws, endTransaction() is never reached.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.workingDays);
            // setTransactionSuccessful() is reached only when the insert returns normally, while endTransaction() runs on both paths.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
