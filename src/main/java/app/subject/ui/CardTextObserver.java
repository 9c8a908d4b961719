/*
 * Observer that writes the castLabel of each Caste it receives into the DropdownPicker's editText;
 * any other value fails the cast.
 */
package app.subject.ui;

import app.model2.Caste;
import androidx.lifecycle.Observer;

public final class CardTextObserver<T> implements Observer {
    public final DropdownPicker screen;

    public CardTextObserver(DropdownPicker dropdownPicker) {
        this.screen = dropdownPicker;
    }

    @Override
    public void onChanged(Object o) {
        Caste caste = (Caste) o;
        this.screen.editText.setText(caste.castLabel);
    }
}
