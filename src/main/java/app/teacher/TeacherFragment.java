/*
 * Shows the teacher list for the class year stored in the settings, with one header row naming the
 * academic year above the teacher rows, both joined in a ConcatAdapter. onCreateView titles the
 * activity's toolbar, loads the settings, builds the view model and adapters, and subscribes to
 * the DAO's LiveData for that year; each emission replaces the adapter's whole list. The options
 * menu offers help and add, where add opens TeacherDialogFragment with no teacher. The menu
 * callbacks read toolbar and supportFragmentManager, which only onCreateView sets, so they depend
 * on it having run first.
 */
package app.teacher;

import kotlin.jvm.internal.Intrinsics;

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

import app.adapter.HeadAdapter;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

/**
 * Fields stay null until onCreateView fills them; later reads go through Kotlin null checks that
 * throw if a field is still null.
 */
public final class TeacherFragment extends Fragment {
    public HeadAdapter headAdapter;
    public Toolbar toolbar;
    public FragmentManager supportFragmentManager;
    public TeacherViewModel viewModel;
    public TeacherAdapter teacherAdapter;
    public Setting yearSettings;
    public androidx.recyclerview.widget.ConcatAdapter recyclerAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // checkNotNullParameter with null throws, so the following throw null is never reached;
        // the same pairing recurs throughout this class.
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        final View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        final Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The toolbar is looked up in the activity's layout rather than in the inflated view, so
        // the hosting activity must contain R.id.toolbar.
        final View viewById = activity.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(viewById, "activity!!.findViewById<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar)viewById;
        ((Toolbar)viewById).setTitle(this.getString(R.string.title_fragment_teacher));
        final Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        currentToolbar.setSubtitle(this.getString(R.string.subtitle_fragment_teacher));
        final androidx.fragment.app.FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity!!.supportFragmentManager");
        this.supportFragmentManager = fragmentManager;
        final Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // These settings feed the header text; the list filter reads its own copy further down.
        this.yearSettings = UiUtilsKt.loadClassSettings(context);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        this.setHasOptionsMenu(true);
        final Application application = this.requireActivity().getApplication();
        // Calling the factory's create directly builds a new TeacherViewModel on every
        // onCreateView instead of taking one kept in a ViewModelStore.
        this.viewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(TeacherViewModel.class);
        final RecyclerView recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_view_fragment);
        final Context context2 = this.getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
        // The adapter is given this fragment as well as the context.
        this.teacherAdapter = new TeacherAdapter(context2, this);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        final Context context3 = this.getContext();
        if (context3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
        final HeadAdapter newHeadAdapter = this.headAdapter = new HeadAdapter(context3);
        final Context context4 = this.getContext();
        if (context4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final String s = context4.getString(R.string.report_year_3);
        Intrinsics.checkExpressionValueIsNotNull(s, "context!!.getString(R.string.report_year_3)");
        final Setting yearSettings = this.yearSettings;
        if (yearSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yssds");
            throw null;
        }
        // Fills the single placeholder in report_year_3 with the academic year derived from the
        // stored year.
        final String format = String.format(s, Arrays.copyOf(new Object[] { UiUtilsKt.getAcademicYear(yearSettings.year) }, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        // The header adapter always holds exactly one item, the formatted year line.
        newHeadAdapter.setItems(CollectionsKt.listOf(format));
        // Array order sets display order: the header at index 0 renders above the teachers at
        // index 1.
        final RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
        final HeadAdapter currentHeadAdapter = this.headAdapter;
        if (currentHeadAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headAdapter");
            throw null;
        }
        adapters[0] = currentHeadAdapter;
        final TeacherAdapter currentTeacherAdapter = this.teacherAdapter;
        if (currentTeacherAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("teacherAdapter");
            throw null;
        }
        adapters[1] = currentTeacherAdapter;
        final List adapterList = CollectionsKt.listOf(adapters);
        recyclerView.setAdapter(this.recyclerAdapter = new androidx.recyclerview.widget.ConcatAdapter(adapterList));
        final Context context5 = this.getContext();
        if (context5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context5, "context!!");
        // Settings are read a second time; this copy supplies the year that filters the teacher
        // query.
        final Setting setting = UiUtilsKt.loadClassSettings(context5);
        final TeacherViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Only rows of tTeacher whose year equals this byte reach the observer below.
        final byte year = setting.year;
        // Observed with the lifecycle owner from getViewLifecycleOwner(), so updates follow that owner.
        viewModel.repository.dao.getAllByType(year).observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(final Object o) {
                // A null emission is ignored; a non-null list replaces the adapter's teachers and
                // notifyDataSetChanged redraws every row.
                final List list = (List)o;
                if (list != null) {
                    final TeacherAdapter teacherAdapter = TeacherFragment.this.teacherAdapter;
                    if (teacherAdapter != null) {
                        teacherAdapter.setTeachers(list);
                        teacherAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("teacherAdapter");
                    throw null;
                }
            }
        });
        final androidx.fragment.app.FragmentActivity activity2 = this.getActivity();
        if (activity2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
        Intrinsics.checkExpressionValueIsNotNull(activity2.getSupportFragmentManager(), "activity!!.supportFragmentManager");
        return inflate;
    }

    /**
     * Inflates add_menu into the passed menu, then removes the save item through the toolbar's own
     * menu, so toolbar must already be set by onCreateView.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(null, "menu");
            throw null;
        }
        if (menuInflater != null) {
            menuInflater.inflate(R.menu.add_menu, menu);
            final Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.getMenu().removeItem(R.id.fragment_save);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem != null) {
            // Unknown ids return false so that other handlers may take the item.
            switch (menuItem.getItemId()) {
                default: {
                    return false;
                }
                case R.id.fragment_help: {
                    final Context context = this.getContext();
                    if (context != null) {
                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        UiUtilsKt.showHelpDialog(context, R.string.help_teacher);
                        break;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The bundle carries a null teacher_object and the dialog is shown with an empty
                // tag; there is no break, so control falls into the fragment_save case and the
                // method returns true.
                case R.id.fragment_add: {
                    final TeacherDialogFragment teacherDialogFragment = new TeacherDialogFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("teacher_object", null);
                    teacherDialogFragment.setArguments(bundle);
                    final FragmentManager fragmentManager = this.supportFragmentManager;
                    if (fragmentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                        throw null;
                    }
                    teacherDialogFragment.show(fragmentManager, "");
                }
                // The save item is consumed here without any action.
                case R.id.fragment_save: {
                    break;
                }
            }
            return true;
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
