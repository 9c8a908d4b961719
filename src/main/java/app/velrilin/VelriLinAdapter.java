/*
 * Two RecyclerView adapters that together show notes grouped by subject. The nested
 * VelrilinAdapter lists Subject rows, and VelriLinListObserver fills its items. Binding a subject
 * row creates a fresh VelriLinAdapter for that row's horizontal inner list and subscribes it to
 * the view model's drop-notes LiveData for the subject's std and subject code. VelriLinAdapter
 * shows one row per VelriLin, taken from its notes field.
 */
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

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ViewAnimator;
import app.model2.Subject;
import app.subject.SubjectViewModel;
import in.zalrario.cce.R;
import java.util.List;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

public final class VelriLinAdapter extends RecyclerView.Adapter<VelriLinAdapter.ViewHolder> {
    public VelriLinViewModel viewModel;
    public final Context context;
    public final Fragment fragment;
    /**
     * Five bytes passed in by the creator. The ViewHolder constructor reads indexes 0 to 4, so a
     * shorter array makes every holder creation throw ArrayIndexOutOfBoundsException.
     */
    public final byte[] yearSemStdDivSub;
    public final LayoutInflater inflater;
    /**
     * Starts as an empty immutable list, so getItemCount is 0 until something outside assigns a
     * new list. RecyclerView redraws only after it is notified of that change.
     */
    public List<VelriLin> notes;

