/*
 * Pushes each new substitute list into the adapter and redraws it in full; a null list is ignored,
 * and the previous items stay shown.
 */
package app.substitute;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model2.Substitute;

public final class SubstituteObserver implements Observer<List<Substitute>> {
    public final SubstituteAdapter adapter;

    @Override
    public void onChanged(List<Substitute> items) {
        if (items != null) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    public SubstituteObserver(SubstituteAdapter adapter) {
        this.adapter = adapter;
    }
}
