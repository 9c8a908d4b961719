package app.subject.ui

import androidx.lifecycle.Observer
import app.model2.Caste

/**
 * On each change, replaces the list contents with "id :  castLabel" per entry. The value must be a List of Caste.
 */
class CastCategoryListObserver <T> (private val list: ArrayList<String>) : Observer<T> {
    override fun onChanged(casts: T) {
        list.clear()
        (casts as List<Caste>).forEach {
            list.add("${it.id} :  ${it.castLabel}")
        }
    }
}
