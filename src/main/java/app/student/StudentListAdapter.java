/*
 * RecyclerView adapter that shows a list of ItemDetail entries as two-column rows, with the item
 * text in the first TextView and the detail in the second, and animates each row as it is bound.
 */
package app.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemDetail;
import app.adapter.ViewAnimator;

import in.zalrario.cce.R;

import java.util.ArrayList;
import java.util.List;

public final class StudentListAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params come from it.
        View view = this.inflater.inflate(R.layout.item_two_column_list_detail, parent, false);
        // TwoColumnViewHolder is an inner class, so it is created through this adapter instance.
        return this.new TwoColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TwoColumnViewHolder holder = (TwoColumnViewHolder)viewHolder;
        ItemDetail item = (ItemDetail)this.items.get(position);
        holder.firstText.setText((CharSequence)item.item);
        holder.secondText.setText((CharSequence)item.detail);
        // A new ViewAnimator is built on every bind, from the row position and the current item
        // count.
        ViewAnimator animator = new ViewAnimator(position, 0, 150, this.getItemCount(), 9, 2);
        View itemView = holder.itemView;
        animator.animate(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public StudentListAdapter(Context context, List<ItemDetail> items) {
        super();
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
        this.context = context;
        this.items = items;
    }

    public final class TwoColumnViewHolder extends RecyclerView.ViewHolder {

        public TwoColumnViewHolder(View itemView) {
            super(itemView);
            // Both TextViews are looked up once per holder and reused on every bind.
            View view = itemView.findViewById(R.id.item_two_column_detail_i);
            this.firstText = (TextView)view;
            view = itemView.findViewById(R.id.item_two_column_detail_ii);
            this.secondText = (TextView)view;
        }

        public final TextView firstText;
        public final TextView secondText;
    }
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Replacing or changing this list does not redraw the view; RecyclerView needs a notify call
     * before it reads the new size from getItemCount.
     */
    public List<ItemDetail> items;
}
