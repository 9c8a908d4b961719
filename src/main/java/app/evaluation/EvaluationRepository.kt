package app.evaluation

import app.model2.Evaluation

/**
 * Writes to tEvaluation through the DAO. Java callers read [dao] as a field and cast it to
 * EvaluationDaoImpl for their live queries.
 */
class EvaluationRepository(@JvmField val dao: EvaluationDao) {

    suspend fun insert(evaluation: Evaluation) = dao.insert(evaluation)

    suspend fun update(evaluation: Evaluation) = dao.update(evaluation)

    suspend fun delete(evaluation: Evaluation) = dao.delete(evaluation)
}
