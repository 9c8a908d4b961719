/*
 * Opens an update/delete popup menu anchored at a row's option button and acts on that row's
 * Caste. Update passes the record to a new CastBottomSheet, shown through the activity's fragment
 * manager. Delete first asks for confirmation and then calls the adapter's view model, which must
 * already have been set by a bind. The update path needs the adapter's context to be a
 * FragmentActivity.
 */
package app.cast

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import app.model2.Caste
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R

class CastOptionsListener(val adapter: CastAdapter, val holder: CastAdapter.CastViewHolder, val caste: Caste):
    View.OnClickListener {

    override fun onClick(v: View) {
        // The themed wrapper gives the popup the popup-menu style instead of the host context's
        // style.
        val wrapper: Context = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)
        val popupMenu = PopupMenu(wrapper, holder.optionButton, Gravity.END)

        // Force the popup menu to show item icons
        try {
            // Reflection finds PopupMenu's private mPopup field and calls setForceShowIcon(true)
            // on its helper. Any failure is only printed, and the menu still opens without forced
            // icons.
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        popupMenu.inflate(R.menu.update_delete_menu)

        // Returning true marks the click as handled, while unknown ids return false.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.teacher_menu_update -> {
                    val id = caste.id
                    updateCastDialog(id, adapter.context)
                    true
                }
                R.id.teacher_menu_delete -> {
                    // Wrapping the delete in a Runnable means it runs only if the user confirms
                    // the dialog, which also gets the title, the message and the text used on
                    // confirmation.
                    val deleteTask = Runnable {adapter.viewModel!!.delete(caste)}
                    val alertDialog = showConfirmDialogAlt(adapter.context, deleteTask, adapter.context.getString(R.string.confirm_delete), adapter.context.getString(R.string.delete_confirm_record), onConfirm = adapter.context.getString(R.string.record_deleted))
                    alertDialog.show()
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    private fun updateCastDialog(id: Int, context: Context) {
        // This cast throws ClassCastException if the adapter was built with a context that is not
        // an activity.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val updateDialog =
            app.cast.CastBottomSheet()
        val arguments = Bundle()
        // The whole record goes in as a Parcelable under "cast_object", and fragment arguments
        // survive the sheet being recreated.
        arguments.putParcelable("cast_object", caste)
        updateDialog.arguments = arguments
        updateDialog.show(fragmentManager, "")
    }
}
