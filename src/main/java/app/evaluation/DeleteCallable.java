/*
 * Deletes a whole array of Evaluation rows in one transaction, using the delete adapter and
 * database of the EvaluationDaoImpl it was built with.
 */
package app.evaluation;

import app.model2.Evaluation;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteCallable implements Callable<Unit>{
    public final EvaluationDaoImpl dao;
    public final Evaluation[] entities;

    public DeleteCallable(EvaluationDaoImpl dao, Evaluation[] evaluations) {
        this.dao = dao;
        this.entities = evaluations;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handleMultiple(entities);
            // Reached only if every delete succeeded; an exception skips it, so endTransaction
            // rolls the whole batch back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
