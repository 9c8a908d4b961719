/*
 * Runs the teacher screen against a seeded database. The screen has a list of the settings year's
 * teachers under a year header, and one bottom sheet for both add and update, with a gender
 * dropdown and a delete confirmation. The first test walks through add, update and delete in
 * order, each step acting on the list the previous step left. The others check that an update
 * refused for an empty name can be retried, and that clear also drops the picked gender so the
 * save does not happen.
 */
package app.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.model2.ClassTeacher;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeacherFragmentTest {
    /**
     * The same database the screen opens, kept here for direct DAO reads.
     */
    private CCEDatabase db;

    @Before
    public void open() {
        db = Host.database();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tGender VALUES (1, 'M', 'Male'), (2, 'F', 'Female')");
        // Teacher 401 belongs to year 4, so it must stay out of the year-3 list while remaining in
        // the table.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tTeacher VALUES (301, 'Asha', 3, 2), (401, 'Next year', 4, 1)");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void teachersOfTheYearAreListedAddedUpdatedAndDeleted() {
        TeacherFragment fragment = new TeacherFragment();
        Host host = Host.show(fragment, "teacher");
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_fragment);
        // the year header, then the settings year's teachers only
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is the header, so the first teacher sits at 1.
        assertEquals("Asha", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.teacher_item_name)).getText().toString());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Host.idle();
        View sheet = TeacherDialogFragment.getRootView(sheet(host));
        // the suggested id: year * 100 + the year's count + 1
        assertEquals("302", ((TextView) sheet.findViewById(ResourceIds.bottom_teacher_id)).getText().toString());
        ((TextView) sheet.findViewById(ResourceIds.bottom_teacher_name)).setText("Ravi");
        // Gender list position 0 is saved as gender 1 (Male).
        pickGender(sheet, 0);
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // Host.read runs the DAO query off the main thread.
        assertEquals(new ClassTeacher(302, "Ravi", (byte) 3, (byte) 1), Host.read(() -> db.getTeacherDao().getById(302)));

        // Ravi was added at adapter position 2, after the header and Asha.
        RowMenu.pick(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.teacher_item_option), R.id.teacher_menu_update);
        sheet = TeacherDialogFragment.getRootView(sheet(host));
        ((TextView) sheet.findViewById(ResourceIds.bottom_teacher_name)).setText("Ravi Kumar");
        pickGender(sheet, 1);
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals(new ClassTeacher(302, "Ravi Kumar", (byte) 3, (byte) 2), Host.read(() -> db.getTeacherDao().getById(302)));

        // Position 1 is still Asha (301), so she is the one deleted.
        RowMenu.pick(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.teacher_item_option), R.id.teacher_menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Host.idle();
        // getAll is not limited to one year, so 401 is still there next to the updated 302.
        assertEquals(Arrays.asList(new ClassTeacher(302, "Ravi Kumar", (byte) 3, (byte) 2), new ClassTeacher(401, "Next year", (byte) 4, (byte) 1)),
                Host.read(db.getTeacherDao()::getAll));
        // The list ends with the header plus Ravi.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anUpdateAfterARefusedOneStillSavesTheEdit() {
        TeacherFragment fragment = new TeacherFragment();
        Host host = Host.show(fragment, "teacher");
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_fragment);
        RowMenu.pick(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.teacher_item_option), R.id.teacher_menu_update);
        View sheet = TeacherDialogFragment.getRootView(sheet(host));
        TextView name = sheet.findViewById(ResourceIds.bottom_teacher_name);
        // An empty name is refused with a toast, and the sheet stays open for the retry.
        name.setText("");
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        assertEquals("fill values!!", ShadowToast.getTextOfLatestToast());
        name.setText("Asha Rani");
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // The second OK saves the edited name and keeps the row's gender 2.
        assertEquals(new ClassTeacher(301, "Asha Rani", (byte) 3, (byte) 2), Host.read(() -> db.getTeacherDao().getById(301)));
    }

    @Test
    public void clearAlsoForgetsThePickedGender() {
        TeacherFragment fragment = new TeacherFragment();
        Host host = Host.show(fragment, "teacher");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Host.idle();
        View sheet = TeacherDialogFragment.getRootView(sheet(host));
        pickGender(sheet, 1);
        // Clear empties the fields and the picked gender; only id and name are typed back in.
        sheet.findViewById(ResourceIds.items_three_buttons_clear).performClick();
        ((TextView) sheet.findViewById(ResourceIds.bottom_teacher_id)).setText("302");
        ((TextView) sheet.findViewById(ResourceIds.bottom_teacher_name)).setText("Ravi");
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // With no gender, the save is refused, so no row 302 exists.
        assertNull(Host.read(() -> db.getTeacherDao().getById(302)));
    }

    /** Opens the gender list of the sheet and picks the row at this position. */
    private static void pickGender(View sheet, int position) {
        sheet.findViewById(ResourceIds.bottom_teacher_gender).performClick();
        ListView genders = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list);
        // Clicks a list row with no view; the position also serves as the row id.
        genders.performItemClick(null, position, position);
    }

    /**
     * Returns the sheet that is added and not being removed, since a sheet dismissed earlier can
     * still be in the fragment list.
     */
    private static TeacherDialogFragment sheet(Host host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherDialogFragment && f.isAdded() && !f.isRemoving()) {
                return (TeacherDialogFragment) f;
            }
        }
        // Fails the test when no sheet is open.
        throw new AssertionError("no teacher sheet");
    }
}
