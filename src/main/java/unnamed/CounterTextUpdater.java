/*
 * Observer that writes an observed Integer as decimal text into one of two text views of a
 * StdListAdapter.StdViewHolder, chosen by mode. Mode 0 sets getCountPatText and mode 1 sets
 * getCountPat2Text.
 */
package unnamed;

import app.std.StdListAdapter;

import androidx.lifecycle.Observer;

public final class CounterTextUpdater implements Observer {
    public final int mode;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            // Any mode other than 0 or 1 ends in a NullPointerException from throw null.
            if (mode != 1) {
                throw null;
            }
            // The value must be an Integer; a null value fails when intValue unboxes it.
            Integer count = (Integer) value;
            ((StdListAdapter.StdViewHolder) this.target).getCountPat2Text().setText(String.valueOf(count.intValue()));
            return;
        }
        Integer count = (Integer) value;
        ((StdListAdapter.StdViewHolder) this.target).getCountPatText().setText(String.valueOf(count.intValue()));
    }

    public CounterTextUpdater(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
