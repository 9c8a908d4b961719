/*
 * Shows and saves the default values form. onCreateView inflates the layout, retitles and animates
 * the activity's toolbar, and creates a DefaultViewModel whose entries are observed so that a
 * loaded row fills the text fields. It then attaches a dropdown picker to the cast field and
 * animates the cards. Choosing save reads every field back into a DefaultValues with id 1 and
 * passes it to the view model's insert, while help opens a dialog. rootView and toolbar are set in
 * onCreateView and read later by the observer and the menu callbacks, so those callbacks depend on
 * it having run first.
 */
package app.defaults;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.core.ResourceIds;
import app.adapter.ViewAnimator;
import app.model2.DefaultValues;
import app.subject.ui.DropdownPicker;
import app.subject.ui.UiUtilsKt;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import in.zalrario.cce.R;

public final class DefaultFragment extends Fragment {
   public View rootView;
   public Toolbar toolbar;
   public DefaultViewModel defaultViewModel;


   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_default, container, false);

      // The toolbar is found in the activity's view, not in rootView, so the title and subtitle
      // change the toolbar that the activity shares.
      toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.title_fragment_default));
      toolbar.setSubtitle(getString(R.string.subtitle_fragment_default));
      int itemCount = toolbar.getChildCount();
      // Each toolbar child gets its own ViewAnimator, built from its index and the total child
      // count.
      for (int n = 0; n < itemCount; n++) {
         View item = toolbar.getChildAt(n);
         ViewAnimator animator = new ViewAnimator(n, 0, 50, itemCount, 3, 2);
         animator.animate(item);
      }

      getActivity().getSupportFragmentManager();

      Application application = getActivity().getApplication();
      // The factory's create() builds a new instance on each call, so each onCreateView gets a
      // fresh view model instead of one kept by a ViewModelProvider.
      defaultViewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(DefaultViewModel.class);

      // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
      // fragment.
      setHasOptionsMenu(true);

      defaultViewModel.entries.observe(getViewLifecycleOwner(), new Observer<DefaultValues>() {
         @Override
         public void onChanged(DefaultValues entry) {
            // A null entry leaves the fields unchanged.
            if (entry != null) {
               View v = rootView;
               ((TextInputEditText) v.findViewById(ResourceIds.default_mother_tongue)).setText(entry.motherTongue);
               ((TextInputEditText) v.findViewById(ResourceIds.default_medium)).setText(entry.medium);
               ((TextInputEditText) v.findViewById(ResourceIds.default_address)).setText(entry.address);
               ((TextInputEditText) v.findViewById(ResourceIds.default_father_work)).setText(entry.fatherWork);
               ((TextInputEditText) v.findViewById(ResourceIds.default_mother_work)).setText(entry.motherWork);
               ((TextInputEditText) v.findViewById(ResourceIds.default_cast)).setText(entry.cast);
            }
         }
      });

      // requireNonNull throws if the fragment has no context at this point.
      Context context = Objects.requireNonNull(getContext());
      TextInputEditText castField = (TextInputEditText) rootView.findViewById(ResourceIds.default_cast);
      new DropdownPicker(context, castField, this).showCastCategoryList();

      LinearLayout cardContainer = (LinearLayout) rootView.findViewById(ResourceIds.default_container_ll);
      int cardCount = cardContainer.getChildCount();
      for (int i = 0; i < cardCount; i++) {
         View card = cardContainer.getChildAt(i);
         ViewAnimator animator = new ViewAnimator(i, 0, 200, cardCount, 3, 2);
         animator.animate(card);
      }

      return rootView;
   }


   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.add_menu, menu);
      // After add_menu is inflated, its add item is taken off the toolbar's menu, so this screen
      // does not offer it.
      toolbar.getMenu().removeItem(R.id.fragment_add);
      System.out.println("menu index: " + toolbar.getMenu().getItem(0));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean returnValue = false;
      int itemId = item.getItemId();
      // The add branch only consumes the event and does nothing else.
      if (itemId == R.id.fragment_add) {
         returnValue = true;
      } else if (itemId == R.id.fragment_save) {
         //     Initialize a new default entry with id 1 and default
         //     values (the mask 126 leaves all other fields at their defaults).
         DefaultValues defaultEntry = new DefaultValues(1, null, null, null, null, null, null, 126);
         //
         //     Fill in custom values from the UI.
         View view = rootView;
         // Every save uses id 1, and the DAO's INSERT OR REPLACE overwrites the row with that id,
         // so repeated saves replace the same row.
         defaultEntry.motherTongue = String.valueOf(((TextInputEditText) view.findViewById(ResourceIds.default_mother_tongue)).getText());
         // String.valueOf turns each Editable into plain text, so an empty field is saved as an
         // empty string, not as null.
         defaultEntry.medium = String.valueOf(((TextInputEditText) view.findViewById(ResourceIds.default_medium)).getText());
         defaultEntry.address = String.valueOf(((TextInputEditText) view.findViewById(ResourceIds.default_address)).getText());
         defaultEntry.fatherWork = String.valueOf(((TextInputEditText) view.findViewById(ResourceIds.default_father_work)).getText());
         defaultEntry.motherWork = String.valueOf(((TextInputEditText) view.findViewById(ResourceIds.default_mother_work)).getText());
         defaultEntry.cast = String.valueOf(((TextInputEditText) view.findViewById(ResourceIds.default_cast)).getText());

         //
         //      Add the new entry to the table using an insert.
         defaultViewModel.insert(defaultEntry);
         returnValue = true;

         UiUtilsKt.showCustomToast("Values Saved!", Objects.requireNonNull(getContext()), (byte) 1);
      } else if (itemId == R.id.fragment_help) {
         // Help returns true so that the event is consumed here, and any other item falls through
         // with false.
         UiUtilsKt.showHelpDialog(Objects.requireNonNull(getContext()), R.string.help_default);
         returnValue = true;
      }
      return returnValue;
   }
}
