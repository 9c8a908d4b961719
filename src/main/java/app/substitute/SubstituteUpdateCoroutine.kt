/*
 * Invoking this object hands the Substitute to the repository dao's update through the view model.
 */
package app.substitute

import app.model2.Substitute
import kotlinx.coroutines.CoroutineScope

class SubstituteUpdateCoroutine(
    private val viewModel: SubstituteViewModel,
    private val subject: Substitute
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.repository.dao.update(subject)
    }
}
