/*
 * Inserts a single Substitute through the DAO of the view model's repository.
 */
package app.substitute

import app.model2.Substitute

internal suspend fun insertSubstitute(
    viewModel: SubstituteViewModel,
    substitute: Substitute
) {
    viewModel.repository.dao.insert(substitute)
}
