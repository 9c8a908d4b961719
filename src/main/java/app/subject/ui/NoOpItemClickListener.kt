/*
 * Shared AdapterView item-click listener whose handler ignores every tap, leaving list rows inert.
 */
package app.subject.ui

import android.view.View
import android.widget.AdapterView

internal object NoOpItemClickListener : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // No operation
    }
}
