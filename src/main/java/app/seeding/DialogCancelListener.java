/*
 * Click handler for a dialog's cancel button: it closes the dialog and then shows a Cancelled
 * toast using the onboarding adapter's context.
 */
package app.seeding;

import android.app.Dialog;
import android.view.View;

import app.subject.ui.UiUtilsKt;

public final class DialogCancelListener implements View.OnClickListener {
    public final OnboardingAdapter adapter;
    public final Dialog dialog;

    public DialogCancelListener(OnboardingAdapter onboardingAdapter, Dialog dialog) {
        this.adapter = onboardingAdapter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        UiUtilsKt.showCustomToast("Cancelled", this.adapter.context, (byte) 3);
    }
}
