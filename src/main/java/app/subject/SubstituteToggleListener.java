/*
 * Handles a tap on a subject row's switch: it copies the switch's checked state into the subject,
 * saves it through the adapter's view model, then shows two toasts, first the adapter's enabled
 * value as text and then a message for the new state.
 */
package app.subject;

import android.view.View;

import app.model2.Subject;
import app.subject.ui.UiUtilsKt;

public final class SubstituteToggleListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final Subject substitute;
    public final SubjectAdapter.SubjectViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The switch is read when the click happens, so the saved flag matches what the user sees.
        substitute.isApplicable = holder.applicableSwitch.isChecked();
        adapter.viewModel.updateSubject(substitute);
        // mask 4: the byte argument takes its default value
        UiUtilsKt.showCustomToast(String.valueOf(adapter.enabled), adapter.context, (byte) 1);
        if (substitute.isApplicable) {
            UiUtilsKt.showCustomToast("Subject Enabled!", adapter.context, (byte) 1);
        } else {
            UiUtilsKt.showCustomToast("Subject Disabled!", adapter.context, (byte) 3);
        }
    }

    public SubstituteToggleListener(SubjectAdapter adapter, Subject substitute, SubjectAdapter.SubjectViewHolder holder) {
        this.adapter = adapter;
        this.substitute = substitute;
        this.holder = holder;
    }
}
