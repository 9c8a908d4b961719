/*
 * Click listener that dismisses the held Dialog on each click; the clicked view is ignored, as in
 * DismissDialogClick.
 */
package app.subject.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
