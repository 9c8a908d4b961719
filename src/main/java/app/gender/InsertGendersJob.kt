/*
 * Suspending GenderViewModel extension that inserts a list of Genders via the repository.
 */
package app.gender

import app.model2.Gender

internal suspend fun GenderViewModel.insertGenders(genders: List<Gender>) {
    repository.insert(genders)
}
