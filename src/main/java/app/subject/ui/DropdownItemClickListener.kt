/*
 * Handles a tap on a dropdown entry of the form "key :  label". It stores the trimmed key in the
 * EditText's tag and the label in its text, then closes the dialog.
 */
package app.subject.ui

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class DropdownItemClickListener(private val editText: EditText, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position).toString()
        // For the entry "3 :  Male", the tag becomes "3" and the text becomes "Male".
        val code = item.split(":")[0].trim().toString()
        val name = item.split(":")[1].trim().toString()
        editText.tag = code.toString()
        editText.setText(name)
        dialog.dismiss()
    }
}
