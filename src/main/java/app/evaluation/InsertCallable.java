package app.evaluation;

import app.model2.Evaluation;

import java.util.concurrent.Callable;

/**
 * Runs a single insert of one Evaluation through the DAO's insert adapter.
 */
public class InsertCallable implements Callable<q.l_2>{
    public final EvaluationDaoImpl dao;
    public final Evaluation entity;

    public InsertCallable(EvaluationDaoImpl dao, Evaluation evaluation) {
        this.dao = dao;
        this.entity = evaluation;
    }

    @Override
    public q.l_2 call() {
        dao.database.c();
        try {
            dao.insertAdapter.a(entity);
            // This call is reached only if the adapter call returned without throwing.
            dao.database.h();
            return q.l_2.a;
        } finally {
            // Runs on every path, including when the adapter call throws.
            dao.database.e();
        }
    }
}
