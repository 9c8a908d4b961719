/*
 * Shows a bottom sheet form for adding or editing a class. When a Standard arrives in the
 * arguments, its values fill the form, the std and div fields are locked and the OK button reads
 * as an update. The inputs, settings and view model sit in public fields so that
 * StudentSheetClickListener can clear them, dismiss the sheet or build a Standard through
 * collectInput. The two teacher fields act as pickers: a dropdown is filled from the current
 * year's teacher list by a TeacherListObserver.
 */
package app.std;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.ResourceIds;
import app.adapter.IntRangeFilter;
import app.model2.Setting;
import app.model2.Standard;
import app.subject.ui.UiUtilsKt;
import app.teacher.TeacherViewModel;
import in.zalrario.cce.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class StudentBottomSheet extends BottomSheetDialogFragment {
    /**
     * Settings loaded in onCreateView; collectInput copies its year, and the click listener
     * prefixes new class ids with it.
     */
    public Setting sessionInfo;
    /**
     * The five form fields are assigned in onCreateView and stay null before then; every reader
     * checks and throws if a field is still unset.
     */
    public EditText classInput;
    public EditText divInput;
    public EditText divLabelInput;
    public EditText teacher1Input;
    public EditText teacher2Input;
    /**
     * The class being edited, or null when the sheet inserts a new one; the click listener sets it
     * back to null after an update attempt.
     */
    public Standard student;
    /**
     * Used by the click listener to launch the insert or update coroutine.
     */
    public StdViewModel viewModel;

    /**
     * Sets the dialog window's enter and exit animation to the BottomInOut style; a missing dialog
     * or window throws a NullPointerException here.
     */
    @Override
    public void onActivityCreated(final @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog1 = getDialog();
        @SuppressWarnings("ConstantConditions")
        Window window = null != dialog1 ? dialog1.getWindow() : null;
        if (null == window) Intrinsics.throwNpe();
        Intrinsics.checkExpressionValueIsNotNull(window, "dialog?.window!!");
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.BottomInOut;
    }

    /**
     * Builds the form in a fixed order: bind the inputs, load settings and the view model, wire
     * the buttons, prefill in edit mode, then add the number filters and the teacher pickers;
     * returns the inflated view.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // A null inflater makes checkNotNullParameter throw before any view work starts.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The "std_object" parcelable decides edit mode; with no arguments the field keeps its
        // value, which is null on a new instance.
        if (null != args) this.student = args.getParcelable("std_object");
        View view = inflater.inflate(R.layout.bottom_sheet_std, container, false);
        // Each lookup is cast to EditText, so the layout ids must point at EditText views or a
        // ClassCastException follows.
        View view1 = view.findViewById(R.id.std_class);
        Intrinsics.checkExpressionValueIsNotNull(view1, "view.findViewById(R.id.std_class)");
        this.classInput = (EditText) view1;
        View view2 = view.findViewById(R.id.std_div);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.std_div)");
        this.divInput = (EditText) view2;
        view2 = view.findViewById(R.id.std_div_label);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.std_div_label)");
        this.divLabelInput = (EditText) view2;
        view2 = view.findViewById(R.id.std_classteacher_i);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.std_classteacher_i)");
        this.teacher1Input = (EditText) view2;
        view2 = view.findViewById(R.id.std_classteacher_ii);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.std_classteacher_ii)");
        this.teacher2Input = (EditText) view2;
        Context context = getContext();
        @SuppressWarnings("ConstantConditions")
        Setting settings = UiUtilsKt.loadClassSettings(context);
        this.sessionInfo = settings;
        // Calling create on the factory makes a new StdViewModel each time the view is built,
        // rather than reusing one from a ViewModelStore.
        this.viewModel = (StdViewModel) (new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).create(StdViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // The OK, clear and cancel buttons live inside a shared three-button container, found by
        // ResourceIds and then searched within.
        final View threeButtons = view.findViewById(ResourceIds.std_items_three_buttons);
        Intrinsics.checkExpressionValueIsNotNull(threeButtons, "threeButtons");
        View views = threeButtons.findViewById(ResourceIds.items_three_buttons_ok);
        Button insertButton = (MaterialButton) views;
        views = threeButtons.findViewById(ResourceIds.items_three_buttons_clear);
        Button clearButton = (MaterialButton) views;
        views = threeButtons.findViewById(ResourceIds.items_three_buttons_cancel);
        Button cancelButton = (MaterialButton) views;
        // Mode 0 clears every input and mode 1 dismisses the sheet; both are wired the same way in
        // add and edit mode.
        clearButton.setOnClickListener(
                new StudentSheetClickListener(0, this)
        );
        cancelButton.setOnClickListener(
                new StudentSheetClickListener(1, this)
        );
        // Edit mode copies the class into the form. A null teacher id becomes an empty string,
        // because String.valueOf on a null Integer would show the text "null".
        if (null != this.student) {
            EditText input = this.classInput;
            if (null == input) {
                Intrinsics.throwUninitializedPropertyAccessException("stdClass");
                throw null;
            }
            input.setText(String.valueOf(this.student.std));
            EditText input1 = this.divInput;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("div");
                throw null;
            }
            Standard stdStd = this.student;
            if (null == stdStd) {
                Intrinsics.throwNpe();
                throw null;
            }
            input1.setText(String.valueOf(stdStd.div));
            input1 = this.divLabelInput;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("divLabel");
                throw null;
            }
            Standard stdClass = this.student;
            if (null == stdClass) {
                Intrinsics.throwNpe();
                throw null;
            }
            input1.setText(String.valueOf(stdClass.divLetter));
            input1 = this.teacher1Input;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("teacher1");
                throw null;
            }
            Standard stdClassTeacher1 = this.student;
            if (null == stdClassTeacher1) {
                Intrinsics.throwNpe();
                throw null;
            }
            input1.setText(null == stdClassTeacher1.teacher1 ? "" : String.valueOf(stdClassTeacher1.teacher1));
            input1 = this.teacher2Input;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("teacher2");
                throw null;
            }
            Standard stdClassTeacher2 = this.student;
            if (null == stdClassTeacher2) {
                Intrinsics.throwNpe();
                throw null;
            }
            input1.setText(null == stdClassTeacher2.teacher2 ? "" : String.valueOf(stdClassTeacher2.teacher2));
            input1 = this.classInput;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("stdClass");
                throw null;
            }
            // std and div are disabled while editing. The id of an inserted class joins year, std
            // and div, and collectInput leaves the id untouched, so changing them would put the
            // row's id out of step with its fields.
            input1.setEnabled(false);
            input1 = this.divInput;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("div");
                throw null;
            }
            input1.setEnabled(false);
            Intrinsics.checkExpressionValueIsNotNull(insertButton, "insertButton");
            insertButton.setText(getString(R.string.update_bottom_buttom));
        }
        // Mode 2 saves: it inserts when student is null and updates the edited class otherwise.
        insertButton.setOnClickListener(new StudentSheetClickListener(2, this));
        TextInputEditText stdClass = view.findViewById(ResourceIds.std_class);
        Intrinsics.checkExpressionValueIsNotNull(stdClass, "view.std_class");
        // IntRangeFilter is given 1 to 8 for the class field and 1 to 99 for the division field.
        stdClass.setFilters(new InputFilter[] {new IntRangeFilter(1, 8)});
        TextInputEditText stdDiv = view.findViewById(ResourceIds.std_div);
        Intrinsics.checkExpressionValueIsNotNull(stdDiv, "view.std_div");
        stdDiv.setFilters(new InputFilter[] {new IntRangeFilter(1, 99)});
        // The list is shared: the TeacherListObserver refills it on each emission, and both
        // dropdowns read this same instance, so each shows the latest entries when it opens.
        final ArrayList teachers = new ArrayList();
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
        ViewModel viewModel = viewModelFactory.create(TeacherViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider.Androi…herViewModel::class.java)");
        TeacherViewModel model = (TeacherViewModel) viewModel;
        Context context1 = getContext();
        // Settings are loaded again here only to take the year, which is passed to getAllByType to
        // pick the teacher list.
        @SuppressWarnings("ConstantConditions") byte year = UiUtilsKt.loadClassSettings(
                context1).year;

        // Observing with the view lifecycle owner stops the updates once this sheet's view is
        // destroyed.
        model.repository.dao.getAllByType(year).observe(getViewLifecycleOwner(), new TeacherListObserver(teachers));
        // Each teacher field hides its cursor, and on a tap or on gaining focus it hides the
        // keyboard and opens the "Teacher List" dropdown bound to that field.
        for (EditText editText : Arrays.asList(this.teacher1Input, this.teacher2Input)) {
            editText.setCursorVisible(false);
            // Both click and focus are handled, because the first tap on an unfocused EditText
            // only gives it focus; the focus listener covers that tap, and later taps on the
            // focused field reach onClick.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View c) {
                    Context context2 = getContext();
                    @SuppressWarnings("ConstantConditions") Context cxt = context2;
                    Intrinsics.checkExpressionValueIsNotNull(cxt, "context!!");
                    UiUtilsKt.hideKeyboard(cxt, editText);
                    context2 = getContext();
                    cxt = context2;
                    Intrinsics.checkExpressionValueIsNotNull(cxt, "context!!");
                    UiUtilsKt.showDropdownForTextView(cxt,"Teacher List",teachers, (TextView)editText );
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean b) {
                    // Only gaining focus opens the dropdown; losing focus does nothing.
                    if (b) {
                        Context context2 = getContext();
                        @SuppressWarnings("ConstantConditions") Context cxt = context2;
                        Intrinsics.checkExpressionValueIsNotNull(cxt, "context!!");
                        UiUtilsKt.hideKeyboard(cxt, editText);
                        context2 = getContext();
                        cxt = context2;
                        Intrinsics.checkExpressionValueIsNotNull(cxt, "context!!");
                        UiUtilsKt.showDropdownForTextView(cxt,"Teacher List",teachers, (TextView)editText );
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Writes the form into the given Standard and returns that same object. Byte.parseByte throws
     * NumberFormatException on empty or non-numeric std and div text, so callers check those two
     * fields first; for example "7" and "3" give std 7 and div 3. Teacher ids go through
     * toIntOrNull, so empty or non-numeric text becomes null. The label is stored as typed, and id
     * is never set here.
     */
    public final Standard collectInput(@NotNull Standard std) {
        Setting settings = this.sessionInfo;
        if (null == settings) {
            Intrinsics.throwUninitializedPropertyAccessException("yssds");
            throw null;
        }
        std.year = settings.year;
        EditText input = this.classInput;
        if (null == input) {
            Intrinsics.throwUninitializedPropertyAccessException("stdClass");
            throw null;
        }
        std.std = Byte.parseByte(input.getText().toString());
        input = this.divInput;
        if (null == input) {
            Intrinsics.throwUninitializedPropertyAccessException("div");
            throw null;
        }
        std.div = Byte.parseByte(input.getText().toString());
        input = this.divLabelInput;
        if (null == input) {
            Intrinsics.throwUninitializedPropertyAccessException("divLabel");
            throw null;
        }
        std.divLetter = input.getText().toString();
        input = this.teacher1Input;
        if (null == input) {
            Intrinsics.throwUninitializedPropertyAccessException("teacher1");
            throw null;
        }
        std.teacher1 = StringsKt.toIntOrNull(input.getText().toString());
        input = this.teacher2Input;
        if (null == input) {
            Intrinsics.throwUninitializedPropertyAccessException("teacher2");
            throw null;
        }
        std.teacher2 = StringsKt.toIntOrNull(input.getText().toString());
        return std;
    }
}
