package app.std;

import androidx.lifecycle.Observer;

import q.p.c.n_2;

public final class IntegerValueObserver<T> implements Observer {
    public final StdListAdapter.StdViewHolder holder;
    public final n_2 lastValue;

    @Override
    public void onChanged(Object value) {
        Integer it = (Integer) value;
        this.holder.countSubText.setText(String.valueOf(it.intValue()));
        this.lastValue.e = it;
    }

    public IntegerValueObserver(StdListAdapter.StdViewHolder holder, n_2 lastValue) {
        this.holder = holder;
        this.lastValue = lastValue;
    }
}
