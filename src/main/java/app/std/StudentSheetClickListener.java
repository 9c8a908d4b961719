/*
 * Handles the three buttons of StudentBottomSheet, picking the action by mode: clear every input,
 * dismiss the sheet, or save. Saving inserts a new class when the sheet has no student and updates
 * that student otherwise. Both save paths need non-empty class and division text, fill a Standard
 * through collectInput, and launch the database write on the view model's scope with the IO
 * dispatcher. The sheet is then dismissed and a toast shown right away, without waiting for the
 * write to finish.
 */
package app.std;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.model2.Setting;
import app.model2.Standard;
import app.subject.ui.UiUtilsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;


public final class StudentSheetClickListener implements View.OnClickListener {
    // 0 clears the inputs, 1 dismisses the sheet, 2 inserts or updates the class
    public final int mode;
    /**
     * Held as Object but cast to StudentBottomSheet on every click, so any other owner causes a
     * ClassCastException.
     */
    public final Object owner;

    public StudentSheetClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StudentBottomSheet sheet = (StudentBottomSheet) owner;
        EditText input1 = sheet.classInput;
        // Clearing sets each field to an empty string; the fields stay enabled or disabled as they
        // were.
        if(mode==0){
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("stdClass");
                throw null;
            }
            input1.setText("");
            input1 = sheet.divInput;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("div");
                throw null;
            }
            input1.setText("");
            input1 = sheet.divLabelInput;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("divLabel");
                throw null;
            }
            input1.setText("");
            input1 = sheet.teacher1Input;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("teacher1");
                throw null;
            }
            input1.setText("");
            input1 = sheet.teacher2Input;
            if (null == input1) {
                Intrinsics.throwUninitializedPropertyAccessException("teacher2");
                throw null;
            }
            input1.setText("");
        }else if(mode==1){
            sheet.dismiss();
        }else{
            // Any mode other than 0, 1 or 2 ends in a NullPointerException from throw null.
            if (mode != 2) {
                throw null;
            }
            // A null student selects the insert path.
            Standard std = sheet.student;
            if (null == std) {
                input1 = sheet.classInput;
                if (null == input1) {
                    Intrinsics.throwUninitializedPropertyAccessException("stdClass");
                    throw null;
                }

                CharSequence text1 = input1.getText();
                if (null == text1) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Class and division must both be non-empty before saving; otherwise the "fill
                // values!!" toast shows and the sheet stays open.
                if (text1.length() > 0) {
                    EditText input2 = sheet.divInput;
                    if (null == input2) {
                        Intrinsics.throwUninitializedPropertyAccessException("div");
                        throw null;
                    }

                    CharSequence text2 = input2.getText();
                    if (null == text2) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (text2.length() > 0) {
                        input2 = sheet.divInput;
                        if (null == input2) {
                            Intrinsics.throwUninitializedPropertyAccessException("div");
                            throw null;
                        }

                        String div = input2.getText().toString();
                        // A blank Standard is passed in, and collectInput fills in its year, std,
                        // div, label and teacher ids.
                        Standard std1 = sheet.collectInput(new Standard(null, (byte)0, (byte)0, (byte)0, null, null, null, 127));

                        StringBuilder id = new StringBuilder();
                        Setting yssds = sheet.sessionInfo;
                        if (null == yssds) {
                            Intrinsics.throwUninitializedPropertyAccessException("yssds");
                            throw null;
                        }

                        // The id joins year, class and division text with no separator; for
                        // example year 23, class 7 and division "3" give "2373". The division is
                        // appended exactly as typed.
                        id.append(yssds.year).append(std1.std).append(div);
                        std1.id = id.toString();
                        StdViewModel model = sheet.viewModel;
                        if (null == model) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The insert runs on the IO dispatcher inside the view model's scope, so
                        // it is not tied to the sheet's view and carries on after dismiss.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new InsertStdJob(model, std1).insert(c));
                        String message = "stdviewmodel->" + std1;
                        System.out.println(message);
                        // The sheet is dismissed before the toast, and the context is read
                        // afterwards; the code throws if it is null by then.
                        sheet.dismiss();
                        Context context = sheet.getContext();
                        if (null == context) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        UiUtilsKt.showCustomToast("Class Added!", context, (byte)1);
                        return;
                    }
                }
                Context context = sheet.getContext();
                if (null == context) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                UiUtilsKt.showCustomToast("fill values!!", context, (byte)3);
            }else {
                EditText input2 = sheet.classInput;
                if (null == input2) {
                    Intrinsics.throwUninitializedPropertyAccessException("stdClass");
                    throw null;
                }

                // Class and division are disabled again before validation, matching the lock set
                // in onCreateView.
                input2.setEnabled(false);
                input2 = sheet.divInput;
                if (null == input2) {
                    Intrinsics.throwUninitializedPropertyAccessException("div");
                    throw null;
                }

                input2.setEnabled(false);
                input2 = sheet.classInput;
                if (null == input2) {
                    Intrinsics.throwUninitializedPropertyAccessException("stdClass");
                    throw null;
                }

                CharSequence text3 = input2.getText();
                if (null == text3) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (text3.length() > 0) {
                    input2 = sheet.divInput;
                    if (null == input2) {
                        Intrinsics.throwUninitializedPropertyAccessException("div");
                        throw null;
                    }

                    CharSequence text4 = input2.getText();
                    if (null == text4) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (text4.length() > 0) {
                        // In edit mode collectInput writes into the existing student object, so
                        // its id stays as it was when the class was inserted.
                        Standard std1 = sheet.collectInput(std);
                        StdViewModel model = sheet.viewModel;
                        if (null == model) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The update is launched the same way as the insert, on the IO dispatcher
                        // in the view model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new StdViewModelUpdate(model, std1).invoke(c));
                        sheet.dismiss();
                        Context context = sheet.getContext();
                        if (null == context) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        UiUtilsKt.showCustomToast("Class Updated!", context, (byte)1);
                    } else {
                        Context context = sheet.getContext();
                        if (context == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        UiUtilsKt.showCustomToast("Fill All Values", context, (byte)3);
                    }
                } else {
                    Context context = sheet.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    UiUtilsKt.showCustomToast("Fill All Values", context, (byte)3);
                }
                // student is cleared after every edit-mode save attempt, failed validation
                // included, so another OK tap on a still-open sheet takes the insert path.
                sheet.student = null;
            }
        }
    }
}
