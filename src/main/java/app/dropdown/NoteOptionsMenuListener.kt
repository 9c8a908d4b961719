/*
 * Shows a themed popup of actions for one note when its option button is clicked, and routes the
 * chosen item. Delete asks for confirmation first and then has the view model remove the note.
 * Update builds the note's class setting and hands an editor launch to runIfOnline. The added swap
 * item observes the view model's swap lookup and passes the value to likeSwapOrRecreate. The
 * listener keeps the adapter, row holder and note, and reads the adapter's context and view model
 * on each click, so the view model must be set by then.
 */
package app.dropdown

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import app.model2.Notes
import app.model2.Setting
import app.subject.ui.runIfOnline
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import `in`.zalrario.cce._notes.AddUpdateNoteActivity

class NoteOptionsMenuListener(private val owner: VelriLinAdapter, private val holder: VelriLinAdapter.ViewHolder
                              , private val note: Notes): View.OnClickListener{
    /**
     * A new popup is built on every click, anchored at the end edge of the holder's option button.
     */
    override fun onClick(it: View?) {
        val wrapper: Context = ContextThemeWrapper(owner.context, R.style.AppTheme_PopupMenu)
        val popup = PopupMenu(wrapper, holder.optionButton, Gravity.END)
        // icon
        try {
            // Reflection reaches PopupMenu's private mPopup helper so that setForceShowIcon(true)
            // can be invoked on it to draw item icons.
            val fields = popup::class.java.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popup]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon", Boolean::class.javaPrimitiveType!!
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    // Stops at the first field named mPopup.
                    break
                }
            }
        } catch (e: Exception) {
            // A reflection failure is only printed, and the popup is still inflated and shown
            // without forced icons.
            e.printStackTrace()
        }
        popup.inflate(R.menu.update_delete_menu)
        // The swap item takes id 2, which the click handler below matches, and order 25 among the
        // inflated items.
        val swap =
            popup.menu.add(Menu.NONE, 2, 25, "${owner.context.resources.getString(R.string.he_she)}")
        swap.setIcon(owner.context.getDrawable(R.drawable.ic_he_she))
        swap.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if(item.itemId == R.id.teacher_menu_delete) {
                    val title = owner.context.getString(R.string.delete_confirm_record)
                    val positiveBtnTitle = owner.context.getString(R.string.confirm_delete)
                    val snackBtnTitle = owner.context.getString(R.string.record_deleted)
                    // The note is deleted only inside the confirm callback, and snackBtnTitle is
                    // passed as the onConfirm text.
                    showConfirmDialogAlt(owner.context, Runnable {
                        owner.viewModel!!.deleteNote(note)
                    }, positiveBtnTitle, title, onConfirm = snackBtnTitle)
                        .show()
                }
                else if(item.itemId == R.id.teacher_menu_update){
                    // subjectId!! throws if the note has no subject, and this happens before the
                    // online check runs.
                    val settingDetails = Setting(note.year, note.sem, note.std, note.div, note.subjectId!!)
                    runIfOnline(owner.context, Runnable {
                        val intent = Intent(owner.context, AddUpdateNoteActivity::class.java)
                        // Both extras go through putExtra, so Setting and Notes must be types the
                        // Intent can carry.
                        intent.putExtra("yssds", settingDetails)
                        // The cast to Activity is needed for startActivityForResult, and the
                        // result returns with request code 2.
                        intent.putExtra("velrilin-update", note)
                        (owner.context as Activity).startActivityForResult(intent, 2)
                    })
                }
                else if(item.itemId == 2){
                    // owner.context must be a LifecycleOwner, or the cast throws; the observer
                    // is removed after its first delivered value.
                    val swapLive = owner.viewModel!!.swapThisNote(note.id)
                    swapLive.observe(owner.context as LifecycleOwner, { swapNote ->
                        swapLive.removeObservers(owner.context as LifecycleOwner)
                        println("swapnote->$swapNote")
                        // The first swap value is handled together with the original note and the
                        // view model.
                        likeSwapOrRecreate(owner.context, swapNote, owner.viewModel!!, note)

                    })
                }
                else {
                    // Unknown ids report the item as not handled, while every matched branch falls
                    // through to return true.
                    return false
                }
                return true
            }
        })
        popup.show()
    }
}
