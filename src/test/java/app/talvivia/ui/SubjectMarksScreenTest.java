/*
 * Exercises the marks form in both its modes. With no record it adds: it keeps running totals as
 * fields are typed and hands the new record back as the activity result. With a record it locks
 * the subject, starts from the stored marks and saves the update to tTalvivia itself. Each test
 * seeds class 5-1 with one subject worth 60 FE and 40 SE marks. It builds the fragment with the
 * class setting and an optional record as arguments, then drives it through the three-button bar.
 * Other tests cover the snackbar shown when the saved class has no subject, plus help, clear and
 * cancel.
 */
package app.talvivia.ui;

import static app.subject.Screen.exec;
import static app.subject.Screen.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ResourceIds;
import app.model2.Setting;
import app.model2.StudentRecord;
import app.subject.Screen;
import app.subject.SubjectFragment;
import app.testing.Host;
import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** The talvivia form (AddUpdateTalviviaActivity's SubjectMarksFragment): add, update, snackbar, buttons. */
@RunWith(RobolectricTestRunner.class)
public class SubjectMarksScreenTest {

    private static final Setting CLASS = new Setting((byte) 3, (byte) 1, (byte) 5, (byte) 1, (byte) 1);

    @Before
    public void classWithOneSubject() {
        Host.database();
        // Class '311' gets no tSubject row; the snackbar test depends on that.
        exec("INSERT INTO tStd (id, year, std, div) VALUES ('351', 3, 5, 1), ('311', 3, 1, 1)",
                "INSERT INTO tPeldevan (code, regular, long, short, category) VALUES (1, 'Marathi', 'First language', 'MAR', '111')",
                "INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable) VALUES (35101, 3, 5, 1, 1, 60, 40, 'Marathi', 1)");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * A null record puts the form in add mode; a non-null record opens it in update mode with that
     * row's marks loaded.
     */
    private static SubjectMarksFragment form(StudentRecord record) {
        SubjectMarksFragment fragment = new SubjectMarksFragment();
        Bundle args = new Bundle();
        args.putParcelable("std_div_talvivia_add_update", CLASS);
        args.putParcelable("talvivia_object", record);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the three running totals as "fe se total", for example "35/60 30/40 65/100".
     */
    private static String totals(Host host) {
        return text(host, R.id.talvivia_fe_max) + " " + text(host, R.id.talvivia_se_max) + " " + text(host, R.id.talvivia_fese_max);
    }

    private static String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static void type(Host host, int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    private static void click(Host host, int id) {
        // The buttons are found inside the three-button bar, and settle() lets the save or close
        // finish before the caller asserts.
        host.findViewById(ResourceIds.talvivia_items_three_buttons).findViewById(id).performClick();
        Screen.settle();
    }

    @Test
    public void addsMarksWithRunningTotals() {
        Host host = Screen.show(form(null), "talvivia-add-update-fragment");
        // Before a subject is picked, the FE and SE maxima read 0 while the overall maximum
        // already reads 100.
        assertEquals("0/0 0/0 0/100", totals(host));
        assertEquals(View.GONE, host.findViewById(R.id.talvivia_fese_fe_card).getVisibility());

        host.findViewById(R.id.talvivia_fese_subject).performClick();
        assertEquals(Collections.singletonList("1 :  Marathi"), Screen.entries(R.id.dropdown_list_list));
        Screen.choose(0);
        // Choosing the subject reveals the mark cards that were hidden before.
        assertEquals(View.VISIBLE, host.findViewById(R.id.talvivia_fese_se_card).getVisibility());
        type(host, R.id.talvivia_fe_i, "20");
        type(host, R.id.talvivia_fe_viii, "15");
        type(host, R.id.talvivia_se_iii, "30");
        // FE 20 + 15 = 35 of 60, SE 30 of 40, and 65 of 100 together.
        assertEquals("35/60 30/40 65/100", totals(host));

        click(host, ResourceIds.items_three_buttons_ok);
        ShadowActivity result = Shadows.shadowOf(host);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        StudentRecord record = result.getResultIntent().getParcelableExtra("in.zalrario.cce.talvivia.DATA");
        // In this data, id 35111 strings together year 3, std 5, div 1, semester 1 and subject 1;
        // marks never typed stay null, not 0.
        assertEquals("35111 351 1: 20 null 15 / null null 30", record.id + " " + record.stdDivId + " " + record.subjectId + ": "
                + record.fe1 + " " + record.fe2 + " " + record.fe8 + " / " + record.se1 + " " + record.se2 + " " + record.se3);
        assertTrue(host.isFinishing());
    }

    @Test
    public void updatesTheMarksOfARow() {
        exec("INSERT INTO tTalvivia (id, classId, year, sem, std, div, sub, fe1, fe2, se1) VALUES ('35111', '351', 3, 1, 5, 1, 1, 10, 20, 30)");
        // The row is loaded through Host.read, off the main thread, because Room needs that for a
        // blocking DAO call.
        StudentRecord record = Host.read(() -> Host.database().getEntryDao().getAll()).get(0);
        Host host = Screen.show(form(record), "talvivia-add-update-fragment");
        assertEquals("Marathi", text(host, R.id.talvivia_fese_subject));
        // An existing row keeps its subject, so the field is disabled.
        assertEquals(false, host.findViewById(R.id.talvivia_fese_subject).isEnabled());
        // Stored fe1 10 + fe2 20 = 30/60, se1 30/40, and 60/100 in all.
        assertEquals("30/60 30/40 60/100", totals(host));

        type(host, R.id.talvivia_fe_i, "25");
        type(host, R.id.talvivia_se_ii, "5");
        // fe1 25 + fe2 20 = 45, se1 30 + se2 5 = 35, total 80.
        assertEquals("45/60 35/40 80/100", totals(host));
        click(host, ResourceIds.items_three_buttons_ok);
        // In update mode the form writes to tTalvivia itself, keeping fe2 20 and se1 30 untouched.
        assertEquals(Collections.singletonList("35111|25|20|30|5"), table("SELECT id, fe1, fe2, se1, se2 FROM tTalvivia"));
        assertEquals("Talvivia updated..!", Screen.toast());
        assertTrue(host.isFinishing());
    }

    @Test
    public void offersTheSubjectScreenWhenTheClassHasNoSubject() {
        // the saved class setting (default: std 1, div 1, year 3) has no subject yet
        Host host = Screen.show(form(null), "talvivia-add-update-fragment");
        // The snackbar's action button is looked up by the Material library's own id.
        TextView launch = host.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Launch", launch.getText().toString());

        launch.performClick();
        assertEquals("Please Wait!!", Screen.toast());
        Screen.settle();
        SubjectFragment subjects = (SubjectFragment) host.getSupportFragmentManager().findFragmentByTag("subject-fragment");
        // The subject screen opens in add mode.
        assertEquals(true, subjects.getArguments().getBoolean("add_subject"));
        // the subject screen seeds the class from the subject master
        assertEquals(Collections.singletonList("31101|1|Marathi"), table("SELECT id, std, regular FROM tSubject WHERE std = 1"));
    }

    @Test
    public void helpClearAndCancel() {
        SubjectMarksFragment fragment = form(null);
        Host host = Screen.show(fragment, "talvivia-add-update-fragment");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        // Help shows the help_talvivia_add string.
        assertEquals(host.getString(R.string.help_talvivia_add), Screen.help());

        type(host, R.id.talvivia_fe_ii, "12");
        type(host, R.id.talvivia_se_i, "7");
        ((EditText) host.findViewById(R.id.talvivia_fese_subject)).setText("Marathi");
        click(host, ResourceIds.items_three_buttons_clear);
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(text(host, R.id.talvivia_fe_ii), text(host, R.id.talvivia_se_i),
                text(host, R.id.talvivia_fese_subject)));
        // With marks and subject cleared, the totals fall back to their starting values.
        assertEquals("0/0 0/0 0/100", totals(host));

        click(host, ResourceIds.items_three_buttons_cancel);
        assertTrue(host.isFinishing());
        // Cancel finishes with RESULT_CANCELED and no data for the caller.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(host).getResultCode());
    }
}
