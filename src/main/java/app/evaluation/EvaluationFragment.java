/*
 * Builds the FE/SE marks screen of one class. onCreateView reads the class Setting and sets up the
 * toolbar and view model, onViewCreated fills the list, and the options menu starts the add form.
 * onCreateView must run first, since onViewCreated reads yssds and recyclerView. The form's
 * results come back through onActivityResult and go to the view model.
 */
package app.evaluation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HeadAdapter;
import app.model2.Evaluation;
import app.model2.Setting;
import app.model2.Student;
import app.student.StudentViewModel;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce._fese.AddUpdateEvaluationActivity;

import java.util.Collections;
import java.util.List;

/**
 * Lists the FE/SE marks of the class in the "yssds" Setting argument for its semester: a header
 * row, then one row per student (EvaluationAdapter2) with a card per subject and the grade strip.
 * Add opens AddUpdateEvaluationActivity, whose result (a new record) is saved here.
 */
public final class EvaluationFragment extends Fragment {
    public Setting yssds;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public EvaluationViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null when no arguments were set, so the fragment must always be given
        // a "yssds" Setting.
        yssds = getArguments().getParcelable("yssds");
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_fragment_Evaluation));
        toolbar.setSubtitle(String.format(getString(R.string.class_div_sem), yssds.std, yssds.div, yssds.sem));
        // The factory's create builds a new view model on each call rather than one kept by the
        // activity, so each onCreateView gets its own.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(EvaluationViewModel.class);
        // Without this, onCreateOptionsMenu is never called, and the add and help items do not
        // appear.
        setHasOptionsMenu(true);
        recyclerView = view.findViewById(R.id.recycler_view_fragment);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        // Removed from the toolbar's menu after inflating; the fragment_save case below only
        // consumes a click if one still arrives.
        toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragment_add:
                // Request code 2 must match the check in onActivityResult.
                UiUtilsKt.runIfOnline(getContext(), () -> {
                    // Built only inside the runIfOnline callback, so no form starts unless that
                    // helper calls it back.
                    Intent intent = new Intent(getContext(), AddUpdateEvaluationActivity.class);
                    intent.putExtra("year-sem-std-div-sub", yssds);
                    startActivityForResult(intent, 2);
                });
                return true;
            case R.id.fragment_help:
                UiUtilsKt.showHelpDialog(getContext(), R.string.help_fese_add);
                return true;
            case R.id.fragment_save:
                return true;
            default:
                // Unhandled items return false, so the activity or other fragments may handle
                // them.
                return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HeadAdapter headAdapter = new HeadAdapter(getContext());
        // The header's single line joins the year text and the class text with a space.
        String yearText = String.format(getString(R.string.report_year_3), UiUtilsKt.getAcademicYear(yssds.year));
        String classText = String.format(getString(R.string.class_div_sem_text), yssds.std, yssds.div, yssds.sem);
        headAdapter.setItems(Collections.singletonList(yearText + ' ' + classText));
        EvaluationAdapter2 adapter = new EvaluationAdapter2(getContext(), this, getViewLifecycleOwner(), yssds);
        // ConcatAdapter places the header row above the student rows.
        recyclerView.setAdapter(new ConcatAdapter(headAdapter, adapter));

        StudentViewModel studentViewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(StudentViewModel.class);
        // The students of the semester, in roll order: roll1 in semester 1, roll2 otherwise
        LiveData<List<Student>> students = yssds.sem == 1
                ? studentViewModel.getStudentsSortedByRoll1(yssds.std, yssds.div, yssds.year)
                : studentViewModel.getStudentsSortedByRoll2(yssds.std, yssds.div, yssds.year);
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // even if the fragment lives on.
        students.observe(getViewLifecycleOwner(), list -> {
            // A null list leaves the rows already shown in place.
            if (list != null) {
                adapter.items = list;
                // The whole list is swapped, so every row is redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Saves the record the add/update form hands back: an update when its UPDATE flag is set,
     * an insert otherwise. Anything but RESULT_OK for request 2 shows "Cancelled!".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // RESULT_OK with no intent saves nothing and shows no toast.
            if (data != null) {
                Evaluation evaluation = data.getParcelableExtra("in.zalrario.cce.evaluation.DATA");
                // A missing UPDATE flag counts as false, so the record is inserted.
                if (data.getBooleanExtra("in.zalrario.cce.evaluation.UPDATE", false)) {
                    viewModel.update(evaluation);
                } else {
                    viewModel.insert(evaluation);
                }
            }
        } else {
            // A result for any request code other than 2 also lands here and shows the toast.
            UiUtilsKt.showCustomToast("Cancelled!", getContext(), (byte) 3);
        }
    }
}
