/*
 * Provides the screen for adding or editing one drop note and for moving a subject's notes between
 * devices as JSON text. onCreateView reads the "yssds" and optional "velrilin_object" arguments,
 * binds every view and wires each button; the clear, cancel, add and paste-import buttons hand off
 * to VelriLinClickListener with action codes 0 to 3. The subject field's tag holds the selected
 * subject id as text, and both saving and sharing parse it to a Byte. Sharing runs getRoomNote,
 * and pasted text comes back in through insertNotesFromJson, which reads the same "std", "sub" and
 * "dropNotes" keys.
 */
package app.velrilin

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.model2.VelriLin
import app.model2.Setting
import app.subject.SubjectFragment
import app.subject.SubjectViewModel
import app.subject.ui.DropdownPicker
import app.subject.ui.loadClassSettings
import app.subject.ui.showCustomToast
import app.subject.ui.showHelpDialog
import app.subject.ui.showSnackbar
import com.google.android.material.button.MaterialButton
import `in`.zalrario.cce.R
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for adding a drop note, or editing one when a "velrilin_object" argument is passed. It
 * can also share a subject's notes as JSON and import notes from pasted JSON.
 */
class VelriLinAddUpdateFragment : Fragment() {

    private lateinit var velriLinSubject: EditText
    private lateinit var velriLinEntry: EditText
    private lateinit var velriLinShare: TextView
    lateinit var v: View
    lateinit var toolbar: Toolbar
    lateinit var addButton: Button
    lateinit var shareNoteButton: Button
    lateinit var getNoteButton: Button
    lateinit var addClipNoteButton: Button
    lateinit var activityFragmentManager: FragmentManager
    var velriLin: VelriLin? = null
    var noteSubjectArgs: Setting? = null

