/*
 * Tests the student add and edit form (StudentFormFragment) as a Host activity hosts it, with a
 * toolbar and floating button added as content views. Each test seeds one gender and one caste and
 * shows the form with a class array and either no student (add) or a stored student (edit). The
 * tests fill fields, use the dropdown dialogs through pick, and press the add button or a menu
 * item. They then check the activity result, the latest toast or the stored student rows,
 * including the import of a previous year's student into the current class.
 */
package app.student;

import static app.testing.Host.read;
import static app.testing.Host.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ResourceIds;
import app.model2.Caste;
import app.model2.DefaultValues;
import app.model2.Gender;
import app.model2.Standard;
import app.model2.Student;
import app.testing.Host;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The student form (StudentFormFragment) as AddStudentActivity hosts it: a toolbar, the container
 * and the activity's button around the form, with the same arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentFormTest {
    private CCEDatabase db;
    private Host host;

    @Before
    public void open() {
        db = Host.database();
        // Gender 1 and caste 2 are the only entries the pickers offer, and student() uses these
        // ids.
        write((scope, c) -> db.getGenderDao().insert(new Gender(1, "M", "Boy"), c));
        write((scope, c) -> db.getCastDao().insert(new Caste(2, "OBC", "Other Backward Class"), c));
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * Builds the host, adds the toolbar and the activity_fab button with the ids the form looks
     * up, and commits the form with its arguments.
     */
    private StudentFormFragment showForm(Student student) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        Toolbar toolbar = new Toolbar(host);
        toolbar.setId(ResourceIds.toolbar);
        host.addContentView(toolbar, new ViewGroup.LayoutParams(-1, -2));
        FloatingActionButton fab = new FloatingActionButton(host);
        fab.setId(R.id.activity_fab);
        host.addContentView(fab, new ViewGroup.LayoutParams(-2, -2));
        host.setSupportActionBar(toolbar);
        Bundle args = new Bundle();
        // Class 4 and division 1 are the values the student id and import tests read.
        args.putByteArray("std_div_student_add_update", new byte[]{4, 1});
        // A null student opens the form for adding, and a stored student opens it for editing.
        args.putParcelable("student_object", student);
        StudentFormFragment form = new StudentFormFragment();
        form.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, form, "student-add-update-fragment").commitNow();
        Host.idle();
        return form;
    }

    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dropdown_list_list);
        // Clicks the given position in the latest dialog's dropdown list, then lets the resulting
        // work run.
        list.performItemClick(null, position, 0);
        Host.idle();
    }

    private static String toastText() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text);
        return text.getText().toString();
    }

    /**
     * Builds a year and class student in division 1, using the seeded gender 1 and caste 2.
     */
    private static Student student(String id, String reg, byte year, byte std) {
        Student s = new Student();
        s.id = id;
        s.name = "Asha";
        s.regNo = reg;
        s.year = year;
        s.std = std;
        s.div = 1;
        s.rollNoSem1 = 1;
        s.gender = "1";
        s.castId = "2";
        return s;
    }

    @Test
    public void addPrefillsTheDefaultsAndHandsTheNewStudentBack() {
        // The address, occupations, mother tongue and medium of this row are the defaults asserted
        // below.
        write((scope, c) -> db.getDefaultDao().insert(
                new DefaultValues(1, "Marathi", "Semi", "Pune", "Farmer", "Teacher", "2"), c));
        StudentFormFragment form = showForm(null);
        // each default lands in its own field
        assertEquals("Pune", form.studentAddress.getText().toString());
        assertEquals("Farmer", form.studentFatherOccupation.getText().toString());
        assertEquals("Teacher", form.studentMotherOccupation.getText().toString());
        assertEquals("Marathi", form.studentMotherTongue.getText().toString());
        assertEquals("Semi", form.studentMedium.getText().toString());

        form.studentName.setText("Ravi");
        form.studentRegister.setText("12");
        form.studentRoll1.setText("3");
        form.studentGender.performClick();
        // Entry 0 is the only seeded gender and, in the next pick, the only seeded caste.
        pick(0);
        form.studentCast.performClick();
        pick(0);
        assertEquals("Boy", form.studentGender.getText().toString());
        form.addButton.performClick();

        // The add button returns the new student as a result and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
        // The default true makes a missing UPDATE extra fail the check, so the extra must be
        // present and false.
        assertFalse(shadowOf(host).getResultIntent().getBooleanExtra("in.zalrario.cce.student.UPDATE", true));
        Student added = shadowOf(host).getResultIntent().getParcelableExtra("in.zalrario.cce.student.DATA");
        // id: year 3 (the saved class setting's default), class 4, division 1, then the reg. no.
        assertEquals("341012", added.id);
        assertEquals("Ravi", added.name);
        assertEquals(Byte.valueOf((byte) 3), added.rollNoSem1);
        // Roll 2 was left empty, so it comes back null rather than zero.
        assertNull(added.rollNoSem2);
        assertEquals("1", added.gender);
        assertEquals("2", added.castId);
        assertEquals("Pune", added.address);
    }

    @Test
    public void formWithoutNameOrRegNoSavesNothing() {
        StudentFormFragment form = showForm(null);
        form.studentName.setText("Ravi");
        form.addButton.performClick();
        // With no reg. no. the result is CANCELED, yet the activity still finishes and shows a
        // toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
        assertEquals("Please Fill Reg.No / Name", toastText());
    }

    @Test
    public void editShowsTheStudentAndSavesTheChanges() {
        Student asha = student("34107", "7", (byte) 3, (byte) 4);
        asha.address = "Nashik";
        write((scope, c) -> db.getStudentDao().insert(asha, c));
        StudentFormFragment form = showForm(asha);
        assertEquals("Asha", form.studentName.getText().toString());
        assertEquals("Boy", form.studentGender.getText().toString());
        assertEquals("Other Backward Class", form.studentCast.getText().toString());
        // The reg. no. cannot be edited once the student exists.
        assertFalse(form.studentRegister.isEnabled());

        form.studentName.setText("Asha Patil");
        form.studentRoll2.setText("5");
        // Editing saves through the save menu item rather than the add button.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
        Host.idle();

        assertEquals("Reg.No 7 updated..!", toastText());
        List<Student> rows = read(db.getStudentDao()::getAll);
        assertEquals(1, rows.size());
        assertEquals("Asha Patil", rows.get(0).name);
        assertEquals(Byte.valueOf((byte) 5), rows.get(0).rollNoSem2);
        // The address, not touched in the form, keeps its stored value.
        assertEquals("Nashik", rows.get(0).address);
    }

    @Test
    public void lastYearsStudentsAreImportedIntoThisClass() {
        Context context = RuntimeEnvironment.getApplication();
        // The current setting is year 5, class 4, so the previous year is 4.
        context.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putString("class_info",
                "{\"settingJson\":{\"year\":\"5\",\"sem\":\"1\",\"std\":\"4\",\"div\":\"1\",\"sub\":\"1\","
                        + "\"divLetter\":\"A\",\"teacher1\":\"t1\",\"teacher2\":\"t2\"}}").commit();
        // Class 3 division 1 of year 4 and its student 43107 are the import source.
        write((scope, c) -> db.getStdDao().insert(new Standard("431", (byte) 4, (byte) 3, (byte) 1, "A", null, null), c));
        write((scope, c) -> db.getStudentDao().insert(student("43107", "7", (byte) 4, (byte) 3), c));
        StudentFormFragment form = showForm(null);

        form.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Host.idle();
        // 0 is View.VISIBLE: the add menu item reveals the previous-class panel.
        assertEquals(0, form.previousLayout.getVisibility());
        form.classImageButton.performClick();
        pick(0);
        // Picking the only class fills both its class and its division field.
        assertEquals("3", form.studentPrevClass.getText().toString());
        assertEquals("1", form.studentPrevDiv.getText().toString());
        form.studentImageButton.performClick();
        Host.idle();
        // OK on the student dropdown imports the selected students.
        ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_ok_button).performClick();
        Host.idle();

        assertEquals("1 may be added!", toastText());
        assertTrue(host.isFinishing());
        Student moved = null;
        for (Student s : read(db.getStudentDao()::getAll)) {
            // Keeps the row of year 5, the imported copy.
            if (s.year == 5) moved = s;
        }
        // The reg. no. 7 keeps its tail while the leading year and class change from 4 and 3 to 5
        // and 4.
        assertEquals("54107", moved.id);
        assertEquals(4, moved.std);
        assertEquals(1, moved.div);
        assertEquals("Asha", moved.name);
    }

    @Test
    public void helpShowsTheFormsHelpText() {
        StudentFormFragment form = showForm(null);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.help_dialog_message);
        assertEquals(host.getString(R.string.help_student_add), message.getText().toString());
    }

    @Test
    public void importWithOnlyThePreviousClassFilledWarns() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putString("class_info",
                "{\"settingJson\":{\"year\":\"5\",\"sem\":\"1\",\"std\":\"4\",\"div\":\"1\",\"sub\":\"1\","
                        + "\"divLetter\":\"A\",\"teacher1\":\"t1\",\"teacher2\":\"t2\"}}").commit();
        StudentFormFragment form = showForm(null);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Host.idle();
        // Only the class is filled and the division is left empty, so the import must refuse.
        form.studentPrevClass.setText("3");
        form.studentImageButton.performClick();
        assertEquals("Previous class not selected!", toastText());
    }
}
