/*
 * Handles the button taps of VelriLinAddUpdateFragment, choosing the work by the action code fixed
 * at construction. Code 0 clears the entry, 1 closes the activity, 2 saves and 3 imports pasted
 * JSON. Saving reads the fragment's fields and arguments. It then updates the note in place
 * through the view model in edit mode, or returns the new note to the calling activity as a
 * result.
 */
package app.velrilin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.model2.VelriLin
import app.subject.ui.showCustomToast
import org.json.JSONException

internal class VelriLinClickListener(
        private val action: Int,
        private val fragment: VelriLinAddUpdateFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> fragment.getVelriLinEntry().setText("")
            1 -> fragment.activity!!.finish()
            2 -> onAddClicked()
            3 -> onClipClicked()
            else -> throw NullPointerException()
        }
    }

    private fun onAddClicked() {
        val intent = Intent()
        val note = VelriLin()
        var result = Activity.RESULT_CANCELED
        // If no subject was chosen, the result is RESULT_CANCELED with an empty intent, and the
        // activity still closes at the end of this method.
        if (TextUtils.isEmpty(fragment.getVelriLinSubject().text)) {
            fragment.activity!!
                    .setResult(result, intent)
        } else {
            note.std = fragment.noteSubjectArgs!!.std
            // The tag holds the subject id as text. It is set either by the edit-mode setup or
            // elsewhere during subject selection.
            note.subjectId = fragment.getVelriLinSubject().tag.toString().toByte()
            note.sem = fragment.noteSubjectArgs!!.sem
            var velriLin = fragment.getVelriLinEntry().text.toString()
            // Remove spaces before punctuation marks.
            val charList = listOf(".", ",", ";")
            for (str2 in charList) {
                // The loop runs until no space is left before the mark, because each pass removes
                // only one space before each mark. For example, "a  ," becomes "a ," and then
                // "a,".
                while (velriLin.contains(" $str2")) {
                    velriLin = velriLin.replace(" $str2", str2)
                }
            }
            note.velriLin = velriLin
            // In edit mode the existing object is changed and saved through the view model, and no
            // result is set on the activity. Only in add mode does the new note go back to the
            // caller, with RESULT_OK.
            if (fragment.velriLin != null) {
                val velriLin = fragment.velriLin
                val viewModel =
                        ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(
                                VelriLinViewModel::class.java)
                velriLin!!.velriLin = fragment.getVelriLinEntry().text.toString()
                viewModel.updateVelriLin(velriLin)
                showCustomToast("VelriLin updated..!", fragment.context!!)
            } else {
                intent.putExtra("in.zalrario.cce.velrilin.DATA", note)
                intent.putExtra("in.zalrario.cce.velrilin.UPDATE", false)
                result = Activity.RESULT_OK
                fragment.activity!!.setResult(result, intent)
            }
        }
        fragment.activity!!
                .finish()
    }

    // Imports notes from shared JSON text containing "std", "sub" and "dropNotes".
    private fun onClipClicked() {
        try {
            val s = fragment.getVelriLinShare().text.toString()
            var errorText = "Empty"
            if (fragment.getVelriLinShare().text.isNotEmpty()) {
                // This is a quick substring check for the three keys before parsing. Text that
                // passes it but is not valid JSON still throws JSONException, which the catch
                // below turns into a toast.
                if (s.contains("\"std\"") && s.contains("\"sub\"") && s.contains("\"dropNotes\"")) {
                    VelriLinAddUpdateFragment.insertNotesFromJson(fragment, s)
                } else {
                    errorText = "Unsupported: ?"
                    showCustomToast(errorText, fragment.context!!, 3)
                }
            } else {
                showCustomToast(errorText, fragment.context!!, 3)
            }
        } catch (e: JSONException) {
            showCustomToast("Error: ?", fragment.context!!, 3)
        }
    }

}
