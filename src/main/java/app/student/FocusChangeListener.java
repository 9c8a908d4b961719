/*
 * Opens a date picker when the birth date field (mode 0) or the admission date field (mode 1) of a
 * StudentFormFragment gains focus, with the same steps as ClickListener's modes 2 and 3. The
 * fragment is stored as Object and cast on every event, so it must be a StudentFormFragment whose
 * views are already bound.
 */
package app.student;

import android.content.Context;
import android.view.View;

import app.subject.ui.UiUtilsKt;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // Only gaining focus acts; losing focus does nothing. The keyboard is hidden
                // first, and getCurrentDateString gets the fragment's std with flag 0 for the
                // birth date.
                if (hasFocus) {
                    Context context = ((StudentFormFragment) this.fragment).getContext();
                    UiUtilsKt.hideKeyboard(context, ((StudentFormFragment) this.fragment).
                            getStudentBirthDate());
                    context = ((StudentFormFragment) this.fragment).getContext();
                    UiUtilsKt.showDatePickerDialog(context, ((StudentFormFragment) this.fragment).
                                                         getStudentBirthDate().getHint().toString(),
                            ((StudentFormFragment) this.fragment).getStudentBirthDate(),
                            UiUtilsKt.getCurrentDateString(((StudentFormFragment) this.fragment).
                                                                   stdNumber, 0));
                }
                break;
            case 1:
                // Admission date: the same steps, with flag 1.
                if (hasFocus) {
                    Context context = ((StudentFormFragment) this.fragment).getContext();
                    UiUtilsKt.hideKeyboard(context, ((StudentFormFragment) this.fragment).
                            getStudentAdmissionDate());
                    context = ((StudentFormFragment) this.fragment).getContext();
                    UiUtilsKt.showDatePickerDialog(context, ((StudentFormFragment) this.fragment).
                                                         getStudentAdmissionDate().getHint().toString(),
                            ((StudentFormFragment) this.fragment).getStudentAdmissionDate(),
                            UiUtilsKt.getCurrentDateString(((StudentFormFragment) this.fragment).
                                                                   stdNumber, 1));
                }
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException on the first focus
                // change.
                throw null;
        }

    }

    public FocusChangeListener(int mode,
                               Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
