package app.peldevan

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model2.Peldevan
import app.subject.SubjectRepository
import app.subject.SubjectViewModel
import app.subject.ui.showConfirmDialogAlt
import app.subject.ui.showCustomToast
import `in`.zalrario.cce.R

/**
 * Click handler for a peldevan row's option button. It offers update or delete of the peldevan it was
 * built with.
 */
internal class PeldevanMenuListener(@JvmField val viewHolder: PeldevanAdapter,
                                    private val item: PeldevanAdapter.PeldevanViewHolder,
                                    @JvmField val peldevanNote: Peldevan
) : View.OnClickListener {

    override fun onClick(view: View) {
        val wrapper: Context = ContextThemeWrapper(viewHolder.context, R.style.AppTheme_PopupMenu)
        val popup = PopupMenu(wrapper, item.optionButton, Gravity.END)
        // Force the popup menu to show the item icons
        try {
            // PopupMenu has no public switch for showing icons, so the helper in its mPopup field
            // is reached by reflection. Any failure is printed and the menu shows without icons.
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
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
                    R.id.teacher_menu_delete -> {
                        // The view model is scoped to the adapter's fragment, so all rows share
                        // one instance and its DAO.
                        val viewModel = ViewModelProvider(viewHolder.fragment).get(SubjectViewModel::class.java)
                        // Delete is offered only when count is exactly 0. A null or nonzero count
                        // shows an "in use" toast instead. The observer removes itself after its
                        // first call, so it runs once per delete tap; each tap asks anew.
                        val subjectCount = SubjectRepository(viewModel.repository.dao).subjectCount
                        subjectCount.observe(viewHolder.fragment, object : PeldevanTaskCallback(this@PeldevanMenuListener) {
                            override fun onChanged(count: Int?) {
                                subjectCount.removeObserver(this)
                                if (count != null && count == 0) {
                                    val runnable = InsertPeldevanRunnable(this)
                                    val context = viewHolder.context
                                    val message = context.getString(R.string.delete_confirm_record)
                                    val title = viewHolder.context.getString(R.string.confirm_delete)
                                    val deletedMessage = viewHolder.context.getString(R.string.record_deleted)
                                    val dialog = showConfirmDialogAlt(context, runnable, title, message, onConfirm = deletedMessage)
                                    dialog.show()
                                } else {
                                    showCustomToast("In use, unable to delete!", viewHolder.context, 2)
                                }
                            }
                        })
                        return true
                    }
                    R.id.teacher_menu_update -> {
                        // The adapter's context must be a FragmentActivity. The edit dialog
                        // receives the peldevan as a parcelable under "peldevan_object".
                        val fm = (viewHolder.context as FragmentActivity).supportFragmentManager
                        val newDialog = PeldevanDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("peldevan_object", peldevanNote)
                        newDialog.arguments = bundle
                        newDialog.show(fm, "")
                        return true
                    }
                    else -> return false
                }

            }
        })
        popup.show()
    }
}
