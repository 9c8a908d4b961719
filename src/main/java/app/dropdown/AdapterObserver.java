/*
 * Pushes each non-null list from an observed LiveData into a VelriLinAdapter, replacing its notes
 * and redrawing every row; a null value is ignored.
 */
package app.dropdown;

import androidx.lifecycle.Observer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdapterObserver<T> implements Observer<List> {
            public final VelriLinAdapter adapter;

    @Override
    public final void onChanged(@Nullable List it) {
        if (it != null) {
            this.adapter.notes = it;
            this.adapter.notifyDataSetChanged();
        }

    }

    public AdapterObserver(VelriLinAdapter adapter) {
        this.adapter = adapter;
    }
}
