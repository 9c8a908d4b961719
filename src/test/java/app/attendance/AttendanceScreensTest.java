/*
 * Drives the attendance list and its add/update form under Robolectric on the database Host
 * provides. Each test seeds rows with raw SQL, shows AttendanceListFragment in a Host and checks
 * the screens against what the DAO reads back. Host.idle() follows actions so that background
 * database work and LiveData updates finish before the assertions.
 */
package app.attendance;

import static app.testing.Ui.find;
import static app.testing.Ui.launch;
import static app.testing.Ui.findAll;
import static app.testing.Ui.pick;
import static app.testing.Ui.rowMenu;
import static app.testing.Ui.text;
import static app.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceIds;
import app.model2.AttendanceRecord;
import app.model2.Setting;
import app.student.StudentListFragment;
import app.testing.Host;
import app.workingdays.WorkingDaysFragment;

import in.zalrario.cce.R;
import in.zalrario.cce._attendance.AddUpdateAttendanceActivity;
import in.zalrario.cce.database.CCEDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The attendance screens of a class (year 3, std 1, div 1) with one student, Asha, and 22 working
 * days in every month of the year.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceScreensTest {
    /**
     * Year 3, semester 1, std 1, div 1, subject 1: the class the seed rows belong to.
     */
    private final Setting yssds = new Setting((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, "-", "t1", "t2");
    private CCEDatabase db;

    @Before
    public void seed() {
        db = Host.database();
        // Raw SQL fills only the columns the screens need; the student matches the class in yssds.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tStudent (id, name, std, div, roll1, reg, year) VALUES ('S1', 'Asha', 1, 1, 1, '11', 3)");
        // Twenty-two days in every month is the ceiling the form's fields check against.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tWorkingDays (id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may) "
                + "VALUES ('year3', 3, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22)");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void listShowsTheTwelveMonthsAndTheirTotal() {
        saveAttendance(20.0, 18.5);
        Host host = Host.show(list(), "attendance-fragment");
        View root = host.findViewById(ResourceIds.container_main);
        assertNotNull(find(root, "Year 2019-20 Class 1 - 1"));
        assertNotNull(find(root, "Asha"));
        assertEquals("20", text(host, ResourceIds.presenty_item_jun));
        // 18.5 is shown as 18 with a half sign.
        assertEquals("18\u00BD", text(host, ResourceIds.presenty_item_jul));
        // The ten months with no record, 12 minus jun and jul, each show a dash.
        assertEquals(10, findAll(root, "-").size());
        // 20 + 18.5 = 38.5, shown with the half sign.
        assertEquals("38\u00BD", text(host, ResourceIds.presenty_item_total));
    }

    @Test
    public void addThroughTheFormSavesTheMonthsWithinTheWorkingDays() {
        AttendanceListFragment fragment = list();
        Host host = Host.show(fragment, "attendance-fragment");
        fragment.onOptionsItemSelected(new RoboMenuItem(ResourceIds.fragment_add));
        // The form is built from the very intent the list started, so it gets the list's extras.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(AddUpdateAttendanceActivity.class, request).setup().get();
        // Lets pending background work and LiveData posts finish, so the form's lists are filled
        // before picking.
        Host.idle();
        pick(form.findViewById(ResourceIds.presenty_student_id));
        // more days than the month's 22 working days are refused
        type(form, ResourceIds.presenty_jun, "25");
        assertEquals("", text(form, ResourceIds.presenty_jun));
        type(form, ResourceIds.presenty_jun, "20");
        type(form, ResourceIds.presenty_jul, "18.5");
        form.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        assertEquals("Presenty Saved..!", toast());
        assertTrue(form.isFinishing());
        // Passes the form's result code and intent back to the list, as the system would on
        // return.
        shadowOf(host).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Host.idle();
        // Host.read runs the blocking DAO call and returns its row, or null when none exists.
        AttendanceRecord saved = Host.read(() -> db.getAttendanceDao().findById("S1"));
        assertEquals(Double.valueOf(20.0), saved.jun);
        assertEquals(Double.valueOf(18.5), saved.jul);
        // A month that was never typed stays null rather than 0.
        assertNull(saved.aug);
        // The list updates from the database without being reopened.
        assertEquals("38\u00BD", text(host, ResourceIds.presenty_item_total));
    }

    @Test
    public void updateFromTheRowMenuSavesTheChangedMonths() {
        saveAttendance(20.0, 18.5);
        Host host = Host.show(list(), "attendance-fragment");
        // Item 0 of the row's menu opens the form for that row; item 1 is used for the delete
        // below.
        rowMenu(host.findViewById(ResourceIds.presenty_item_option), 0);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(AddUpdateAttendanceActivity.class, request).setup().get();
        Host.idle();
        assertEquals("Asha", text(form, ResourceIds.presenty_student_id));
        // The form shows the stored Double as it prints, so 20.0 rather than 20.
        assertEquals("20.0", text(form, ResourceIds.presenty_jun));
        type(form, ResourceIds.presenty_jun, "21");
        form.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // No result is handed back to the list here; the database read below checks the change.
        assertEquals("Presenty updated..!", toast());
        Host.idle();
        AttendanceRecord saved = Host.read(() -> db.getAttendanceDao().findById("S1"));
        assertEquals(Double.valueOf(21.0), saved.jun);
        // jul keeps its old value, so only the edited month changes.
        assertEquals(Double.valueOf(18.5), saved.jul);
    }

    @Test
    public void deleteFromTheRowMenuAfterConfirming() {
        saveAttendance(20.0, 18.5);
        Host host = Host.show(list(), "attendance-fragment");
        rowMenu(host.findViewById(ResourceIds.presenty_item_option), 1);
        // The delete waits for the confirm dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.confirm_dialog_ok).performClick();
        Host.idle();
        assertNull(Host.read(() -> db.getAttendanceDao().findById("S1")));
        // With no rows left, no total view is found.
        assertNull(host.findViewById(ResourceIds.presenty_item_total));
    }

    @Test
    public void formSnackbarsOpenTheWorkingDaysAndStudentScreensWhenThoseAreEmpty() {
        // year 4 has no working days
        assertTrue(launch(form(new Setting((byte) 4, (byte) 1, (byte) 1, (byte) 1, (byte) 1)), "working-days-fragment") instanceof WorkingDaysFragment);
        // With the students gone, the form's student snackbar is the one that shows.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tStudent");
        Fragment students = launch(form(yssds), "student-fragment");
        assertTrue(students instanceof StudentListFragment);
        // The student screen receives the form's class Setting under "yssds".
        Setting shown = students.getArguments().getParcelable("yssds");
        assertEquals(1, shown.std);
        assertEquals(1, shown.div);
    }

    /** The form as the list's add opens it. */
    private static ActivityController<AddUpdateAttendanceActivity> form(Setting setting) {
        // The form reads its class Setting from this key.
        Intent request = new Intent().putExtra("year-sem-std-div-sub", setting);
        return Robolectric.buildActivity(AddUpdateAttendanceActivity.class, request).setup();
    }

    private AttendanceListFragment list() {
        AttendanceListFragment fragment = new AttendanceListFragment();
        Bundle args = new Bundle();
        args.putParcelable("yssds", yssds);
        fragment.setArguments(args);
        return fragment;
    }

    private void saveAttendance(Double jun, Double jul) {
        AttendanceRecord record = new AttendanceRecord("S1", (byte) 3, (byte) 1, (byte) 1, jun, jul,
                null, null, null, null, null, null, null, null, null, null);
        // From Java, the suspend insert takes its continuation as the last argument, which
        // Host.write supplies.
        Host.write((scope, c) -> db.getAttendanceDao().insert(record, c));
    }

    private static String toast() {
        // The app's toasts use a custom layout, so the text is read from its custom_toast_text
        // view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text)).getText().toString();
    }
}
