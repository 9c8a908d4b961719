/*
 * Gives the UI access to VelriLin notes through the database's VelriLin DAO. Queries return the
 * DAO's LiveData directly. Each write launches on the IO dispatcher in viewModelScope, so it stays
 * off the main thread and is cancelled when the view model is cleared.
 */
package app.velrilin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model2.VelriLin
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VelriLinViewModel(application: Application): AndroidViewModel(application) {
    /**
     * getInstance must return non-null here, or construction throws.
     */
    private val repository : VelriLinRepository = VelriLinRepository(CCEDatabase.getInstance(application)!!.getVelriLinDao())

    fun getDropNotes(std: Byte, sub: Byte) : LiveData<List<VelriLin>> {
        return repository.dao.getDropNotes(std, sub)
    }

    fun updateVelriLin(velriLin: VelriLin) = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.update(velriLin)
    }

    fun deleteVelriLin(velriLin: VelriLin) = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.delete(velriLin)
    }

    fun insertVelriLin(velriLin: VelriLin) = viewModelScope.launch(Dispatchers.IO) {
        repository.dao.insert(velriLin)
    }
}
