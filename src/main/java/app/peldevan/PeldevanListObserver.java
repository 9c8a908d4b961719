/*
 * Copies each list emitted by the observed LiveData into a PeldevanAdapter and redraws every row.
 */
package app.peldevan;

import app.model2.Peldevan;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PeldevanListObserver<T> implements Observer {
    public final PeldevanAdapter adapter;
    @Override
    public void onChanged(Object t) {
        List<Peldevan> list = (List<Peldevan>)t;
        // A null emission is ignored, which leaves the previous items shown.
        if (list != null) {
            this.adapter.items = list;
            adapter.notifyDataSetChanged();
        }
    }

    public PeldevanListObserver(PeldevanAdapter adapter) {
        this.adapter = adapter;
    }
}
