/*
 * Lists the students of one class, read from the "yssds" argument, under a single header row, and
 * lets the user reorder them by dragging. The list comes from the view model sorted by the current
 * semester's roll number, and each emission replaces both students and the adapter. Save walks
 * students in display order and rewrites that semester's roll numbers to match the positions. Add
 * opens AddStudentActivity with request code 1, and onActivityResult hands the returned student to
 * the view model to update or insert. onCreateView must run before any menu action, because it
 * sets classInfo and viewModel.
 */
package app.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HeadAdapter;
import app.model2.Setting;
import app.model2.Student;
import app.subject.ui.UiUtilsKt;
import app.peldevan.PeldevanViewModel;

import in.zalrario.cce._student.AddStudentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StudentListFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment. It is set just before the add
     * screen is launched and chooses which branch onActivityResult takes.
     */
    public static boolean awaitingAddResult = false;
    public StudentViewModel viewModel;
    public StudentAdapter adapter;
    public Toolbar toolbar;
    /**
     * The placeholder is replaced in onCreateView by the "yssds" argument, which supplies std,
     * div, sem and year for every query and title.
     */
    public Setting classInfo = new Setting();
    /**
     * Replaced by each list the observer receives, and the same object is handed to the adapter.
     * Save numbers the students in this list's order.
     */
    public ArrayList<Student> students = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the three ids handled below report the item as consumed. Any other id returns
        // false.
        boolean ret = false;

        switch (item.getItemId()) {

            case in.zalrario.cce.R.id.fragment_add: {
                ret = true;

                Context context = getContext();
                // The add screen is opened only from inside the Runnable passed to runIfOnline.
                UiUtilsKt.runIfOnline(context, new Runnable() {
                    @Override
                    public final void run() {
                        awaitingAddResult = true;

                        // The class's std and div travel as two bytes under "std-div". Request
                        // code 1 is the one onActivityResult tests for.
                        byte[] byteArray = new byte[]{classInfo.std, classInfo.div};
                        Intent intent = new Intent(getContext(), AddStudentActivity.class);
                        intent.putExtra("std-div", byteArray);
                        startActivityForResult(intent, 1);
                    }
                });
                break;
            }


            case in.zalrario.cce.R.id.fragment_save: {
                ret = true;
                // Counts only the students whose roll number actually changes, so the toast
                // reports real updates.
                int count = 0;
                int totalItems = students.size();
                for (int i = 0; i < totalItems; i++) {
                    Student stu = students.get(i);
                    // The semester-1 roll is used when sem is 1 and the semester-2 roll for any
                    // other value, matching the query chosen in onCreateView. Example: a student
                    // at index 2 with roll 5 gets roll 3 and is updated, while one already holding
                    // 3 is skipped. The byte cast makes positions past 127 wrap to negative
                    // values.
                    if (String.valueOf(classInfo.sem == (byte) 1 ? stu.rollNoSem1 : stu.rollNoSem2).equals(String.valueOf(i + 1))) {
                        continue;
                    } else {
                        if (classInfo.sem == (byte) 1) {
                            stu.rollNoSem1 = (byte) (i + 1);
                        } else {
                            stu.rollNoSem2 = (byte) (i + 1);
                        }
                        viewModel.updateStudent(stu);
                        count++;
                    }
                }

                // With two changed rolls the message reads "2 Students Updated! ".
                String msg = count + " Students Updated! ";
                Context context = getContext();
                UiUtilsKt.showCustomToast(msg, context, (byte) 1);
                break;
            }


            case in.zalrario.cce.R.id.fragment_help: {
                ret = true;

                Context context = getContext();
                UiUtilsKt.showHelpDialog(context, in.zalrario.cce.R.string.help_student);
                break;
            }
        }

        return ret;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(in.zalrario.cce.R.menu.add_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle j_2 = getArguments();
        // A missing bundle or "yssds" entry leaves classInfo unusable, and the subtitle formatting
        // below then fails.
        classInfo = j_2.getParcelable("yssds");

        View view = inflater.inflate(in.zalrario.cce.R.layout.fragment_recyclerview, container, false);
        Activity activity = getActivity();
        // The toolbar belongs to the host activity, not to this fragment's layout.
        Toolbar toolbar = (Toolbar) activity.findViewById(in.zalrario.cce.R.id.toolbar);
        this.toolbar = toolbar;

        toolbar.setTitle(getString(in.zalrario.cce.R.string.title_fragment_student));
        String string;
        Context context = this.getContext();
        string = context.getString(in.zalrario.cce.R.string.class_div_sem);

        // The subtitle is filled with std, div and sem, in that order.
        CharSequence title = String.format(string, Arrays.copyOf(new Object[]{classInfo.std, classInfo.div, classInfo.sem}, 3));
        toolbar.setSubtitle((CharSequence) title);
        FragmentActivity fragmentActivity = this.getActivity();
        fragmentActivity.getSupportFragmentManager();
        this.setHasOptionsMenu(true);
        RecyclerView recyclerview;
        // Calling create on the factory directly builds a new view model instead of one held in a
        // ViewModelProvider store, so each onCreateView gets its own.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(StudentViewModel.class);
        PeldevanViewModel peldevanViewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(PeldevanViewModel.class);
        recyclerview = (RecyclerView) view.findViewById(in.zalrario.cce.R.id.recycler_view_fragment);

        recyclerview.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The query is chosen by the same sem test the save loop uses, so the displayed order
        // follows the roll numbers being edited.
        LiveData liveData = classInfo.sem == (byte) 1 ? viewModel.getStudentsSortedByRoll1(classInfo.std, classInfo.div, classInfo.year) :
        viewModel.getStudentsSortedByRoll2(classInfo.std, classInfo.div, classInfo.year);

        Handler handler = new Handler();
        // Observation starts 100 ms later on a Handler bound to this thread's Looper, not
        // immediately, and not at all once the view is gone.
        handler.postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                if (getView() == null) return;
                liveData.observe(getViewLifecycleOwner(), new Observer() {

                    @Override
                    public void onChanged(Object value) {
                        // Each emission rebuilds the adapter, the header, the combined adapter and
                        // a new touch helper from scratch.
                        List list = (List) value;
                        ArrayList studentList;
                        if (value != null) {
                            studentList = (ArrayList) list;
                            // The fragment and the new adapter share this list object.
                            students = studentList;
                            Context context = getContext();

                            adapter = new StudentAdapter(context, StudentListFragment.this, studentList);

                            Context headContext = getContext();
                            HeadAdapter headAdapter = new HeadAdapter(headContext);
                            Context context_1 = getContext();

                            String classDivText = context_1.getString(in.zalrario.cce.R.string.class_div_text);
                            Object[] classDivArgs = new Object[]{classInfo.std, classInfo.div};
                            String classDiv = String.format(classDivText, Arrays.copyOf(classDivArgs, 2));

                            StringBuilder stringBuilder = new StringBuilder();
                            Context context2 = getContext();

                            String reportYear = context2.getString(in.zalrario.cce.R.string.report_year_3);

                            Object[] yearArgs = new Object[]{UiUtilsKt.getAcademicYear(classInfo.year)};
                            String year = String.format(reportYear, yearArgs);

                            // The header holds exactly one row: the formatted academic year, a
                            // space, then the class/div text.
                            headAdapter.setItems(CollectionsKt.listOf(stringBuilder.append(year).
                            append(' ').append(classDiv).toString()));


                            RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[] {headAdapter, adapter};

                            // The header adapter comes first, so student rows follow the single
                            // header row in the combined list.
                            ConcatAdapter mergeAdapter = new ConcatAdapter((List) CollectionsKt.listOf(adapters));
                            RecyclerView recyclerView = recyclerview;

                            recyclerView.setAdapter(mergeAdapter);


                            // The superclass takes drag directions and then swipe directions, so 3
                            // is ItemTouchHelper.UP plus DOWN and 0 disables swiping. Rows can
                            // only be dragged vertically.
                            ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeCallback(adapter, 3, 0));
                            RecyclerView target = recyclerview;

                            // attach the touch helper to the list, first detaching it from any previous one
                            // After detaching, the swipe velocity limits come from the list's
                            // resources and the touch slop from its context's
                            // ViewConfiguration.
                            touchHelper.attachToRecyclerView(target);
                        }

                    }
                });
            }
        }), 100L);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Supports vertical reordering of the student rows only. Swipes do nothing.
     */
    public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        public final StudentAdapter adapter;

        public SwipeCallback(StudentAdapter adapter, int swipeRightDrawable, int swipeLeftDrawable) {
            super(swipeRightDrawable, swipeLeftDrawable);
            this.adapter = adapter;
        }

        // Positions are the adapter's own, so the header row above the students is not counted.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A row from any other adapter, such as the header, rejects the move, so the header
            // can neither be dragged nor serve as a drop target.
            if (viewHolder.getBindingAdapter() != adapter || target.getBindingAdapter() != adapter) {
                return false;
            }
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            // ItemTouchHelper calls this as the dragged row passes each neighbour, so a drag from
            // 0 to 3 arrives as swaps 0-1, 1-2 and 2-3.
            Collections.swap(adapter.getStudentList(), from, to);
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (awaitingAddResult) {
            // In this branch any request code other than 1, or any result other than RESULT_OK,
            // leaves the method without any effect.
            if (requestCode == 1) {
                // A missing intent ends handling without any change.
                if (resultCode == Activity.RESULT_OK) {
                    Student student;
                    if (intent == null) {
                        return;
                    }

                    student = intent.getParcelableExtra("in.zalrario.cce.student.DATA");

                    // The UPDATE flag decides the path: true sends the student to updateStudent,
                    // otherwise it is inserted on the IO dispatcher within the view model's scope.
                    if (intent.getBooleanExtra("in.zalrario.cce.student.UPDATE", false)) {
                        viewModel.updateStudent(student);
                    } else {
                        // launch the insert as a coroutine on the view model's scope
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> InsertStudentCoroutineKt.insertStudentCoroutine(viewModel, student, c));
                    }
                    return;
                }
            }
        } else {
            Log.d("MyAdapter", "onActivityResult");
            // Fallback path: an OK result with data inserts the new student, as the add screen
            // hands back only new ones. Every other result, including OK with no data, shows
            // "Cancelled!".
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    Student student = intent.getParcelableExtra("in.zalrario.cce.student.DATA");
                    // The UPDATE flag is only printed here, and the student is inserted whatever
                    // its value.
                    String message = "student*****--- " + intent.getBooleanExtra("in.zalrario.cce.student.UPDATE", false) +
                      " ---" + student;
                    System.out.println(message);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> InsertStudentCoroutineKt.insertStudentCoroutine(viewModel, student, c));

                }

            } else {
                UiUtilsKt.showCustomToast("Cancelled!", getContext(), (byte) 3);

            }
        }
    }
}
