package app.velrilin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewAnimator;
import app.model2.VelriLin;

import in.zalrario.cce.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shows the drop notes in a RecyclerView. The list starts empty and is only ever replaced as a
 * whole by assigning notes.
 */
public final class VelriLinAdapter extends RecyclerView.Adapter<VelriLinAdapter.ViewHolder> {
    public VelriLinViewModel viewModel;
    public final Context context;
    public final Fragment fragment;
    public final byte[] yearSemStdDivSub;
    public final LayoutInflater inflater;
    public List<VelriLin> notes;

    public VelriLinAdapter(Context context, Fragment fragment, byte[] yearSemStdDivSub, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.fragment = fragment;
        this.yearSemStdDivSub = yearSemStdDivSub;
        inflater = LayoutInflater.from(context);
        // An empty list, not null, lets getItemCount return 0 safely before any data arrives.
        notes = CollectionsKt.emptyList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = inflater.inflate(R.layout.item_velrilin, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the view model is looked up again on every bind
        viewModel = new ViewModelProvider(fragment).get(VelriLinViewModel.class);
        VelriLin note = notes.get(position);
        String format = context.getResources().getString(R.string.note_count);
        // Numbering is 1-based: the row at position 2 of 5 reads as 3 of 5 through the note_count
        // format.
        holder.nameText.setText(String.format(format, position + 1, getItemCount()));
        holder.detailText.setText(note.velriLin);
        // A fresh listener on each bind, so a recycled holder's menu acts on the note it shows
        // now.
        holder.optionButton.setOnClickListener(new VelriLinMenuListener(this, holder, note));
        ViewAnimator animator = new ViewAnimator(position, 0, 100, getItemCount(), 9, 2);
        animator.animate(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView detailText;
        public final TextView nameText;
        public final ImageButton optionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            detailText = (TextView) itemView.findViewById(R.id.velrilin_item_detail);
            nameText = (TextView) itemView.findViewById(R.id.velrilin_item_name);
            optionButton = (ImageButton) itemView.findViewById(R.id.velrilin_item_option);

            // read but never used
            byte[] yearSemStdDivSub = VelriLinAdapter.this.yearSemStdDivSub;
            // Indexes 0 to 4 require at least five bytes, or building a holder throws
            // ArrayIndexOutOfBoundsException.
            byte year = yearSemStdDivSub[0];
            byte sem = yearSemStdDivSub[1];
            byte std = yearSemStdDivSub[2];
            byte div = yearSemStdDivSub[3];
            byte sub = yearSemStdDivSub[4];
        }
    }
}
