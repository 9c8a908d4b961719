/*
 * Shows the attendance records of one class as a list under a one-line header, with the class
 * chosen by the std, div and year of a Setting passed in the fragment arguments. onCreateView
 * reads the Setting, titles the host activity's toolbar and finds the RecyclerView. onViewCreated
 * then joins a header adapter with a PresentyAdapter and feeds the PresentyAdapter from a Room
 * query that re-runs when tAttendance changes. The options menu opens AddUpdateAttendanceActivity
 * under request code 2, and onActivityResult answers anything other than a successful result for
 * that code.
 */
package app.attendance;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HeadAdapter;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce._attendance.AddUpdateAttendanceActivity;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import androidx.room.RoomSQLiteQuery;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceListFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, so onViewCreated must run after it.
     */
    public RecyclerView recyclerView;

    /**
     * Read from the "yssds" argument; its std, div and year fill the toolbar subtitle, the header
     * row and the query, and it is sent along to the add screen.
     */
    public Setting classSettings;
    /**
     * The host activity's toolbar, found in onCreateView; onCreateOptionsMenu relies on it having
     * been set there first.
     */
    public Toolbar toolbar;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add_menu, menu);
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            // After add_menu is inflated, fragment_save is removed from the toolbar's menu so this
            // list does not offer save; onOptionsItemSelected still consumes the item if it
            // arrives.
            Menu toolbarM = currentToolbar.getMenu();
            toolbarM.removeItem(R.id.fragment_save);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // The arguments must carry a Setting under "yssds". With no arguments at all this throws a
        // NullPointerException, and a missing Setting fails at the subtitle format below.
        if (arguments != null) {
            Setting setting = arguments.getParcelable("yssds");
            this.classSettings = setting;
            View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
            //noinspection ConstantConditions
            Toolbar it = toolbar = (Toolbar) this.getActivity().findViewById(R.id.toolbar);
            it.setTitle(this.getString(R.string.title_fragment_presenty));
            // The subtitle format receives std first and div second, so its placeholders must take
            // them in that order.
            it.setSubtitle(String.format(getContext().getString(R.string.subtitle_fragment_presenty), classSettings.std, classSettings.div));
            androidx.fragment.app.FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // looks up the support fragment manager; the result is not used
            fragmentActivity.getSupportFragmentManager();
            AttendanceViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(AttendanceViewModel.class);
            // Enables onCreateOptionsMenu and onOptionsItemSelected for this fragment.
            super.setHasOptionsMenu(true);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fragment);
            return view;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.fragment_add:
                Context context = this.getContext();
                // Handed to UiUtilsKt.runIfOnline rather than run directly; the class Setting
                // travels with the intent under "year-sem-std-div-sub".
                Runnable openAddAttendance = new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(AttendanceListFragment.this.getContext(), AddUpdateAttendanceActivity.class);
                        intent.putExtra("year-sem-std-div-sub", AttendanceListFragment.this.classSettings);
                        // Request code 2 is the one onActivityResult checks for.
                        AttendanceListFragment.this.startActivityForResult(intent, 2);
                    }
                };
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                UiUtilsKt.runIfOnline(context, openAddAttendance);
                return true;
            case R.id.fragment_help:
                Context context1 = this.getContext();
                if (context1 != null) {
                    UiUtilsKt.showHelpDialog(context1, R.string.help_attendance);
                    return true;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            // Save is consumed with no action; the default branch returns false so other handlers
            // can take the item.
            case R.id.fragment_save:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // AndroidViewModelFactory.create builds a new AttendanceViewModel here, separate from the
        // one built in onCreateView; this instance's DAO backs the query below.
        AttendanceViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(AttendanceViewModel.class);
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        PresentyAdapter adapter = new PresentyAdapter(context, this, this);
        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            list.setLayoutManager(new LinearLayoutManager(this.getContext()));
            HeadAdapter headAdapter = new HeadAdapter(context);
            String classDiv = String.format(context.getString(R.string.class_div_text), classSettings.std, classSettings.div);
            StringBuilder builder = new StringBuilder();
            // The header text is the academic year derived from classSettings.year by
            // UiUtilsKt.getAcademicYear, then a space, then the class-and-division text.
            String yearText = String.format(context.getString(R.string.report_year_3), new Object[]{UiUtilsKt.getAcademicYear(classSettings.year)});
            headAdapter.setItems(CollectionsKt.listOf( builder.append(yearText).append(' ').append(classDiv).toString()));
            // ConcatAdapter shows its adapters in list order, so the single header row sits above
            // the attendance rows.
            List adapters = CollectionsKt.listOf(new RecyclerView.Adapter[]{headAdapter, adapter});
            list = this.recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            } else {
                list.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
                Setting current = classSettings;
                // std, div and year are bytes; bindLong widens them unchanged, and they fill the
                // placeholders in the same order as the WHERE clause.
                byte std = current.std;
                byte div = current.div;
                byte year = current.year;
                // The cast requires the DAO to be AttendanceDaoImpl because its database field is
                // read directly; any other DAO class throws ClassCastException.
                AttendanceDaoImpl dao = (AttendanceDaoImpl) viewModel.repository.dao;
                if (dao == null) {
                    throw null;
                }
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance WHERE std=? AND div=? AND year=? ORDER BY id ASC", 3);
                query.bindLong(1, std);
                query.bindLong(2, div);
                query.bindLong(3, year);
                // Room re-runs AttendanceListQuery whenever tAttendance is invalidated.
                // Observation ends when the view lifecycle owner is destroyed, and each new list
                // reaches the adapter through ListObserver.
                dao.database.getInvalidationTracker().createLiveData(new String[]{"tAttendance"}, false, new AttendanceListQuery(dao, query)).observe(this.getViewLifecycleOwner(), new ListObserver(adapter));
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK for request 2 shows "Cancelled!", and a successful add
        // shows nothing.
        if (Activity.RESULT_OK != resultCode || 2 != requestCode) {
            Context context = this.getContext();
            if (context != null) {
                UiUtilsKt.showCustomToast("Cancelled!", context, (byte) 3);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
