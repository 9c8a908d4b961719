/*
 * Handles taps on a subject card's options button. For an applicable subject, it builds a themed
 * popup menu anchored to that button, tries to make the menu show icons through reflection, and
 * dispatches the chosen item. Edit opens a SubjectSheet with the subject and class settings set to
 * the subject's std and div, and delete only shows a toast. A subject that is not applicable gets
 * a toast and no menu.
 */
package app.subject

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import app.model2.Subject
import app.subject.ui.loadClassSettings
import app.subject.ui.showCustomToast
import `in`.zalrario.cce.R

class SubjectOptionsListener(
    private val adapter: SubjectAdapter,
    private val subject: Subject,
    private val holder: SubjectAdapter.SubjectViewHolder
): View.OnClickListener {

    /**
     * Silences lint's restricted-API check for this method.
     */
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View?) {
        if (subject.isApplicable){
            // Wrapping the adapter context with the popup style makes the menu take that theme.
            val context = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)
            val popupMenu = PopupMenu(context, holder.optionsButton, Gravity.END)

            // Force the popup menu to show item icons
            try {
                // Looks up the field named mPopup and calls setForceShowIcon(true) on the object
                // it holds. If the field or method is absent, the exception is caught and printed,
                // and the menu still shows without forced icons.
                val fields = popupMenu.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field.get(popupMenu)
                        // getMethod finds only public methods.
                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            popupMenu.inflate(R.menu.subject_menu)
            // Known ids return true to mark the click as handled; unknown ids return false.
            popupMenu.setOnMenuItemClickListener {
                when(it.itemId){
                    R.id.subject_menu_evaluation -> {}
                    R.id.subject_menu_descriptive -> {}
                    R.id.subject_menu_talvivia -> {}
                    R.id.subject_menu_edit -> {
                        // Throws ClassCastException if the adapter context is not a
                        // FragmentActivity.
                        val fragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                        // The loaded settings get the subject's std and div, so the sheet receives
                        // settings for this subject's class.
                        val settings = loadClassSettings(adapter.context)
                        settings.std = subject.std
                        settings.div = subject.div
                        SubjectSheet().apply{
                            arguments = Bundle().apply {
                                // The sheet receives both parcelables under these keys.
                                this.putParcelable("subject_object", this@SubjectOptionsListener.subject)
                                this.putParcelable("yssds", settings)
                            }
                            this.show(fragmentManager, "")
                        }
                    }
                    R.id.subject_menu_delete -> {
                        showCustomToast("Delete not allowed!", adapter.context, 2)
                    }
                    else -> {
                        return@setOnMenuItemClickListener false
                    }
                }
                return@setOnMenuItemClickListener true
            }
            popupMenu.show()
        } else {
            showCustomToast("Not Applicable! Disabled!", adapter.context, 2)
        }
    }
}
