package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.subject.ui.UiUtilsKt;

import q.p.c.o_2;

/**
 * Applies the language chosen in the dialog. Code and name are read when clicked.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final o_2 languageCode;
    public final o_2 languageName;
    public final Dialog dialog;

    public LanguageClickListener(MainActivity2 mainActivity2, o_2 languageCode, o_2 languageName, Dialog dialog) {
        this.activity = mainActivity2;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // An empty code means nothing was chosen, so there is no locale change, only a toast. The
        // dialog is dismissed either way.
        if (!"".equals((String) this.languageCode.e)) {
            // setLocale saves the code, and recreate reloads the screen in the new language.
            this.activity.setLocale((String) this.languageCode.e);
            this.activity.recreate();
            UiUtilsKt.showCustomToastDefault("set! " + ((String) this.languageName.e), this.activity, (byte) 0, 4);
        } else {
            UiUtilsKt.showCustomToast("Nothing Set", this.activity, (byte) 3);
        }
        this.dialog.dismiss();
    }
}
