package app.dropdown

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The note list dialog's OK button (mode 0) and set image (mode 1): the checked lines go into the
 * note field after the text already there, a space apart, and the dialog closes.
 */
class DropdownClickListener(private val mode: Int, private val dialog: DropdownListDialog<*>,
                            private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val checked = CheckBoxAdapter.getCheckedStates()
        val lines = dialog.viewModel.subjects.filterIndexed { i, _ -> i < checked.size && checked[i] }
        val input = dialog.viewModel.input
        input.setText((listOf(input.text.toString()) + lines).filter { it.toString().isNotEmpty() }.joinToString(" "))
        alertDialog.dismiss()
    }
}
