/*
 * Shows the bottom sheet for adding or editing a class teacher. onCreateView reads an optional
 * teacher from the arguments, inflates the layout, creates the view model, loads class settings
 * and wires the clear, cancel and ok buttons to ButtonClickListener. With a teacher it pre-fills
 * the form for editing; without one it keeps the id field filled with an id suggested from a live
 * count of teachers for the settings year. ButtonClickListener reaches the fields through
 * getRootView and reads viewModel, teacher and settings directly, so all must be set before a
 * button is clicked.
 */
package app.teacher;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.core.ResourceIds;
import app.model2.ClassTeacher;
import app.model2.Setting;
import app.subject.ui.DropdownPicker;
import app.subject.ui.UiUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.zalrario.cce.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public TeacherViewModel viewModel;
    /**
     * Non-null puts the sheet in edit mode; ButtonClickListener sets it back to null after an
     * update.
     */
    public ClassTeacher teacher;
    /**
     * Root view inflated in onCreateView and read through getRootView, which throws while it is
     * still null.
     */
    public View v;
    /**
     * Supplies the year for the suggested id and for saved teachers.
     */
    public Setting settings;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog=getDialog();
        Window window=dialog!=null ?dialog.getWindow():null;
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(window, "dialog?.window!!");
        window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }


        super.onCreate(savedInstanceState);
        // Without arguments teacher keeps its value; with them it takes the "teacher_object"
        // parcelable, or null when absent.
        Bundle args = getArguments();
        if (args != null) {
            this.teacher = (ClassTeacher) args.getParcelable("teacher_object");
        }

        v = inflater.inflate(R.layout.bottom_sheet_teacher, container, false);

        Intrinsics.checkExpressionValueIsNotNull(v, "inflater.inflate(R.layou…eacher, container, false)");

        Application application = getActivity().getApplication();
        viewModel=new ViewModelProvider.AndroidViewModelFactory(application).create(TeacherViewModel.class);

        final Button okButton;
        final Button removeButton;
        final Button cancelButton;
        View items_three_buttons=v.findViewById(ResourceIds.teacher_items_three_buttons);
        okButton = (MaterialButton)items_three_buttons.findViewById(ResourceIds.items_three_buttons_ok);
        removeButton = (MaterialButton)items_three_buttons.findViewById(ResourceIds.items_three_buttons_clear);
        cancelButton = (MaterialButton)items_three_buttons.findViewById(ResourceIds.items_three_buttons_cancel);
        removeButton.setOnClickListener(new ButtonClickListener(0,this));
        cancelButton.setOnClickListener(new ButtonClickListener(1,this));

        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");

        // Loaded before the count observer below reads the year.
        this.settings=UiUtilsKt.loadClassSettings(context);

        // Edit mode: fills the form, stores gender in the tag too because saving reads the tag,
        // locks the id field and relabels ok.
        if(this.teacher!=null)
        {
            ((TextInputEditText)v.findViewById(ResourceIds.bottom_teacher_id)).setText(String.valueOf(teacher.getId()));
            ((TextInputEditText)v.findViewById(ResourceIds.bottom_teacher_name)).setText(teacher.getName().toString());
            ((TextInputEditText)v.findViewById(ResourceIds.bottom_teacher_gender)).setText(String.valueOf(teacher.getGender()));
            TextInputEditText gender=((TextInputEditText)v.findViewById(ResourceIds.bottom_teacher_gender));
            Intrinsics.checkExpressionValueIsNotNull(gender, "v.bottom_teacher_gender");

            gender.setTag(String.valueOf(teacher.getGender()));
            TextInputEditText id_=((TextInputEditText)v.findViewById(ResourceIds.bottom_teacher_id));
            Intrinsics.checkExpressionValueIsNotNull(id_, "v.bottom_teacher_id");

            id_.setEnabled(false);
            Intrinsics.checkExpressionValueIsNotNull(okButton, "insertButton");
            okButton.setText(getString(R.string.update_bottom_buttom));
        }
        else
        {
            // Add mode: each change in the count for the settings year rewrites the id field,
            // replacing any id typed by hand.
            viewModel.repository.dao.observeCountByType(this.settings.getYear()).observe(this.getViewLifecycleOwner(), new Observer() {

                @Override
                public void onChanged(Object value) {
                    // e.g. year 3 with 5 teachers gives 3*100+5+1 = 306; at 100 teachers it gives
                    // 401, inside the next year's range.
                    Integer ct= (Integer) value;
                    Setting sett=TeacherDialogFragment.this.settings;
                    if(sett==null){
                        Intrinsics.throwUninitializedPropertyAccessException("yssds");
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(ct, "it");

                    // Suggested id: year prefix followed by the next running number
                    int yearwise_id=sett.getYear()*100+ct+1;
                    ((TextInputEditText)TeacherDialogFragment.getRootView(TeacherDialogFragment.this).findViewById(ResourceIds.bottom_teacher_id)).setText(String.valueOf(yearwise_id));
                }
            });
        }



        okButton.setOnClickListener(new ButtonClickListener(2,this));


        Context context2 = this.getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
        TextInputEditText gender=((TextInputEditText)v.findViewById(ResourceIds.bottom_teacher_gender));
        Intrinsics.checkExpressionValueIsNotNull(gender, "v.bottom_teacher_gender");
        // Saving reads gender from this field's tag, which in add mode nothing in this method
        // sets.
        new DropdownPicker(context2, gender,this).showGenderList();

        return v;
    }

    /**
     * Throws UninitializedPropertyAccessException when v has not been inflated yet.
     */
    public static final  View getRootView(TeacherDialogFragment fragment) {
        View rootView = fragment.v;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