    // Builds a JSON string with all drop notes of the given class and subject.
    suspend fun getRoomNote(std: Byte, sub: Byte): String {
        // The database query runs on the IO dispatcher, and the result string is what the caller
        // gets back. The catch is inside the loop, so a row whose note fails to go into the array
        // is skipped and the rest are kept. The output has the shape
        // {"std":…,"sub":…,"dropNotes":[…]}.
        return withContext(Dispatchers.IO) {
            val db = CCEDatabase.getInstance(context!!)
            val jsonArray = JSONArray()
            val list = db!!.velriLinDao.getDropNoteList(std, sub)
            for (lat in list) {
                try {
                    jsonArray.put(lat.velriLin)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            val jsonObject = JSONObject()
            jsonObject.put("std", std)
            jsonObject.put("sub", sub)
            // JSONObject.put returns the same object, so this last expression both adds the array
            // and yields the serialized string.
            jsonObject.put("dropNotes", jsonArray).toString()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // velriLinSubject is assigned in onCreateView, which runs before this callback, so the
        // lateinit is already set.
        val dropdownPicker = DropdownPicker(context!!, velriLinSubject, this)
        val noteS = noteSubjectArgs!!
        dropdownPicker.showApplicableSubjects(noteS.std, noteS.div, noteS.year)
    }

    /**
     * The toolbar belongs to the activity, so the two entries are removed from its menu to keep
     * them off this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        toolbar.menu.removeItem(R.id.fragment_add)
        toolbar.menu.removeItem(R.id.action_settings)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // "yssds" is required, because noteSubjectArgs is dereferenced with !! below.
        // "velrilin_object" is optional and its presence switches the screen to edit mode.
        noteSubjectArgs = arguments!!.getParcelable("yssds")
        velriLin = arguments!!.getParcelable("velrilin_object")
        val view = inflater.inflate(R.layout.activity_velrilin, container, false)
        v = view
        val clipboard =
            activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        setHasOptionsMenu(true)
        toolbar = activity!!.findViewById(R.id.toolbar)
        toolbar!!.title = getString(R.string.title_fragment_velrilin)
        toolbar.subtitle = String.format(
                context!!.getString(R.string.class_div_sem),
                noteSubjectArgs!!.std,
                noteSubjectArgs!!.div,
                noteSubjectArgs!!.sem)
        activityFragmentManager = activity!!.supportFragmentManager
        velriLinSubject = view.findViewById(R.id.add_dropdown_subject_id)
        velriLinEntry = view.findViewById(R.id.add_dropdown_entry)
        velriLinShare = view.findViewById(R.id.dropdown_get_notes_et)
        shareNoteButton = view.findViewById(R.id.dropdown_share_notes_btn)
        getNoteButton = view.findViewById(R.id.dropdown_get_notes)
        addClipNoteButton = view.findViewById(R.id.dropdown_update_clip_notes)
        val buttons = view.findViewById<View>(R.id.velrilin_items_three_buttons)
        addButton = buttons.findViewById<MaterialButton>(R.id.items_three_buttons_ok)
        val clearButton = buttons.findViewById<MaterialButton>(R.id.items_three_buttons_clear)
        val cancelButton = buttons.findViewById<MaterialButton>(R.id.items_three_buttons_cancel)
        clearButton.setOnClickListener(VelriLinClickListener(0, this))
        cancelButton.setOnClickListener(VelriLinClickListener(1, this))

        // Edit mode. The tag gets the stored subject id so that saving and sharing can parse it,
        // and the subject field is disabled so that only the note text can change.
        if (velriLin != null) {
            velriLinSubject.setText(velriLin!!.subjectId.toString())
            val dropdownPicker = DropdownPicker(context!!, velriLinSubject, this)
            dropdownPicker.showSubjectName(
                    noteSubjectArgs!!.std,
                    noteSubjectArgs!!.div,
                    velriLin!!.subjectId,
                    noteSubjectArgs!!.year)
            velriLinSubject.tag = velriLin!!.subjectId.toString()
            velriLinEntry.setText(velriLin!!.velriLin.toString())
            velriLinSubject.isEnabled = false
            addButton.text = getString(R.string.update_bottom_buttom)
        }
        addButton.setOnClickListener(VelriLinClickListener(2, this))
        // runBlocking makes the click handler wait on the main thread until the IO query finishes.
        // If no subject was picked, the tag is null and "null".toByte() throws
        // NumberFormatException; that lands in the catch below and shows the toast.
        shareNoteButton.setOnClickListener {
            try {
                runBlocking {
                    val result = getRoomNote(noteSubjectArgs!!.std, velriLinSubject.tag.toString().toByte())
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, result)
                    sendIntent.type = "text/plain"
                    // A negative request code makes this behave like startActivity, so no result
                    // is delivered back to this fragment.
                    startActivityForResult(sendIntent, -1)
                }
            } catch (exception: Exception) {
                showCustomToast("Subject not selected!", context!!, 2)
            }
        }
        // Copies the current clipboard text into the import box, where the import button (action
        // 3) reads it. A NullPointerException during the copy is swallowed, which leaves the box
        // unchanged.
        getNoteButton.setOnClickListener {
            try {
                velriLinShare.text = clipboard.text
            } catch (x: NullPointerException) {

            }
        }
        addClipNoteButton.setOnClickListener(VelriLinClickListener(3, this))
        velriLinShare.movementMethod = ScrollingMovementMethod()
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.fragment_help -> {
                showHelpDialog(context!!, R.string.help_drop_share)
                true
            }
            // Save from the menu goes through the add button, so it takes the same path as a tap
            // on it (action 2 in VelriLinClickListener).
            R.id.fragment_save -> {
                addButton.performClick()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val snackbar =
                showSnackbar(context!!, v, getString(R.string.snackbar_add_subject))
        val fragment = SubjectFragment()
        // The class settings are loaded separately here instead of coming from noteSubjectArgs.
        // The subject count for them is observed for as long as this view exists, and the snackbar
        // is passed to the observer.
        val setting = loadClassSettings(context!!)
        val subjectViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(
                SubjectViewModel::class.java)
        subjectViewModel.countSubjects(setting.std, setting.div, setting.year).observe(viewLifecycleOwner,
                LaunchResultObserver(this, snackbar, setting, fragment))
    }

    fun getVelriLinEntry(): EditText {
        return velriLinEntry
    }

    fun getVelriLinShare(): TextView {
        return velriLinShare
    }

    fun getVelriLinSubject(): EditText {
        return velriLinSubject
    }

    companion object {
        /**
         * The caller checks beforehand that the three keys appear in the text. JSONObject(str) or
         * getJSONArray throws JSONException on malformed text, and the caller catches it. "std"
         * and "sub" must be integer text within Byte range (-128 to 127) for toByte to succeed.
         * Each array element is stored as its string form under the imported class and subject.
         * For example, {"std":5,"sub":3,"dropNotes":["a","b"]} gives two inserts and the toast
         * "inserted 2 notes.".
         */
        fun insertNotesFromJson(fragment: VelriLinAddUpdateFragment, str: String?) {
            val jSONObject = JSONObject(str)
            val std = jSONObject["std"].toString().toByte()
            val velriLinStd = jSONObject["sub"].toString().toByte()
            val jSONArray = jSONObject.getJSONArray("dropNotes")
            val viewModel = ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application).create(
                    VelriLinViewModel::class.java)

            for (i in 0 until jSONArray.length()) {
                val subject = VelriLin(
                        0, std, 1,
                        velriLinStd,
                        jSONArray[i].toString())
                viewModel.insertVelriLin(subject)
                println("dronote-->$subject")
            }
            showCustomToast(
                    "inserted ${jSONArray.length()} notes.",
                    fragment.context!!,
                    3)
        }
    }
}
