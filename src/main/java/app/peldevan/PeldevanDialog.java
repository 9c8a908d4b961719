/*
 * Bottom sheet form with five text fields and three buttons, used to create or edit one Peldevan.
 * onCreateView reads an optional Peldevan from the arguments, finds the fields and buttons and
 * creates a PeldevanViewModel. When editing, it fills the fields from the item and relabels the
 * main button. It also turns the category field into a dropdown of subject_category labels. All
 * three buttons send their clicks to PeldevanButtonClickListener, which reads the public fields
 * set here. onActivityCreated then gives the sheet's window its animation style.
 */
package app.peldevan;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ResourceIds;
import app.adapter.IntRangeFilter;
import app.model2.Peldevan;
import app.subject.ui.UiUtilsKt;

import com.google.android.material.button.MaterialButton;

import in.zalrario.cce.R;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;

/**
 * This form adds a Peldevan, or edits the one passed in the arguments under "peldevan_object".
 * peldevanItem being null means add mode.
 */
public final class PeldevanDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Keeps its layout text in add mode; edit mode replaces that text with update_bottom_buttom.
     */
    public Button addButton;
    /**
     * Set only from the arguments in onCreateView. In edit mode the listener writes the form
     * values straight into this object.
     */
    public Peldevan peldevanItem;
    /**
     * Shows the item's id in edit mode, and in add mode its text is parsed as both id and code.
     */
    public EditText subCode;
    public EditText subCategory;
    public EditText subRegular;
    public EditText subLong;
    public EditText subShort;
    /**
     * Used by the listener to launch inserts and updates; it is null until onCreateView assigns
     * it.
     */
    public PeldevanViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle bundle) {
        Window window;
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        // A missing dialog or window makes throwNpe throw a NullPointerException. Otherwise
        // BottomInOut is set as the window's animation style.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(window, "dialog?.window!!");
        window.getAttributes().windowAnimations = R.style.BottomInOut;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater skips all of this and throws through checkNotNullParameter at the end.
        if (layoutInflater != null) {
            super.onCreate(bundle);
            Bundle arguments = getArguments();
            // If there are no arguments or no "peldevan_object" entry, peldevanItem stays null and the
            // dialog opens empty.
            if (arguments != null) {
                // The cast expects any "peldevan_object" entry to be a Peldevan; a Parcelable of
                // another type fails with ClassCastException.
                this.peldevanItem = (Peldevan) arguments.getParcelable("peldevan_object");
            }
            View inflate = layoutInflater.inflate(R.layout.bottom_sheet_peldevan, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.bottom_peldevan_code);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.bottom_peldevan_code)");
            this.subCode = (EditText) findViewById;
            View findViewById2 = inflate.findViewById(R.id.bottom_peldevan_regular);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.bottom_peldevan_regular)");
            this.subRegular = (EditText) findViewById2;
            View findViewById3 = inflate.findViewById(R.id.bottom_peldevan_short);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.bottom_peldevan_short)");
            this.subShort = (EditText) findViewById3;
            View findViewById4 = inflate.findViewById(R.id.bottom_peldevan_long);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.bottom_peldevan_long)");
            this.subLong = (EditText) findViewById4;
            View findViewById5 = inflate.findViewById(R.id.bottom_peldevan_category);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.bottom_peldevan_category)");
            this.subCategory = (EditText) findViewById5;
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            // The three buttons sit in a nested container, so ok, clear and cancel are looked up
            // inside it and not in the whole sheet.
            View findViewById6 = inflate.findViewById(ResourceIds.peldevan_items_three_buttons);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "threeButtons");
            MaterialButton findViewById7 = (MaterialButton) findViewById6.findViewById(ResourceIds.items_three_buttons_ok);
            Intrinsics.checkExpressionValueIsNotNull(findViewById7, "threeButtons.items_three_buttons_ok");
            this.addButton = findViewById7;
            MaterialButton materialButton = (MaterialButton) findViewById6.findViewById(ResourceIds.items_three_buttons_clear);
            MaterialButton materialButton2 = (MaterialButton) findViewById6.findViewById(ResourceIds.items_three_buttons_cancel);
            // Clear and cancel get their listeners now; the add button's listener is set near the
            // end, after the fields and view model exist.
            materialButton.setOnClickListener(new PeldevanButtonClickListener(0, this));
            materialButton2.setOnClickListener(new PeldevanButtonClickListener(1, this));
            Application application = getActivity().getApplication();
            // The factory's create builds a new PeldevanViewModel directly, not one kept in a
            // ViewModelStore, so each creation of this view gets its own instance.
            this.viewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(PeldevanViewModel.class);
            Peldevan item = this.peldevanItem;
            // Edit mode fills the fields through String.valueOf, so a null text field shows as
            // "null". The code field shows the item's id, not peldevanCode.
            if (item != null) {
                EditText editText = this.subCode;
                if (editText != null) {
                    editText.setText(String.valueOf(item.id));
                    EditText editText2 = this.subCategory;
                    if (editText2 != null) {
                        Peldevan peldevan = this.peldevanItem;
                        if (peldevan != null) {
                            editText2.setText(String.valueOf(peldevan.peldevanCategory));
                            EditText editText3 = this.subRegular;
                            if (editText3 != null) {
                                Peldevan peldevan2 = this.peldevanItem;
                                if (peldevan2 != null) {
                                    editText3.setText(String.valueOf(peldevan2.peldevanRegular));
                                    EditText editText4 = this.subLong;
                                    if (editText4 != null) {
                                        Peldevan peldevan3 = this.peldevanItem;
                                        if (peldevan3 != null) {
                                            editText4.setText(String.valueOf(peldevan3.peldevanLong));
                                            EditText editText5 = this.subShort;
                                            if (editText5 != null) {
                                                Peldevan peldevan4 = this.peldevanItem;
                                                if (peldevan4 != null) {
                                                    editText5.setText(String.valueOf(peldevan4.peldevanShort));
                                                    Button button = this.addButton;
                                                    if (button != null) {
                                                        // The new button label is the only visible sign of
                                                        // edit mode.
                                                        button.setText(getString(R.string.update_bottom_buttom));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("addButton");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("subShort");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("subLong");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("subRegular");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subCategory");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subCode");
                    throw null;
                }
            }
            // Copies the subject_category labels into a list that both dropdown listeners below
            // capture.
            ArrayList arrayList = new ArrayList();
            String[] stringArray = getResources().getStringArray(R.array.subject_category);
            Intrinsics.checkExpressionValueIsNotNull(stringArray, "resources.getStringArray(R.array.subject_category)");
            Collections.addAll(arrayList, stringArray);
            EditText editText6 = this.subCategory;
            if (editText6 != null) {
                // Only the cursor is hidden, so the field still accepts typing. A tap closes the
                // keyboard and opens the dropdown.
                editText6.setCursorVisible(false);
                EditText editText7 = this.subCategory;
                if (editText7 != null) {
                    editText7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Context context = PeldevanDialog.this.getContext();
                            if (context == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                            UiUtilsKt.hideKeyboard(context, PeldevanDialog.this.getSubCategory());
                            Context context1 = PeldevanDialog.this.getContext();
                            if (context1 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(context1, "context!!");
                            UiUtilsKt.showDropdownForTextView(context1, "Subject Category", (ArrayList) arrayList, (TextView) PeldevanDialog.this.getSubCategory());
                        }
                    });
                    EditText editText8 = this.subCategory;
                    if (editText8 != null) {
                        // Gaining focus opens the same dropdown without hiding the keyboard;
                        // losing focus does nothing.
                        editText8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    Context context = PeldevanDialog.this.getContext();
                                    if (context == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                    UiUtilsKt.showDropdownForTextView(context, "Subject Category", (ArrayList) arrayList, (TextView) PeldevanDialog.this.getSubCategory());
                                }
                            }
                        });
                        Button button2 = this.addButton;
                        if (button2 != null) {
                            // The add button's listener is attached last, once every field and the
                            // view model above are set.
                            button2.setOnClickListener(new PeldevanButtonClickListener(2, this));
                            EditText editText9 = this.subCode;
                            if (editText9 != null) {
                                // setFilters replaces any filters the layout gave the code field
                                // with one IntRangeFilter built with 1 and 29.
                                editText9.setFilters(new InputFilter[]{new IntRangeFilter(1, 29)});
                                return inflate;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("subCode");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("addButton");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("subCategory");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subCategory");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("subCategory");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is unset. The clear action and
     * both dropdown listeners call it, and they run only after onCreateView.
     */
    public final EditText getSubCategory() {
        EditText editText = this.subCategory;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subCategory");
        throw null;
    }

    /**
     * Adds nothing to the superclass call; the fields and view model set in onCreateView are not
     * cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
