/*
 * Pushes each Integer emitted by a LiveData into a row's count text and records it in an IntRef
 * that other code can share to read the latest count.
 */
package app.std;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

public final class IntegerValueObserver implements Observer {
    public final StdListAdapter.StdViewHolder holder;
    public final Ref.IntRef lastValue;

    @Override
    public void onChanged(Object value) {
        // A null emission throws a NullPointerException at intValue before the text or the IntRef
        // changes.
        Integer it = (Integer) value;
        this.holder.getCountSubText().setText(String.valueOf(it.intValue()));
        this.lastValue.element = it;
    }

    public IntegerValueObserver(StdListAdapter.StdViewHolder holder, Ref.IntRef lastValue) {
        this.holder = holder;
        this.lastValue = lastValue;
    }
}
