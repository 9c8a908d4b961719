/*
 * Handles taps on a VelriLin row's option button by showing an update/delete popup for the note
 * the listener was built with. Delete goes through a confirmation dialog that holds a runnable
 * calling the adapter's view model. Update opens the edit activity for a result. The listener
 * keeps no state beyond the adapter, row holder and note it is given.
 */
package app.velrilin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import app.model2.VelriLin
import app.model2.Setting
import app.subject.ui.loadClassSettings
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import `in`.zalrario.cce._dropnotes.AddUpdateVelriLinActivity

internal class VelriLinMenuListener(private val viewHolder: VelriLinAdapter,
                                    private val item: VelriLinAdapter.ViewHolder,
                                    private val velriLin: VelriLin) : View.OnClickListener {

    override fun onClick(view: View) {
        val wrapper: Context = ContextThemeWrapper(viewHolder.context, R.style.AppTheme_PopupMenu)
        // The popup is anchored to the row's option button and aligned to its end edge. The theme
        // wrapper sets its style.
        val popup = PopupMenu(wrapper, item.optionButton, Gravity.END)
        // Force the popup menu to show the item icons
        try {
            // Reflection looks for the popup's private mPopup field and calls
            // setForceShowIcon(true) on its helper. If that field is absent, the loop ends with no
            // change. Any exception is only printed, so the menu still opens, just without icons.
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popup.inflate(R.menu.update_delete_menu)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.teacher_menu_delete -> {
                        // Deletion waits inside this runnable. The adapter's view model must be
                        // non-null when the runnable runs, or the !! throws.
                        val runnable = Runnable { viewHolder.viewModel!!.deleteVelriLin(velriLin) }
                        val context = viewHolder.context
                        val message = context.getString(R.string.delete_confirm_record)
                        val title = viewHolder.context.getString(R.string.confirm_delete)
                        val deletedMessage = viewHolder.context.getString(R.string.record_deleted)
                        val dialog = showConfirmDialogAlt(context, runnable, title, message, onConfirm = deletedMessage)
                        dialog.show()
                        return true
                    }
                    R.id.teacher_menu_update -> {
                        // The edit screen gets the setting under "yssds" and the note under
                        // "velrilin-update". These keys must match what that activity reads.
                        val yssds = loadClassSettings(viewHolder.context).let { Setting(it.year, velriLin.sem, velriLin.std, it.div, velriLin.subjectId) }
                        val intent = Intent(viewHolder.context, AddUpdateVelriLinActivity::class.java)
                        intent.putExtra("yssds", yssds)
                        intent.putExtra("velrilin-update", velriLin)
                        (viewHolder.context as Activity).startActivityForResult(intent,2)
                        return true
                    }
                    else -> return false
                }

            }
        })
        popup.show()
    }
}
