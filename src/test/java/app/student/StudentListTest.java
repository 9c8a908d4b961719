/*
 * Tests the class's student list (StudentListFragment) and what its menu and row menu open or
 * change. Each test seeds one gender and one caste and shows the list for year 3, class 4,
 * division 1 and a chosen semester. It then advances the main looper past the list's delayed start
 * and lays the RecyclerView out tall. The tests pass results of AddStudentActivity back to the
 * host and pick row-menu entries by position. They check stored students, notes and attendance,
 * the shown rows and the toasts.
 */
package app.student;

import static app.testing.Host.read;
import static app.testing.Host.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.dropdown.NotesFragment;
import app.evaluation.EvaluationFragment;
import app.model2.AttendanceRecord;
import app.model2.Caste;
import app.model2.DefaultValues;
import app.model2.Gender;
import app.model2.Notes;
import app.model2.Setting;
import app.model2.Student;
import app.subject.ui.UiUtilsKt;
import app.testing.Host;

import in.zalrario.cce.R;
import in.zalrario.cce._attendance.AddUpdateAttendanceActivity;
import in.zalrario.cce._student.AddStudentActivity;
import in.zalrario.cce.database.CCEDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The class's student list (StudentListFragment) and what its menu and rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentListTest {
    private CCEDatabase db;
    private Host host;
    private StudentListFragment list;

    @Before
    public void open() throws Exception {
        // the rows' photos go through Picasso, which takes its context from its provider
        Host.startProviders();
        db = Host.database();
        write((scope, c) -> db.getGenderDao().insert(new Gender(1, "M", "Boy"), c));
        write((scope, c) -> db.getCastDao().insert(new Caste(2, "OBC", "Other Backward Class"), c));
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * The id is "3410" plus the reg. no., so reg 7 gives "34107" for year 3, class 4, division 1.
     */
    private static Student student(String name, String reg, Integer roll1, Integer roll2) {
        Student s = new Student();
        s.id = "3410" + reg;
        s.name = name;
        s.regNo = reg;
        s.year = 3;
        s.std = 4;
        s.div = 1;
        // A null roll stays null instead of being unboxed.
        s.rollNoSem1 = roll1 == null ? null : roll1.byteValue();
        s.rollNoSem2 = roll2 == null ? null : roll2.byteValue();
        s.gender = "1";
        s.castId = "2";
        return s;
    }

    private void showList(byte sem) {
        startList(sem);
        idle();
    }

    /** Puts the list on screen without letting its delayed start run. */
    private void startList(byte sem) {
        // No looper is advanced here, so the list's delayed start has not run when startList
        // returns.
        host = Robolectric.buildActivity(Host.class).setup().get();
        Toolbar toolbar = new Toolbar(host);
        toolbar.setId(ResourceIds.toolbar);
        host.addContentView(toolbar, new ViewGroup.LayoutParams(-1, -2));
        host.setSupportActionBar(toolbar);
        Bundle args = new Bundle();
        // Year 3, the given semester, class 4 and division 1, read by the list as "yssds".
        args.putParcelable("yssds", new Setting((byte) 3, sem, (byte) 4, (byte) 1, (byte) 1));
        list = new StudentListFragment();
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, list, "student-fragment").commitNow();
    }

    // the list starts observing 100 ms after its view is made
    private void idle() {
        // Advancing 200 ms passes the 100 ms delay, so the list observes its data before rows are
        // laid out.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Host.idle();
        RecyclerView rows = host.findViewById(R.id.recycler_view_fragment);
        // A 4000 px tall layout gives every row a view holder for row().
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView rows = host.findViewById(R.id.recycler_view_fragment);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private String shownName(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.student_item_name)).getText().toString();
    }

    private static String toastText() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text);
        return text.getText().toString();
    }

    private static Map<String, Student> stored(CCEDatabase db) {
        Map<String, Student> byName = new HashMap<>();
        for (Student s : read(db.getStudentDao()::getAll)) {
            byName.put(s.name, s);
        }
        return byName;
    }

    /** Picks an entry of the row's popup menu as a tap on it would. */
    private void pickFromRowMenu(int position, int entry) {
        row(position).itemView.findViewById(R.id.student_item_option).performClick();
        // The row menu shows as a PopupWindow, and the latest one is taken from the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ListView entries = content instanceof ListView ? (ListView) content : null;
        // Entries by position, as the tests use them: 0 evaluation, 1 notes, 2 attendance, 3 edit,
        // 4 delete.
        entries.performItemClick(null, entry, entry);
        Host.idle();
    }

    @Test
    public void listShowsTheClassByRollUnderItsHeader() {
        write((scope, c) -> db.getStudentDao().insert(student("Bina", "8", 2, null), c));
        write((scope, c) -> db.getStudentDao().insert(student("Asha", "7", 1, null), c));
        showList((byte) 1);

        // Position 0 is the header, itself a TextView.
        TextView header = (TextView) row(0).itemView;
        assertEquals("Year " + UiUtilsKt.getAcademicYear((byte) 3) + " Class 4 - 1", header.getText().toString());
        // One header and two students.
        assertEquals(3, ((RecyclerView) host.findViewById(R.id.recycler_view_fragment)).getAdapter().getItemCount());
        // Asha has roll 1 and is shown first, though she was inserted after Bina.
        assertEquals("Asha", shownName(1));
        assertEquals("Bina", shownName(2));
        TextView roll = row(1).itemView.findViewById(R.id.student_item_roll_i);
        assertEquals("Roll 1 : 1", roll.getText().toString());
        TextView reg = row(2).itemView.findViewById(R.id.student_item_register);
        assertEquals("8", reg.getText().toString());
    }

    @Test
    public void addOpensTheFormWithDefaultsAndSavesItsStudentOnReturn() {
        write((scope, c) -> db.getDefaultDao().insert(
                new DefaultValues(1, "Marathi", "Semi", "Pune", "Farmer", "Teacher", "2"), c));
        showList((byte) 1);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        // Add starts AddStudentActivity for a result, and its intent is reused to build that
        // activity.
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AddStudentActivity.class.getName(), open.getComponent().getClassName());

        AddStudentActivity form = Robolectric.buildActivity(AddStudentActivity.class, open).setup().get();
        Host.idle();
        StudentFormFragment screen = (StudentFormFragment) form.getSupportFragmentManager()
                .findFragmentByTag("student-add-update-fragment");
        assertEquals("Pune", screen.studentAddress.getText().toString());
        screen.studentName.setText("Ravi");
        screen.studentRegister.setText("12");
        screen.studentRoll1.setText("1");
        // Tags carry the gender and caste ids directly instead of picking from dialogs.
        screen.studentGender.setTag("1");
        screen.studentCast.setTag("2");
        screen.addButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Hands the form's result back to the host as the system would after the form finishes.
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        Host.idle();
        idle();
        Student ravi = stored(db).get("Ravi");
        // Year 3, class 4, division 1 and reg. no. 12 give "341012".
        assertEquals("341012", ravi.id);
        assertEquals("Pune", ravi.address);
        assertEquals("Ravi", shownName(1));
    }

    @Test
    public void aNewStudentReturnedAfterTheAppWasRestartedIsSaved() {
        showList((byte) 1);
        // a restarted app has forgotten that the add screen was opened from this list
        StudentListFragment.awaitingAddResult = false;
        Intent data = new Intent().putExtra("in.zalrario.cce.student.DATA", student("Ravi", "12", 1, null))
                .putExtra("in.zalrario.cce.student.UPDATE", false);
        // Even with the flag cleared, a RESULT_OK add result is stored.
        list.onActivityResult(1, Activity.RESULT_OK, data);
        Host.idle();
        assertTrue(stored(db).containsKey("Ravi"));
    }

    @Test
    public void aResultBeforeTheListIsBuiltIsAnswered() {
        startList((byte) 1);
        StudentListFragment.awaitingAddResult = false;
        // The list has not run its delayed start yet, and a cancelled result is still answered
        // with a toast.
        list.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled!", toastText());
    }

    @Test
    public void leavingTheListAtOnceIsSafe() {
        startList((byte) 1);
        // The list is replaced before its delayed start, then the clock passes that delay without
        // it running on a removed fragment.
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, new androidx.fragment.app.Fragment()).commitNow();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(list.isAdded());
    }

    @Test
    public void editFromTheRowMenuSavesTheFormsChanges() {
        write((scope, c) -> db.getStudentDao().insert(student("Asha", "7", 1, null), c));
        showList((byte) 1);
        // Entry 3 opens the edit form for Asha.
        pickFromRowMenu(1, 3);
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        AddStudentActivity form = Robolectric.buildActivity(AddStudentActivity.class, open).setup().get();
        Host.idle();
        StudentFormFragment screen = (StudentFormFragment) form.getSupportFragmentManager()
                .findFragmentByTag("student-add-update-fragment");
        assertEquals("Asha", screen.studentName.getText().toString());
        screen.studentName.setText("Asha Patil");
        // No result is passed back to the list here, yet the stored row and the shown name change.
        screen.addButton.performClick();
        Host.idle();
        idle();
        assertEquals("Asha Patil", stored(db).get("Asha Patil").name);
        assertEquals("Asha Patil", shownName(1));
    }

    @Test
    public void deleteFromTheRowMenuRemovesTheStudentAndItsRecords() {
        Student asha = student("Asha", "7", 1, null);
        write((scope, c) -> db.getStudentDao().insert(asha, c));
        // A note and an attendance record tied to Asha's id must go when she is deleted.
        write((scope, c) -> db.getNoteDao().insert(new Notes("n1", (byte) 3, (byte) 4, (byte) 1, (byte) 1, asha.id, null, "good"), c));
        write((scope, c) -> db.getAttendanceDao().insert(new AttendanceRecord(asha.id, (byte) 3, (byte) 4, (byte) 1,
                20.0, null, null, null, null, null, null, null, null, null, null, null), c));
        showList((byte) 1);
        // Entry 4 deletes, after the confirmation dialog's OK is pressed.
        pickFromRowMenu(1, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Host.idle();
        idle();
        assertTrue(read(db.getStudentDao()::getAll).isEmpty());
        assertTrue(read(db.getNoteDao()::getAllNotes).isEmpty());
        assertTrue(read(db.getAttendanceDao()::getAll).isEmpty());
        // Only the header row remains.
        assertEquals(1, ((RecyclerView) host.findViewById(R.id.recycler_view_fragment)).getAdapter().getItemCount());
    }

    @Test
    public void dragAndSaveRenumbersTheSemestersRolls() {
        // second semester: the list is in roll 2 order, and roll 2 is renumbered
        write((scope, c) -> db.getStudentDao().insert(student("Asha", "7", 2, 1), c));
        write((scope, c) -> db.getStudentDao().insert(student("Bina", "8", 1, 2), c));
        write((scope, c) -> db.getStudentDao().insert(student("Chetan", "9", 3, 3), c));
        showList((byte) 2);
        RecyclerView rows = host.findViewById(R.id.recycler_view_fragment);
        StudentListFragment.SwipeCallback drag = list.new SwipeCallback(list.adapter, 3, 0);
        // Moving the header is refused.
        assertFalse(drag.onMove(rows, row(0), row(1)));
        // In roll-2 order the rows are Asha, Bina, Chetan. Swapping rows 1 and 2 gives Bina, Asha,
        // Chetan, and saving numbers them 1, 2, 3. Only Asha and Bina change, hence "2 Students
        // Updated!".
        assertTrue(drag.onMove(rows, row(1), row(2)));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
        Host.idle();

        assertEquals("2 Students Updated! ", toastText());
        Map<String, Student> byName = stored(db);
        assertEquals(Byte.valueOf((byte) 1), byName.get("Bina").rollNoSem2);
        assertEquals(Byte.valueOf((byte) 2), byName.get("Asha").rollNoSem2);
        assertEquals(Byte.valueOf((byte) 3), byName.get("Chetan").rollNoSem2);
        // the first semester's rolls stay as they were
        assertEquals(Byte.valueOf((byte) 1), byName.get("Bina").rollNoSem1);
        assertEquals(Byte.valueOf((byte) 2), byName.get("Asha").rollNoSem1);
    }

    @Test
    public void rowMenuOpensTheStudentsAttendanceNotesAndEvaluation() {
        write((scope, c) -> db.getStudentDao().insert(student("Asha", "7", 1, null), c));
        showList((byte) 1);
        // Entry 2 opens the attendance screen with the student's name shown and locked.
        pickFromRowMenu(1, 2);
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(AddUpdateAttendanceActivity.class, open).setup().get();
        Host.idle();
        TextView student = form.findViewById(R.id.presenty_student_id);
        assertEquals("Asha", student.getText().toString());
        assertFalse(student.isEnabled());
        // Entry 1 replaces the list with the notes screen.
        pickFromRowMenu(1, 1);
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("note-fragment") instanceof NotesFragment);
        // The list is shown again because the notes screen replaced it, and entry 0 then opens the
        // evaluation screen.
        showList((byte) 1);
        pickFromRowMenu(1, 0);
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("evaluation-fragment") instanceof EvaluationFragment);
    }
}
