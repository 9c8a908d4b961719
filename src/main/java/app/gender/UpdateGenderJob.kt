/*
 * Suspending GenderViewModel extension that updates one Gender through its repository.
 */
package app.gender

import app.model2.Gender

internal suspend fun GenderViewModel.updateGender(gender: Gender) {
    repository.update(gender)
}
