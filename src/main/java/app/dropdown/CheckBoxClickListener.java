/*
 * Copies a checkbox's state into CheckBoxAdapter's shared array, at the position captured when the
 * row was bound.
 */
package app.dropdown;

import android.view.View;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final int position;
    public final CheckBoxAdapter.CheckBoxViewHolder holder;


    @Override
    public final void onClick(View v) {
        // CompoundButton toggles itself before it calls the listener, so isChecked() already holds
        // the new state here.
        CheckBoxAdapter.getCheckedStates()[position] = holder.checkBox.isChecked();
    }

    public CheckBoxClickListener(int position,CheckBoxAdapter.CheckBoxViewHolder holder) {
        this.position = position;
        this.holder = holder;
    }

}
