/*
 * Shows the notes screen for one Setting. onCreateView reads that Setting from the arguments under
 * key yssds, titles the activity toolbar and creates the VelriLinViewModel. onViewCreated then
 * attaches a VelrilinAdapter and feeds it the subjects for the Setting's std, div and year. The
 * add item opens AddUpdateVelriLinActivity with request code 2, and onActivityResult turns the
 * answer into an insert or update through the view model.
 */
package app.velrilin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.VelriLin;
import app.model2.Setting;
import app.subject.SubjectViewModel;
import app.subject.ui.UiUtilsKt;
import app.velrilin.VelriLinAdapter.VelrilinAdapter;

import in.zalrario.cce.R;
import in.zalrario.cce._dropnotes.AddUpdateVelriLinActivity;

public final class VelriLinFragment extends Fragment {
    public VelriLinViewModel viewModel;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public Setting yearSemStdDivSub;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Fails with a NullPointerException if the fragment was created without arguments.
        this.yearSemStdDivSub = (Setting) arguments.getParcelable("yssds");
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        Activity activity = getActivity();
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_fragment_velrilin));
        Context context = getContext();
        String format = context.getString(R.string.class_div_sem);
        // The subtitle format receives std, div and sem in that order.
        toolbar.setSubtitle(String.format(format,
                yearSemStdDivSub.std, yearSemStdDivSub.div, yearSemStdDivSub.sem));
        FragmentActivity fragmentActivity = getActivity();
        fragmentActivity.getSupportFragmentManager();
        // The factory creates a new VelriLinViewModel directly instead of fetching one from a
        // provider store, so it is not shared with other screens.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(VelriLinViewModel.class);
        setHasOptionsMenu(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fragment);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_add) {
            Intent intent = new Intent(getContext(), AddUpdateVelriLinActivity.class);
            intent.putExtra("yssds", yearSemStdDivSub);
            // Request code 2 is the value onActivityResult checks before acting on the result.
            startActivityForResult(intent, 2);
            return true;
        } else if (itemId == R.id.fragment_help) {
            UiUtilsKt.showHelpDialog(getContext(), R.string.help_drop);
            return true;
        } else if (itemId == R.id.fragment_save) {
            // The save item is consumed without doing anything. Any unknown item returns false so
            // other handlers may take it.
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Application application = getActivity().getApplication();
        SubjectViewModel subjectViewModel = new ViewModelProvider.AndroidViewModelFactory(application)
                .create(SubjectViewModel.class);

        // This fragment is both the adapter's fragment and its lifecycle owner, so the inner
        // drop-note subscriptions last as long as the fragment itself, not just its view.
        VelrilinAdapter adapter = new VelrilinAdapter(getContext(), this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Observed with the view's lifecycle owner, so subject updates stop when the view is
        // destroyed and start again with a new view.
        subjectViewModel.getSubjects(
                yearSemStdDivSub.std,
                yearSemStdDivSub.div,
                yearSemStdDivSub.year)
                .observe(getViewLifecycleOwner(), new VelriLinListObserver(adapter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code shows "Cancelled!".
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK but no data, nothing happens and no toast is shown.
            if (data != null) {
                Parcelable parcelable = data.getParcelableExtra("in.zalrario.cce.velrilin.DATA");
                VelriLin note = (VelriLin) parcelable;
                // A missing update flag defaults to false, so the returned note is inserted.
                boolean update = data.getBooleanExtra("in.zalrario.cce.velrilin.UPDATE", false);
                if (update) {
                    viewModel.updateVelriLin(note);
                } else {
                    viewModel.insertVelriLin(note);
                }
            }
        } else {
            UiUtilsKt.showCustomToast("Cancelled!", getContext(), (byte) 3);
        }
    }
}
