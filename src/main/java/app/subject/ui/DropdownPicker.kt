/*
 * Turns an EditText into a read-only picker. Each list method gets a view model, observes a
 * LiveData query with the fragment as lifecycle owner, and lets an observer rewrite a local
 * ArrayList of "key :  label" strings. bindDropdown makes clicks and focus on the field open a
 * dialog whose adapter wraps that same ArrayList, so the dialog shows whatever the observer last
 * wrote. Picking an entry goes through DropdownItemClickListener, which puts the key in the tag
 * and the label in the text. showStudentName and showSubjectName write one looked-up name straight
 * into the field.
 */
package app.subject.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomSQLiteQuery
import app.cast.CastViewModel
import app.gender.GenderViewModel
import app.student.StudentDaoImpl
import app.student.StudentListQuery
import app.student.StudentListQueryB
import app.student.StudentViewModel
import app.subject.SubjectDaoImpl
import app.subject.SubjectViewModel
import app.subject.SubstituteListQuery
import `in`.zalrario.cce.R

class DropdownPicker(private val context: Context,
                     @JvmField val editText: EditText,
                     private val fragment: Fragment) {

    /**
     * This is the owner for every observe call. Because it is the fragment, the observers are
     * removed when the fragment is destroyed.
     */
    @JvmField val owner: LifecycleOwner

    init { owner = fragment }

    fun showFeeSubjectList(std: Byte, div: Byte, year: Byte) {

        val subjects = arrayListOf<String>()
        val application = context.applicationContext as Application
        // create on the factory builds a new SubjectViewModel directly, not one taken from a
        // ViewModelStore, so each call gets its own instance.
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
                .create(SubjectViewModel::class.java)
        val dao = vm.repository.dao as SubjectDaoImpl
        // This filter matches getApplicableSubjects plus fe>0. It still has three placeholders,
        // bound as std, div, year.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1 AND fe>0", 3)
        query.bindLong(1, std.toLong())
        query.bindLong(2, div.toLong())
        query.bindLong(3, year.toLong())
        // The observer fills subjects asynchronously, so the list may still be empty when
        // bindDropdown runs. It is only read when the dialog opens.
        dao.__db.invalidationTracker.createLiveData(arrayOf("tSubject"), false, SubstituteListQuery(dao, query))
                .observe(owner, SubjectListObserver(subjects))
        bindDropdown(editText, context.resources.getString(R.string.title_subject_list), subjects)
    }

    fun showCastCategoryList() {

        val casts = arrayListOf<String>()
        val application = context.applicationContext as Application
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
                .create(CastViewModel::class.java)

        vm.casts.observe(owner, CastCategoryListObserver(casts))
        bindDropdown(editText, context.resources.getString(R.string.title_cast_category), casts)
    }

    fun showApplicableSubjects(std: Byte, div: Byte, year: Byte) {

        val subjects = arrayListOf<String>()
        val application = context.applicationContext as Application
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
                .create(SubjectViewModel::class.java)


        vm.getApplicableSubjects(std, div, year).observe(owner, SubjectSelectionObserver(subjects))
        bindDropdown(editText, context.resources.getString(R.string.title_subject_list), subjects)
    }

    fun showGenderList() {

        val genders = arrayListOf<String>()
        val application = context.applicationContext as Application
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
                    .create(GenderViewModel::class.java)


        vm.genders.observe(owner, GenderListObserver(genders))
        bindDropdown(editText, context.resources.getString(R.string.title_gender_list), genders)
    }

    /**
     * setOnClickListener and setOnFocusChangeListener replace any earlier listeners. If several
     * list methods are called on the same field, the last one decides which list the dialog shows.
     */
    fun bindDropdown(editText: EditText, title: String, list: ArrayList<String>) {
        editText.isCursorVisible = false
        editText.setOnClickListener {
            // Soft input is turned off before the dialog opens, so tapping the field does not
            // bring up the keyboard.
            editText.setShowSoftInputOnFocus(false)
            showDropdown(context, title, list, editText) }

        // Gaining focus opens the list too, so reaching the field by focus alone still shows the
        // dialog.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editText.setShowSoftInputOnFocus(false)
                showDropdown(context, title, list, editText)
            }
        }

        hideKeyboard(context, editText)
        editText.setShowSoftInputOnFocus(false)
    }

    private fun showDropdown(context: Context, title: String, list: ArrayList<String>, editText: EditText) {
        val builder = AlertDialog.Builder(context)
        // The context must be an Activity for its layoutInflater; any other Context makes this
        // cast throw ClassCastException.
        val inflater = (context as Activity).layoutInflater
        val dialogView = inflater.inflate(R.layout.dropdown_list_dialog, null)
        val listView = dialogView.findViewById<ListView>(R.id.dropdown_list_list)
        val image = dialogView.findViewById<ImageView>(R.id.dropdown_list_image)
        val heading = dialogView.findViewById<TextView>(R.id.dropdown_list_header)

        builder.setView(dialogView)

        heading.text = title

        val dialog = builder.create()

        // A new adapter is built on every opening over the shared list, so it shows the contents
        // at that moment. Changes the observer makes while the dialog is open are not pushed to
        // the adapter.
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list)
        listView.adapter = adapter


        // The image in the dialog header acts as a close button.
        image.setOnClickListener { dialog.dismiss() }
        listView.onItemClickListener =
                DropdownItemClickListener(editText, dialog)

        // window may be null, so the animation and transparent background are applied only when it
        // exists.
        dialog.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For a disabled field the dialog is created but never shown, so the value cannot be
        // changed.
        if (editText.isEnabled) dialog.show()
    }

    fun showStudentName(id: String) {
        val application = context.applicationContext as Application
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
                .create(StudentViewModel::class.java)
        // The field is overwritten on every emission, so later changes to this student's row
        // update the shown name.
        vm.getStudentById(id).observe(owner, {
            editText.setText(it.name)
        })
    }

    fun showSubjectName(std: Byte, div: Byte, subjectCode: Byte, year: Byte) {
        val application = context.applicationContext as Application
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
            .create(SubjectViewModel::class.java)
        // subjectRegular is written as plain text and the tag is left untouched, unlike a choice
        // made from the dropdown.
        vm.findSubject(std, div, subjectCode, year).observe(owner, {
            editText.setText(it.subjectRegular)
        })
    }

    fun showStudentList(std: Byte, div: Byte, student_semester: Byte, student_year: Byte) {

        val students = arrayListOf<String>()
        val application = context.applicationContext as Application
        val vm = ViewModelProvider.AndroidViewModelFactory(application)
                .create(StudentViewModel::class.java)

        // Semester 1 lists by roll1, any other semester by roll2
        if (student_semester == 1.toByte()) {
            // The IS NOT NULL filter leaves out students with no roll number for the semester.
            // Rows are ordered by that roll number.
            val dao = vm.repository.dao as StudentDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL ORDER BY roll1 ASC", 3)
            query.bindLong(1, std.toLong())
            query.bindLong(2, div.toLong())
            query.bindLong(3, student_year.toLong())
            dao.database.invalidationTracker.createLiveData(arrayOf("tStudent"), false, StudentListQuery(dao, query))
                    .observe(owner, StudentListObserver(0, students))
        } else {
            val dao = vm.repository.dao as StudentDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL ORDER BY roll2 ASC", 3)
            query.bindLong(1, std.toLong())
            query.bindLong(2, div.toLong())
            query.bindLong(3, student_year.toLong())
            // This branch uses StudentListQueryB and mode 1. Both observer modes write the same
            // "id :  name" entries.
            dao.database.invalidationTracker.createLiveData(arrayOf("tStudent"), false, StudentListQueryB(dao, query))
                    .observe(owner, StudentListObserver(1, students))
        }
        // The binding happens after either branch, so the dialog uses whichever roll ordering was
        // chosen above.
        bindDropdown(editText, context.resources.getString(R.string.title_student_list), students)
    }
}
