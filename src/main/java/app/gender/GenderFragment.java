/*
 * Lists Gender rows in a RecyclerView and sets up the activity's toolbar. onCreateView sets the
 * toolbar title and subtitle, gets the fragment manager and view model, and finds the list.
 * onViewCreated then attaches a GenderAdapter and observes the view model's genders LiveData. The
 * options menu opens a GenderSheet or a help dialog. toolbar, fragmentManager, viewModel and
 * recyclerView are all set in onCreateView, and each later read of them throws if it is still
 * null.
 */
package app.gender;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.subject.ui.UiUtilsKt;
import in.zalrario.cce.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fragment to show [Gender] objects in a [RecyclerView]
 */
public final class GenderFragment extends Fragment {


  public RecyclerView recyclerView;

  public GenderViewModel viewModel;

  public Toolbar toolbar;

  public FragmentManager fragmentManager;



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

    // The menu is inflated into `menu`, but the save item is removed from the activity toolbar's
    // own menu. That depends on onCreateView having set `toolbar` first.
    inflater.inflate(R.menu.add_menu, menu);

    Toolbar toolbar = this.toolbar;
    if (toolbar != null) {
      toolbar.getMenu().removeItem(R.id.fragment_save);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(null, "inflater");
      throw null;
    }

    View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

    /*
     * For showing toolbar-menu buttons
     */
    Activity activity = getActivity();
    if (activity == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // The toolbar belongs to the host activity, not this fragment's layout, so an activity without
    // R.id.toolbar fails the check below.
    View findViewById = activity.findViewById(R.id.toolbar);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "activity!!.findViewById<Toolbar>(R.id.toolbar)");
    toolbar = (Toolbar) findViewById;

    Toolbar toolbar = this.toolbar;
    if (toolbar != null) {
      toolbar.setTitle(getString(R.string.title_fragment_gender));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }

    Toolbar toolbar1 = this.toolbar;
    if (toolbar1 != null) {
      toolbar1.setSubtitle(getString(R.string.subtitle_fragment_gender));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }

    FragmentActivity hostActivity = getActivity();

    if (hostActivity == null) {
      Intrinsics.throwNpe();
      throw null;
    }

    Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
    fragmentManager = hostActivity.getSupportFragmentManager();

    ViewModelProvider.AndroidViewModelFactory factory =
        new ViewModelProvider.AndroidViewModelFactory(hostActivity.getApplication());
    // The provider is scoped to this fragment, so the same GenderViewModel, and its LiveData,
    // survives a re-creation of the view.
    viewModel = new ViewModelProvider(this, factory).get(GenderViewModel.class);

    // The menu callbacks above and below run only because of this call.
    setHasOptionsMenu(true);

    View findView = view.findViewById(R.id.recycler_view_fragment);
    Intrinsics.checkExpressionValueIsNotNull(findView, "view.findViewById<Recycl\u2026d.recycler_view_fragment)");
    recyclerView = (RecyclerView) findView;

    return view;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item == null) {
      Intrinsics.checkNotNullParameter(null, "item");
      throw null;
    }

    boolean result = true;
    switch (item.getItemId()) {
      case R.id.fragment_add: {

        GenderSheet sheet = new GenderSheet();
        Bundle bundle = new Bundle();
        // An explicit null under "gender_object" gives the sheet no Gender to work on.
        bundle.putParcelable("gender_object", null);
        sheet.setArguments(bundle);
        FragmentManager manager = fragmentManager;
        if (manager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
          throw null;
        }
        sheet.show(manager, "");

        break;
      }

      case R.id.fragment_help: {
        Context context = getContext();
        if (context == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        UiUtilsKt.showHelpDialog(context, R.string.help_gender);

        break;
      }

      // Save is consumed, returning true, but does nothing; it is also removed from the toolbar in
      // onCreateOptionsMenu.
      case R.id.fragment_save:
        break;

      default:
        // Unhandled ids return false, so the framework can offer the item to other handlers.
        result = false;
    }

    return result;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }

    Context context = getContext();

    if (context == null) {
      Intrinsics.throwNpe();
      throw null;
    }

    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");

    final GenderAdapter adapter = new GenderAdapter(context, this);

    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }

    RecyclerView recyclerView1 = this.recyclerView;
    if (recyclerView1 != null) {
      recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }

    GenderViewModel genderViewModel = viewModel;
    if (genderViewModel == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // Observing with the view's lifecycle owner stops updates when the view is destroyed, so no
    // stale adapter is fed after onDestroyView.
    genderViewModel.genders.observe(getViewLifecycleOwner(), new GenderObserver<>(adapter));
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  /**
   * Pushes each emitted list into the adapter and redraws the whole list. A null emission is
   * ignored, so the previous rows stay on screen.
   */
  static final class GenderObserver<T> implements Observer {

    private final GenderAdapter adapter;

    GenderObserver(GenderAdapter adapter) {
    this.adapter = adapter;
    }


    @Override
    public void onChanged(Object o) {
      List genders = (List) o;
      if (genders != null) {
        adapter.genders = genders;
        adapter.notifyDataSetChanged();
      }
    }
  }
}
