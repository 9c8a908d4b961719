/*
 * Click handler that copies the text currently shown in a text view into an edit text, then
 * dismisses the dialog; all three views are captured at construction and are read only when the
 * click happens.
 */
package app.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

public final class ApplyTextListener implements View.OnClickListener {
    public final EditText editText;
    public final TextView textView;
    public final AlertDialog dialog;

    public ApplyTextListener(EditText editText, TextView textView, AlertDialog dialog) {
        this.editText = editText;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        editText.setText(textView.getText());
        dialog.dismiss();
    }
}
