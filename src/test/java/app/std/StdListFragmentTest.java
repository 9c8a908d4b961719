/*
 * Tests the class list screen (StdListFragment): its rows and counts, its add and update sheet,
 * delete, and the screens its row menu and card open. Raw SQL seeds two teachers, one class in
 * year 3 and one in year 4, two subjects and two students for class 3-1-1. The tests assert on the
 * RecyclerView rows, the StudentBottomSheet inputs and the rows read back through the DAOs.
 * Helpers lay the list out tall, so every row gets a view holder, and find the open sheet and row
 * texts.
 */
package app.std;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Standard;
import app.testing.Host;
import app.testing.RowMenu;
import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StdListFragmentTest {
    private CCEDatabase db;
    private StdListFragment fragment;
    private Host host;

    @Before
    public void open() {
        db = Host.database();
        // Class 311 (year 3) has teachers 301 and 302, and class 411 (year 4) has none. Only
        // student Anu has a second roll, which the pat2 count depends on.
        for (String sql : new String[]{
                "INSERT INTO tTeacher VALUES (301, 'Asha', 3, 2), (302, 'Ravi', 3, 1)",
                "INSERT INTO tStd VALUES ('311', 3, 1, 1, 'A', 301, 302), ('411', 4, 1, 1, 'A', NULL, NULL)",
                "INSERT INTO tPeldevan (code, regular) VALUES (1, 'Maths'), (2, 'English')",
                "INSERT INTO tSubject (id, year, std, div, code, applicable) VALUES (1, 3, 1, 1, 1, 1), (2, 3, 1, 1, 2, 1)",
                "INSERT INTO tStudent (id, name, std, div, roll1, roll2, reg, year) VALUES ('a', 'Anu', 1, 1, 1, 1, '1', 3), ('b', 'Binu', 1, 1, 2, NULL, '2', 3)"}) {
            db.getOpenHelper().getWritableDatabase().execSQL(sql);
        }
        fragment = new StdListFragment();
        // Puts the fragment on screen under the tag "std". Both the fragment and the returned
        // activity are kept for the helpers.
        host = Host.show(fragment, "std");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void classesOfTheYearAreListedWithTheirCountsAndTeachers() {
        RecyclerView list = list();
        // the year header and the one class of the settings year
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", text(row, R.id.std_item_code));
        assertEquals(fragment.getString(R.string.class_div, "1", "A"), text(row, R.id.std_item_id));
        // Two subjects are seeded for class 3-1-1.
        assertEquals("2", text(row, R.id.std_item_count_sub));
        // Both students of class 1 division 1 are counted.
        assertEquals("2", text(row, R.id.std_item_count_pat));
        // Only Anu has a non-null roll2, so the second count is 1.
        assertEquals("1", text(row, R.id.std_item_count_pat2));
        assertEquals("Asha", text(row, R.id.std_item_teacher1));
        assertEquals("Ravi", text(row, R.id.std_item_teacher2));
    }

    @Test
    public void aRowBoundToAnotherClassNoLongerFollowsTheFirstClassesTeacher() {
        // Raw SQL bypasses Room's tracking, so refreshVersionsAsync is called for the list's
        // observers to see the new row, and Host.idle lets that run.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tStd VALUES ('321', 3, 2, 1, 'B', NULL, NULL)");
        db.getInvalidationTracker().refreshVersionsAsync();
        Host.idle();
        tall();
        // the row of class 1 (Asha, Ravi) is reused for class 2, which has no teacher
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(1);
        ((StdListAdapter) row.getBindingAdapter()).onBindViewHolder((StdListAdapter.StdViewHolder) row, 1);
        // Renaming teacher 301 makes the observers fire again, and the reused holder must then
        // keep its blank teacher instead of showing "Asha K".
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE tTeacher SET name = 'Asha K' WHERE id = 301");
        db.getInvalidationTracker().refreshVersionsAsync();
        Host.idle();
        assertEquals("", text(row.itemView, R.id.std_item_teacher1));
    }

    @Test
    public void addedClassIsStoredUnderYearClassAndDivision() {
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Host.idle();
        StudentBottomSheet sheet = sheet();
        sheet.classInput.setText("2");
        sheet.divInput.setText("1");
        sheet.divLabelInput.setText("B");
        // the teacher picker writes the id of the picked "id :  name" entry
        sheet.teacher1Input.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list)).performItemClick(null, 1, 1);
        assertEquals("302", sheet.teacher1Input.getText().toString());
        sheet.getView().findViewById(app.core.ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // The new class's id "321" is built from year 3, class 2 and division 1. It is the third
        // of the stored rows, after 311 and 411, with teacher2 left null.
        assertEquals(new Standard("321", (byte) 3, (byte) 2, (byte) 1, "B", 302, null), Host.read(() -> db.getStdDao().getAllStds()).get(2));
        // The list grows to the header plus both year-3 classes.
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void updatedClassKeepsItsClassAndDivision() {
        RowMenu.pick(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.std_item_option), R.id.std_menu_update);
        StudentBottomSheet sheet = sheet();
        // In update mode the class and division inputs are disabled, so the stored id "311" and
        // its numbers cannot change.
        assertFalse(sheet.classInput.isEnabled());
        assertFalse(sheet.divInput.isEnabled());
        sheet.divLabelInput.setText("C");
        // An emptied teacher field is stored as null, as the expected Standard shows.
        sheet.teacher2Input.setText("");
        sheet.getView().findViewById(app.core.ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals(new Standard("311", (byte) 3, (byte) 1, (byte) 1, "C", 301, null), Host.read(() -> db.getStdDao().getAllStds()).get(0));
        assertEquals(fragment.getString(R.string.class_div, "1", "C"), text(list().findViewHolderForAdapterPosition(1).itemView, R.id.std_item_id));
    }

    @Test
    public void aClearedTeacherSlotShowsNoName() {
        RowMenu.pick(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.std_item_option), R.id.std_menu_update);
        StudentBottomSheet sheet = sheet();
        sheet.teacher2Input.setText("");
        sheet.getView().findViewById(app.core.ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        View row = list().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Asha", text(row, R.id.std_item_teacher1));
        assertEquals("", text(row, R.id.std_item_teacher2));
    }

    @Test
    public void deletedClassTakesItsSubjectsWithIt() {
        RowMenu.pick(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.std_item_option), R.id.std_menu_delete);
        // The delete happens only after the confirmation dialog's OK is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Host.idle();
        // Only the year-4 class remains, and the subjects of class 311 are gone as well.
        assertEquals(Arrays.asList(new Standard("411", (byte) 4, (byte) 1, (byte) 1, "A", null, null)), Host.read(() -> db.getStdDao().getAllStds()));
        assertTrue(Host.read(() -> db.getSubjectDao().allSubjects()).isEmpty());
        // Only the year header is left in the list.
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void rowMenuAndCardOpenTheClassStudentsAndSubjects() {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tStd VALUES ('321', 3, 2, 1, 'B', NULL, NULL)");
        // the student list's cards need each student's gender
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tGender VALUES (1, 'M', 'Boy')");
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE tStudent SET gender = '1'");
        Host.idle();
        // row 1: class 1-1 with two subjects; row 2: class 2-1 with none
        Fragment students = open(1, R.id.std_menu_add_student, "student-fragment");
        assertTrue(students instanceof app.student.StudentListFragment);
        assertClass(students, 1);
        Fragment subjects = open(1, R.id.std_menu_subject, "subject-fragment");
        assertTrue(subjects instanceof app.subject.SubjectFragment);
        assertClass(subjects, 1);
        // add_subject is false for the class that has subjects and true for class 321, which has
        // none.
        assertFalse(subjects.getArguments().getBoolean("add_subject"));
        assertTrue(open(2, R.id.std_menu_subject, "subject-fragment").getArguments().getBoolean("add_subject"));
        // the class card opens the class's students
        fragment = new StdListFragment();
        host = Host.show(fragment, "std");
        tall();
        list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.std_item_code_card_view).performClick();
        Host.idle();
        Fragment card = host.getSupportFragmentManager().findFragmentByTag("student-fragment");
        assertTrue(card instanceof app.student.StudentListFragment);
        assertClass(card, 2);
    }

    /**
     * Shows a fresh list, lays it out tall, picks the given row-menu entry, and returns the
     * fragment the pick added under the given tag.
     */
    private Fragment open(int position, int item, String tag) {
        fragment = new StdListFragment();
        host = Host.show(fragment, "std");
        tall();
        RowMenu.pick(list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.std_item_option), item);
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // room for every row, so each has its view holder
    private void tall() {
        // 4000 px of height leaves room for every row. findViewHolderForAdapterPosition returns
        // null for rows that were never laid out.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 4000);
    }

    private static void assertClass(Fragment opened, int std) {
        // The opened screen receives the class as the "yssds" Setting argument, and its year, std
        // and div are checked.
        app.model2.Setting yssds = opened.getArguments().getParcelable("yssds");
        assertEquals(3, yssds.year);
        assertEquals(std, yssds.std);
        assertEquals(1, yssds.div);
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.recycler_view_fragment);
    }

    private StudentBottomSheet sheet() {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // isAdded and not isRemoving skip sheets from earlier openings that are still being
            // dismissed.
            if (f instanceof StudentBottomSheet && f.isAdded() && !f.isRemoving()) {
                return (StudentBottomSheet) f;
            }
        }
        throw new AssertionError("no class sheet");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
