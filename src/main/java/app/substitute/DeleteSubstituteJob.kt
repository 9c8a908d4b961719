/*
 * Deletes one Substitute through the DAO reached via the view model's repository.
 */
package app.substitute

import app.model2.Substitute

internal suspend fun deleteSubstitute(viewModel: SubstituteViewModel, entityItem: Substitute) {
    viewModel.repository.dao.delete(entityItem)
}
