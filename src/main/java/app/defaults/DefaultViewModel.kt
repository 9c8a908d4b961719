/*
 * Exposes stored default values as LiveData and saves new ones off the main thread. Both go
 * through one repository built on the shared database's default DAO.
 */
package app.defaults

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model2.DefaultValues
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: DefaultRepository

    @JvmField val entries: LiveData<DefaultValues?>

    init {
        // The !! makes construction throw if no database instance is returned.
        val database: CCEDatabase = CCEDatabase.getInstance(application)!!
        val workingDayDao = database.defaultDao
        repository = DefaultRepository(workingDayDao)
        entries = repository.entryById
    }

    fun insert(value: DefaultValues) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(value)
    }
}
