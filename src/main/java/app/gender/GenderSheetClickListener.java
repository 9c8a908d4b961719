/*
 * One listener class serves all three sheet buttons, and the action code fixed at construction
 * picks the behaviour. Each handler finds the text fields again through GenderSheet.getRootView
 * rather than holding them. Saving requires id, code and label to be non-empty. A sheet without a
 * gender builds a new Gender and launches an insert, and a sheet with one mutates that object and
 * launches an update. Both launches run on the view model's scope with the IO dispatcher. The
 * sheet is dismissed and a toast shown right after the launch, without waiting for the write.
 */
package app.gender;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.core.ResourceIds;
import app.model2.Gender;
import app.subject.ui.UiUtilsKt;

import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Shared button handler: action 0 clears the fields, 1 dismisses the sheet, 2 inserts or updates the gender. */
public final class GenderSheetClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 match the clear, cancel and OK listeners that GenderSheet creates.
        switch(action) {
            case 0:
                ((TextInputEditText)GenderSheet.getRootView((GenderSheet)sheet).findViewById(ResourceIds.bottom_gender_id)).setText("");
                ((TextInputEditText)GenderSheet.getRootView((GenderSheet)sheet).findViewById(ResourceIds.bottom_gender_code)).setText("");
                ((TextInputEditText)GenderSheet.getRootView((GenderSheet)sheet).findViewById(ResourceIds.bottom_gender_label)).setText("");
                return;
            case 1:
                ((GenderSheet)sheet).dismiss();
                return;
            case 2:
                GenderSheet genderSheet = (GenderSheet) sheet;
                Gender gender = genderSheet.gender;
                // A null gender means the sheet was opened without a "gender_object" argument, so
                // this is a new entry.
                if (gender == null) {
                    CharSequence gId = ((TextInputEditText)GenderSheet.getRootView(genderSheet).findViewById(ResourceIds.bottom_gender_id)).getText();
                    CharSequence genderCode = ((TextInputEditText)GenderSheet.getRootView(genderSheet).findViewById(ResourceIds.bottom_gender_code)).getText();
                    CharSequence genderLabel = ((TextInputEditText)GenderSheet.getRootView(genderSheet).findViewById(ResourceIds.bottom_gender_label)).getText();

                    // Any empty field skips the whole block and falls through to the "fill
                    // values!!" toast.
                    if (gId.length() > 0) {
                        if (genderCode.length() > 0) {
                            if (genderLabel.length() > 0) {
                                // parseInt throws NumberFormatException for text that is not a
                                // base-10 int; the text "2" gives id 2.
                                int id = Integer.parseInt(gId.toString());
                                String code = genderCode.toString();
                                String gLabel = genderLabel.toString();
                                Gender newGender = new Gender(id, code, gLabel);
                                GenderViewModel viewModel = genderSheet.viewModel;

                                // The write runs in a coroutine on the IO dispatcher, and launch
                                // returns at once on the UI thread.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> InsertGenderJobKt.insertGender(viewModel, newGender, c));
                                // Dismissal and the success toast follow the launch directly, so
                                // they appear whether or not the later write succeeds.
                                genderSheet.dismiss();
                                Context ctx2 = genderSheet.getContext();
                                UiUtilsKt.showCustomToast("Gender Added!", ctx2, (byte)1);
                                return;
                            }
                        }
                    }
                    Context ctx = genderSheet.getContext();
                    UiUtilsKt.showCustomToast("fill values!!", ctx, (byte)3);
                } else {
                    CharSequence cgId = ((TextInputEditText)GenderSheet.getRootView(genderSheet).findViewById(ResourceIds.bottom_gender_id)).getText();
                    CharSequence genderCode2 = ((TextInputEditText)GenderSheet.getRootView(genderSheet).findViewById(ResourceIds.bottom_gender_code)).getText();
                    CharSequence genderLabel2 = ((TextInputEditText)GenderSheet.getRootView(genderSheet).findViewById(ResourceIds.bottom_gender_label)).getText();

                    if (cgId.length() > 0) {
                        if (genderCode2.length() > 0) {
                            if (genderLabel2.length() > 0) {
                                // The Gender passed in through the arguments is changed in place.
                                // The sheet disables the id field for an existing entry, so the id
                                // normally keeps its loaded value, which the update's WHERE clause
                                // then matches.
                                gender.id = Integer.parseInt(cgId.toString());
                                gender.genderCode = genderCode2.toString();
                                gender.genderLabel = genderLabel2.toString();
                                GenderViewModel genderViewModel = genderSheet.viewModel;

                                BuildersKt.launch(ViewModelKt.getViewModelScope(genderViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> UpdateGenderJobKt.updateGender(genderViewModel, gender, c));
                                genderSheet.dismiss();
                                Context ctx3 = genderSheet.getContext();
                                UiUtilsKt.showCustomToast("Gender Updated!", ctx3, (byte)1);
                                return;
                            }
                        }
                    }

                    // On the update path, a missing value shows a standard short Toast instead of
                    // the custom toast used for inserts.
                    Toast.makeText(genderSheet.getContext(), "fill values!!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // throw null raises a NullPointerException. It is reached only for an action code
                // other than 0 to 2.
                throw null;
        }

    }

    public final int action;
    /**
     * Held as Object and cast to GenderSheet on each click, so any other type fails with
     * ClassCastException.
     */
    public final Object sheet;

    public GenderSheetClickListener(int action, Object sheet) {
        this.action = action;
        this.sheet = sheet;
    }
}
