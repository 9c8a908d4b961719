/*
 * Inserts a raw List of Standard rows in one transaction through the shared insertion adapter, so
 * an exception on any row rolls back the whole list, while constraint clashes are skipped by
 * INSERT OR IGNORE.
 */
package app.std;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertStdListCallable implements Callable<Unit> {
    public final StdDaoImpl dao;
    public final List stds;

    public InsertStdListCallable(StdDaoImpl stdDaoImpl, List stds) {
        this.dao = stdDaoImpl;
        this.stds = stds;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.stds);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
