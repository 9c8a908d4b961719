/*
 * Opens a popup menu anchored to a gender row's option button, offering update and delete.
 * Reflection first tries to force the menu to show icons. Update opens a GenderSheet with the
 * row's Gender passed as a Parcelable argument. Delete is allowed only past the first two rows:
 * after the user confirms, it removes the record through the adapter's view model repository on an
 * IO coroutine. The first two rows show a toast instead.
 */
package app.gender

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.model2.Gender
import app.subject.ui.showConfirmDialogAlt
import app.subject.ui.showCustomToast
import `in`.zalrario.cce.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenderItemClickListener(
    private val adapter: GenderAdapter,
    private val holder: GenderAdapter.GenderViewHolder,
    private val position: Int,
    private val gender: Gender
): View.OnClickListener {
    override fun onClick(view: View?) {
        val contextThemeWrapper = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, holder.optionButton, Gravity.END )

        // Force the popup menu to show the item icons
        try {
            // Finds PopupMenu's private mPopup field by name and calls setForceShowIcon(true) on
            // the object it holds. If the field or method is missing, the exception is printed and
            // the menu still shows, just without forced icons.
            val popupHelper = popupMenu.javaClass.declaredFields
            for (field in popupHelper) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper =
                        Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon", Boolean::class.javaPrimitiveType!!
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupMenu.inflate(R.menu.update_delete_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.teacher_menu_update -> {
                    // Assumes the adapter's context is a FragmentActivity; any other context makes
                    // this cast throw ClassCastException.
                    val manager = (adapter.context as FragmentActivity).supportFragmentManager
                    val genderSheet = GenderSheet()
                    val bundle = Bundle()
                    // GenderSheet is expected to read the Gender back under this same key.
                    bundle.putParcelable("gender_object",gender )
                    genderSheet.arguments = bundle
                    genderSheet.show(manager, "")
                    return@setOnMenuItemClickListener true
                }
                R.id.teacher_menu_delete -> {
                    // Positions 0 and 1 can never be deleted; for example, position 2 goes to the
                    // confirm dialog, while position 1 gets the toast.
                    if(position > 1) {
                        showConfirmDialogAlt(
                            adapter.context, {
                                // The adapter's bind has already set this, because this listener
                                // only exists after a bind.
                                val viewModel = adapter.viewModel!!
                                viewModel.viewModelScope.launch(
                                Dispatchers.IO){
                                viewModel.repository.delete(gender)
                            }},
                            adapter.context.getString(R.string.confirm_delete),
                            adapter.context.getString(R.string.delete_confirm_record),
                            onConfirm = adapter.context.getString(R.string.record_deleted)
                        ).show()
                    }else{
                        showCustomToast("Can't delete", adapter.context, 2)
                    }
                    return@setOnMenuItemClickListener true
                }
            }
            // Returns false for any menu id other than update or delete, marking the click as
            // unhandled.
            false
        }
        popupMenu.show()
    }
}
