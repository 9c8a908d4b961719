/*
 * Fragment that shows the report list. onCreateView inflates a RecyclerView layout and labels the
 * activity's toolbar with the report title and a class, division and semester subtitle. It feeds
 * the list a ConcatAdapter with a one-row year header from HeadAdapter followed by a
 * ReportAdapter. The ReportViewModel's reportList is observed through ReportObserver, so new lists
 * reach the adapter while the view lives. onCreateView also stores the support FragmentManager
 * that the options menu needs to open AppSettingFragment, and turns that menu on.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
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
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HeadAdapter;
import app.model2.Setting;
import app.setting.AppSettingFragment;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;

public final class ReportFragment extends Fragment {
    /**
     * Set in onCreateView; onOptionsItemSelected throws if the margin item is chosen before this
     * is assigned.
     */
    public FragmentManager fragmentManager;
    /**
     * The hosting activity's toolbar, found by id in the activity layout; this fragment only sets
     * its title and subtitle.
     */
    public Toolbar toolbar;
    public ReportViewModel viewModel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(null, "menu");
            throw null;
        } else if (menuInflater != null) {
            // Both menu and inflater must be non-null; the page_margin_menu items are added to the
            // menu passed in.
            menuInflater.inflate(R.menu.page_margin_menu, menu);
        } else {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        } else if (menuItem.getItemId() == R.id.fragment_margin) {
            AppSettingFragment appSettingFragment = new AppSettingFragment();
            FragmentManager manager = this.fragmentManager;
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.container_main, appSettingFragment, "app-setting-fragment");
                transaction.commit();
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
            throw null;
        } else {
            if (menuItem.getItemId() == R.id.fragment_help_report) {
                // Help needs a context, which is null when the fragment is detached; in that case
                // the call throws instead of showing the dialog.
                Context context = getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    UiUtilsKt.showHelpDialog(context, R.string.help_report);
                    return true;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            // Returning false leaves other menu items to other handlers.
            return false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        View root = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        // Class settings are read once here, and the toolbar subtitle and the year header are both
        // built from this snapshot, so later setting changes appear only when the view is
        // recreated.
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Setting classSetting = UiUtilsKt.loadClassSettings(context);
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Looked up in the activity, not in root, so the host layout must contain a toolbar with
        // this id.
        View toolbarView = activity.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbarView, "activity!!.findViewById<Toolbar>(R.id.toolbar)");
        Toolbar titleToolbar = (Toolbar) toolbarView;
        this.toolbar = titleToolbar;
        if (titleToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        titleToolbar.setTitle(getString(R.string.title_report));
        Toolbar subtitleToolbar = this.toolbar;
        if (subtitleToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        subtitleToolbar.setSubtitle(getString(R.string.subtitle_fragment_cast));
        Toolbar classToolbar = this.toolbar;
        if (classToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Context formatContext = getContext();
        if (formatContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Subtitle shows the class, division and semester
        String classFormat = formatContext.getString(R.string.class_div_sem);
        Intrinsics.checkExpressionValueIsNotNull(classFormat, "context!!.getString(R.string.class_div_sem)");
        // The format string receives three arguments in order, std, div and sem, each passed as a
        // Byte.
        String classSubtitle = String.format(classFormat, Arrays.copyOf(new Object[]{Byte.valueOf(classSetting.std), Byte.valueOf(classSetting.div), Byte.valueOf(classSetting.sem)}, 3));
        Intrinsics.checkExpressionValueIsNotNull(classSubtitle, "java.lang.String.format(format, *args)");
        classToolbar.setSubtitle(classSubtitle);
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "activity!!.supportFragmentManager");
        this.fragmentManager = manager;
        // Scoped to this fragment, so the same ReportViewModel instance comes back when the view
        // is recreated while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
        Context headContext = getContext();
        if (headContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(headContext, "context!!");
        HeadAdapter headAdapter = new HeadAdapter(headContext);
        Context yearContext = getContext();
        if (yearContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String yearFormat = yearContext.getString(R.string.report_year_3);
        Intrinsics.checkExpressionValueIsNotNull(yearFormat, "context!!.getString(R.string.report_year_3)");
        // The header adapter gets a single item: report_year_3 filled with getAcademicYear of the
        // stored year.
        String yearTitle = String.format(yearFormat, Arrays.copyOf(new Object[]{UiUtilsKt.getAcademicYear(classSetting.year)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(yearTitle, "java.lang.String.format(format, *args)");
        headAdapter.setItems(CollectionsKt.listOf(yearTitle));
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view_fragment);
        Context adapterContext = getContext();
        if (adapterContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context!!");
        // ReportAdapter receives this fragment as well as the context.
        ReportAdapter reportAdapter = new ReportAdapter(adapterContext, this);
        List adapters = CollectionsKt.listOf(new RecyclerView.Adapter[]{headAdapter, reportAdapter});
        // ConcatAdapter shows the adapters one after another, so the year header row always sits
        // above the report rows.
        ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setAdapter(concatAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReportViewModel reportViewModel = this.viewModel;
        if (reportViewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Observing with the view lifecycle owner ties the subscription to this view, so a
        // recreated view registers a fresh observer and the old one is dropped when its view is
        // destroyed.
        reportViewModel.reportList.observe(getViewLifecycleOwner(), new ReportObserver(reportAdapter));
        return root;
    }
}
