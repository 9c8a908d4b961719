package app.talvivia.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one marks field of the talvivia form: after each change the form's totals are shown
 * again.
 */
public final class MarksTextWatcher implements TextWatcher {
    public final SubjectMarksFragment fragment;

    public MarksTextWatcher(SubjectMarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateTotals();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
