/*
 * Handles clicks on the three buttons of PeldevanDialog by reading and writing that dialog's
 * public fields. Action 0 empties the form and 1 dismisses it. Action 2 either builds a new
 * Peldevan from the fields and launches an insert, or copies the fields into the dialog's
 * peldevanItem and launches an update. Both run on the view model's scope with the IO dispatcher.
 * Each field is read straight from the dialog, and one that is still null throws
 * UninitializedPropertyAccessException naming it, so clicks must come after the dialog's
 * onCreateView has set its fields and view model.
 */
package app.peldevan;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.model2.Peldevan;
import app.subject.ui.UiUtilsKt;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

/**
 * One listener class serves all three dialog buttons, chosen by which. The dialog is held as
 * Object and cast on every click, so it must be a PeldevanDialog.
 */
public final class PeldevanButtonClickListener implements View.OnClickListener {
    /**
     * Each click reads the dialog's current fields, so values typed after the listener was
     * attached are the ones used.
     */
    public final Object dialog;
    /**
     * Selects the action: 0 clears, 1 cancels, 2 adds or updates; any other value makes onClick
     * throw a NullPointerException.
     */
    public final int which;

    public PeldevanButtonClickListener(int which, Object dialog) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Property name reused in every exception thrown when subCode is null.
        String str = "subCode";
        int action = this.which;
        if (action == 0) {
            // clear button
            EditText editText = ((PeldevanDialog) this.dialog).subCode;
            // Clear empties all five fields but leaves peldevanItem as it is. After a clear in edit
            // mode, the button still updates the same item.
            if (editText != null) {
                // Fields are cleared in the order code, category, regular, long, short. The
                // category field comes through getSubCategory, which throws on its own if it is
                // unset. If a later field is null, the fields before it are already empty when the
                // exception is thrown.
                editText.setText("");
                ((PeldevanDialog) this.dialog).getSubCategory().setText("");
                EditText editText2 = ((PeldevanDialog) this.dialog).subRegular;
                if (editText2 != null) {
                    editText2.setText("");
                    EditText editText3 = ((PeldevanDialog) this.dialog).subLong;
                    if (editText3 != null) {
                        editText3.setText("");
                        EditText editText4 = ((PeldevanDialog) this.dialog).subShort;
                        if (editText4 != null) {
                            editText4.setText("");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("subShort");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subLong");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subRegular");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("subCode");
                throw null;
            }
        } else if (action == 1) {
            // cancel button
            ((PeldevanDialog) this.dialog).dismiss();
        } else if (action == 2) {
            // add or update button
            Peldevan peldevanItem = ((PeldevanDialog) this.dialog).peldevanItem;
            // A null peldevanItem means add. Otherwise the existing item is changed in place and
            // sent for update.
            if (peldevanItem == null) {
                EditText editText5 = ((PeldevanDialog) this.dialog).subCode;
                if (editText5 != null) {
                    CharSequence text = editText5.getText();
                    if (text != null) {
                        // Add mode needs text in both the code and regular name fields; long,
                        // short and category may be empty and are then saved as empty strings.
                        if (text.length() > 0) {
                            EditText editText6 = ((PeldevanDialog) this.dialog).subRegular;
                            if (editText6 != null) {
                                CharSequence text2 = editText6.getText();
                                if (text2 != null) {
                                    if (text2.length() > 0) {
                                        EditText editText7 = ((PeldevanDialog) this.dialog).subCode;
                                        if (editText7 != null) {
                                            // The one code field feeds both id and code: the text
                                            // "12" gives id 12 and code 12.
                                            int id = Integer.parseInt(editText7.getText().toString());
                                            EditText editText8 = ((PeldevanDialog) this.dialog).subCode;
                                            if (editText8 != null) {
                                                // Byte.parseByte accepts only -128 to 127. A number
                                                // such as 200 passes Integer.parseInt but throws
                                                // NumberFormatException here, before any Peldevan is
                                                // built or saved.
                                                byte code = Byte.parseByte(editText8.getText().toString());
                                                EditText editText9 = ((PeldevanDialog) this.dialog).subRegular;
                                                if (editText9 != null) {
                                                    String regular = editText9.getText().toString();
                                                    EditText editText10 = ((PeldevanDialog) this.dialog).subLong;
                                                    if (editText10 != null) {
                                                        String longName = editText10.getText().toString();
                                                        EditText editText11 = ((PeldevanDialog) this.dialog).subShort;
                                                        if (editText11 != null) {
                                                            String shortName = editText11.getText().toString();
                                                            EditText categoryText = ((PeldevanDialog) this.dialog).subCategory;
                                                            if (categoryText != null) {
                                                                // Constructor order is id, code, regular, long,
                                                                // short, category, so the long field's text goes
                                                                // before the short field's.
                                                                Peldevan peldevan = new Peldevan(id, code, regular, longName, shortName, categoryText.getText().toString());
                                                                PeldevanViewModel viewModel = ((PeldevanDialog) this.dialog).viewModel;
                                                                if (viewModel != null) {
                                                                    // The new Peldevan goes to PeldevanInsertCoroutine. The
                                                                    // dialog then closes and the toast shows right away;
                                                                    // nothing here checks whether the insert succeeded.
                                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PeldevanInsertCoroutineKt.insertPeldevan(viewModel, peldevan, c));
                                                                    ((PeldevanDialog) this.dialog).dismiss();
                                                                    // The context is read after dismiss, and the insert
                                                                    // has already been launched by then. If the dialog
                                                                    // has no context, throwNpe ends the click with a
                                                                    // NullPointerException and no toast shows.
                                                                    Context context = ((PeldevanDialog) this.dialog).getContext();
                                                                    if (context != null) {
                                                                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                                                        // The last argument picks the toast style: 1 follows
                                                                        // a save, and 3 follows the fill warnings.
                                                                        UiUtilsKt.showCustomToast("Peldevan Added!", context, (byte) 1);
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                                // viewModel is assigned only in the dialog's
                                                                // onCreateView; if it is still null here, no insert
                                                                // starts and the click ends with a
                                                                // NullPointerException.
                                                                Intrinsics.throwNpe();
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("subCategory");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("subShort");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("subLong");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("subRegular");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                    // Regular name empty: a warning toast shows, nothing is saved
                                    // and the dialog stays open.
                                    Context context2 = ((PeldevanDialog) this.dialog).getContext();
                                    if (context2 != null) {
                                        Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                                        UiUtilsKt.showCustomToast("fill values!!", context2, (byte) 3);
                                        return;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // An EditText that returns null text ends the click with a
                                // NullPointerException.
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("subRegular");
                            throw null;
                        }
                        // Code empty: the same warning shows, and the regular name is not looked
                        // at.
                        Context context3 = ((PeldevanDialog) this.dialog).getContext();
                        if (context3 != null) {
                            Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
                            UiUtilsKt.showCustomToast("fill values!!", context3, (byte) 3);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subCode");
                throw null;
            } else {
                EditText editText12 = ((PeldevanDialog) this.dialog).subRegular;
                if (editText12 != null) {
                    CharSequence text3 = editText12.getText();
                    if (text3 != null) {
                        // Edit mode checks the regular name and the code before saving.
                        if (text3.length() > 0 && (((PeldevanDialog) this.dialog).subCode == null || ((PeldevanDialog) this.dialog).subCode.getText().length() > 0)) {
                            // If subCode was null, the check above lets it through, but this
                            // lookup then throws UninitializedPropertyAccessException.
                            EditText editText13 = ((PeldevanDialog) this.dialog).subCode;
                            if (editText13 != null) {
                                // Only peldevanCode takes the new code. The item's id is left
                                // unchanged, although the form showed id in this same field.
                                peldevanItem.peldevanCode = Byte.parseByte(editText13.getText().toString());
                                EditText editText14 = ((PeldevanDialog) this.dialog).subRegular;
                                if (editText14 != null) {
                                    // peldevanItem is the object the dialog took from its
                                    // arguments, so each assignment changes it before the update
                                    // starts. If a later field is null, the item is left partly
                                    // changed.
                                    peldevanItem.peldevanRegular = editText14.getText().toString();
                                    EditText editText15 = ((PeldevanDialog) this.dialog).subLong;
                                    if (editText15 != null) {
                                        peldevanItem.peldevanLong = editText15.getText().toString();
                                        EditText editText16 = ((PeldevanDialog) this.dialog).subShort;
                                        if (editText16 != null) {
                                            peldevanItem.peldevanShort = editText16.getText().toString();
                                            EditText categoryText2 = ((PeldevanDialog) this.dialog).subCategory;
                                            if (categoryText2 != null) {
                                                // Category is saved as the field's current text,
                                                // whether it came from the dropdown or from typing.
                                                peldevanItem.peldevanCategory = categoryText2.getText().toString();
                                                PeldevanViewModel viewModel2 = ((PeldevanDialog) this.dialog).viewModel;
                                                if (viewModel2 != null) {
                                                    // The changed item goes to PeldevanUpdateCoroutine.
                                                    // The dialog closes without waiting for the update.
                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PeldevanUpdateCoroutineKt.updatePeldevan(viewModel2, peldevanItem, c));
                                                    ((PeldevanDialog) this.dialog).dismiss();
                                                    // As in add mode, a null context after dismiss
                                                    // throws after the update has already been launched.
                                                    Context context4 = ((PeldevanDialog) this.dialog).getContext();
                                                    if (context4 != null) {
                                                        Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                                                        UiUtilsKt.showCustomToast("Peldevan Updated!", context4, (byte) 1);
                                                        return;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                // No view model: the item has already been changed
                                                // in memory, but no update starts.
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("subCategory");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("subShort");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("subLong");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("subRegular");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        // The regular name or code is empty in edit mode: a warning toast shows and the
                        // dialog stays open.
                        Context context5 = ((PeldevanDialog) this.dialog).getContext();
                        if (context5 != null) {
                            Intrinsics.checkExpressionValueIsNotNull(context5, "context!!");
                            UiUtilsKt.showCustomToast("fill ALL values!!", context5, (byte) 3);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subRegular");
                throw null;
            }
        } else {
            // Reached only for a which other than 0, 1 or 2.
            throw null;
        }
    }
}
