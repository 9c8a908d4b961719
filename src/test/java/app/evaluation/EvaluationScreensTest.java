/*
 * Drives the evaluation list fragment and its add/update form under Robolectric against rows
 * seeded by raw SQL, then checks screen texts and the evaluation rows read back through the DAO.
 * seed puts in one class, subject, student and talvivia row before each test, and close releases
 * the database after it. Each test shows the list in a Host, then either builds the form activity
 * from the intent the list started or opens it from a row menu. For an add, the form's result is
 * handed back to the host by hand and the row appears after that; for an update, the form writes
 * the row itself.
 */
package app.evaluation;

import static app.testing.Ui.find;
import static app.testing.Ui.findAll;
import static app.testing.Ui.launch;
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.ResourceIds;
import app.model2.Evaluation;
import app.model2.Setting;
import app.student.StudentListFragment;
import app.subject.SubjectFragment;
import app.testing.Host;

import in.zalrario.cce.R;
import in.zalrario.cce._fese.AddUpdateEvaluationActivity;
import in.zalrario.cce.database.CCEDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The evaluation screens of a class (year 3, sem 1, std 1, div 1) with one student, Asha, and one
 * subject, Maths (code 5, FE 40, SE 60), whose talvivia sets FE 1, FE 2 (10 each) and SE 1 (30).
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationScreensTest {
    /**
     * One Setting is given both to the list, under "yssds", and to the form, under
     * "year-sem-std-div-sub"; the seeded rows use the same year, std and div, so the two must
     * change together.
     */
    private final Setting yssds = new Setting((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, "-", "t1", "t2");
    private CCEDatabase db;

    @Before
    public void seed() {
        db = Host.database();
        // Rows go in as plain SQL through the open helper's writable database, not through the
        // DAOs, so each listed column is set exactly and unlisted ones take their table defaults.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO tStd (id, year, std, div) VALUES ('311', 3, 1, 1)");
        sql.execSQL("INSERT INTO tPeldevan (code, regular) VALUES (5, 'Maths')");
        sql.execSQL("INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable) VALUES (1, 3, 1, 1, 5, 40, 60, 'Maths', 1)");
        sql.execSQL("INSERT INTO tStudent (id, name, std, div, roll1, reg, year) VALUES ('S1', 'Asha', 1, 1, 1, '11', 3)");
        // classId '311' is the tStd id above and sub 5 the Maths code; only fe1, fe2 and se1 get
        // maxima, which is why the form shows 10 and 30 and later hides its FE 3 row.
        sql.execSQL("INSERT INTO tTalvivia (id, classId, year, sem, std, div, sub, fe1, fe2, se1) VALUES ('T1', '311', 3, 1, 1, 1, 5, 10, 10, 30)");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void listShowsHeaderStudentMarksAndGrade() {
        // Inserted through the DAO before the fragment is shown, so the first load already has the
        // card.
        saveMarks((byte) 8, (byte) 9, (byte) 25);
        Host host = Host.show(list(), "evaluation-fragment");
        View root = host.findViewById(ResourceIds.container_main);
        assertNotNull(find(root, "Year 2019-20 Class 1 - 1, Semester 1"));
        assertNotNull(find(root, "Asha"));
        assertNotNull(find(root, "5. Maths"));
        // 8 + 9 + 25 = 42 of 100: the card's total and grade, and the student's grade strip
        assertNotNull(find(root, "42"));
        // Three exact matches of the grade text, one per place named above; a change to how any of
        // those views shows the grade moves this count.
        assertEquals(3, findAll(root, "C2").size());
        // the maxima beside the marks come from the talvivia row
        assertEquals("10", ((TextView) root.findViewById(ResourceIds.fe_se_evaluation_item_out_fe2)).getText().toString());
        assertEquals("30", ((TextView) root.findViewById(ResourceIds.fe_se_evaluation_item_out_se1)).getText().toString());
    }

    @Test
    public void addThroughTheFormShowsTotalsAsTypedAndSavesTheReturnedRecord() {
        EvaluationFragment fragment = list();
        Host host = Host.show(fragment, "evaluation-fragment");
        // The menu handler is called directly with a fake item; the list answers by starting the
        // form for a result, which the shadow records.
        fragment.onOptionsItemSelected(new RoboMenuItem(ResourceIds.fragment_add));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // The form is built as a separate activity from that recorded intent, so it gets exactly
        // the extras the list put in.
        Activity form = Robolectric.buildActivity(AddUpdateEvaluationActivity.class, request).setup().get();
        Host.idle();
        pick(form.findViewById(ResourceIds.add_evaluation_fese_subject));
        pick(form.findViewById(ResourceIds.add_evaluation_fese_student));
        // Lets work queued by the two picks finish before the max fields are read.
        Host.idle();
        // the maxima of the talvivia row; a second later the rows without one are hidden
        assertEquals("10", text(form, ResourceIds.add_evaluation_fe_max_ii));
        assertEquals("30", text(form, ResourceIds.add_evaluation_se_max_i));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Visibility is read on each field's parent row: FE 1 keeps its row because the talvivia
        // row has fe1, while FE 3 has no maximum there, so its row is gone.
        assertEquals(View.VISIBLE, ((View) form.findViewById(ResourceIds.add_evaluation_fe_i).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) form.findViewById(ResourceIds.add_evaluation_fe_iii).getParent()).getVisibility());

        type(form, ResourceIds.add_evaluation_fe_i, "8");
        // The FE total is the sum typed so far over the subject's fe of 40; with only FE 1 typed
        // it reads 8/40.
        assertEquals("8/40", text(form, ResourceIds.add_evaluation_fe_max));
        type(form, ResourceIds.add_evaluation_fe_ii, "9");
        type(form, ResourceIds.add_evaluation_se_i, "25");
        // 8 + 9 = 17 of 40 for FE; the SE line is 25 of the subject's se of 60.
        assertEquals("17/40", text(form, ResourceIds.add_evaluation_fe_max));
        assertEquals("25/60", text(form, ResourceIds.add_evaluation_se_max));
        // 17 + 25 = 42 over 40 + 60 = 100.
        assertEquals("42/100", text(form, ResourceIds.add_evaluation_fese_max));

        form.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // OK on an add finishes the form with a result rather than leaving it open.
        assertTrue(form.isFinishing());
        // The form is not running under the host, so its result code and intent must be delivered
        // to the host by hand; only after this does the evaluation row exist.
        shadowOf(host).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Host.idle();
        Evaluation saved = Host.read(db.getEvaluationDao()::findAll).get(0);
        // The saved id has separators between its parts, unlike the "S115" that saveMarks uses.
        assertEquals("S1_1_5", saved.id);
        assertEquals(Byte.valueOf((byte) 8), saved.fe1);
        assertEquals(Byte.valueOf((byte) 9), saved.fe2);
        // FE 3 was never typed, so it stays null rather than 0.
        assertNull(saved.fe3);
        assertEquals(Byte.valueOf((byte) 25), saved.se1);
        // After the save the list shows the grade in the same three places as in the first test.
        assertEquals(3, findAll(host.findViewById(ResourceIds.container_main), "C2").size());
    }

    @Test
    public void marksWhoseStudentAndSubjectIdsRunTogetherAreKeptApart() {
        // Asha (S1) in Art (15) and Ravi (S11) in Maths (5), semester 1
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // S1 with subject 15 and S11 with subject 5 both read "S115" when student id and subject
        // code are joined with nothing between; two rows are expected only if the two saves get
        // different ids.
        sql.execSQL("INSERT INTO tPeldevan (code, regular) VALUES (15, 'Art')");
        sql.execSQL("INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable) VALUES (2, 3, 1, 1, 15, 40, 60, 'Art', 1)");
        sql.execSQL("INSERT INTO tStudent (id, name, std, div, roll1, reg, year) VALUES ('S11', 'Ravi', 1, 1, 2, '12', 3)");
        sql.execSQL("INSERT INTO tTalvivia (id, classId, year, sem, std, div, sub, fe1, fe2, se1) VALUES ('T2', '311', 3, 1, 1, 1, 15, 10, 10, 30)");
        EvaluationFragment fragment = list();
        Host host = Host.show(fragment, "evaluation-fragment");
        addMarks(host, fragment, "15", "S1");
        addMarks(host, fragment, "5", "S11");
        assertEquals(2, Host.read(db.getEvaluationDao()::findAll).size());
    }

    /** Adds marks through the list's form for the subject and student ids, as the pickers set them. */
    private static void addMarks(Host host, EvaluationFragment fragment, String subject, String student) {
        fragment.onOptionsItemSelected(new RoboMenuItem(ResourceIds.fragment_add));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(AddUpdateEvaluationActivity.class, request).setup().get();
        Host.idle();
        TextView subjectField = form.findViewById(ResourceIds.add_evaluation_fese_subject);
        // Tag and text are set straight on each picker field, as a pick would leave them, so any
        // id can be chosen instead of a list position.
        subjectField.setTag(subject);
        subjectField.setText(subject);
        TextView studentField = form.findViewById(ResourceIds.add_evaluation_fese_student);
        studentField.setTag(student);
        studentField.setText(student);
        Host.idle();
        // Only FE 1 is typed; the row count below shows one mark is enough for a save.
        type(form, ResourceIds.add_evaluation_fe_i, "8");
        form.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        shadowOf(host).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Host.idle();
    }

    @Test
    public void updateFromTheRowMenuSavesTheChangedMarks() {
        saveMarks((byte) 8, (byte) 9, (byte) 25);
        Host host = Host.show(list(), "evaluation-fragment");
        // Entry 0 of the row's menu starts the form for a result, this time opened on the saved
        // row.
        rowMenu(host.findViewById(ResourceIds.fe_se_evaluation_item_option), 0);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(AddUpdateEvaluationActivity.class, request).setup().get();
        Host.idle();
        assertEquals("Maths", text(form, ResourceIds.add_evaluation_fese_subject));
        assertEquals("Asha", text(form, ResourceIds.add_evaluation_fese_student));
        // The form opens filled from the saved row: subject and student names and the 8 + 9 + 25
        // total.
        assertEquals("42/100", text(form, ResourceIds.add_evaluation_fese_max));
        type(form, ResourceIds.add_evaluation_fe_i, "10");
        // FE 1 is now 10, so 10 + 9 = 19 of 40.
        assertEquals("19/40", text(form, ResourceIds.add_evaluation_fe_max));
        form.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // No result is handed back here, unlike the add: the form itself writes the change and
        // shows the toast.
        Host.idle();
        assertEquals("Evaluation updated..!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text)).getText().toString());
        List<Evaluation> rows = Host.read(db.getEvaluationDao()::findAll);
        // Still one row, so the update changed the marks in place instead of adding a record.
        assertEquals(1, rows.size());
        assertEquals(Byte.valueOf((byte) 10), rows.get(0).fe1);
        // SE 1 was not touched and keeps 25.
        assertEquals(Byte.valueOf((byte) 25), rows.get(0).se1);
    }

    @Test
    public void deleteFromTheRowMenuAfterConfirming() {
        saveMarks((byte) 8, (byte) 9, (byte) 25);
        Host host = Host.show(list(), "evaluation-fragment");
        // Entry 1 shows a confirm dialog; nothing is removed until its OK is clicked.
        rowMenu(host.findViewById(ResourceIds.fe_se_evaluation_item_option), 1);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.confirm_dialog_ok).performClick();
        Host.idle();
        assertTrue(Host.read(db.getEvaluationDao()::findAll).isEmpty());
        // After the delete the Maths card is gone from the list.
        assertNull(find(host.findViewById(ResourceIds.container_main), "5. Maths"));
    }

    @Test
    public void helpShowsTheEvaluationHelp() {
        EvaluationFragment fragment = list();
        Host host = Host.show(fragment, "evaluation-fragment");
        fragment.onOptionsItemSelected(new RoboMenuItem(ResourceIds.fragment_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.help_fese_add), ((TextView) help.findViewById(ResourceIds.help_dialog_message)).getText().toString());
    }

    @Test
    public void formSnackbarsOpenTheSubjectAndStudentScreensWhenThoseAreEmpty() {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // With no subjects, the form's snackbar must lead to the subject screen opened in add mode
        // through its add_subject argument.
        sql.execSQL("DELETE FROM tSubject");
        Fragment subjects = launch(form(), "subject-fragment");
        assertTrue(subjects instanceof SubjectFragment);
        assertTrue(subjects.getArguments().getBoolean("add_subject"));
        // the subject again, whether or not the subject screen's own fill has finished; no student
        sql.execSQL("INSERT OR IGNORE INTO tSubject (id, year, std, div, code, fe, se, regular, applicable) VALUES (1, 3, 1, 1, 5, 40, 60, 'Maths', 1)");
        // Now a subject exists but no student, so the snackbar must lead to the student list
        // instead.
        sql.execSQL("DELETE FROM tStudent");
        Fragment students = launch(form(), "student-fragment");
        assertTrue(students instanceof StudentListFragment);
        // The student list receives the same Setting under "yssds", and its std of 1 shows it came
        // from this class.
        assertEquals(1, ((Setting) students.getArguments().getParcelable("yssds")).std);
    }

    /** The form as the list's add opens it. */
    private ActivityController<AddUpdateEvaluationActivity> form() {
        // Only the Setting goes in, under the key the form reads; no evaluation is passed.
        Intent request = new Intent().putExtra("year-sem-std-div-sub", yssds);
        return Robolectric.buildActivity(AddUpdateEvaluationActivity.class, request).setup();
    }

    private EvaluationFragment list() {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        // The list takes its Setting from this argument, the same key the student list receives in
        // the snackbar test.
        args.putParcelable("yssds", yssds);
        fragment.setArguments(args);
        return fragment;
    }

    private void saveMarks(byte fe1, byte fe2, byte se1) {
        // The id is "S1" and "5" joined with nothing between, the run-together form the add tests
        // avoid; mark slots passed as null stay empty, as FE 3 does in the add test.
        Evaluation marks = new Evaluation("S115", (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 5, "S1",
                fe1, fe2, null, null, null, null, null, null, se1, null, null);
        // Inserted through the DAO inside Host.write; each caller shows the list only after this
        // returns and expects the card on the first load.
        Host.write((scope, c) -> db.getEvaluationDao().insert(marks, c));
    }
}
