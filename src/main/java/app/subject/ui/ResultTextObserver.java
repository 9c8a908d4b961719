/*
 * Observer that writes the genderLabel of each Gender it receives into the DropdownPicker's
 * editText; any other value fails the cast.
 */
package app.subject.ui;

import app.model2.Gender;
import androidx.lifecycle.Observer;

public final class ResultTextObserver<T> implements Observer {
    public final DropdownPicker screen;

    public ResultTextObserver(DropdownPicker dropdownPicker) {
        this.screen = dropdownPicker;
    }

    @Override
    public void onChanged(Object o) {
        Gender gender = (Gender) o;
        this.screen.editText.setText(gender.genderLabel);
    }
}
