/*
 * Click handler with the same behaviour as LanguageClickListener: mode 0 puts "mr" and the
 * rb_marathi label into two shared Ref.ObjectRef holders, and mode 1 puts "en" and the rb_english
 * label. The RadioButton is looked up in the stored Dialog at click time, and its text becomes the
 * stored name.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import app.core.ResourceIds;

import kotlin.jvm.internal.Ref;

public final class LanguageOptionListener implements View.OnClickListener {
    public final int mode;
    public final Object languageCode;
    public final Object languageName;
    public final Object dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode == 0) {
            ((Ref.ObjectRef) this.languageCode).element = "mr";
            ((Ref.ObjectRef) this.languageName).element = ((RadioButton) ((Dialog) this.dialog).findViewById(ResourceIds.rb_marathi)).getText().toString();
        } else if (mode == 1) {
            ((Ref.ObjectRef) this.languageCode).element = "en";
            ((Ref.ObjectRef) this.languageName).element = ((RadioButton) ((Dialog) this.dialog).findViewById(ResourceIds.rb_english)).getText().toString();
        } else {
            // Any other mode throws NullPointerException without touching the refs.
            throw null;
        }
    }

    public LanguageOptionListener(int mode, Object languageCode, Object languageName, Object dialog) {
        this.mode = mode;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.dialog = dialog;
    }
}
