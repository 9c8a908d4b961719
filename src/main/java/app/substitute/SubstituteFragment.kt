/*
 * Shows a bottom sheet for entering or editing a substitute's male, female and medium values. If
 * its arguments carry a Substitute under "substitute_object", the fields are prefilled and the
 * confirm button is relabelled for updating. Otherwise the sheet starts empty for a new entry.
 * Every button delegates to SubstituteClickListener with this fragment as target. That listener
 * reads the public EditText fields and viewModel, so onCreateView must set them before any button
 * can be pressed.
 */
package app.substitute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.core.ResourceIds
import app.model2.Substitute
import app.subject.ui.hideKeyboard
import app.subject.ui.showDropdownForTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.zalrario.cce.R

class SubstituteFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreateView runs; SubstituteClickListener dereferences it with !! when
     * saving.
     */
    var viewModel: SubstituteViewModel? = null

    private lateinit var rootView: View
    /**
     * Null means create mode. Non-null means edit mode, and this is the object
     * SubstituteClickListener mutates and sends for update.
     */
    var substitute : Substitute ?=null
    lateinit var etMale:EditText
    lateinit var etFemale:EditText
    lateinit var etMedium:EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        arguments?.let {
            substitute = it.getParcelable("substitute_object")
        }
        rootView = inflater.inflate(R.layout.bottom_sheet_substitute, container, false)
        // Calling the factory's create directly builds a new SubstituteViewModel each time the
        // view is created, rather than one kept by a ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(SubstituteViewModel::class.java)
        etMale = rootView.findViewById(ResourceIds.bottom_substitute_male)
        etFemale = rootView.findViewById(ResourceIds.bottom_substitute_female)
        etMedium = rootView.findViewById<EditText>(ResourceIds.bottom_substitute_medium)

        val resMedium:Array<String> = resources.getStringArray(R.array.medium)
        val listMedium = resMedium.toMutableList() as ArrayList<String>
        val titleMedium = resources.getString(R.string.title_medium)
        // The medium is picked from a dropdown, so the field is not typed into
        etMedium.isCursorVisible = false
        etMedium.setOnClickListener {
            hideKeyboard(context!!,etMedium)
            showDropdownForTextView(context!!,titleMedium, listMedium,etMedium)
        }
        // Focus also opens the dropdown, because the first tap on an unfocused EditText normally
        // only gives it focus without firing the click listener.
        etMedium.setOnFocusChangeListener {
                view, hasFocus ->
            if(hasFocus){
                hideKeyboard(context!!,etMedium)
                showDropdownForTextView(context!!,titleMedium,
                    listMedium,
                    etMedium)
            }
        }

        //region bottom_buttons
        val threeButtons = rootView.findViewById<View>(
            ResourceIds.substitute_items_three_buttons
        )
        val insertButton = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_ok)
        val materialCancelBtn = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_clear)
        val materialExitBtn = threeButtons.findViewById<MaterialButton>(ResourceIds.items_three_buttons_cancel)
        //endregion
        materialCancelBtn.setOnClickListener(
            SubstituteClickListener(0, this)
        )
        materialExitBtn.setOnClickListener(
            SubstituteClickListener(1, this)
        )
        //region set Substitute view
        if (substitute!=null){
            //set details
            etMale.setText(substitute!!.male?.toString() ?: "")
            etFemale.setText(substitute!!.female?.toString() ?: "")
            // A null medium shows as an empty field; otherwise its number appears as decimal text,
            // for example 12 as "12", which is the form the save path parses back with toByte.
            etMedium.setText(substitute!!.medium?.toString() ?: "")
        }
        //endregion

        insertButton.setOnClickListener(
            SubstituteClickListener(2, this)
        )
     if (substitute!=null){
         // Relabelling happens only in edit mode; SubstituteClickListener itself picks insert or
         // update from the same substitute property.
         insertButton.text=getString(R.string.update_bottom_buttom)
     }
        return rootView
    }

    /**
     * Only defers to the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