    public VelriLinAdapter(Context context, Fragment fragment, byte[] yearSemStdDivSub, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.fragment = fragment;
        this.yearSemStdDivSub = yearSemStdDivSub;
        inflater = LayoutInflater.from(context);
        notes = CollectionsKt.emptyList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = inflater.inflate(R.layout.item_velrilin, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the view model is looked up again on every bind
        viewModel = new ViewModelProvider(fragment).get(VelriLinViewModel.class);
        // position comes from RecyclerView and indexes notes directly, so notes must not shrink
        // without the adapter being notified.
        VelriLin note = notes.get(position);
        String format = context.getResources().getString(R.string.note_count);
        // The format gets a 1-based index and the total, so the third of five notes passes 3 and
        // 5.
        holder.nameText.setText(String.format(format, position + 1, getItemCount()));
        holder.detailText.setText(note.velriLin);
        // A new listener is set on each bind. It replaces the one left by whichever note this
        // recycled holder showed before.
        holder.optionButton.setOnClickListener(new VelriLinMenuListener(this, holder, note));
        ViewAnimator animator = new ViewAnimator(position, 0, 100, getItemCount(), 9, 2);
        animator.animate(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Caches the three views of one note row, found once when the row is inflated.
     */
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
            byte year = yearSemStdDivSub[0];
            byte sem = yearSemStdDivSub[1];
            byte std = yearSemStdDivSub[2];
            byte div = yearSemStdDivSub[3];
            byte sub = yearSemStdDivSub[4];
        }
    }

    /**
     * Outer adapter over Subject rows. Each row owns a horizontal RecyclerView whose adapter and
     * LiveData subscription are rebuilt on every bind, while all those inner lists share one
     * RecycledViewPool.
     */
    public static final class VelrilinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Subject> items;
        public final Context context;
        public final Fragment fragment;
        public final LayoutInflater inflater;
        public final RecyclerView.RecycledViewPool viewPool;
        /**
         * Used as the owner of every drop-notes subscription, and passed into each inner
         * VelriLinAdapter.
         */
        public LifecycleOwner lifecycleOwner;

        public VelrilinAdapter(Context context, Fragment fragment, LifecycleOwner lifecycleOwner) {
            List<Subject> emptyList;
            // A null context, fragment or lifecycleOwner ends in an exception before any field is
            // assigned.
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            if (fragment == null) {
                Intrinsics.checkNotNullParameter(null, "fragment");
                throw null;
            }
            if (lifecycleOwner == null) {
                Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                throw null;
            }
            this.context = context;
            this.fragment = fragment;
            this.lifecycleOwner = lifecycleOwner;
            LayoutInflater from = LayoutInflater.from(context);
            Intrinsics.checkExpressionValueIsNotNull(from, "LayoutInflater.from(context)");
            this.inflater = from;
            emptyList = CollectionsKt.emptyList();
            this.items = emptyList;
            this.viewPool = new RecyclerView.RecycledViewPool();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            if (viewGroup == null) {
                Intrinsics.checkNotNullParameter(null, "parent");
                throw null;
            }
            View inflate = inflater.inflate(R.layout.fragment_velrilin, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…_velrilin, parent, false)");
            return new VelrilinViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                Intrinsics.checkNotNullParameter(null, "holder");
                throw null;
            }
            Application application = (Application) this.context.getApplicationContext();
            SubjectViewModel subjectViewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(SubjectViewModel.class);
            Subject subject = items.get(position);
            VelrilinViewHolder velrilinViewHolder = (VelrilinViewHolder) holder;
            velrilinViewHolder.title.setText(subject.subjectRegular);
            velrilinViewHolder.title.setOnClickListener(NoOpClickListener.INSTANCE);
            ViewGroup subjectCard = velrilinViewHolder.subjectCard;
            Intrinsics.checkExpressionValueIsNotNull(subjectCard, "holder.subjectCard");
            subjectCard.getContext();
            // Orientation 0 is horizontal and false keeps normal order, so each subject's notes
            // scroll sideways.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(subjectCard.getContext(), 0, false);
            // When the row scrolls into view, the inner list prefetches four note rows in the same
            // pass as the outer list.
            linearLayoutManager.setInitialPrefetchItemCount(4);
            // These five values become the inner adapter's yearSemStdDivSub, which matches the
            // length its ViewHolder reads.
            byte[] values = {3, 1, 1, 1, 1};
            RecyclerView recyclerView = velrilinViewHolder.subjectCard;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "holder.subjectCard");
            recyclerView.setLayoutManager(linearLayoutManager);
            // A new inner adapter is made on each bind, so notes from a subject this holder showed
            // before cannot reach it.
            VelriLinAdapter velriLinAdapter = new VelriLinAdapter(this.context, this.fragment, values, this.lifecycleOwner);
            RecyclerView recyclerView2 = velrilinViewHolder.subjectCard;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "holder.subjectCard");
            recyclerView2.setAdapter(velriLinAdapter);
            Application application2 = (Application) this.context.getApplicationContext();
            ViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(application2).create(VelriLinViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider.Androi…oteViewModel::class.java)");
            // Before subscribing again, the observers this lifecycle owner holds on the LiveData
            // kept from the previous bind are removed. That LiveData then stops pushing lists into
            // the old inner adapter.
            if (velrilinViewHolder.dropNotes != null) {
                velrilinViewHolder.dropNotes.removeObservers(this.lifecycleOwner);
            }
            LiveData dropNotes = ((VelriLinViewModel) viewModel).getDropNotes(subject.std, subject.subjectCode);
            // Each emission for this subject goes to a ListChangeObserver holding the new inner
            // adapter, for as long as lifecycleOwner is active.
            dropNotes.observe(this.lifecycleOwner, new ListChangeObserver(velriLinAdapter));
            // The LiveData is kept on the holder so that the next bind of this holder can detach
            // it.
            velrilinViewHolder.dropNotes = dropNotes;
            // Sharing one pool lets note rows that scroll out of one subject's list be reused by
            // another subject's list.
            velrilinViewHolder.subjectCard.setRecycledViewPool(this.viewPool);
            ViewAnimator viewAnimator = new ViewAnimator(position, 0, 100, getItemCount(), 9, 2);
            View view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            viewAnimator.animate(view);
        }

        public final class VelrilinViewHolder extends RecyclerView.ViewHolder {

            /**
             * Null until the first bind, and afterwards the LiveData that the latest bind
             * subscribed to.
             */
            public LiveData<?> dropNotes;
            public final ConstraintLayout container;
            public final RecyclerView subjectCard;
            public final TextView title;

            /**
             * The presence of title is checked, while subjectCard and container are cast without a
             * check.
             */
            public VelrilinViewHolder(View view) {
                super(view);
                if (view == null) {
                    Intrinsics.checkNotNullParameter(null, "itemView");
                    throw null;
                }
                View findViewById = view.findViewById(R.id.velrilin_subject_name);
                Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.velrilin_subject_name)");
                this.title = (TextView) findViewById;
                this.subjectCard = (RecyclerView) view.findViewById(R.id.velrilin_parent_recycler_view);
                this.container = (ConstraintLayout) view.findViewById(R.id.velrilin_parent_cl);
            }
        }
    }
}
