/*
 * Inserts one Evaluation inside a transaction on the database of the EvaluationDaoImpl it holds;
 * EvaluationDaoImpl.insert hands it to CoroutinesRoom.execute, which calls call.
 */
package app.evaluation;

import app.model2.Evaluation;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCallable implements Callable<Unit>{
    public final EvaluationDaoImpl dao;
    public final Evaluation entity;

    public InsertCallable(EvaluationDaoImpl dao, Evaluation evaluation) {
        this.dao = dao;
        this.entity = evaluation;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            // Skipped on an exception, so endTransaction then rolls the insert back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
