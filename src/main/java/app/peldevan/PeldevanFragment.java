/*
 * Shows tPeldevan notes in a RecyclerView and drives the activity toolbar. onCreateView must run
 * first. It sets the toolbar title and subtitle, stores the activity's FragmentManager, turns on
 * the options menu, gets PeldevanViewModel and connects its vishays LiveData to a PeldevanAdapter
 * through PeldevanListObserver. The menu callbacks then read toolbar and fragmentManager, and they
 * throw if these were never set.
 */
package app.peldevan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists notes. Adding goes through PeldevanDialog; this class has no direct writes.
 */
public final class PeldevanFragment extends Fragment {

    public PeldevanViewModel viewModel;
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * The activity's own toolbar, so the title, subtitle and menu changes made here apply to the
     * activity's bar.
     */
    public androidx.appcompat.widget.Toolbar toolbar;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(null, "menu");
            throw null;
        }

        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Adds the items of add_menu to the menu the system passes in.
        inflater.inflate(R.menu.add_menu, menu);
        Toolbar currentToolbar = toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The save item is removed from the toolbar's own menu, so this needs toolbar from
        // onCreateView; if toolbar is still unset, the method throws.
        currentToolbar.getMenu().removeItem(R.id.fragment_save);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Looked up in the activity, so the activity must contain a view with the id toolbar; a
        // missing one fails the null check below.
        View findViewById = activity.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "activity!!.findViewById<Toolbar>(R.id.toolbar)");
        toolbar = (Toolbar)findViewById;
        toolbar.setTitle(getString(R.string.title_fragment_peldevan));
        Toolbar currentToolbar = toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        currentToolbar.setSubtitle(getString(R.string.subtitle_fragment_peldevan));

        androidx.fragment.app.FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        androidx.fragment.app.FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "activity!!.supportFragmentManager");
        // Kept so the add action can show PeldevanDialog later; onOptionsItemSelected throws if
        // this was never assigned.
        fragmentManager = manager;
        // Without this, the system does not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
        // With the fragment as owner, the view model is kept across configuration changes; the
        // factory builds it through its Application constructor.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(fragmentActivity.getApplication())).get(PeldevanViewModel.class);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_fragment);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        PeldevanAdapter adapter = new PeldevanAdapter(context, this);
        recyclerView.setAdapter(adapter);
        PeldevanViewModel currentViewModel = viewModel;
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        if (currentViewModel != null) {
                // Each list emitted by vishays reaches the adapter through PeldevanListObserver.
                currentViewModel.vishays.observe(this.getViewLifecycleOwner(), new PeldevanListObserver(adapter));
        } else {
                Intrinsics.throwNpe();
                throw null;
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        // Returning true marks the item as handled; false for unknown ids lets other handlers see
        // the event.
        switch(item.getItemId()) {
            case R.id.fragment_add:
                PeldevanDialog insertVisha = new PeldevanDialog();
                Bundle args = new Bundle();
                // This screen passes a null peldevan_object when adding a note.
                args.putParcelable("peldevan_object", null);
                    insertVisha.setArguments(args);
                androidx.fragment.app.FragmentManager manager = this.fragmentManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                    throw null;
                }
                    insertVisha.show(manager, "");
                return true;
            case R.id.fragment_help:
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                UiUtilsKt.showHelpDialog(context, R.string.help_peldevan);
                return true;
            // The save item is consumed with no action.
            case R.id.fragment_save:
                return true;
            default:
                return false;
        }
    }
}
