/*
 * Click listener that runs a task, then dismisses the dialog, then, when showMessage is true,
 * shows message through showCustomToast with byte argument 2.
 */
package app.subject.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class RunAndDismissToastClick implements View.OnClickListener {
    public final Runnable runnable;
    public final Dialog dialog;
    public final boolean showMessage;
    public final String message;
    public final Context context;

    public RunAndDismissToastClick(Runnable runnable, Dialog dialog, boolean showMessage, String message, Context context) {
        this.runnable = runnable;
        this.dialog = dialog;
        this.showMessage = showMessage;
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // If the runnable throws, the dismiss and the toast after it do not happen.
        this.runnable.run();
        this.dialog.dismiss();
        if (this.showMessage) {
            UiUtilsKt.showCustomToast(this.message, this.context, (byte) 2);
        }
    }
}
