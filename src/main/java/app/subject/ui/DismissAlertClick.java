package app.subject.ui;

import android.view.View;

/**
 * Holds the dialog as m.b.k.i, not android.app.Dialog, so it cannot stand in for
 * DismissDialogClick.
 */
public final class DismissAlertClick implements View.OnClickListener {
    public final m.b.k.i dialog;

    public DismissAlertClick(m.b.k.i dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
