/*
 * Opens the options menu for one class row of StdListAdapter and routes each choice. The student
 * and subject choices copy the row's std and div into freshly loaded settings and navigate through
 * the adapter's openFragment, using the adapter's fragment id as the container. The subject choice
 * passes addSubject true only while popupState still holds 0. Update shows a bottom sheet with the
 * Standard as its argument, and delete asks for confirmation before removing the class on the IO
 * dispatcher.
 */
package app.std

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.model2.Standard
import app.student.StudentListFragment
import app.subject.SubjectFragment
import app.subject.ui.loadClassSettings
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StdMenuClickListener(private val adapter: StdListAdapter, private val holder: StdListAdapter.StdViewHolder, private val std: Standard, private val popupState: Ref.IntRef) : View.OnClickListener {
    override fun onClick(view: View) {

        // The theme wrapper gives the popup its own menu style without changing the adapter's
        // context.
        val wrapper: Context = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)

        val popupMenu: PopupMenu = PopupMenu(wrapper, holder.optionButton, Gravity.END)
        // Force the popup menu to show the item icons through its private helper
        try {
            // The reflection looks only for a field named mPopup and stops at the first match; any
            // failure is printed and skipped, and the menu is still inflated and shown.
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)!!
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupMenu.inflate(R.menu.std_menu)
        popupMenu.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.std_menu_add_student -> {


                    val studentFragment = StudentListFragment()
                    // Settings are loaded on each click, and std and div are overwritten so that
                    // the student list opens for this row's class.
                    val prefs = loadClassSettings(adapter.context)
                    prefs.std = std.std
                    prefs.div = std.div

                    adapter.openFragment(adapter.fragment.id, studentFragment, adapter.fragmentManager, prefs, addSubject = false, tag = "student-fragment")

                    true
                }
                R.id.std_menu_subject -> {

                    val subjectFragment = SubjectFragment()
                    val prefs = loadClassSettings(adapter.context)
                    prefs.std = std.std
                    prefs.div = std.div

                    // For example, if popupState.element is still 0 the subject screen opens with
                    // addSubject true; any other value opens it with false.
                    adapter.openFragment(adapter.fragment.id, subjectFragment, adapter.fragmentManager, prefs, addSubject = popupState.element == 0, tag = "subject-fragment")

                    true
                }
                R.id.std_menu_update -> {
                    val bottomSheet=StudentBottomSheet()
                    val bundle=Bundle()
                    bundle.putParcelable("std_object",std)
                    bottomSheet.arguments=bundle
                    // This cast requires the adapter's context to be a FragmentActivity; any other
                    // Context throws ClassCastException here.
                    val fm=(adapter.context as FragmentActivity).supportFragmentManager
                    bottomSheet.show(fm,"")
                    true
                }
                R.id.std_menu_delete -> {
                    val proceed =
                        showConfirmDialogAlt(
                            context = adapter.context,
                            function = {
                                val viewModel = adapter.stdViewModel!!
                                viewModel.viewModelScope.launch(Dispatchers.IO){
                                    viewModel.repository.stdDao.delete(*arrayOf(std))
                                }
                            },
                            title = adapter.context.getString(R.string.confirm_delete),
                            message = adapter.context.getString(R.string.delete_confirm_record),
                            onConfirm = adapter.context.getString(R.string.record_deleted)
                        )
                    proceed.show()
                    true
                }
                else -> {
                    // Returning false leaves any other item unhandled by this listener.
                    false
                }
            }
        }
        popupMenu.show()
    }
}
