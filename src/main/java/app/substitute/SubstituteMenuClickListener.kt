/*
 * Opens a popup menu with update and delete actions for one substitute row in SubstituteAdapter.
 * Update opens SubstituteFragment with the substitute under "substitute_object", the key that puts
 * that sheet in edit mode. Delete first asks for confirmation and only then removes the record on
 * the IO dispatcher through the adapter's view model. For the update action, the adapter's context
 * must be a FragmentActivity, since it is cast to reach the fragment manager.
 */
package app.substitute

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.model2.Substitute
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubstituteMenuClickListener(
    val adapter: SubstituteAdapter,
    val viewHolder: SubstituteAdapter.SubstituteViewHolder,
    val substitute: Substitute
): View.OnClickListener{
    override fun onClick(view: View?) {
        val wrapper = ContextThemeWrapper(adapter.context,R.style.AppTheme_PopupMenu)
        // The popup is anchored to the row view and aligned to its end edge through Gravity.END.
        val popup = PopupMenu(wrapper, viewHolder.row, Gravity.END)

        // Force the popup to show the menu icons through its internal helper
        try {
            // Reflection looks up the PopupMenu's private mPopup helper and calls its
            // setForceShowIcon(true). If the field or method cannot be found or invoked, the
            // exception is only printed and the menu still shows, without forced icons.
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popup]
                    val classPopupHelper =
                        Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.javaPrimitiveType!!
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    // Stops after the first field named mPopup.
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
                    R.id.teacher_menu_update -> {
                        val dialogFragment = (adapter.context as FragmentActivity).supportFragmentManager
                        val substituteFragment = SubstituteFragment()
                        val sendBundle = Bundle()
                        sendBundle.putParcelable("substitute_object", substitute)
                        substituteFragment.arguments = sendBundle
                        // An empty tag is passed, so the shown fragment carries no tag for later
                        // lookup.
                        substituteFragment.show(dialogFragment, "")

                        return true
                    }

                    R.id.teacher_menu_delete -> {

                        // Nothing is deleted unless the user confirms. The Runnable is handed to
                        // the dialog, and the adapter's view model is read only when it runs.
                        val onYesClickAction = Runnable {
                            val viewModel = adapter.viewModel!!
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                deleteSubstitute(viewModel,substitute)
                            }

                        }
                        showConfirmDialogAlt(
                            adapter.context,
                            onYesClickAction,
                            adapter.context.getString(R.string.confirm_delete),
                            adapter.context.getString(R.string.delete_confirm_record),
                            onConfirm = adapter.context.getString(
                                R.string.record_deleted
                            )
                        ).show()
                        return true
                    }
                }


                // Returning false leaves any other menu item unhandled.
                return false
            }
        })
        popup.show()
    }


}
