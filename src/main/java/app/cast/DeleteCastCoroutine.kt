/*
 * Deletes a Caste through the DAO in a viewModelScope coroutine on IO, returning at once.
 */
package app.cast

import androidx.lifecycle.viewModelScope
import app.model2.Caste
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CastViewModel.delete(cast: Caste){
    viewModelScope.launch(Dispatchers.IO) {
        repository.castDao.delete(cast)
    }
}
