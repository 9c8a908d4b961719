/*
 * Gives the UI StudentRecord data through a TalviviaRepository built on the database's entryDao.
 * loadTalvivia returns LiveData from the repository's findFirst lookup on standard, division,
 * semester, subject and year. update writes a record on an IO coroutine.
 */
package app.talvivia.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model2.StudentRecord
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TalviviaViewModel (application: Application): AndroidViewModel(application) {
    /**
     * The instance is forced non-null, so a null database throws when the view model is built.
     */
    private val database = CCEDatabase.getInstance(application)!!
    @JvmField val repository: TalviviaRepository = TalviviaRepository(database.entryDao)
    fun loadTalvivia(
        std: Byte,
        division: Byte,
        sem: Byte,
        sub: Byte,
        year: Byte
    ): LiveData<StudentRecord> {
        return repository.findFirst(std, division, sem, sub, year )
    }

    fun update(talvivia: StudentRecord): Job{
        // The returned Job belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        return viewModelScope.launch(Dispatchers.IO) {
            repository.update(talvivia)
        }
    }
}
