/*
 * Opens the student list for a tapped class row. It loads the saved class settings and puts the
 * row's std and div into them. It then asks the adapter to show a new StudentListFragment in its
 * host fragment's container, with those settings attached.
 */
package app.std;

import android.view.View;

import app.model2.Setting;
import app.model2.Standard;
import app.student.StudentListFragment;
import app.subject.ui.UiUtilsKt;

public final class EditStudentClickListener implements View.OnClickListener {
    public final Standard student;
    public final StdListAdapter fragment;

    @Override
    public final void onClick(View view) {
        String tag = "student-fragment";
        boolean replace = false;
        StudentListFragment fr = new StudentListFragment();

        //appended data to new fragment using settings
        Setting settigs = UiUtilsKt.loadClassSettings(fragment.getContext());
        // Only std and div are overwritten; every other loaded setting, such as the year, passes
        // through unchanged.
        settigs.std=student.std;
        settigs.div=student.div;
        // The container id comes from the adapter's own fragment, so the student list lands in the
        // same container that shows the class rows.
        fragment.openFragment(fragment.getFragment().getId(), fr, fragment.getFragmentManager(), settigs,  replace, tag);
    }

    public EditStudentClickListener(StdListAdapter adapter, Standard student) {
        this.fragment = adapter;
        this.student = student;
    }
}
