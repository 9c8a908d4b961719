/*
 * Handles clicks on the student form by switching on a mode fixed at construction: 0 empties the
 * text fields, 1 closes the host activity, and 2 and 3 open a date picker for the birth or
 * admission date. The fragment is stored as Object and cast to StudentFormFragment on every click,
 * so it must be one. Its views must already be bound by its onCreateView, because each action
 * reads or writes them directly.
 */
package app.student;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.subject.ui.UiUtilsKt;

public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick. StudentFormFragment passes 0 for clear, 1 for cancel, 2 for
     * birth date and 3 for admission date.
     */
    public final int mode;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Empties the name, roll, register, date, language, parent, address, identity and
            // account fields. Gender, cast and the previous and current class fields are not
            // touched, so the gender and cast tags that the save path reads survive a clear.
            case 0:
                ((StudentFormFragment) this.fragment).getStudentName().setText("");
                ((StudentFormFragment) this.fragment).studentRoll1.setText("");
                ((StudentFormFragment) this.fragment).studentRoll2.setText("");
                ((StudentFormFragment) this.fragment).getStudentRegister().setText("");
                ((StudentFormFragment) this.fragment).getStudentBirthDate().setText("");
                ((StudentFormFragment) this.fragment).getStudentMotherTongue().setText("");
                ((StudentFormFragment) this.fragment).getStudentMedium().setText("");
                ((StudentFormFragment) this.fragment).getStudentAdmissionDate().setText("");
                ((StudentFormFragment) this.fragment).studentMotherName.setText("");
                ((StudentFormFragment) this.fragment).getStudentMotherOccupation().setText("");
                ((StudentFormFragment) this.fragment).studentMotherPhone.setText("");
                ((StudentFormFragment) this.fragment).studentFatherName.setText("");
                ((StudentFormFragment) this.fragment).getStudentFatherOccupation().setText("");
                ((StudentFormFragment) this.fragment).studentFatherPhone.setText("");
                ((StudentFormFragment) this.fragment).getStudentAddress().setText("");
                ((StudentFormFragment) this.fragment).studentSaralId.setText("");
                ((StudentFormFragment) this.fragment).studentUid.setText("");
                ((StudentFormFragment) this.fragment).studentAcNo.setText("");
                ((StudentFormFragment) this.fragment).studentAcBranch.setText("");
                ((StudentFormFragment) this.fragment).studentAcIfsc.setText("");
                break;
            case 1:
                // Finishes without calling setResult here, so the caller gets whatever result was
                // set earlier. On Android that defaults to RESULT_CANCELED.
                Activity activity = ((StudentFormFragment) this.fragment).getActivity();
                activity.finish();
                break;
            case 2:
                // The keyboard is hidden before the picker opens. The picker receives the field's
                // hint text, the field to write into, and a default date from
                // getCurrentDateString, called with the fragment's std and flag 0 for the birth
                // date.
                Context birthContext = ((StudentFormFragment) this.fragment).getContext();
                UiUtilsKt.hideKeyboard(birthContext, ((StudentFormFragment) this.fragment).
                        getStudentBirthDate());
                birthContext = ((StudentFormFragment) this.fragment).getContext();
                UiUtilsKt.showDatePickerDialog(birthContext, ((StudentFormFragment) this.fragment).getStudentBirthDate().
                                                     getHint().toString(), ((StudentFormFragment) this.fragment).
                                                     getStudentBirthDate(),
                        UiUtilsKt.getCurrentDateString(((StudentFormFragment) this.fragment).stdNumber,
                                0));
                break;
            case 3:
                // Same sequence for the admission date; the only difference is flag 1 passed to
                // getCurrentDateString.
                Context admissionContext = ((StudentFormFragment) this.fragment).getContext();
                UiUtilsKt.hideKeyboard(admissionContext, ((StudentFormFragment) this.fragment).
                        getStudentAdmissionDate());
                admissionContext = ((StudentFormFragment) this.fragment).getContext();
                UiUtilsKt.showDatePickerDialog(admissionContext, ((StudentFormFragment) this.fragment).
                                                     getStudentAdmissionDate().getHint().toString(),
                        ((StudentFormFragment) this.fragment).getStudentAdmissionDate(),
                        UiUtilsKt.getCurrentDateString(((StudentFormFragment) this.fragment).
                                                               stdNumber, 1));
                break;
            default:
                // `throw null` raises a NullPointerException, so an unknown mode fails on the
                // first click instead of doing nothing.
                throw null;
        }

    }

    public ClickListener(int mode,
                         Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
