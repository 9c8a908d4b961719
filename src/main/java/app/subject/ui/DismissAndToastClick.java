/*
 * Click listener that first dismisses the dialog and then, only when showMessage is true, shows
 * message through UiUtilsKt.showCustomToast with the given context and byte argument 3.
 */
package app.subject.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DismissAndToastClick implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean showMessage;
    public final String message;
    public final Context context;

    public DismissAndToastClick(Dialog dialog, boolean showMessage, String message, Context context) {
        this.dialog = dialog;
        this.showMessage = showMessage;
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // A false flag leaves just the dismiss.
        if (this.showMessage) {
            UiUtilsKt.showCustomToast(this.message, this.context, (byte) 3);
        }
    }
}
