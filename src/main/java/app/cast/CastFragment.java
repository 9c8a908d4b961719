/*
 * Shows the tCast rows in a RecyclerView. onCreateView inflates the list, retitles the activity's
 * shared toolbar and obtains a fragment-scoped CastViewModel. It then observes the model's casts
 * LiveData and pushes each non-null list into a CastAdapter. The options menu offers help and add,
 * and add opens a CastBottomSheet through the fragment manager that onCreateView stores, so menu
 * handling relies on onCreateView having run first.
 */
package app.cast;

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

import app.model2.Caste;
import app.subject.ui.UiUtilsKt;
import in.zalrario.cce.R;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class CastFragment extends Fragment {

	public androidx.fragment.app.FragmentManager fragmentManager;
	public CastViewModel viewModel;
	public Toolbar toolbar;

	@Override
	public void onDestroyView(){
		super.onDestroyView();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_recyclerview,
		                                   container, false);

		// The toolbar belongs to the activity layout, not to this fragment's view, so the title
		// and subtitle set here replace whatever the previous screen showed there.
		toolbar = Objects.requireNonNull(getActivity())
		                 .findViewById(R.id.toolbar);
		toolbar.setTitle(getString(
				R.string.title_fragment_cast));
		toolbar.setSubtitle(getString(
				R.string.subtitle_fragment_cast));

		final androidx.fragment.app.FragmentActivity fragmentActivity =
				Objects.requireNonNull(getActivity());
		fragmentManager = fragmentActivity.getSupportFragmentManager();


		Application application = fragmentActivity.getApplication();

		// The AndroidViewModelFactory is needed because CastViewModel's constructor takes an
		// Application; scoping to this fragment keeps one model across view re-creation.
		viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(application)).get(CastViewModel.class);


		/* To allow fragment use options menu, this must be done */
		setHasOptionsMenu(true);
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view_fragment);
		final CastAdapter adapter = new CastAdapter(Objects.requireNonNull(getContext()), this);
		recyclerView.setAdapter(adapter);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		//Runs when theres a change in data
		viewModel.casts
				.observe(getViewLifecycleOwner(), new Observer() {
					@Override
					@SuppressWarnings("unchecked")
					public void onChanged(Object o) {
						// The raw Observer hands over Object, hence the unchecked cast; a null
						// value is ignored and leaves the adapter showing its previous list.
						List<Caste> payload = (List<Caste>) o;
						if(payload != null) {
							// The list is swapped before notifyDataSetChanged() is called, so the adapter reads
							// the new data.
							adapter.setCasts(payload);
							adapter.notifyDataSetChanged();
						}
					}
				});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.add_menu, menu);
		// Drops fragment_save from the toolbar menu after inflating, leaving the other add_menu
		// entries.
		toolbar.getMenu().removeItem(R.id.fragment_save);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// Returns true for help, add and save, the last doing nothing, and false for any other id
		// so the framework can pass it on.
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.fragment_help:
				Context context = Objects.requireNonNull(getContext());
				UiUtilsKt.showHelpDialog(context, R.string.help_caste);
				break;
			case R.id.fragment_add:
				CastBottomSheet sheet = new CastBottomSheet();
				Bundle bundle = new Bundle();
				// The arguments carry the cast_object key with a null value rather than omitting
				// it.
				bundle.putParcelable("cast_object", null);
				sheet.setArguments(bundle);
				sheet.show(Objects.requireNonNull(fragmentManager), "");
				break;
			case R.id.fragment_save:
				break;
			default:
				result = false;
		}
		return result;
	}
}
