package app.subject.ui;

import android.view.View;

/**
 * Holds the dialog as androidx.appcompat.app.AlertDialog, not android.app.Dialog, so it cannot stand in for
 * DismissDialogClick.
 */
public final class DismissAlertClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissAlertClick(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
