/*
 * Copies each non-null subject list into VelrilinAdapter.items and redraws all rows. A null
 * emission keeps the previous list.
 */
package app.velrilin;

import androidx.lifecycle.Observer;

import app.velrilin.VelriLinAdapter.VelrilinAdapter;

import java.util.List;

public final class VelriLinListObserver implements Observer {
    public final VelrilinAdapter adapter;

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        if (list != null) {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }
    }

    public VelriLinListObserver(VelrilinAdapter adapter) {
        this.adapter = adapter;
    }
}
