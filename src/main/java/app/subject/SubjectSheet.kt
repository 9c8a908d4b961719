/*
 * Builds a bottom-sheet form for one Subject and saves it either as an update or as a new insert.
 * onCreateView must run first: it binds the lateinit fields, reads the Subject and Setting from
 * the arguments, and wires the buttons. All three buttons share ActionListener, told apart by a
 * kind number, and that listener copies the form into a Subject through fillSubject. The note-link
 * field waits for a count from PeldevanViewModel and then opens a paged dialog built from a JSON
 * asset. The medium field opens a dropdown instead of the keyboard.
 */
package app.subject

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.IntRangeFilter
import app.core.ResourceIds
import app.model2.Setting
import app.model2.Subject
import app.subject.ui.hideKeyboard
import app.subject.ui.showCustomToast
import app.subject.ui.showDropdownForTextView
import app.peldevan.PeldevanViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.zalrario.cce.R
import kotlin.jvm.internal.Ref
import unnamed.NotesPageClickListener
import org.json.JSONObject

// This code defines a SubjectSheet class which extends the BottomSheetDialogFragment class from Android's Material design library.
// It allows users to add or update subject details, including subject ID, code, teacher ID, and more.
// The data is saved through a SubjectViewModel.

class SubjectSheet() : BottomSheetDialogFragment(){

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog and its window exist, so the bottom-in/out animation style can
        // be set on the window attributes.
        dialog!!.window!!.attributes.windowAnimations = R.style.BottomInOut
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreate(savedInstanceState)

        // When arguments exist, subject is replaced, and a missing "subject_object" key gives
        // null, which sends the add button down the insert path. When there are no arguments,
        // subject keeps its default blank Subject().
        if(arguments != null) {
            subject = arguments!!.getParcelable<Subject>("subject_object")
            sourceItem = arguments!!.getParcelable<Setting>("yssds")
        }

        val root: View = inflater.inflate(R.layout.bottom_sheet_subject, container, false)
        subjectId = root.findViewById(R.id.bottom_subject_id)
        subjectCode = root.findViewById(R.id.bottom_subject_code)
        teacherId = root.findViewById(R.id.bottom_subject_teacher_id)
        feMax = root.findViewById(R.id.bottom_subject_fe_max)
        seMax = root.findViewById(R.id.bottom_subject_se_max)
        regularText = root.findViewById(R.id.bottom_subject_regular)
        shortText = root.findViewById(R.id.bottom_subject_short)
        longText = root.findViewById(R.id.bottom_subject_long)
        noteLink = root.findViewById(R.id.bottom_subject_noteLink)
        noteMedium = root.findViewById(R.id.bottom_subject_note_medium)

