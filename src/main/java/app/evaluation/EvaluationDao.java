package app.evaluation;

import app.database.BaseDao;
import app.model2.Evaluation;

/**
 * This interface declares nothing of its own. All operations come from BaseDao bound to
 * Evaluation.
 */
public interface EvaluationDao extends BaseDao<Evaluation> {

}
