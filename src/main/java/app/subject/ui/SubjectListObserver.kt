package app.subject.ui

import androidx.lifecycle.Observer
import app.model2.Subject

/**
 * On each change, replaces the list contents with "nameCode :  nameRegular" per subject.
 */
class SubjectListObserver <T> (private val list: ArrayList<String>) : Observer<T> {
    override fun onChanged(subjects: T)  {
        list.clear()
        (subjects as List<Subject>).forEach {
            list.add("${it.subjectCode} :  ${it.subjectRegular}")
        }
    }
}
