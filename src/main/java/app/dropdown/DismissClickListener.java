package app.dropdown;

import android.view.View;

/**
 * Any click on the attached view dismisses the dialog it was built with.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final m.b.k.i dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissClickListener(m.b.k.i dialog) {
        this.dialog = dialog;
    }
}
