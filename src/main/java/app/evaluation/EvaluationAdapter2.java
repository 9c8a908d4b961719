/*
 * RecyclerView adapter with one row per student; each row shows the name, a profile picture, a
 * nested horizontal list fed by EvaluationAdapter and a strip of grades. Binding a row starts a
 * Room LiveData of that student's tEvaluation rows for the configured semester. Its
 * StudentEvaluationObserver fills the nested list and then opens a second LiveData, whose
 * GradeObserver redraws the grade strip. The holder keeps the current LiveData and observer so
 * that a rebind can drop them before observing the next student. All nested lists share one view
 * pool.
 */
package app.evaluation;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewAnimator;
import app.model2.Setting;
import app.model2.Student;
import app.student.StudentViewModel;

import in.zalrario.cce.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class EvaluationAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final Fragment fragment;
    public LifecycleOwner lifecycleOwner;
    public final Setting yssds;
    public final LayoutInflater inflater;
    public List<Student> items;
    /**
     * Shared by every row's nested list so that item views are recycled across rows.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;

    public EvaluationAdapter2(Context context, Fragment fragment, LifecycleOwner lifecycleOwner, Setting yssds) {
        this.context = context;
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
        this.yssds = yssds;
        this.inflater = LayoutInflater.from(context);
        this.items = Collections.emptyList();
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    public final class EvaluationViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final RecyclerView studentCard;
        public final LinearLayout gradeLayout;
        public final ImageView profileImage;
        /**
         * The LiveData and observer for the student currently bound to this holder; both are null
         * until the first bind.
         */
        public LiveData evaluationLiveData;
        public StudentEvaluationObserver evaluationObserver;

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.evaluation_student_name);
            studentCard = (RecyclerView) itemView.findViewById(R.id.evaluation_parent_recycler_view);
            gradeLayout = (LinearLayout) itemView.findViewById(R.id.evaluation_grade_info);
            profileImage = (ImageView) itemView.findViewById(R.id.evaluation_round_image_profile);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.fragment_evaluation_parent, parent, false);
        return new EvaluationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EvaluationViewHolder holder = (EvaluationViewHolder) viewHolder;
        StudentViewModel stuVm = new ViewModelProvider.AndroidViewModelFactory((Application) context.getApplicationContext()).create(StudentViewModel.class);
        Student current = items.get(position);

        holder.nameView.setText(current.name);

        // horizontal list, not reversed
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Lets each nested list prefetch its first four items while the outer list scrolls.
        layoutManager.setInitialPrefetchItemCount(4);

        holder.studentCard.setLayoutManager(layoutManager);
        EvaluationAdapter gradeAdapter = new EvaluationAdapter(context, fragment, yssds, lifecycleOwner);
        holder.studentCard.setAdapter(gradeAdapter);

        //Init evaluation viewModel
        EvaluationViewModel evalViewModel = (EvaluationViewModel) new ViewModelProvider.AndroidViewModelFactory((Application) context.getApplicationContext()).create(EvaluationViewModel.class);

        // evaluations of this student in the configured semester
        byte sem = yssds.sem;
        String studentId = current.id;
        EvaluationDaoImpl dao = (EvaluationDaoImpl) evalViewModel.repository.dao;
        // The query has two bind arguments: 1 is the semester from the settings and 2 is the
        // student id; rows come back in id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE sem=? AND studentId=? ORDER BY id ASC", 2);
        query.bindLong(1, sem);
        query.bindString(2, studentId);
        // A recycled holder still observes its previous student. Removing that observer and
        // detaching its grade strip observer keeps old updates from landing on this row.
        if (holder.evaluationLiveData != null) {
            holder.evaluationLiveData.removeObserver(holder.evaluationObserver);
            holder.evaluationObserver.detach();
        }
        // An invalidation on tEvaluation reruns the query, so any write to that table refreshes
        // the row.
        holder.evaluationLiveData = dao.database.getInvalidationTracker().createLiveData(new String[]{"tEvaluation"}, false, new EvaluationListCallable(dao, query));
        holder.evaluationObserver = new StudentEvaluationObserver(this, gradeAdapter, evalViewModel, current, holder);
        // The observer is tied to lifecycleOwner, so updates stop once the owner is destroyed.
        holder.evaluationLiveData.observe(lifecycleOwner, holder.evaluationObserver);

        holder.studentCard.setRecycledViewPool(recycledViewPool);

        int itemCount = getItemCount();
        // Mask 2 sets lastPosition to -1, so each bind animates with type 9 for 100 ms. Speed is
        // the item count; for example, position 4 of 10 items starts after (28/10+1)*50 = 150 ms.
        ViewAnimator animator = new ViewAnimator(position, 0, 100, itemCount, 9, 2);
        animator.animate(holder.itemView);

        ContextWrapper cw = new ContextWrapper(context);
        // Pictures are read from the app-private Images directory, named by regNo plus .jpg.
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        File imagePath = new File(directory, current.regNo + ".jpg");
        if (imagePath.exists()) {
            RequestCreator request = Picasso.get().load(imagePath);
            request.fit();
            request.centerCrop();
            // fit and centerCrop scale the picture to the image view's size and crop the overflow.
            request.into(holder.profileImage, null);
        } else {
            // Without a picture file, a gender value of 1 shows ic_boy and any other value shows
            // ic_girl.
            int img = "1".equals(String.valueOf(current.gender)) ? R.drawable.ic_boy : R.drawable.ic_girl;
            holder.profileImage.setImageResource(img);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
