package app.dropdown

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.Notes

class NoteViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val repository: NoteRepository
    init {
        // put database in the viewModel
        val database = CCEDatabase.getInstance(application)!!
        // extract the desired dao from the database
        val noteDao = database.noteDao
        // put the dao in the repository. Init the repository
        repository = NoteRepository(noteDao)
    }
    /**
     * Update and delete run on Dispatchers.IO in viewModelScope and are cancelled when the
     * ViewModel is cleared.
     */
    fun updateNote(note: Notes) = viewModelScope.launch(Dispatchers.IO){repository.update(note)}
    fun deleteNote(note: Notes) = viewModelScope.launch(Dispatchers.IO){repository.delete(note)}
    /**
     * No coroutine is launched here; the repository result is handed straight back for the caller
     * to observe.
     */
    fun swapThisNote(noteId: String) = repository.swapThisNote(noteId)
}
