/*
 * Shows the options popup for one student, anchored to the card's option button, and routes each
 * chosen item. Edit and attendance start activities for result with request codes 1 and 2, and the
 * results go to the hosting activity. Delete asks for confirmation and then removes the student on
 * an IO coroutine through the adapter's view model. The notes and evaluation items replace the
 * main container with a fragment carrying the class settings. Each action treats the adapter's
 * context as an Activity, so the adapter must be hosted by one.
 */
package app.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.dropdown.NotesFragment
import app.evaluation.EvaluationFragment
import app.model2.Setting
import app.model2.Student
import app.student.StudentAdapter.StudentViewHolder
import app.subject.ui.loadClassSettings
import app.subject.ui.runIfOnline
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import `in`.zalrario.cce._attendance.AddUpdateAttendanceActivity
import `in`.zalrario.cce._student.AddStudentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StudentOptionsListener(
    private val adapter: StudentAdapter,
    private val holder: StudentViewHolder,
    private val student: Student
) : View.OnClickListener {
    override fun onClick(view: View) {
        var popupMenu = PopupMenu(
            ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu),
            holder.optionButton,
            Gravity.END
        )
        // Force the popup helper to show menu item icons
        try {
            // PopupMenu keeps its helper in a private field named mPopup. Reflection finds that
            // field and calls setForceShowIcon(true) on it, stopping at the first match.
            val fields =
                popupMenu::class.java.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper =
                        Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.javaPrimitiveType!!
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing field or method, is only printed; the menu
            // still opens, just without icons.
            e.printStackTrace()
        }
        popupMenu.inflate(R.menu.student_menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.student_menu_edit -> {
                        // The launch is handed to runIfOnline as a Runnable, so whether and when
                        // the editor opens depends on that helper.
                        runIfOnline(adapter.context, Runnable {
                            val intent = Intent(adapter.context, AddStudentActivity::class.java)
                            // std and div travel as a two-byte array under "std-div", next to the
                            // student itself.
                            val stdDiv = byteArrayOf(student.std, student.div)
                            intent.putExtra("std-div", stdDiv)
                            intent.putExtra("student-extra", student)
                            (adapter.context as Activity).startActivityForResult(intent, 1)
                        })
                        return true
                    }
                    R.id.student_menu_delete -> {
                        val title: String =
                            adapter.context.getString(R.string.confirm_delete)
                        val content: String = adapter.context.getString(R.string.delete_confirm_record)
                        val successMsg: String = adapter.context.getString(R.string.record_deleted)
                        // The delete runs only from the dialog's confirm Runnable; successMsg is
                        // passed as onConfirm.
                        showConfirmDialogAlt(
                            adapter.context,
                            Runnable {
                                // StudentAdapter sets viewModel on each bind before attaching this
                                // listener, so it is non-null here. The IO dispatcher keeps the
                                // dao delete off the main thread.
                                val vm = adapter.viewModel!!
                                vm.viewModelScope.launch(Dispatchers.IO) {
                                    deleteStudentCoroutine(
                                        vm,
                                        student
                                    )
                                }
                            },
                            title,
                            content,
                            onConfirm = successMsg
                        ).show()
                        return true
                    }
                    R.id.student_menu_presenty -> {
                        val yssds: Setting =
                            loadClassSettings(adapter.context)
                        // std and div in the loaded settings are overwritten with the student's
                        // own values, so the attendance screen opens for this student's class,
                        // together with the student's id.
                        yssds.std = student.std
                        yssds.div = student.div
                        val intent =
                            Intent(adapter.context, AddUpdateAttendanceActivity::class.java)
                        intent.putExtra("year-sem-std-div-sub", yssds)
                        intent.putExtra("student-id", student.id)
                        (adapter.context as Activity).startActivityForResult(intent, 2)
                        return true
                    }
                    R.id.student_menu_descriptive_i -> {
                        val yssds: Setting =
                            loadClassSettings(adapter.context)
                        // Unlike the attendance item, this passes the settings unchanged and no
                        // student id. The replace is committed without addToBackStack, so the
                        // list's fragment is not kept on the back stack.
                        val notesFragment = NotesFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("yssds", yssds)
                        notesFragment.arguments = bundle
                        adapter.fragmentManager.beginTransaction()
                            .replace(R.id.container_main, notesFragment, "note-fragment").commit()
                        return true
                    }
                    R.id.student_menu_evaluation_i -> {
                        val yssds: Setting =
                            loadClassSettings(adapter.context)
                        val evaluationFragment = EvaluationFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("yssds", yssds)
                        evaluationFragment.arguments = bundle
                        // This is the same replacement as the notes item under a different tag.
                        // Returning true marks a click as handled, while any other item returns
                        // false.
                        adapter.fragmentManager.beginTransaction()
                            .replace(
                                R.id.container_main,
                                evaluationFragment,
                                "evaluation-fragment"
                            ).commit()
                        return true
                    }
                    else -> return false
                }
            }
        })
        // The popup is shown only after the click listener is attached, so every selection is
        // routed through it.
        popupMenu.show()
    }
}
