package app.subject.ui

import androidx.lifecycle.Observer
import app.model2.Gender

/**
 * On each change, replaces the list contents with "id :  genderLabel" per entry. The value must be a List of Gender.
 */
class GenderListObserver <T> (private val list: ArrayList<String>) : Observer<T> {
    override fun onChanged(genders: T) {
        list.clear()
        (genders as List<Gender>).forEach {
            list.add("${it.id} :  ${it.genderLabel}")
        }
    }
}
