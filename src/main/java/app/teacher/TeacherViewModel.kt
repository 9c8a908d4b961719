/*
 * Offers insert, delete and update for ClassTeacher records. Each one is launched in the view
 * model's coroutine scope on the IO dispatcher, so the DAO call runs off the main thread and is
 * cancelled when the view model is cleared.
 */
package app.teacher

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model2.ClassTeacher
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeacherViewModel(application: Application) : AndroidViewModel(application)
{
    @JvmField val repository : TeacherRepository

    init {
        // getInstance may return null by its type, and the non-null assertion makes construction
        // throw in that case.
        val db = CCEDatabase.getInstance(application)!!
        repository = TeacherRepository(db.teacherDao)
    }

    /**
     * Returning the Job lets a caller wait for the write or cancel it.
     */
    fun insert(teacher : ClassTeacher) : Job = viewModelScope.launch(Dispatchers.IO){ repository.dao.insert(teacher) }

    fun delete(teacher : ClassTeacher) : Job = viewModelScope.launch(Dispatchers.IO){ repository.dao.delete(teacher) }

    fun update(teacher : ClassTeacher) : Job = viewModelScope.launch(Dispatchers.IO){ repository.dao.update(teacher) }
}
