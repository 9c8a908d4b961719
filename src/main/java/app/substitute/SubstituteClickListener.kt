/*
 * Handles the three bottom-sheet buttons of SubstituteFragment by reading and writing that
 * fragment's public EditText fields directly. On save, the fragment's substitute property decides
 * the path. If it is null, a new record is created; otherwise the passed-in record is edited. The
 * database write is launched on the IO dispatcher of the view model's scope. The sheet is
 * dismissed and a toast shown right away, without waiting for that write.
 */
package app.substitute

import android.view.View
import app.model2.Substitute
import app.subject.ui.showCustomToast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// action 0 clears the fields, 1 closes the sheet, 2 inserts or updates the substitute
class SubstituteClickListener(val action: Int,
                           val target: Any,
): View.OnClickListener{
    /**
     * Every branch casts target to SubstituteFragment, so any other target object throws
     * ClassCastException when clicked.
     */
    override fun onClick(v: View?) {
        when(action){
            0 -> {
               val dialogFragment = (target as SubstituteFragment)
                dialogFragment.etMale.setText("")
                dialogFragment.etFemale.setText("")
                dialogFragment.etMedium.setText("")
            }
            1 ->{
                (target as SubstituteFragment).dismiss()
            }
            2 ->{
                val dialogFragment = (target as SubstituteFragment)
                val frag = dialogFragment.substitute
                val male = dialogFragment.etMale.text
                val female = dialogFragment.etFemale.text
                val medium = dialogFragment.etMedium.text
                if (frag==null){
                    // A record is accepted only when all three fields are non-empty and medium
                    // parses as a Byte (-128 to 127). For example, "12" passes, while "300" or
                    // "abc" fails and falls through to the "fill values!!" toast below, leaving
                    // the sheet open.
                    if (male.isNotEmpty() && female.isNotEmpty() && medium.isNotEmpty() && medium.toString().toByteOrNull() != null) {
                        val entity = Substitute()
                        entity.male = male.toString()
                        entity.female = female.toString()
                        entity.medium = medium.toString().toByte()
                        val viewModel = dialogFragment.viewModel!!
                        viewModel.viewModelScope.launch (Dispatchers.IO){
                            insertSubstitute(
                                viewModel,entity
                            )
                        }

                        dialogFragment.dismiss()
                        val context = dialogFragment.context!!
                        showCustomToast("He/She Added!",context,1)
                        return
                    }
                }
                else{
                    //update data
                    if (male.isNotEmpty() && female.isNotEmpty() && medium.isNotEmpty() && medium.toString().toByteOrNull() != null) {
                        //update values
                        frag.male = male.toString()
                        // The existing object is mutated in place before it is handed to the
                        // update coroutine.
                        frag.female = female.toString()
                        frag.medium = medium.toString().toByte()
                        val viewModel = dialogFragment.viewModel!!
                        viewModel.viewModelScope.launch (Dispatchers.IO){
                            // SubstituteUpdateCoroutine is built with the view model and the
                            // edited record, then invoked with the launched coroutine's scope.
                            SubstituteUpdateCoroutine(
                                viewModel,frag
                            )(this)
                        }
                        dialogFragment.dismiss()
                        val context = dialogFragment.context!!
                        showCustomToast("Substitute Updated!",context,1)
                        return
                    }
                }
                // Reached only when validation fails in either branch, since both successful paths
                // return early.
                val context = dialogFragment.context!!
                showCustomToast("fill values!!",context,3)
            }
        }
    }
}
