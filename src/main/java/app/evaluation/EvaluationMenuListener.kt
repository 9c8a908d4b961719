/*
 * Shows the options popup for one evaluation row in the list and routes the chosen item to an edit
 * flow or a delete flow. A click builds a themed PopupMenu anchored on the holder's option button,
 * asks its internal helper through reflection to show icons, inflates the update/delete menu and
 * installs a listener. Update wraps the launch of AddUpdateEvaluationActivity in a Runnable passed
 * to runIfOnline. Delete wraps a launch on the view model's scope with Dispatchers.IO in a
 * Runnable passed to a confirmation dialog.
 */
package app.evaluation

import android.annotation.SuppressLint
import android.content.Intent
import android.app.Activity
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.model2.Evaluation
import app.subject.ui.loadClassSettings
import app.subject.ui.runIfOnline
import app.subject.ui.showConfirmDialogAlt
import `in`.zalrario.cce.R
import `in`.zalrario.cce._fese.AddUpdateEvaluationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvaluationMenuListener(
    private val host: EvaluationAdapter,
    private val item: EvaluationAdapter.EvaluationViewHolder,
    private val evaluation: Evaluation
) : View.OnClickListener {
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        // The ContextThemeWrapper applies the popup style without changing host.context, and
        // Gravity.END aligns the popup to the end edge of the option button.
        val popup = PopupMenu(
            ContextThemeWrapper(host.context, R.style.AppTheme_PopupMenu),
            item.optionButton,
            Gravity.END
        )
        // Force the popup menu to show item icons via its internal helper
        try {
            // The helper is reached by scanning the declared fields for the name mPopup; if
            // anything here throws, the catch below logs it and the menu is still inflated and
            // shown, just without forced icons.
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popup]
                    // Class.forName on the runtime class name resolves the helper's concrete
                    // class, so getMethod can find setForceShowIcon(boolean) on it.
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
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
        popup.inflate(R.menu.update_delete_menu)
        popup.setOnMenuItemClickListener(
            object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // Handle menu item click
                    when (item.itemId) {
                        R.id.teacher_menu_update -> {
                            val updateAction = object : Runnable {
                                override fun run() {
                                    val yearSemStdDivSub = loadClassSettings(host.context)
                                    // host.context must be an Activity or the cast below throws;
                                    // request code 2 is what that activity receives when the edit
                                    // screen returns a result.
                                    val intent =
                                        Intent(
                                            host.context,
                                            AddUpdateEvaluationActivity::class.java
                                        )
                                    intent.putExtra("year-sem-std-div-sub", yearSemStdDivSub)
                                    intent.putExtra("evaluation-update", evaluation)
                                    (host.context as Activity).startActivityForResult(intent, 2)
                                }
                            }
                            runIfOnline(host.context, updateAction)
                            return true
                        }
                        R.id.teacher_menu_delete -> {
                            val deleteAction = object : Runnable {
                                override fun run() {
                                    // The view model is read when the Runnable runs, not when the
                                    // menu opens, and the !! throws if the adapter has none at
                                    // that moment.
                                    val viewModel = host.feSeViewModel!!
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        delete(
                                            viewModel, evaluation
                                        )
                                    }
                                }
                            }
                            // deleteAction is only handed to showConfirmDialogAlt with the title,
                            // message and onConfirm text; this listener never runs it directly.
                            showConfirmDialogAlt(
                                host.context,
                                deleteAction,
                                host.context.getString(R.string.confirm_delete),
                                host.context.getString(R.string.delete_confirm_record),
                                onConfirm = host.context.getString(R.string.record_deleted)
                            ).show()
                            return true
                        }
                    }
                    return false
                }
            })
        popup.show()
    }

}
