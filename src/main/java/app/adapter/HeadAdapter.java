/*
 * RecyclerView adapter for a single header row: it inflates item_head and writes one string from
 * its list into that row's text view. setItems swaps in a new list and makes the view rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zalrario.cce.R;

import java.util.Collections;
import java.util.List;

public final class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Starts as an empty list and is only ever replaced as a whole, by setItems.
     */
    public List<String> items;

    public HeadAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = Collections.emptyList();
    }

    public final void setItems(List<String> list) {
        this.items = list;
        // Rebinding the single row makes the new first string show.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one whatever the list size, so onBindViewHolder only reads
        // position 0, the first string of items.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_head, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeadViewHolder holder = (HeadViewHolder) viewHolder;
        String current = this.items.get(position);
        holder.title.setText(current);
    }

    public final class HeadViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeadViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_pay_head_tv);
        }
    }
}
