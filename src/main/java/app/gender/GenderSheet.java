/*
 * A bottom-sheet dialog fragment for entering or editing one Gender. onCreateView optionally reads
 * a Gender from the "gender_object" argument and inflates the layout. It prefills the id, code and
 * label fields and gives each of the three buttons a GenderSheetClickListener with its own action
 * code. The public gender, viewModel and rootView fields form the state the listener reads.
 * onCreateView must therefore have run before any click is handled.
 */
package app.gender;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.core.ResourceIds;
import app.adapter.IntRangeFilter;
import app.model2.Gender;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GenderSheet extends BottomSheetDialogFragment {

    public GenderViewModel viewModel;
    public Gender gender;

  public View rootView;


    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // Sets the dialog window's enter and exit animation to the BottomInOut style.
        window.getAttributes().windowAnimations = in.zalrario.cce.R.style.BottomInOut;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreate(bundle);

        Bundle args = getArguments();
        if(args != null) {
            // Without arguments, gender stays null, and the OK handler takes the insert path
            // instead of the update path.
            this.gender = args.getParcelable("gender_object");
        }

        View rootView = inflater.inflate(in.zalrario.cce.R.layout.bottom_sheet_gender, container, false);
        this.rootView = rootView;

        // The factory's create builds a new GenderViewModel each time the view is created, not one
        // obtained through a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(GenderViewModel.class);


        View buttonLayout = rootView.findViewById(ResourceIds.gender_items_three_buttons);
        Button ok = (MaterialButton)buttonLayout.findViewById(ResourceIds.items_three_buttons_ok);
        Button clear = (MaterialButton)buttonLayout.findViewById(ResourceIds.items_three_buttons_clear);
        Button cancel = (MaterialButton)buttonLayout.findViewById(ResourceIds.items_three_buttons_cancel);

        clear.setOnClickListener(new GenderSheetClickListener(0, this));
        cancel.setOnClickListener(new GenderSheetClickListener(1, this));

        // Only an existing gender prefills the fields. String.valueOf turns a null code or label
        // into the text "null".
        if(gender != null) {
            ((TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_id)).setText(String.valueOf(gender.id));
            ((TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_code)).setText(String.valueOf(gender.genderCode));
            ((TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_label)).setText(String.valueOf(gender.genderLabel));
        }

        TextInputEditText tv = (TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_id);

        CharSequence idText = tv.getText();
        // An existing entry turns the insert button into an update button and locks its id
        if(idText.length() > 0) {
            ok.setText(getString(in.zalrario.cce.R.string.update_bottom_buttom));
            ((TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_id)).setEnabled(false);
        }

        // Action 2 is the save handler. It decides between insert and update from the gender
        // field, not from the button text.
        ok.setOnClickListener(new GenderSheetClickListener(2, this));
        TextInputEditText tv2 = (TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_id);
        CharSequence idText2 = tv2.getText();

        // The id field is read again after the OK listener is set, and the same update label is
        // applied when it is non-empty.
        if(idText2.length() > 0) {
            ok.setText(getString(in.zalrario.cce.R.string.update_bottom_buttom));
        }

        ((TextInputEditText) rootView.findViewById(ResourceIds.bottom_gender_id)).setFilters(new InputFilter[]{new IntRangeFilter(1, 3)});
        // The returned view is also kept in rootView, which getRootView exposes to the click
        // listener.
        return rootView;
    }

    /** Gives the click listener access to the inflated layout. */
    public static final View getRootView(GenderSheet sheet) {
        return sheet.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
