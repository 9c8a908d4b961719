/*
 * Click handler for a language dialog that writes a language code into one Kotlin Ref.ObjectRef
 * and the label of the matching RadioButton into another. Mode 0 stores "mr" with the text of
 * rb_marathi, and mode 1 stores "en" with the text of rb_english. The refs are shared objects, so
 * whoever built the listener sees the choice without a return value.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import app.core.ResourceIds;

import kotlin.jvm.internal.Ref;

public final class LanguageClickListener implements View.OnClickListener {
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
            // Any other mode throws NullPointerException and leaves both refs unchanged.
            throw null;
        }
    }

    public LanguageClickListener(int mode, Object languageCode, Object languageName, Object dialog) {
        this.mode = mode;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.dialog = dialog;
    }
}
