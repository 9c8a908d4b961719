/*
 * Shows the options popup for one teacher row and carries out the chosen action. A click builds a
 * themed PopupMenu anchored to the row's options button, tries to force its item icons on, then
 * inflates the update/delete menu. Update opens a TeacherDialogFragment that carries the teacher
 * as a parcelable argument. Delete asks for confirmation first and then hands the teacher to the
 * adapter's view model.
 */
package app.teacher

import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import app.model2.ClassTeacher
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import android.os.Bundle

class TeacherMenuClickListener(private val adapter: TeacherAdapter,
                               val holder: TeacherAdapter.TeacherViewHolder,
                               val teacher: ClassTeacher) : View.OnClickListener
{
    override fun onClick(v: View?) {
        val contextThemeWrapper = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, holder.optionsButton, Gravity.END)

        // Force the popup menu to show the item icons
        try {
            // The popup helper sits in a non-public field found by name. If that field or its
            // setForceShowIcon method is absent, the exception is caught and printed, and the menu
            // still shows, only without forced icons.
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        *arrayOf(java.lang.Boolean.TYPE)
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        popupMenu.inflate(R.menu.update_delete_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId)
            {

                R.id.teacher_menu_update ->
                {
                    // The adapter's context must be a FragmentActivity here, otherwise this cast
                    // throws.
                    val fragmentm = (adapter.context as FragmentActivity).supportFragmentManager
                    val frag = TeacherDialogFragment()

                    val bundle40 = Bundle()
                    // The dialog fragment can read the teacher back from its arguments under this
                    // key.
                    bundle40.putParcelable("teacher_object",teacher)
                    frag.arguments = bundle40
                    frag.show(fragmentm, "")
                    true
                }

                R.id.teacher_menu_delete ->
                {
                    showConfirmDialogAlt(
                        adapter.context,
                        Runnable {
                            // viewModel is set in onBindViewHolder, which has already run for any
                            // row whose button can be clicked.
                            adapter.viewModel!!.delete(teacher)
                        },
                        title = adapter.context.getString(R.string.confirm_delete),
                        message = adapter.context.getString(R.string.delete_confirm_record),
                        onConfirm = adapter.context.getString(R.string.record_deleted)).show()

                    // Returning true marks the click as handled, and any id other than the two
                    // menu items falls through to false.
                    true
                }
                else -> false
            }
        }

        popupMenu.show()
    }
}
