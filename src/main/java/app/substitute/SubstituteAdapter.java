/*
 * Binds a list of Substitute rows to RecyclerView items, inflating item_substitute per holder and
 * filling the male, female and medium texts by position. The first item also shows a header row.
 * Each row gets a SubstituteMenuClickListener built from the adapter, its holder and that
 * substitute. items begins empty, so the list shows nothing until a list is assigned.
 */
package app.substitute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewAnimator;
import app.model2.Substitute;
import in.zalrario.cce.R;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

public final class SubstituteAdapter extends RecyclerView.Adapter {

	public final Context context;
	public final LayoutInflater inflater;
	public final Fragment fragment;
	/**
	 * Read on every getItemCount and bind; after replacing it, notifyDataSetChanged or similar is
	 * needed for the view to refresh.
	 */
	public List<Substitute> items;
	public SubstituteViewModel viewModel;

	public SubstituteAdapter(Context context, Fragment fragment) {
		this.context = context;
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(this.context);
		this.items = Collections.emptyList();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public SubstituteViewHolder onCreateViewHolder(
			ViewGroup viewGroup, int viewType) {

		View view = inflater.inflate(R.layout.item_substitute,
		                             viewGroup, false);
		return new SubstituteViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			RecyclerView.ViewHolder viewHolder,
			int position) {

		SubstituteViewHolder holder = (SubstituteViewHolder) viewHolder;
		// ViewModelProvider on the same fragment returns the same instance on every bind, so this
		// is a lookup; it is stored here before the click listener, which receives this adapter,
		// is built.
		viewModel = new ViewModelProvider(fragment).get(SubstituteViewModel.class);
		// Only position 0 shows the head row. Every later row hides it.
		holder.headRow.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
		Substitute substitute = items.get(position);
		holder.maleName.setText(substitute.male);
		holder.femaleName.setText(substitute.female);
		// medium is a Byte, so it goes through String.valueOf rather than setText(int), which
		// would treat the number as a resource id.
		holder.mediumName.setText(String.valueOf(substitute.medium));
		holder.row.setOnClickListener(new SubstituteMenuClickListener(this, holder, substitute));

		/* To set anim on root view */
		new ViewAnimator(position, 0, 100, getItemCount(), 9, 2).animate(holder.itemView);
	}

	/**
	 * Looks up each child view once per inflated item, so rebinding avoids repeated findViewById
	 * calls.
	 */
	public final class SubstituteViewHolder extends RecyclerView.ViewHolder {
		public final TextView maleName;
		public final TextView femaleName;
		public final TextView mediumName;
		public final LinearLayout row;
		public final TextView maleHead;
		public final TextView femaleHead;
		public final TextView mediumHead;
		public final LinearLayout headRow;

		public SubstituteViewHolder(View itemView) {
			super(itemView);
			maleName = itemView.findViewById(R.id.item_substitute_male);
			femaleName = itemView.findViewById(R.id.item_substitute_female);
			mediumName = itemView.findViewById(R.id.item_substitute_medium);
			row = itemView.findViewById(R.id.item_substitute_ll);
			maleHead = itemView.findViewById(R.id.item_substitute_male_head);
			femaleHead = itemView.findViewById(R.id.item_substitute_female_head);
			mediumHead = itemView.findViewById(R.id.item_substitute_medium_head);
			headRow = itemView.findViewById(R.id.item_substitute_head);
		}
	}
}
