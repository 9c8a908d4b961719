/*
 * Gives screens a lifecycle-scoped way to save evaluations. The database's evaluation DAO is
 * wrapped in an EvaluationRepository at construction. Insert and update each launch the matching
 * repository call on viewModelScope with Dispatchers.IO and return its Job.
 */
package app.evaluation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model2.Evaluation
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvaluationViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val repository: EvaluationRepository
    init {
        // Throws if getInstance returns null.
        val evaluationDao =
            CCEDatabase.getInstance(
                application
            )!!.evaluationDao
        repository = EvaluationRepository(evaluationDao)
    }

    fun insert(evaluation: Evaluation) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(evaluation)
    }

    fun update(evaluation: Evaluation) = viewModelScope.launch(Dispatchers.IO) {
        repository.update(evaluation)
    }


}
