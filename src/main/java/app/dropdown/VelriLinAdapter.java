/*
 * Lists notes in a RecyclerView, one row per entry, showing the note text and a name built from
 * the note's subject. Each bind asks a fresh SubjectViewModel for the subject that matches the
 * note's subject id and the Setting's std, div and year. A NoteChangeObserver, tied to the
 * lifecycle owner, observes that LiveData and fills the name. The holder keeps the live data and
 * observer, so a recycled row drops its old subscription before taking a new one. The option
 * button gets a NoteOptionsMenuListener built from this adapter, the holder and the note.
 */
package app.dropdown;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewAnimator;
import app.model2.Notes;
import app.model2.Setting;
import app.subject.SubjectViewModel;
import in.zalrario.cce.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VelriLinAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Replaced by a new NoteViewModel on every bind, so code that reaches it through this adapter
     * sees the most recent one.
     */
    public NoteViewModel viewModel;

    /**
     * Empty at start, so no rows show until notes is replaced.
     */
    public List<Notes> notes = CollectionsKt.emptyList();
    /**
     * Supplies the std, div and year for the subject lookup on each bind.
     */
    public final Setting noteDao;
    public final LayoutInflater inflater;
    /**
     * Subject observers follow this owner's lifecycle and stop receiving updates once it is
     * destroyed.
     */
    public LifecycleOwner lifecycleOwner;

    public VelriLinAdapter(Context context, Fragment fragment,
                           Setting yssDao,
                           LifecycleOwner lifecycleOwner){
        super();

        // Any null argument fails at once with its parameter name; fragment is checked but not
        // kept.
        if(context==null){Intrinsics.checkNotNullParameter(null, "context");throw null;}
        if(fragment==null){Intrinsics.checkNotNullParameter(null, "fragment");throw null;}
        if(yssDao==null){Intrinsics.checkNotNullParameter(null, "yssds");throw null;}
        if(lifecycleOwner==null){Intrinsics.checkNotNullParameter(null, "lifecycleOwner");throw null;}

        this.context = context;
        this.noteDao = yssDao;
        this.lifecycleOwner = lifecycleOwner;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent==null){Intrinsics.checkNotNullParameter(null, "parent");throw null;}
        View itemView = inflater.inflate(R.layout.item_velrilin,parent,false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,  int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;
        if(holder==null){Intrinsics.checkNotNullParameter(null, "holder");throw null;}

        // Calling create on the factory directly builds a new instance each time instead of
        // reusing one from a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory((Application) this.context.getApplicationContext())
                .create(NoteViewModel.class);

        // position comes from the count reported by getItemCount(), so it indexes notes directly.
        Notes note = notes.get(position);
        holder.detailText.setText(note.note);

        // Also a fresh SubjectViewModel on every bind, created the same way.
        ViewModel sVM = new ViewModelProvider.AndroidViewModelFactory((Application) this.context.getApplicationContext())
                .create(SubjectViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(sVM, "ViewModelProvider.Androi\u2026ectViewModel::class.java)");
        SubjectViewModel subjectViewModel = (SubjectViewModel)sVM;
        Setting mainSetting = noteDao;
        byte std = mainSetting.std;
        byte div = mainSetting.div;
        Byte subject;
        // A note without a subject id throws NullPointerException here, before this holder's
        // observer is touched.
        if ((subject = note.subjectId)==null){Intrinsics.throwNpe();throw null;}
        // Holders are recycled; without this removal, the old LiveData would keep writing an
        // earlier note's subject into this row.
        if (holder.subjectLiveData != null) {
            holder.subjectLiveData.removeObserver(holder.subjectObserver);
        }
        NoteChangeObserver subjectObserver = new NoteChangeObserver(holder,note);
        // For example, a note with subject 3 gets class subject 3 for the Setting's std, div and
        // year, and the observer then shows "3. " followed by its regular name.
        LiveData subjectLiveData = subjectViewModel.findSubject(std,div,subject.byteValue(),this.noteDao.year);
        subjectLiveData.observe(lifecycleOwner,subjectObserver);
        // Stored after observing, so the next bind of this holder can unsubscribe it.
        holder.subjectLiveData = subjectLiveData;
        holder.subjectObserver = subjectObserver;
        // A new listener on each bind carries this row's note and holder.
        holder.optionButton.setOnClickListener(new NoteOptionsMenuListener(this,holder,note));

        ViewAnimator animator = new ViewAnimator(position,0,100,getItemCount(),
                9,2);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // Every bind animates the row, including rebinds of recycled rows.
        animator.animate(itemView);
    }

    @Override
    public int getItemCount() {
        // The row count follows notes only.
        return this.notes.size();
    }

    /**
     * Keeps the three child views of item_velrilin so binding does not look them up again.
     */
    public final class ViewHolder
    extends RecyclerView.ViewHolder {
        public final TextView detailText;
        public final TextView nameText;
        public final ImageButton optionButton;
        /**
         * The live data and observer attached for this row; both stay null until the first bind.
         */
        LiveData subjectLiveData;
        Observer subjectObserver;

        public ViewHolder(View v) {
            super(v);
            if(v==null){Intrinsics.checkNotNullParameter(null, "itemView");throw null;}

            View view = v.findViewById(R.id.velrilin_item_detail);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.velrilin_item_detail)");
            this.detailText = (TextView)view;
            view = v.findViewById(R.id.velrilin_item_name);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.velrilin_item_name)");
            this.nameText = (TextView)view;
            view = v.findViewById(R.id.velrilin_item_option);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.velrilin_item_option)");
            this.optionButton = (ImageButton)view;
        }
    }

}
