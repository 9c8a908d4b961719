/*
 * Observes one student's evaluation rows. Each non-null emission goes to the nested
 * EvaluationAdapter, then a fresh LiveData of that student's per-subject sums is built and watched
 * by a GradeObserver. Only one sums observer is kept; the previous one is removed before the new
 * one is attached. EvaluationAdapter2 calls detach when the holder moves to another student.
 */
package app.evaluation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;

import app.model2.Setting;
import app.model2.Student;

import java.util.List;

public final class StudentEvaluationObserver<T> implements Observer {
    public final EvaluationAdapter2 adapter;
    public final EvaluationAdapter gradeAdapter;
    public final EvaluationViewModel viewModel;
    public final Student student;
    public final EvaluationAdapter2.EvaluationViewHolder holder;
    /**
     * The current sums LiveData and its GradeObserver; both are null until the first non-null
     * emission.
     */
    private LiveData sumData;
    private Observer sumObserver;

    public StudentEvaluationObserver(EvaluationAdapter2 evaluationAdapter2, EvaluationAdapter evaluationAdapter, EvaluationViewModel evaluationViewModel, Student student, EvaluationAdapter2.EvaluationViewHolder evaluationViewHolder) {
        this.adapter = evaluationAdapter2;
        this.gradeAdapter = evaluationAdapter;
        this.viewModel = evaluationViewModel;
        this.student = student;
        this.holder = evaluationViewHolder;
    }

    // Stops the grade strip observer of this student, once the holder shows another one.
    public void detach() {
        if (this.sumData != null) {
            this.sumData.removeObserver(this.sumObserver);
        }
    }

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        // A null list is ignored and leaves the current sums observer in place.
        if (it != null) {
            this.gradeAdapter.setItems(it);
            this.gradeAdapter.notifyDataSetChanged();
            System.out.println("eval->" + it);
            Setting yssds = this.adapter.yssds;
            LiveData s;
            // subject sums of this student for the configured semester
            if (yssds.sem == (byte) 1) {
                EvaluationDaoImpl dao = (EvaluationDaoImpl) this.viewModel.repository.dao;
                // For each subject this sums fe1 to fe8 and se1 to se3, counting nulls as 0; for
                // example, fe1 = 5, fe2 null, se1 = 10 and the rest 0 give sumT 15. The WHERE
                // filter on tEvaluation drops students with no matching evaluation rows, so they
                // produce no result rows.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT tStudent.name, tStudent.id, tEvaluation.sub, Sum(COALESCE(tEvaluation.fe1,0)+COALESCE(tEvaluation.fe2,0)+COALESCE(tEvaluation.fe3,0)+COALESCE(tEvaluation.fe4,0)+COALESCE(tEvaluation.fe5,0)+COALESCE(tEvaluation.fe6,0)+COALESCE(tEvaluation.fe7,0)+COALESCE(tEvaluation.fe8,0)+ COALESCE(tEvaluation.se1,0)+COALESCE(tEvaluation.se2,0)+COALESCE(tEvaluation.se3,0)) AS sumT FROM tStudent LEFT JOIN tEvaluation ON tStudent.id = tEvaluation.studentId WHERE tEvaluation.std=? AND tEvaluation.div=? AND tEvaluation.sem=1 AND tEvaluation.studentId=? GROUP BY tStudent.name, tStudent.id, tEvaluation.sub ORDER BY tStudent.roll1 ASC",
                        3);
                // Bind order follows the placeholders: yssds.std, yssds.div, then the student id.
                query.bindLong(1, yssds.std);
                query.bindLong(2, yssds.div);
                query.bindString(3, this.student.id);
                // Watching both tables makes a change to either one rerun the sums.
                s = dao.database.getInvalidationTracker().createLiveData(new String[]{"tStudent", "tEvaluation"}, false, new StudentSumCallable(dao, query));
            } else {
                EvaluationDaoImpl dao = (EvaluationDaoImpl) this.viewModel.repository.dao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT tStudent.name, tStudent.id, tEvaluation.sub, Sum(COALESCE(tEvaluation.fe1,0)+COALESCE(tEvaluation.fe2,0)+COALESCE(tEvaluation.fe3,0)+COALESCE(tEvaluation.fe4,0)+COALESCE(tEvaluation.fe5,0)+COALESCE(tEvaluation.fe6,0)+COALESCE(tEvaluation.fe7,0)+COALESCE(tEvaluation.fe8,0)+ COALESCE(tEvaluation.se1,0)+COALESCE(tEvaluation.se2,0)+COALESCE(tEvaluation.se3,0)) AS sumT FROM tStudent LEFT JOIN tEvaluation ON tStudent.id = tEvaluation.studentId WHERE tEvaluation.std=? AND tEvaluation.div=? AND tEvaluation.sem=2 AND tEvaluation.studentId=? GROUP BY tStudent.name, tStudent.id, tEvaluation.sub ORDER BY tStudent.roll2 ASC",
                        3);
                query.bindLong(1, yssds.std);
                query.bindLong(2, yssds.div);
                query.bindString(3, this.student.id);
                s = dao.database.getInvalidationTracker().createLiveData(new String[]{"tStudent", "tEvaluation"}, false, new StudentSumListCallable(dao, query));
            }
            // Removing the old sums observer first keeps each evaluation change from stacking
            // another observer on the strip.
            detach();
            this.sumData = s;
            this.sumObserver = new GradeObserver(this);
            s.observe(this.adapter.lifecycleOwner, this.sumObserver);
        }
    }
}
