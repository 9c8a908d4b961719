/*
 * Applies UPDATE OR ABORT to every Standard of an array in one Room transaction for
 * StdDaoImpl.update; if any row's update throws, the success mark is skipped and endTransaction
 * rolls back all of them.
 */
package app.std;

import java.util.concurrent.Callable;

import app.model2.Standard;

import kotlin.Unit;

public class UpdateStdArrayCallable implements Callable<Unit> {
    public final StdDaoImpl dao;
    public final Standard[] stds;

    public UpdateStdArrayCallable(StdDaoImpl stdDaoImpl, Standard[] stds) {
        this.dao = stdDaoImpl;
        this.stds = stds;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handleMultiple(this.stds);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
