package app.subject.ui

import androidx.lifecycle.Observer
import app.model2.Subject

/**
 * On each change, appends "nameCode :  nameRegular" per subject. The list is never cleared here.
 */
class SubjectSelectionObserver <T> (private val list: ArrayList<String>) : Observer<T> {
    override fun onChanged(subjects: T)  {
        (subjects as List<Subject>).forEach {
            list.add("${it.subjectCode} :  ${it.subjectRegular}")
        }
    }
}
