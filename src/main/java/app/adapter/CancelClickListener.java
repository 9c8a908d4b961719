/*
 * Click handler that dismisses the dialog it was built with and then shows a Cancelled toast on
 * the given activity, passing 3 as the toast helper's byte argument.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.subject.ui.UiUtilsKt;

public final class CancelClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final Dialog dialog;

    public CancelClickListener(MainActivity2 mainActivity2, Dialog dialog) {
        this.activity = mainActivity2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        UiUtilsKt.showCustomToast("Cancelled", this.activity, (byte) 3);
    }
}
