package app.evaluation;

import app.model2.Evaluation;

import java.util.concurrent.Callable;

/**
 * Runs the delete adapter over the given array.
 */
public class DeleteCallable implements Callable<q.l_2>{
    public final EvaluationDaoImpl dao;
    public final Evaluation[] entities;

    public DeleteCallable(EvaluationDaoImpl dao, Evaluation[] evaluations) {
        this.dao = dao;
        this.entities = evaluations;
    }

    @Override
    public q.l_2 call() {
        dao.database.c();
        try {
            dao.deleteAdapter.a(entities);
            // This call is reached only if the adapter call returned without throwing.
            dao.database.h();
            return q.l_2.a;
        } finally {
            // Runs on every path, including when the adapter call throws.
            dao.database.e();
        }
    }
}
