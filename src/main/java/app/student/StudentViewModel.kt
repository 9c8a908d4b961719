/*
 * Lets the UI read and update students through a view model backed by a repository that wraps the
 * shared database's student DAO. Queries filtered by standard, division and year return LiveData,
 * and updates run in the background on the view model's scope.
 */
package app.student

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model2.Student
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val repository: StudentRepository
    init {
        // The database instance is forced non-null, so a null result throws during construction.
        val database = CCEDatabase.getInstance(application)!!
        val studentDao = database.studentDao
        repository = StudentRepository(studentDao)
    }
    /**
     * The Roll1 and Roll2 variants forward the same standard, division and year filter to
     * separately named repository queries.
     */
    fun getStudentsSortedByRoll1(std: Byte, div: Byte, year: Byte): LiveData<List<Student>> {
        return repository.getStudentsSortedByRoll1(std, div, year)
    }
    fun getStudentsSortedByRoll2(std: Byte, div: Byte, year: Byte): LiveData<List<Student>> {
        return repository.getStudentsSortedByRoll2(std, div, year)
    }
    fun getStudentById(id: String): LiveData<Student>{
        return repository.getStudentById(id)
    }
    /**
     * The update runs on the IO dispatcher in viewModelScope, so it is cancelled if the view model
     * is cleared first.
     */
    fun updateStudent(student: Student) = viewModelScope.launch(Dispatchers.IO){repository.update(student)}
    fun countWithRoll1(std: Byte, div: Byte, year: Byte): LiveData<Int> = repository.countWithRoll1(std, div, year)
    fun countWithRoll2(std: Byte, div: Byte, year: Byte): LiveData<Int> = repository.countWithRoll2(std, div, year)
}
