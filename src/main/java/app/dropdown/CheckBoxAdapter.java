/*
 * Shows a list of strings as checkboxes in a RecyclerView and keeps each row's checked flag in a
 * static boolean array indexed by position. CheckBoxClickListener writes that array back when a
 * row is clicked. onCreateViewHolder inflates a row and wraps its checkbox, and onBindViewHolder
 * sets the label, state, font and listener and then animates the row. The array must have at least
 * as many entries as items before any row binds, because binding reads it by position.
 */
package app.dropdown;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewAnimator;
import in.zalrario.cce.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CheckBoxAdapter extends RecyclerView.Adapter {
    public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public CheckBoxViewHolder(View v) {
            super(v);
            // A null view fails at once through Kotlin's Intrinsics, which reports the itemView
            // parameter name.
            if(v==null){Intrinsics.checkNotNullParameter(null, "itemView");throw null;}

            View view = v.findViewById(R.id.item_checkbox_list_checkbox);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026m_checkbox_list_checkbox)");
            this.checkBox = (CheckBox)view;
        }
    }

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Static, so every adapter instance and every listener share one array; entry i holds the
     * checked state of item i.
     */
    public static boolean[] checkedStates;
    public List<String> items;

    public CheckBoxAdapter(Context context) {
        if(context==null){Intrinsics.checkNotNullParameter(null, "context");throw null;}

        this.inflater = LayoutInflater.from(this.context = context);
        // Empty at start, so getItemCount() returns 0 until items is replaced.
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Throws Kotlin's uninitialized-property exception while the array is still null, so a caller
     * never receives null.
     */
    public static final boolean[] getCheckedStates() {
        boolean[] states = checkedStates;
        if (states == null) {
            Intrinsics.throwUninitializedPropertyAccessException("booleanArray");
            throw null;
        }
        return states;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent==null){Intrinsics.checkNotNullParameter(null, "parent");throw null;}
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params.
        View itemView = this.inflater.inflate(R.layout.item_checkbox_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new CheckBoxViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckBoxViewHolder holder = (CheckBoxViewHolder)viewHolder;
        if(holder==null){Intrinsics.checkNotNullParameter(null, "holder");throw null;}

        String item = this.items.get(position);
        holder.checkBox.setText(item);
        // Holders are reused, so the state must be set on every bind, or a recycled row would keep
        // the previous item's tick.
        holder.checkBox.setChecked(checkedStates[position]);

        Typeface textFont = ResourcesCompat.getFont(
                this.context,R.font.poppins_light);
        ((CheckBox)holder.checkBox).setTypeface(textFont,Typeface.NORMAL);
        ((CheckBox)holder.checkBox).setOnClickListener(new CheckBoxClickListener(position, holder));

        ViewAnimator animator = new ViewAnimator(position,0,
                80,getItemCount(),9,2);
        View viewItem = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(viewItem, "holder.itemView");
        animator.animate(viewItem);
    }

    @Override
    public int getItemCount() {
        // The count follows items only, not the length of the state array.
        return this.items.size();
    }
}
