/*
 * Inserts one Standard inside a Room transaction for StdDaoImpl.insert; because the statement is
 * INSERT OR IGNORE, a row that breaks a table constraint is skipped rather than raising.
 */
package app.std;

import java.util.concurrent.Callable;

import app.model2.Standard;

import kotlin.Unit;

public class InsertStdCallable implements Callable<Unit> {
    public final StdDaoImpl dao;
    public final Standard std;

    public InsertStdCallable(StdDaoImpl stdDaoImpl, Standard std) {
        this.dao = stdDaoImpl;
        this.std = std;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.std);
            // Marking success before returning is what lets endTransaction commit; an exception
            // from insert skips it and rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
