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

import m.n.d.r_2;
import m.q.c0;
import m.q.t_2;

import n.b.e.n.w0.j2;

/**
 * Lists the teachers for the class year from stored settings, under a one-line header showing the
 * academic year.
 */
public final class TeacherFragment extends Fragment {
    public HeadAdapter headAdapter;
    public Toolbar toolbar;
    public r_2 supportFragmentManager;
    public TeacherViewModel viewModel;
    public TeacherAdapter teacherAdapter;
    public Setting yearSettings;
    public m.t.e.c recyclerAdapter;

    @Override
    public void x() {
        this.I = true;
    }

    @Override
    public View a(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            // Each throw null raises NullPointerException when the preceding check call returns.
            // So a missing inflater, activity or context ends the method here.
            throw null;
        }
        final View inflate = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        final Activity activity = this.h();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final View viewById = activity.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(viewById, "activity!!.findViewById<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar)viewById;
        ((Toolbar)viewById).setTitle(this.a(R.string.title_fragment_teacher));
        final Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        currentToolbar.setSubtitle(this.a(R.string.subtitle_fragment_teacher));
        final m.n.d.e fragmentActivity = this.h();
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        final r_2 fragmentManager = fragmentActivity.h();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity!!.supportFragmentManager");
        this.supportFragmentManager = fragmentManager;
        final Context context = this.k();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // Kept in a field for the header text. The teacher list uses a separate load below.
        this.yearSettings = UiUtilsKt.loadClassSettings(context);
        this.a(true);
        final Application application = new Application();
        this.viewModel = new c0.a(application).a(TeacherViewModel.class);
        final RecyclerView recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_view_fragment);
        final Context context2 = this.k();
        if (context2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
        this.teacherAdapter = new TeacherAdapter(context2, this);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.k()));
        final Context context3 = this.k();
        if (context3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
        final HeadAdapter newHeadAdapter = this.headAdapter = new HeadAdapter(context3);
        final Context context4 = this.k();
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
        // report_year_3 must hold exactly one format placeholder, filled with the academic year
        // derived from the stored year byte.
        final String format = String.format(s, Arrays.copyOf(new Object[] { UiUtilsKt.getAcademicYear(yearSettings.year) }, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        newHeadAdapter.setItems(j2.c((Object)format));
        // Two slots: the header adapter at index 0, the teacher adapter at index 1.
        final RecyclerView.e[] adapters = new RecyclerView.e[2];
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
        final List adapterList = j2.c(adapters);
        recyclerView.setAdapter(this.recyclerAdapter = new m.t.e.c(adapterList));
        final Context context5 = this.k();
        if (context5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context5, "context!!");
        // Loaded again; the teacher list is filtered by this copy's year, not by yearSettings.
        final Setting setting = UiUtilsKt.loadClassSettings(context5);
        final TeacherViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final byte year = setting.year;
        // Observed with the lifecycle owner from s(), so updates follow that owner.
        viewModel.repository.dao.getAllByType(year).a(this.s(), new t_2() {
            @Override
            public void a(final Object o) {
                final List list = (List)o;
                // A null emission is ignored and the previous rows stay shown.
                if (list != null) {
                    final TeacherAdapter teacherAdapter = TeacherFragment.this.teacherAdapter;
                    if (teacherAdapter != null) {
                        // The emitted list is stored by reference, not copied.
                        teacherAdapter.teachers = list;
                        teacherAdapter.a_4.b();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("teacherAdapter");
                    throw null;
                }
            }
        });
        final m.n.d.e activity2 = this.h();
        if (activity2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
        Intrinsics.checkExpressionValueIsNotNull(activity2.h(), "activity!!.supportFragmentManager");
        return inflate;
    }

    @Override
    public void a(final Menu menu, final MenuInflater menuInflater) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(null, "menu");
            throw null;
        }
        if (menuInflater != null) {
            // fragment_save comes from add_menu and is removed here. Its handler case below does
            // nothing.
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
    public boolean a(final MenuItem menuItem) {
        if (menuItem != null) {
            switch (menuItem.getItemId()) {
                // Returning false for unknown items lets other menu handlers process them.
                default: {
                    return false;
                }
                case R.id.fragment_help: {
                    final Context context = this.k();
                    if (context != null) {
                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        UiUtilsKt.showHelpDialog(context, R.string.help_teacher);
                        break;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                case R.id.fragment_add: {
                    final TeacherDialogFragment teacherDialogFragment = new TeacherDialogFragment();
                    final Bundle bundle = new Bundle();
                    // The key is present with a null value, so the dialog must accept a null
                    // teacher.
                    bundle.putParcelable("teacher_object", null);
                    teacherDialogFragment.e(bundle);
                    final r_2 fragmentManager = this.supportFragmentManager;
                    if (fragmentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
                        throw null;
                    }
                    // No break: this case falls through to fragment_save's break, so add also
                    // returns true.
                    teacherDialogFragment.a(fragmentManager, "");
                }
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
