/*
 * Observer for the list of earlier Standard entries. Each emission turns the list into numbered
 * labels, installs a fresh ClassItemClickListener on the class button, and fills the current class
 * and division fields from the Setting given at construction.
 */
package app.student;

import android.widget.EditText;
import android.widget.ImageButton;

import app.model2.Setting;
import app.model2.Standard;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public final class ClassListObserver<T> implements Observer {

    @Override
    public void onChanged(Object o) {
        List prevStdList = (List)o;
        // A null emission is ignored; an empty list still installs a listener, with no labels.
        if (prevStdList != null) {
            String message = "prev std list -> " + prevStdList;
            System.out.println(message);
            ArrayList listView = new ArrayList();
            int size = prevStdList.size();

            // Labels are numbered from 1.
            for(int index = 0; index < size; ++index) {
                int number = index + 1;
                // Example: a first entry with std 5 and div 2 becomes "1 : Class:5 Div:2".
                listView.add(number + " : Class:" + ((Standard)prevStdList.get(index)).std + " Div:" + ((Standard)prevStdList.get(index)).div);
            }

            ImageButton button = this.screen.classImageButton;
            if (button != null) {
                // Each emission replaces the earlier listener, so the dialog always shows the
                // latest list.
                button.setOnClickListener((android.view.View.OnClickListener)(new ClassItemClickListener(listView, this, prevStdList)));
                EditText text = this.screen.studentCurrentClass;
                if (text != null) {
                    // These values come from the Setting, not from the emitted list, and are
                    // rewritten on every emission; a missing view raises NullPointerException
                    // through throw null.
                    text.setText((CharSequence)String.valueOf(this.student.std));
                    text = this.screen.studentCurrentDiv;
                    if (text != null) {
                        text.setText((CharSequence)String.valueOf(this.student.div));
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        }

    }

    public ClassListObserver(StudentFormFragment screen, Setting student) {
        this.screen = screen;
        this.student = student;
    }

    public final StudentFormFragment screen;
    public final Setting student;
}
