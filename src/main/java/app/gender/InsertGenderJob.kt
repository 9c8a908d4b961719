/*
 * Suspending GenderViewModel extension that inserts one Gender via its repository.
 */
package app.gender

import app.model2.Gender

internal suspend fun GenderViewModel.insertGender(gender: Gender) {
    repository.insert(gender)
}
