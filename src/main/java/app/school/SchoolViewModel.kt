/*
 * Gives screens the school LiveData and a background insert, both over the database's school DAO.
 */
package app.school

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model2.School
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SchoolViewModel(application: Application) : AndroidViewModel(application) {
    val repository = SchoolRepository(CCEDatabase.getInstance(application)!!.schoolDao)

    fun getSchool(id: Int): LiveData<School> = repository.getSchool(id)

    /**
     * Runs on the IO dispatcher in viewModelScope, so clearing the view model cancels an
     * unfinished insert.
     */
    fun insertSchool(school: School) = viewModelScope.launch(Dispatchers.IO) { repository.dao.insert(school) }
}
