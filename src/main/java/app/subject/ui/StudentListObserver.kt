package app.subject.ui

import androidx.lifecycle.Observer
import app.model2.Student

/**
 * On each change, replaces the list contents with "id :  name" for every student. Both modes
 * produce the same format.
 */
class StudentListObserver<T> (private val mode: Int, private val list: ArrayList<String>) : Observer<T> {
    override fun onChanged(students: T) {
        list.clear()
        when (mode) {
            0 -> {
                (students as List<Student>).forEach {
                    list.add("${it.id} :  ${it.name}")
                }
            }
            1 -> {
                (students as List<Student>).forEach {
                    list.add("${it.id} :  ${it.name}")
                }
            }
        }
    }
}
