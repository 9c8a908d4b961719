/*
 * Click handler for a language choice. If a code is present, it applies and stores that locale,
 * recreates the activity and confirms with a toast; otherwise it reports that nothing was set. The
 * dialog is closed in both cases.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.subject.ui.UiUtilsKt;

import kotlin.jvm.internal.Ref;

public final class LanguageClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final Ref.ObjectRef languageCode;
    public final Ref.ObjectRef languageName;
    public final Dialog dialog;

    public LanguageClickListener(MainActivity2 mainActivity2, Ref.ObjectRef languageCode, Ref.ObjectRef languageName, Dialog dialog) {
        this.activity = mainActivity2;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The refs are read at click time, so the code and name stored in them after construction
        // are the ones applied.
        if (!"".equals((String) this.languageCode.element)) {
            this.activity.setLocale((String) this.languageCode.element);
            this.activity.recreate();
            UiUtilsKt.showCustomToast("set! " + ((String) this.languageName.element), this.activity, (byte) 1);
        } else {
            UiUtilsKt.showCustomToast("Nothing Set", this.activity, (byte) 3);
        }
        this.dialog.dismiss();
    }
}
