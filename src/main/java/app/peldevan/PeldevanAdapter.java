/*
 * Binds a list of Peldevan records to RecyclerView rows that all use one item layout, and takes
 * the row count from the size of items. Each bind picks a header label and a text colour from the
 * row's category. The header shows only when that category differs from the row above. The bind
 * then fills four text views and gives the option button a PeldevanMenuListener for that row. The
 * adapter needs the fragment for a PeldevanViewModel lookup and the context for string arrays and
 * colours.
 */
package app.peldevan;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Peldevan;

import in.zalrario.cce.R;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

/**
 * The list shows Peldevan rows, with a header above the first row of each run of equal categories.
 * Items must arrive grouped by category, or the same header appears more than once.
 */
public final class PeldevanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so the adapter shows no rows until another list is assigned here;
     * onBindViewHolder reads rows from it by position.
     */
    public List<Peldevan> items;
    public final Context context;
    public final Fragment fragment;
    /**
     * Built once from the constructor's context and reused for every row created in
     * onCreateViewHolder.
     */
    public final LayoutInflater inflater;
    /**
     * Assigned again on every bind from the fragment's ViewModelProvider, so it stays null until
     * the first row binds.
     */
    public PeldevanViewModel viewModel;

    public PeldevanAdapter(Context context, Fragment fragment) {
        List<Peldevan> emptyList;
        // A null context or fragment throws at once through checkNotNullParameter, before any
        // field is set.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "fragment");
            throw null;
        }
        this.context = context;
        this.fragment = fragment;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(from, "LayoutInflater.from(context)");
        this.inflater = from;
        emptyList = kotlin.collections.CollectionsKt.emptyList();
        this.items = emptyList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The int argument is never read, because every row inflates the same item_peldevan layout.
     * Passing false leaves the view unattached, since RecyclerView attaches it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View inflate = this.inflater.inflate(R.layout.item_peldevan, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…em_peldevan, parent, false)");
        return new PeldevanViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<Peldevan> list;
        int colorRes;
        String str;
        TextView textView;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        PeldevanViewHolder peldevanViewHolder = (PeldevanViewHolder) holder;
        // The lookup runs on each bind. With the same fragment, ViewModelProvider returns the
        // instance already held in that fragment's store.
        this.viewModel = new ViewModelProvider(this.fragment).get(PeldevanViewModel.class);
        Peldevan peldevan = this.items.get(position);
        // Labels come from subject_category by index: 0 for category "111", 1 for "101" and 2 for
        // anything else. The array therefore needs at least three entries, or the bind throws
        // ArrayIndexOutOfBoundsException.
        String[] stringArray = this.context.getResources().getStringArray(R.array.subject_category);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "context.resources.getStr…R.array.subject_category)");
        String str2 = peldevan.peldevanCategory;
        if (str2 != null) {
            // category code picks the header label and the text colour
            int hashCode = str2.hashCode();
            // The hash test only narrows the choice, and equals then confirms the exact string. A
            // different category whose hash happens to match still falls to teal and label 2.
            if (hashCode != 48626) {
                if (hashCode != 48657 || !str2.equals("111")) {
                    str = stringArray[2];
                    Intrinsics.checkExpressionValueIsNotNull(str, "subjectCategory[2]");
                    textView = peldevanViewHolder.name;
                    colorRes = R.color.teal;
                } else {
                    textView = peldevanViewHolder.name;
                    colorRes = R.color.blue;
                    str = stringArray[0];
                    Intrinsics.checkExpressionValueIsNotNull(str, "subjectCategory[0]");
                }
            } else if (str2.equals("101")) {
                textView = peldevanViewHolder.name;
                colorRes = R.color.green;
                str = stringArray[1];
                Intrinsics.checkExpressionValueIsNotNull(str, "subjectCategory[1]");
            } else {
                str = stringArray[2];
                Intrinsics.checkExpressionValueIsNotNull(str, "subjectCategory[2]");
                textView = peldevanViewHolder.name;
                colorRes = R.color.teal;
            }
            // Name and code share the chosen colour; the short and long name views keep whatever
            // colour the layout gives them.
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, colorRes));
            peldevanViewHolder.code.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, colorRes));
            list = this.items;
            // Categories are compared as String.valueOf text. Example: categories 111, 111, 101
            // show a header on rows 0 and 2 and hide it on row 1.
            if (position <= 0 || !Intrinsics.areEqual(String.valueOf(list.get(position - 1).peldevanCategory), String.valueOf(peldevan.peldevanCategory))) {
                // Visibility is set in both branches because a recycled holder may still carry
                // GONE or VISIBLE from the row it showed before.
                peldevanViewHolder.title.setVisibility(View.VISIBLE);
                peldevanViewHolder.title.setText(str);
            } else {
                peldevanViewHolder.title.setVisibility(View.GONE);
            }
            // String.valueOf turns a null name field into the visible text "null" instead of an
            // empty view.
            peldevanViewHolder.code.setText(String.valueOf(peldevan.id));
            peldevanViewHolder.name.setText(String.valueOf(peldevan.peldevanRegular));
            peldevanViewHolder.shortName.setText(String.valueOf(peldevan.peldevanShort));
            peldevanViewHolder.longName.setText(String.valueOf(peldevan.peldevanLong));
            // A new listener is made on each bind so that it carries this row's item and holder,
            // not those of the row the holder showed before.
            peldevanViewHolder.optionButton.setOnClickListener(new PeldevanMenuListener(this, peldevanViewHolder, peldevan));
            return;
        }
        // A null category ends the bind with a NullPointerException after the holder cast but
        // before any view was changed.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Looks up the six row views once for each inflated layout, so binds only set text, colour,
     * visibility and listeners. A missing id makes checkExpressionValueIsNotNull throw, and a view
     * of another type fails the cast.
     */
    public final class PeldevanViewHolder extends RecyclerView.ViewHolder {
        public final TextView code;
        public final TextView longName;
        public final TextView name;
        public final ImageButton optionButton;
        public final TextView shortName;
        public final TextView title;

        public PeldevanViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "itemView");
                throw null;
            }
            View findViewById = view.findViewById(R.id.peldevan_item_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.peldevan_item_title)");
            this.title = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.peldevan_item_code);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.peldevan_item_code)");
            this.code = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.peldevan_item_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.peldevan_item_name)");
            this.name = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.peldevan_item_short_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.peldevan_item_short_name)");
            this.shortName = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.peldevan_item_long_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.peldevan_item_long_name)");
            this.longName = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.peldevan_item_option);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.peldevan_item_option)");
            this.optionButton = (ImageButton) findViewById6;
        }
    }
}
