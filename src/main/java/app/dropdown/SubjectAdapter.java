/*
 * Shows one row per student, each holding the student's name and a horizontal list of that
 * student's notes for the class subject's semester. Rows come from the notes list, which starts
 * empty and is replaced through NotesObserver. Binding a row builds a new VelriLinAdapter and a
 * Room LiveData query on tNote that the row's holder keeps, so a recycled row drops its old query
 * before taking a new one. All inner lists share one view pool, and every bind also animates the
 * row.
 */
package app.dropdown;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.student.StudentViewModel;
import app.model2.Setting;
import app.model2.Student;
import app.adapter.ViewAnimator;

import in.zalrario.cce.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubjectAdapter extends RecyclerView.Adapter {
               /**
                * Holds students, one per row; it starts as an empty list, so getItemCount is 0
                * until NotesObserver sets it.
                */
               public List<Student> notes;
               public final LayoutInflater inflater;
               /**
                * Owner for every row's notes query; NotesFragment passes itself, so those
                * observers follow the fragment's lifecycle rather than its view's.
                */
               public LifecycleOwner lifecycleOwner;
               public final Fragment fragment;
               /**
                * Class subject whose sem selects the notes each row shows; it is also handed to
                * every row's VelriLinAdapter.
                */
               public final Setting subject;
               public final Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
        }

        View v = this.inflater.inflate(R.layout.fragment_velrilin, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "inflater.inflate(R.layou…_velrilin, parent, false)");
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        SubjectAdapter.ViewHolder holder = (SubjectAdapter.ViewHolder)viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
        }

        StudentViewModel studentViewModel = (StudentViewModel)(new ViewModelProvider.AndroidViewModelFactory((Application) this.context.getApplicationContext())).create(StudentViewModel.class);
        // The item is a Student, and its name labels the row.
        Student subject = this.notes.get(position);
        holder.subjectName.setText((CharSequence)subject.name);

        RecyclerView cardRecycler = holder.studentRecycler;

        int layout_flag = LinearLayoutManager.HORIZONTAL;
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(cardRecycler.getContext(), layout_flag,
                false);

        // Prefetching four inner items lets nested rows be laid out ahead of time while the outer
        // list scrolls.
        layoutManager.setInitialPrefetchItemCount(4);
        RecyclerView studentRecycler = holder.studentRecycler;
        studentRecycler.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

        Context adapterContext = this.context;
        Fragment adapterFragment = this.fragment;
        app.model2.Setting adapterSubject = this.subject;
        LifecycleOwner adapterOwner = this.lifecycleOwner;
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // student's notes; it stays empty until the query below delivers.
        VelriLinAdapter subjectadapter = new VelriLinAdapter(adapterContext, adapterFragment, adapterSubject, adapterOwner);
        studentRecycler = holder.studentRecycler;
        studentRecycler.setAdapter((RecyclerView.Adapter) subjectadapter);

        // This view model is only used to reach the repository's DAO for the per-row query.
        NoteViewModel viewmodel = (NoteViewModel)(new ViewModelProvider.AndroidViewModelFactory((Application) this.context.getApplicationContext())).create(NoteViewModel.class);
        String studentID = subject.studentID;
        // studentID must be non-null or the bind throws; it is only printed, and the query uses
        // the student's id.
        if (studentID == null) {
            Intrinsics.throwNpe();
        }
        System.out.println("note-->" + studentID);

        String studentId = subject.id;
        // sem comes from the class subject, not from the student, so every row filters on the same
        // semester.
        byte sem = this.subject.sem;
        if (studentId == null) {
            Intrinsics.checkNotNullParameter(null, "studentId");
        }

        NoteDaoImpl noteDao = (NoteDaoImpl) viewmodel.repository.noteDao;
        if (noteDao == null) {
            throw null;
        }

        // Notes of this student in the current semester, ordered by subject
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote WHERE sem=? AND studentId=? ORDER BY sub ASC", 2);
        // Bind indexes follow the placeholders: 1 is sem and 2 is the student id. For sem 2 and id
        // "s7", the row gets that student's semester-2 notes sorted by sub.
        query.bindLong(1, sem);
        query.bindString(2, studentId);
        // Tracked on tNote, so any write to that table reruns the query and sends a fresh list.
        LiveData notesData = noteDao.database.getInvalidationTracker().createLiveData(new String[]{"tNote"}, false, new NoteListCallableAlt(noteDao, query));

        // Results go to this row's own VelriLinAdapter, whose list they replace.
        if (holder.notesData != null) {
            // Removing the old query's observers keeps a recycled holder from piling up observers
            // for students it no longer shows.
            holder.notesData.removeObservers(this.lifecycleOwner);
        }
        holder.notesData = notesData;
        notesData.observe(this.lifecycleOwner, new AdapterObserver(subjectadapter));

        // One shared pool lets inner note views be reused across rows, instead of each inner list
        // inflating its own.
        holder.studentRecycler.setRecycledViewPool(this.recycledViewPool);
        holder.subjectName.setOnClickListener(NoOpClickListener.INSTANCE);
        int totalSize = this.getItemCount();
        ViewAnimator animator = new ViewAnimator(position, 0, 100, totalSize, 9, 2);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // The row is animated on every bind, including rebinds of recycled rows.
        animator.animate(itemView);
    }

    @Override
    public int getItemCount() {
        // notes starts as EmptyList and NotesObserver only assigns non-null lists, so this size
        // call does not meet null from those paths.
        return this.notes.size();
    }

    /**
     * Each null argument throws at its parameter check before any field is set.
     */
    public SubjectAdapter( Context context,  Fragment fragment,  LifecycleOwner lifecycleOwner, app.model2.Setting subject) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
        }

        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "fragment");
        }

        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
        }

        if (subject == null) {
            Intrinsics.checkNotNullParameter(null, "yssds");
        }

        this.context = context;
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
        this.subject = subject;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
        this.notes = EmptyList.INSTANCE;
    }

    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public final class ViewHolder extends RecyclerView.ViewHolder {
                    public final TextView subjectName;
                    public final RecyclerView studentRecycler;
                    public final ConstraintLayout parentLayout;
                    /**
                     * The query this row currently observes, kept so that the next bind can detach
                     * it; it is null until the holder's first bind.
                     */
                    public LiveData notesData;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);

            if (itemView == null) {
                Intrinsics.checkNotNullParameter(null, "itemView");
            }

            View nameView = itemView.findViewById(R.id.velrilin_subject_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.findViewById(R.id.velrilin_subject_name)");
            this.subjectName = (TextView)nameView;
            // The inner RecyclerView and the layout are looked up without a null check, so the row
            // layout must contain these ids.
            this.studentRecycler = (RecyclerView) itemView.findViewById(R.id.velrilin_parent_recycler_view);
            this.parentLayout = (ConstraintLayout) itemView.findViewById(R.id.velrilin_parent_cl);
        }
    }
}
