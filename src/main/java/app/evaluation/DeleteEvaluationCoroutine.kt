package app.evaluation

import app.model2.Evaluation

/**
 * Delete a evaluation object
 * @param evaluation A evaluation object to be deleted
 *
 * @param model The caller [EvaluationViewModel]
 */
suspend fun delete(model: EvaluationViewModel, evaluation: Evaluation) = with(model) {
    // It must be called from a coroutine or suspend function. It returns whatever
    // repository.delete returns.
    repository.delete(evaluation)
}
