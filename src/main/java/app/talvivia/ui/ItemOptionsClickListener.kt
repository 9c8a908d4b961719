/*
 * Handles the options button of one record row by opening a popup menu with update and delete
 * entries. Each entry builds an ActionRunnable around this listener: type 0 opens
 * AddUpdateTalviviaActivity for the record, and type 1 deletes it. Update hands its runnable to
 * runIfOnline. Delete hands its runnable to a confirmation dialog. Both paths reach the adapter's
 * context and view model through the listener's fields.
 */
package app.talvivia.ui

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.model2.Setting
import app.model2.StudentRecord
import app.subject.ui.runIfOnline
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import `in`.zalrario.cce._talvivia.AddUpdateTalviviaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemOptionsClickListener(
    private val adapter: TalviviaAdapter,
    private val holder: TalviviaAdapter.ItemHolder,
    private val talvivia: StudentRecord
) : View.OnClickListener {

    /**
     * The type selects the action: 0 opens the editor and 1 deletes; any other value does nothing,
     * since the when has no else branch.
     */
    class ActionRunnable(
        private val type: Int,
        private val listener: ItemOptionsClickListener
    ) : Runnable {
        override fun run() {
            val talvivia = listener.talvivia
            when (type) {
                0 -> {
                    // The editor receives the record's own year, sem, std, div and subjectId as a
                    // Setting, next to the record itself.
                    val setting =
                        Setting(talvivia.year, talvivia.sem, talvivia.std, talvivia.div, talvivia.subjectId)
                    val intent = Intent(listener.adapter.context, AddUpdateTalviviaActivity::class.java)
                    // These extra keys must match the ones AddUpdateTalviviaActivity reads.
                    intent.putExtra("year-sem-std-div-sub", setting)
                    intent.putExtra("talvivia-update", listener.talvivia)
                    (listener.adapter.context as Activity).startActivityForResult(intent,2)
                }
                1 -> {
                    // The adapter assigns viewModel only in onBindViewHolder, so this !! throws
                    // NullPointerException if no row has been bound yet.
                    val viewModel = listener.adapter.viewModel!!
                    // The DAO call runs on the IO dispatcher inside viewModelScope, so it stays
                    // off the main thread and ends with that scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        deleteTalvivia(viewModel, talvivia)
                    }

                }
            }
        }

    }

    override fun onClick(v: View?) {
        // The popup style is applied only through this wrapper context, not to the adapter's
        // context.
        val context = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)
        // The menu is anchored to this row's option button, with Gravity.END aligning it to the
        // button's end edge.
        val popupMenu = PopupMenu(context, holder.optionButton, Gravity.END)

        //To show icons in popup
        try {
            // PopupMenu shows no icons by itself, so reflection looks up its private mPopup helper
            // and calls setForceShowIcon(true) on the first match.
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon", Boolean::class.java
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing field or method, is only printed, and the
            // menu still opens, just without icons.
            e.printStackTrace()
        }

        // The menu is inflated before the listener is set and before show, so the ids below exist
        // when it opens.
        popupMenu.inflate(R.menu.update_delete_menu)

        //registering click events on popup menu
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            // Returns true for the two handled ids and false for any other, so unhandled items are
            // not consumed.
            override fun onMenuItemClick(item: MenuItem): Boolean {

                when (item.itemId) {

                    R.id.teacher_menu_update -> {
                        val runnable = ActionRunnable(0, this@ItemOptionsClickListener)
                        // Editing goes through runIfOnline with the type 0 runnable rather than
                        // running directly.
                        runIfOnline(adapter.context, runnable)
                    }

                    R.id.teacher_menu_delete -> {
                        val runnable = ActionRunnable(1, this@ItemOptionsClickListener)
                        // The type 1 runnable goes to the confirm dialog together with its title,
                        // message and an onConfirm text; the helper returns the dialog, which
                        // still needs show().
                        val dialog = showConfirmDialogAlt(
                            adapter.context,
                            runnable,
                            adapter.context.getString(R.string.confirm_delete),
                            adapter.context.getString(R.string.delete_confirm_record),
                            onConfirm = adapter.context.getString(R.string.record_deleted)
                        )
                        dialog.show()
                    }

                    else -> return false
                }

                return true
            }
        })

        //displaying our popup menu
        popupMenu.show()
    }


}
