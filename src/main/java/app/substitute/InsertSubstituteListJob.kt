/*
 * Inserts a whole list of Substitutes in one insertAll call on the repository DAO.
 */
package app.substitute

import app.model2.Substitute

internal suspend fun insertSubstituteList(
    viewModel: SubstituteViewModel,
    substitutes: List<Substitute>
) {
    viewModel.repository.dao.insertAll(substitutes)
}
