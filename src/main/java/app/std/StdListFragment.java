/*
 * Shows the classes of the current academic year in a RecyclerView: one heading row from
 * HeadAdapter followed by StdListAdapter's rows, joined by a ConcatAdapter. onCreateView borrows
 * the host activity's toolbar and support fragment manager, loads the saved class settings, gets
 * StdViewModel and observes its LiveData for the settings' year, pushing each new list into the
 * adapter. The options menu offers add and help, where add opens StudentBottomSheet with no
 * Standard. The menu callbacks read the toolbar and fragment manager, so they rely on onCreateView
 * having run first.
 */
package app.std;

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

import app.adapter.HeadAdapter;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class StdListFragment extends Fragment {
    /**
     * Joins headAdapter and stdAdapter so the heading scrolls together with the class rows.
     */
    public androidx.recyclerview.widget.ConcatAdapter adapter;
    /**
     * The activity's support manager rather than this fragment's child manager, so bottom sheets
     * are shown on the activity.
     */
    public FragmentManager fragmentManager;
    public HeadAdapter headAdapter;
    public StdListAdapter stdAdapter;
    public Toolbar toolbar;
    /**
     * Set once in onCreateView; its year picks both the heading text and which rows are observed.
     */
    public Setting settings;
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so it survives configuration
     * changes while the fragment lives.
     */
    public StdViewModel viewModel;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Throws at once if the framework passes a null item.
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.fragment_add) {
            StudentBottomSheet studentBottomSheet = new StudentBottomSheet();
            Bundle bundle = new Bundle();
            // An explicit null under std_object, so the sheet receives no existing Standard.
            bundle.putParcelable("std_object", null);
            studentBottomSheet.setArguments(bundle);
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager != null) {
                studentBottomSheet.show(fragmentManager, "");
            } else {
                // Reached only if the add item fires before onCreateView stored the manager; the
                // call throws and the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                throw null;
            }
        } else if (itemId == R.id.fragment_help) {
            Context context = getContext();
            if (context == null) {
                // getContext is null once the fragment is detached; this path throws
                // NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            UiUtilsKt.showHelpDialog(context, (int) R.string.help_std);
        } else if (itemId != R.id.fragment_save) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The toolbar belongs to the activity's layout, so the title and subtitle set next stay on
        // it after this fragment's view goes.
        View findViewById = activity.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById,
                "activity!!.findViewById<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) findViewById;
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.setTitle(getString(R.string.title_fragment_std));
            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {
                toolbar3.setSubtitle(getString(R.string.subtitle_fragment_std));
                FragmentActivity activity2 = getActivity();
                if (activity2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager,
                        "activity!!.supportFragmentManager");
                this.fragmentManager = supportFragmentManager;
                // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this
                // fragment.
                setHasOptionsMenu(true);
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                // setting.year from these saved settings drives both the heading text and the
                // query observed below.
                this.settings = UiUtilsKt.loadClassSettings(context);
                Application application = activity2.getApplication();
                // ViewModelProvider returns the same StdViewModel for this fragment across view
                // recreation instead of building a new one.
                this.viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(application)).get(StdViewModel.class);
                View findViewById2 = inflate.findViewById(R.id.recycler_view_fragment);
                Context context2 = getContext();
                if (context2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                FragmentManager fragmentManager = this.fragmentManager;
                if (fragmentManager != null) {
                    // The adapter is given the context, this fragment and the activity's manager.
                    this.stdAdapter = new StdListAdapter(context2, this, fragmentManager);
                    RecyclerView recyclerView = (RecyclerView) findViewById2;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    Context context3 = getContext();
                    if (context3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
                    // Each step below reads the field it just set and throws if it is still null,
                    // so any failure stops view creation with an exception.
                    this.headAdapter = new HeadAdapter(context3);
                    HeadAdapter headAdapter2 = this.headAdapter;
                    if (headAdapter2 != null) {
                        Context context4 = getContext();
                        if (context4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // report_year_3 is a format string taking one argument, filled with the
                        // academic year built from setting.year.
                        String string = context4.getString(R.string.report_year_3);
                        Intrinsics.checkExpressionValueIsNotNull(string,
                                "context!!.getString(R.string.report_year_3)");
                        Object[] objArr = new Object[1];
                        Setting setting = this.settings;
                        if (setting != null) {
                            objArr[0] = UiUtilsKt.getAcademicYear(setting.year);
                            String format = String.format(string, Arrays.copyOf(objArr, 1));
                            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                            // The heading adapter holds exactly one item, the formatted year line.
                            headAdapter2.setItems(CollectionsKt.listOf(format));
                            StdListAdapter stdListAdapter = this.stdAdapter;
                            if (stdListAdapter != null) {
                                HeadAdapter headAdapter3 = this.headAdapter;
                                if (headAdapter3 != null) {
                                    // Order matters: the heading comes first, so it sits at
                                    // position 0 and the class rows follow it.
                                    this.adapter = new androidx.recyclerview.widget.ConcatAdapter((List) CollectionsKt.listOf(new RecyclerView.Adapter[]{headAdapter3, stdListAdapter}));
                                    androidx.recyclerview.widget.ConcatAdapter concatAdapter = this.adapter;
                                    if (concatAdapter != null) {
                                        recyclerView.setAdapter(concatAdapter);
                                        StdViewModel stdViewModel = this.viewModel;
                                        if (stdViewModel != null) {
                                            Setting setting2 = this.settings;
                                            if (setting2 != null) {
                                                // Observed with the view's lifecycle owner, so
                                                // updates stop when the view is destroyed and a
                                                // recreated view registers a fresh observer without
                                                // stacking old ones.
                                                stdViewModel.getStdsByYear(setting2.year).observe(
                                                        getViewLifecycleOwner(), new Observer() {
                                                            @Override
                                                            public void onChanged(Object obj) {
                                                                List list = (List) obj;
                                                                // A null emission is ignored and the adapter keeps
                                                                // showing its previous rows.
                                                                if (list != null) {
                                                                    StdListAdapter stdListAdapter = StdListFragment.this.stdAdapter;
                                                                    if (stdListAdapter != null) {
                                                                        stdListAdapter.setStds(list);
                                                                        // Redraws every row on each change without diffing,
                                                                        // then prints the list to standard output.
                                                                        stdListAdapter.notifyDataSetChanged();
                                                                        String message = "stdviewmodel->" + list;
                                                                        System.out.println(message);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("stdAdapter");
                                                                        throw null;
                                                                    }
                                                                }
                                                            }
                                                        });
                                            } else {
                                                // Thrown if settings is still null, with the label
                                                // yssds as the property name.
                                                Intrinsics.throwUninitializedPropertyAccessException("yssds");
                                                throw null;
                                            }
                                        } else {
                                            // A null viewModel throws NullPointerException here
                                            // instead of the uninitialized property message used
                                            // by the other branches.
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("headAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("stdAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yssds");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("headAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                    throw null;
                }
                // The root is returned only after every step succeeded; each null branch throws
                // instead.
                return inflate;
            }
            // Both toolbar null branches throw, so onCreateView never returns without a toolbar
            // set.
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        Intrinsics.checkParameterIsNotNull(menuInflater, "inflater");
        // Inflates the shared add_menu, which also carries a save item this screen does not want.
        menuInflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            // Removes fragment_save from the toolbar's own menu rather than the menu passed in,
            // which needs the toolbar set by onCreateView.
            toolbar2.getMenu().removeItem(R.id.fragment_save);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        // Adds nothing to the base behaviour; the list observer needs no manual removal because it
        // is tied to the view lifecycle.
        super.onDestroyView();
    }
}
