package app.peldevan;

import app.model2.Peldevan;

import java.util.List;

import m.q.t_2;

public final class PeldevanListObserver<T> implements t_2 {
    public final PeldevanAdapter adapter;
    @Override
    public void a(Object t) {
        List<Peldevan> list = (List<Peldevan>)t;
        // A null emission is ignored, and the adapter keeps showing its previous items.
        if (list != null) {
            this.adapter.items = list;
            adapter.a_4.b();
        }
    }

    public PeldevanListObserver(PeldevanAdapter adapter) {
        this.adapter = adapter;
    }
}