        val threeButtons = root.findViewById<View>(ResourceIds.subject_items_three_buttons)
        addButton = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_ok)
        val clearButton = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_clear)
        val cancelButton = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_cancel)

        clearButton.setOnClickListener(this.ActionListener(0))
        cancelButton.setOnClickListener(this.ActionListener(1))


        // AndroidViewModelFactory.create makes a new instance on every call instead of taking one
        // from a ViewModelStore, so each onCreateView gets its own SubjectViewModel.
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(SubjectViewModel::class.java)

        // A non-null subject means update mode. Nullable numbers print as "null" here, and
        // fillSubject relies on that when it reads them back. The code field is locked because the
        // id is derived from it.
        subject?.let{ item ->
            subjectCode.setText(item.subjectCode.toString())
            teacherId.setText(item.teacherId.toString())
            feMax.setText(item.formative.toString())
            seMax.setText(item.summative.toString())
            regularText.setText(item.subjectRegular)
            shortText.setText(item.subjectShort)
            longText.setText(item.subjectLong)
            noteLink.setText(item.noteLink)
            noteMedium.setText(item.noteMedium.toString())

            subjectCode.isEnabled = false

            addButton.text = getString(R.string.update_bottom_buttom)
        }
        addButton.setOnClickListener(this.ActionListener(2))

        //adding filters...

        subjectId.setFilters(arrayOf<InputFilter>(IntRangeFilter(1, 19)))
        subjectCode.setFilters(arrayOf<InputFilter>(IntRangeFilter(1, 29)));
        teacherId.setFilters(arrayOf<InputFilter>(IntRangeFilter(1, 127)))
        feMax.setFilters(arrayOf<InputFilter>(IntRangeFilter(1, 100)))
        seMax.setFilters(arrayOf<InputFilter>(IntRangeFilter(1, 100)))
        noteMedium.setFilters(arrayOf<InputFilter>(IntRangeFilter(1, 9)))

        val peldevanViewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(PeldevanViewModel::class.java)

        // Both a click listener and a focus listener are set because a tap on an unfocused
        // EditText usually only gives it focus. The lifecycle owner is the host activity, not this
        // sheet, which is why each observer removes itself.
        noteLink.setOnClickListener {
            noteLink.setShowSoftInputOnFocus(false)
            peldevanViewModel.count.observe(context as LifecycleOwner, object : Observer<Int> {
                override fun onChanged(value: Int) {
                    // answers once, so nothing of the sheet outlives it
                    peldevanViewModel.count.removeObserver(this)
                    showLinkDialog(this@SubjectSheet, context!!, value, noteLink)
                }
            })
        }
        noteLink.setOnFocusChangeListener { view, b ->
            if(b) peldevanViewModel.count.observe(context as LifecycleOwner, object : Observer<Int> {
                override fun onChanged(value: Int) {
                    // answers once, so nothing of the sheet outlives it
                    peldevanViewModel.count.removeObserver(this)
                    showLinkDialog(this@SubjectSheet, context!!, value, noteLink)
                }
            })
        }

        // The dropdown's choices come from the medium string array.
        val array = resources.getStringArray(R.array.medium)
        val mediumList = array.toMutableList() as ArrayList<String>
        val noteMedium_title = resources.getString(R.string.title_medium)

        // With the cursor hidden and the keyboard dismissed, the field behaves like a picker. Its
        // text is set only through showDropdownForTextView.
        noteMedium.setCursorVisible(false)
        noteMedium.setOnClickListener {
            hideKeyboard(context!!, noteMedium)
            showDropdownForTextView(context!!,noteMedium_title, mediumList, noteMedium)
        }
        noteMedium.setOnFocusChangeListener { view, b ->
            if (b){
                hideKeyboard(context!!, noteMedium)
                showDropdownForTextView(context!!,noteMedium_title, mediumList, noteMedium)
            }
        }


        return root
    }






    /**
     * Copies every form field into item, parsing numbers as Byte. subjectCode uses toByte, which
     * throws on empty or non-numeric text, so callers must ensure the code field is filled.
     * Optional numbers use toByteOrNull and become null when empty.
     */
    fun fillSubject(
        item: Subject,
        std: Byte,
        div: Byte,
        type: Byte
    ) {
        item.std = std
        item.div = div
        item.subjectCode = subjectCode.text.toString().toByte()
        item.formative = feMax.text.toString().toByteOrNull()
        item.summative = seMax.text.toString().toByteOrNull()
        item.noteLink = noteLink.text.toString()
        val nm = noteMedium.text.toString()
        // A null medium was shown as the text "null" and is stored back as 1. Any other
        // non-numeric text becomes null.
        item.noteMedium = if (nm == "null") 1 else nm.toByteOrNull()
        item.subjectRegular = regularText.text.toString()
        item.subjectLong = longText.text.toString()
        item.subjectShort = shortText.text.toString()
        // id is the digits of type, std and div followed by the two-digit subject code
        item.id = "$type$std$div".toInt() * 100 + item.subjectCode

        // An empty teacher field leaves item.teacherId unchanged, so clearing it during an update
        // keeps the old value.
        if(teacherId.text.isNotEmpty())
            item.teacherId = teacherId.text.toString().toByteOrNull()

    }





    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * kind chooses the action: 0 clears the form, 1 dismisses, 2 saves. The same instance type is
     * attached to all three buttons.
     */
    private inner class ActionListener(val kind: Int) :View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                // clear the form
                0 -> {
                    // In update mode the code field is disabled and keeps its text. That text is
                    // still needed by fillSubject.
                    if (subjectCode.isEnabled) subjectCode.setText("")
                    teacherId.setText("")
                    feMax.setText("")
                    seMax.setText("")
                    regularText.setText("")
                    shortText.setText("")
                    longText.setText("")
                    noteLink.setText("")
                    noteMedium.setText("")
                }


                // update the given subject, or add a new one
                2 -> {

                    // The update path keeps the item's own std and div but takes the type from
                    // sourceItem.year, so sourceItem must be set. Only the regular name is
                    // required here. Clearing subject afterwards means this instance holds no
                    // edited item after the save.
                    subject?.let { item ->

                        if (regularText.text.isNotEmpty()) {
                            val std = item.std
                            val div = item.div
                            fillSubject(item, std, div, sourceItem!!.year)
                            viewModel!!.updateSubject(item)
                            dismiss()
                            showCustomToast("Subject Updated!", context!!)
                            subject = null
                        } else {
                            showCustomToast("fill values!!", context!!, 3)
                        }

                        return
                    }





                    // Adding needs both sourceItem and a non-empty code. `and` evaluates both
                    // checks, which is harmless because they have no side effects.
                    val std = sourceItem!!.std
                    val div = sourceItem!!.div
                    val type = sourceItem!!.year

                    if (subjectCode.text.isNotEmpty() and regularText.text.isNotEmpty()) {
                        val item = Subject()
                        fillSubject(item, std, div, type)
                        viewModel!!.insertSubject(item)
                        dismiss()
                        showCustomToast("Subject Added!", context!!, 1)
                    } else {
                        showCustomToast("fill values!!", context!!, 3)
                    }
                }


                // cancel
                1 -> {
                    dismiss()
                }

            }
        }



    }

    companion object {



        /**
         * size is the count value passed in from the observer. Next and Back get
         * NotesPageClickListener instances with kinds 0 and 1 that share the same page counter,
         * item list, title view and parsed JSON, so paging in either direction sees one state.
         */
        fun showLinkDialog(self: SubjectSheet, context: Context, size: Int, view: EditText) {
            val builder = AlertDialog.Builder(context)
            // context must be an Activity, or this cast throws ClassCastException.
            val inflater: LayoutInflater = (context as Activity).layoutInflater

            val dialogView: View = inflater.inflate(R.layout.link_subject_note, null)
            val listView = dialogView.findViewById<ListView>(R.id.link_recycler_view)
            val name = dialogView.findViewById<TextView>(R.id.link_sub_string)

            val threeButtons = dialogView.findViewById<View>(ResourceIds.link_three_buttons)
            val updateLink = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_ok)
            val nextLink = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_clear)
            val backLink = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_cancel)

            nextLink.setText("Next")
            backLink.setText("Back")
            updateLink.setText("Link")

            builder.setView(dialogView)

            val dialog = builder.create()



            // Load the JSON data from the asset file
            val reader = context.assets.open("link_drop_notes.json").bufferedReader()
            // use closes the asset reader even if reading fails. JSONObject throws JSONException
            // on malformed content.
            val jsonString = reader.use { it.readText() }
            val jsonObject = JSONObject(jsonString)


            // current page, shared by the next and back buttons
            val state = Ref.IntRef().apply {
                element = 1
            }

            val items = ArrayList<Any?>()

            nextLink.setOnClickListener(NotesPageClickListener(0, size, self, state, items, name, jsonObject, context,listView))
            backLink.setOnClickListener(NotesPageClickListener(1, size, self, state, items, name, jsonObject, context,listView))
            // Runs the next-page listener once, with the counter at 1, before the dialog is shown.
            nextLink.performClick()

            // The Link button gets the target EditText, the title view and the dialog.
            updateLink.setOnClickListener(ApplyTextListener(view, name, dialog))

            val window = dialog.window
            val wlp = window?.attributes
            wlp?.windowAnimations = R.style.RotateDialogAnimation

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            // Once the dialog is up, the keyboard is hidden and kept from reopening when the link
            // field regains focus.
            hideKeyboard(context, view)
            view.setShowSoftInputOnFocus(false)
        }


		
        /**
         * Each character from 0xFE80 through 0xFEF2 is shifted down by 0xF580. For example, 0xFE80
         * becomes 0x0900 and 0xFEF2 becomes 0x0972. All other characters pass through unchanged.
         */
        fun normalizeFullWidth(text: String): String {
            var normalizedText = text
            for (i in 0xFE80..0xFEF2) {
                normalizedText = normalizedText.replace(i.toChar(), (i - 0xF580).toChar())
            }
            return normalizedText
        }

    }


    /**
     * The default is a blank Subject, not null. That default only changes in onCreateView when
     * arguments are present.
     */
    var subject: Subject? = Subject()
    @JvmField var sourceItem: Setting? = null
    lateinit var subjectId : EditText
    lateinit var subjectCode : EditText
    lateinit var teacherId : EditText
    lateinit var feMax : EditText
    lateinit var seMax : EditText
    lateinit var regularText : EditText
    lateinit var shortText : EditText
    lateinit var longText : EditText
    lateinit var noteLink : EditText
    lateinit var noteMedium : EditText
    lateinit var addButton: Button
    /**
     * Stays null until onCreateView runs, so the save path's !! depends on that order.
     */
    var viewModel: SubjectViewModel? = null
}
