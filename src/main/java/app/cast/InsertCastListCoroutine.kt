/*
 * Inserts a list of Caste records through the DAO on IO, handing the coroutine's continuation
 * straight to the DAO call.
 */
package app.cast

import androidx.lifecycle.viewModelScope
import app.model2.Caste
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun CastViewModel.insert(cast: List<Caste>) {
    viewModelScope.launch(Dispatchers.IO) {
        suspendCoroutineUninterceptedOrReturn { repository.castDao.insert(cast, it) }
    }
}
