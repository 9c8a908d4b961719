package app.velrilin;

import java.util.List;

import m.q.t_2;

public final class ListChangeObserver<T> implements t_2 {
    public final VelriLinCardAdapter adapter;

    public ListChangeObserver(VelriLinCardAdapter velriLinAdapter) {
        this.adapter = velriLinAdapter;
    }

    @Override
    public void a(Object o) {
        // A null result is ignored, so the card adapter keeps its previous notes.
        List list = (List) o;
        if (list != null) {
            VelriLinCardAdapter velriLinAdapter = this.adapter;
            velriLinAdapter.notes = list;
            velriLinAdapter.a_4.b();
        }
    }
}
