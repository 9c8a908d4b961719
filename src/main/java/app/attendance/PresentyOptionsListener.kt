/*
 * Shows the update/delete popup for one attendance row when its option button is clicked, forcing
 * menu icons to show through reflection on PopupMenu's internal helper. Delete hands an
 * OptionActionRunnable to a confirmation dialog, and update hands one to runIfOnline. Both
 * runnables read the adapter, holder and record back from this listener.
 */
package app.attendance

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import app.model2.AttendanceRecord
import app.subject.ui.runIfOnline
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R

class PresentyOptionsListener(
    val adapter: PresentyAdapter,
    val holder: PresentyAdapter.PresentyViewHolder,
    val record: AttendanceRecord
):View.OnClickListener{
    override fun onClick(_v: View?){
        // The wrapper applies the AppTheme_PopupMenu style to the popup.
        val wrapper = ContextThemeWrapper(adapter.context, R.style.AppTheme_PopupMenu)
        val popup = PopupMenu(wrapper, holder.optionButton, Gravity.END)
        try{
            // PopupMenu keeps its helper in the private mPopup field, and setForceShowIcon(true)
            // is called on it by name so item icons appear.
            val fields = popup.javaClass.declaredFields
            for( field in fields){
                if("mPopup" == field.name){
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }

        }catch( e: Exception){
            // Any reflection failure is only printed, and the menu still shows, just without
            // forced icons.
            e.printStackTrace()
        }
        popup.inflate(R.menu.update_delete_menu)
        popup.setOnMenuItemClickListener( object: PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when(item!!.itemId){
                    R.id.teacher_menu_delete ->{
                        // The runnable is given this listener so it can read the record and
                        // adapter when it runs.
                        val a = OptionActionRunnable(OptionActionRunnable.DELETE,this@PresentyOptionsListener )
                        showConfirmDialogAlt(
                            context = adapter.context,
                            function = a,
                            title = adapter.context.getString(R.string.confirm_delete),
                            message = adapter.context.getString(R.string.delete_confirm_record),
                            onConfirm = adapter.context.getString(R.string.record_deleted),
                        ).show()
                    }
                    R.id.teacher_menu_update -> {
                        runIfOnline(
                            context = adapter.context,
                            function = OptionActionRunnable(OptionActionRunnable.UPDATE,this@PresentyOptionsListener )
                        )
                    }
                    else -> return false
                }
                // Returning true marks the click as handled, while unknown item ids return false
                // above.
                return true
            }
        })
        popup.show()
    }
}
