/*
 * Puts each non-null list the observed data emits into the adapter's notes and redraws every row;
 * a null emission leaves the old list showing.
 */
package app.velrilin;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ListChangeObserver<T> implements Observer {
    public final VelriLinAdapter adapter;

    public ListChangeObserver(VelriLinAdapter velriLinAdapter) {
        this.adapter = velriLinAdapter;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        if (list != null) {
            VelriLinAdapter velriLinAdapter = this.adapter;
            velriLinAdapter.notes = list;
            velriLinAdapter.notifyDataSetChanged();
        }
    }
}
