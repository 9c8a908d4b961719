/*
 * Shows the list of substitutes in a recycler view and drives the activity's shared toolbar.
 * onCreateView sets the toolbar's title, builds the view model and binds its live list to the
 * adapter through an observer tied to the view's lifecycle. The options menu offers add, which
 * opens a SubstituteFragment dialog, and help. The toolbar field is set in onCreateView and read
 * again when the menu is created.
 */
package app.substitute;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.subject.ui.UiUtilsKt;
import in.zalrario.cce.R;

public final class SubstituteFragment2 extends Fragment {
    public SubstituteViewModel viewModel;
    public FragmentManager supportFragmentManager;
    public Toolbar toolbar;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        // The save item is removed from the toolbar's menu right after inflating; this reads the
        // toolbar field that onCreateView has set.
        toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        Activity activity = getActivity();
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.substitute_fragment_title));
        toolbar.setSubtitle(getString(R.string.substitute_fragment_subtitle));

        supportFragmentManager = getActivity().getSupportFragmentManager();
        Application application = getActivity().getApplication();
        // Calling create on the factory directly makes a new SubstituteViewModel each time
        // onCreateView runs.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(SubstituteViewModel.class);

        setHasOptionsMenu(true);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fragment);
        SubstituteAdapter adapter = new SubstituteAdapter(Objects.requireNonNull(getContext()), this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Because the observer is bound to the view's lifecycle owner, LiveData stops delivering
        // updates once the view is destroyed.
        viewModel.substitutes.observe(getViewLifecycleOwner(), new SubstituteObserver(adapter));
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.fragment_add) {
            SubstituteFragment fragment = new SubstituteFragment();
            Bundle arguments = new Bundle();
            // The dialog receives an explicit null under substitute_object.
            arguments.putParcelable("substitute_object", null);
            fragment.setArguments(arguments);
            fragment.show(supportFragmentManager, "");
        } else if (itemId == R.id.fragment_help) {
            UiUtilsKt.showHelpDialog(Objects.requireNonNull(getContext()), R.string.help_he_she);
        } else if (itemId != R.id.fragment_save) {
            return false;
        }
        return true;
    }
}
