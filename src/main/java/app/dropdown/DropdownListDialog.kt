package app.dropdown

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.Subject
import `in`.zalrario.cce.R

class DropdownListDialog<T>(viewModel: SubjectTagObserver<T>, tag: String) :
    Observer<T> {

    val viewModel = viewModel
    private var start = -1

    override fun onChanged(value: T) {

        // The unchecked cast means this observer only works when T is Subject; any other value
        // throws ClassCastException here.
        val subject = value as Subject

        val id = subject.noteLink

        // This observer's own entries stand after the ones the list held when it first answered;
        // only those are dropped before each rebuild.
        if (start < 0) start = viewModel.subjects.size
        viewModel.subjects.subList(start, viewModel.subjects.size).clear()

        if (viewModel.payload.has(id)) {
            val array = viewModel.payload.getJSONArray(id)
            for (i in 0 until array.length()) {
                val task = array.getString(i)
                // Each stored task string goes through decodeText before it is added as a list
                // entry.
                val text = AddNoteFragment.decodeText(viewModel.host, task)
                // Entries are appended to the existing list, so whatever viewModel.subjects
                // already holds stays in front of them.
                viewModel.subjects.add(text)
            }
        }

        /* Creating dialog */
        val alertDialogBuilder = AlertDialog.Builder(viewModel.context)

        /* Creating dialog inflater */
        val inflater = (viewModel.context as Activity).layoutInflater
        // A null root means the layout's own root layout params are ignored, and the dialog
        // decides the size.
        val view = inflater.inflate(R.layout.dropdown_rv_list_ok_dialog, null)

        /* Finding views */
        val recyclerview = view.findViewById<RecyclerView>(R.id.dropdown_rvlist_ok_recyclerview)
        val okImage = view.findViewById<ImageView>(R.id.dropdownrv_rv_list_ok_image)
        val setImage = view.findViewById<ImageView>(R.id.dropdownrv_rv_list_set_image)
        val header = view.findViewById<TextView>(R.id.dropdown_rvlist_ok_header)
        val button = view.findViewById<Button>(R.id.dropdown_rvlist_ok_button)

        /* setting alert dialog view */
        alertDialogBuilder.setView(view)

        header.text = viewModel.label

        // The dialog is created before the listeners are wired so that they receive this instance
        // to dismiss.
        val alertDialog = alertDialogBuilder.create()
        /* building recyclerview adapter */
        val adapter = CheckBoxAdapter(viewModel.context)

        /* delivering subjectlist to adapter */
        adapter.items = viewModel.subjects

        /* telling the adapter to update and reflect new changes */
        adapter.notifyDataSetChanged()

        /* initializing array of checked states */
        CheckBoxAdapter.checkedStates = BooleanArray(adapter.items.size)

        /* assigning adapter to rview */
        recyclerview.adapter = adapter

        /* building up a RecycleView */
        recyclerview.layoutManager = LinearLayoutManager(viewModel.context)

        /* setting OnClickListeners to dismiss the dialog when 'OK' is clicked */
        okImage.setOnClickListener(DismissClickListener(alertDialog))

        /* button onClickListener */
        button.setOnClickListener(DropdownClickListener(0, this, alertDialog))

        /* setting onClickListener for setImage */
        setImage.setOnClickListener(DropdownClickListener(1, this, alertDialog))

        /* assigning our animation style */
        alertDialog.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation

        /* setting background transparent so we can add our drawable */
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Shown last so the animation style and transparent background are already on the window
        // when it opens.
        alertDialog.show()
    }
}
