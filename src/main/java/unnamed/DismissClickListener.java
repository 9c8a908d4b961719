/*
 * Click handler that runs a stored Runnable, dismisses a stored Dialog, and then shows message as
 * a custom toast through UiUtilsKt when showToast is set. The two modes differ only in the byte
 * passed with the toast: mode 1 passes 2 and mode 0 passes 3. Every field is an untyped Object
 * cast at click time, so a wrong type surfaces as ClassCastException only when the view is
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.subject.ui.UiUtilsKt;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Object action;
    public final Object dialog;
    public final Object message;
    public final Object context;
    public final boolean showToast;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            // Any other mode throws NullPointerException before the action runs.
            if (mode != 1) {
                throw null;
            }
            ((Runnable) this.action).run();
            ((Dialog) this.dialog).dismiss();
            if (this.showToast) {
                UiUtilsKt.showCustomToast((String) this.message, (Context) this.context, (byte) 2);
            }
        } else {
            ((Runnable) this.action).run();
            ((Dialog) this.dialog).dismiss();
            if (this.showToast) {
                UiUtilsKt.showCustomToast((String) this.message, (Context) this.context, (byte) 3);
            }
        }
    }

    public DismissClickListener(int mode, Object action, Object dialog, Object message, Object context, boolean showToast) {
        this.mode = mode;
        this.action = action;
        this.dialog = dialog;
        this.message = message;
        this.context = context;
        this.showToast = showToast;
    }
}
