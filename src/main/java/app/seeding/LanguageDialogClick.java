/*
 * Click handler that opens the language picker. It reads the saved language code from the setting
 * preferences, builds a dialog from language_dialog and checks the radio button matching mr or en.
 * It then wires the close image, both radio buttons, cancel and OK. The radio listeners and the OK
 * listener share two mutable holders, one starting at the saved code and one starting empty.
 */
package app.seeding;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.core.ResourceIds;

import unnamed.LanguageOptionListener;

import in.zalrario.cce.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageDialogClick implements View.OnClickListener {
    public final OnboardingAdapter adapter;

    public LanguageDialogClick(OnboardingAdapter onboardingAdapter) {
        this.adapter = onboardingAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An absent key yields an empty string, in which case neither radio button is pre-checked.
        String savedLanguage = this.adapter.context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "");
        Dialog dialog = new Dialog(this.adapter.context);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.language_dialog);
        ((ImageView) dialog.findViewById(ResourceIds.language_dialog_image)).setOnClickListener(new DialogDismissListener(dialog));
        // Pre-select the radio button of the saved language
        if (!Intrinsics.areEqual(savedLanguage, "") && Intrinsics.areEqual(savedLanguage, "mr")) {
            RadioButton marathiButton = (RadioButton) dialog.findViewById(ResourceIds.rb_marathi);
            Intrinsics.checkExpressionValueIsNotNull(marathiButton, "dialog.rb_marathi");
            marathiButton.setChecked(true);
        } else if (!Intrinsics.areEqual(savedLanguage, "") && Intrinsics.areEqual(savedLanguage, "en")) {
            RadioButton englishButton = (RadioButton) dialog.findViewById(ResourceIds.rb_english);
            Intrinsics.checkExpressionValueIsNotNull(englishButton, "dialog.rb_english");
            englishButton.setChecked(true);
        }
        // Ref.ObjectRef is a mutable box, so passing the same two instances to the radio listeners
        // and the OK listener lets a write from one be read by the others; the radio listeners
        // differ only in their first argument, 0 for Marathi and 1 for English.
        Ref.ObjectRef currentLanguage = new Ref.ObjectRef<>();
        currentLanguage.element = savedLanguage;
        Ref.ObjectRef selectedLanguage = new Ref.ObjectRef<>();
        selectedLanguage.element = "";
        ((RadioButton) dialog.findViewById(ResourceIds.rb_marathi)).setOnClickListener(new LanguageOptionListener(0, currentLanguage, selectedLanguage, dialog));
        ((RadioButton) dialog.findViewById(ResourceIds.rb_english)).setOnClickListener(new LanguageOptionListener(1, currentLanguage, selectedLanguage, dialog));
        ((Button) dialog.findViewById(ResourceIds.language_dialog_cancel)).setOnClickListener(new DialogCancelListener(this.adapter, dialog));
        ((Button) dialog.findViewById(ResourceIds.language_dialog_ok)).setOnClickListener(new LanguageClickListener(this.adapter, currentLanguage, selectedLanguage, dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background drops the default window frame, leaving only the
            // dialog layout's own drawing visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }
}
