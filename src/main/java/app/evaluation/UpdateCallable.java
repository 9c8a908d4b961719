/*
 * Applies a batch of Evaluation updates in one transaction through the dao's update adapter, so
 * either every row change commits or, on any exception, none does.
 */
package app.evaluation;

import app.model2.Evaluation;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateCallable implements Callable<Unit> {
    public final EvaluationDaoImpl dao;
    public final Evaluation[] entities;

    public UpdateCallable(EvaluationDaoImpl dao, Evaluation[] evaluations) {
        this.dao = dao;
        this.entities = evaluations;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            // An UPDATE OR ABORT conflict on any element throws here, before the transaction is
            // marked successful.
            dao.updateAdapter.handleMultiple(entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
