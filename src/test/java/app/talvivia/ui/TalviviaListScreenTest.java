/*
 * Checks the marks list for one class and semester. It shows the semester's rows with per-row
 * totals, and starts the add/update activity for a result. It saves what comes back, and deletes a
 * row after the confirm dialog. The seeded data has Marathi with FE and SE marks, Art with FE
 * only, and a semester-2 Marathi row that must stay out of the semester-1 list.
 */
package app.talvivia.ui;

import static app.subject.Screen.exec;
import static app.subject.Screen.rows;
import static app.subject.Screen.table;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.model2.Setting;
import app.model2.StudentRecord;
import app.subject.Screen;
import app.testing.Host;
import in.zalrario.cce.R;
import in.zalrario.cce._talvivia.AddUpdateTalviviaActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The talvivia list (drawer group 1, child 2): rows of the semester, add, update, delete. */
@RunWith(RobolectricTestRunner.class)
public class TalviviaListScreenTest {

    private static final Setting CLASS = new Setting((byte) 3, (byte) 1, (byte) 5, (byte) 1, (byte) 1);

    @Before
    public void classWithMarks() {
        Host.database();
        // Here the tTalvivia ids string together year, std, div, semester and subject, so '35121'
        // is the semester-2 row.
        exec("INSERT INTO tStd (id, year, std, div) VALUES ('351', 3, 5, 1)",
                "INSERT INTO tPeldevan (code, regular, long, short, category) VALUES (1, 'Marathi', '', '', '111'), (7, 'Art', '', '', '101')",
                "INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable) VALUES"
                        + " (35101, 3, 5, 1, 1, 60, 40, 'Marathi', 1), (35107, 3, 5, 1, 7, 100, NULL, 'Art', 1)",
                "INSERT INTO tTalvivia (id, classId, year, sem, std, div, sub, fe1, fe2, se1) VALUES"
                        + " ('35111', '351', 3, 1, 5, 1, 1, 10, 20, 30), ('35121', '351', 3, 2, 5, 1, 1, 11, NULL, NULL),"
                        + " ('35117', '351', 3, 1, 5, 1, 7, 40, NULL, NULL)");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    private static TalviviaListFragment list() {
        TalviviaListFragment fragment = new TalviviaListFragment();
        Bundle args = new Bundle();
        // The list reads its class setting under 'yssds'; the add activity receives the same
        // object under another key.
        args.putParcelable("yssds", CLASS);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Columns compared per row: name, fe1, fe2, se1, FE total, SE total and grand total.
     */
    private static final int[] ROW = {R.id.talvivia_item_name, R.id.talvivia_item_fe1, R.id.talvivia_item_fe2,
            R.id.talvivia_item_se1, R.id.talvivia_item_fet, R.id.talvivia_item_set, R.id.talvivia_item_tet};

    @Test
    public void listsTheMarksRowsOfTheSemester() {
        Host host = Screen.show(list(), "talvivia-fragment");
        assertEquals("Year 2019-20 Class 5 - 1, Semester 1", Screen.header(host));
        // Marathi 10 + 20 = 30 FE, 30 SE, 60 in all. Art's null fe2 and se1 show "-", yet its SE
        // total shows 0.
        assertEquals(Arrays.asList("Marathi|10|20|30|30|30|60", "Art|40|-|-|40|0|40"), rows(host, ROW));
    }

    @Test
    public void addsTheRowTheFormReturns() {
        // The table is emptied so the returned row is the only one.
        exec("DELETE FROM tTalvivia");
        TalviviaListFragment fragment = list();
        Host host = Screen.show(fragment, "talvivia-fragment");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        ShadowActivity shadow = Shadows.shadowOf(host);
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(AddUpdateTalviviaActivity.class.getName(), started.getComponent().getClassName());
        // The add activity gets the list's own class setting under "year-sem-std-div-sub".
        assertEquals(CLASS, started.getParcelableExtra("year-sem-std-div-sub"));

        StudentRecord record = new StudentRecord("35117", "351", (byte) 3, (byte) 1, (byte) 5, (byte) 1, (byte) 7,
                (byte) 50, null, null, null, null, null, null, null, null, null, null);
        // With UPDATE false, the returned record is expected as a new row, as the table check
        // below shows.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("in.zalrario.cce.talvivia.DATA", record)
                .putExtra("in.zalrario.cce.talvivia.UPDATE", false));
        Screen.settle();
        assertEquals(Collections.singletonList("35117|7|50"), table("SELECT id, sub, fe1 FROM tTalvivia"));
        assertEquals(Collections.singletonList("Art|50"), rows(host, R.id.talvivia_item_name, R.id.talvivia_item_fe1));

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        shadow.receiveResult(shadow.peekNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Cancelled!", Screen.toast());
    }

    @Test
    public void updateOpensTheFormOnTheRow() {
        Host host = Screen.show(list(), "talvivia-fragment");
        Screen.pick(host, 0, R.id.talvivia_item_option, "Update");
        Intent started = Shadows.shadowOf(host).peekNextStartedActivityForResult().intent;
        // Update hands the tapped row itself to the form, under "talvivia-update".
        StudentRecord record = started.getParcelableExtra("talvivia-update");
        assertEquals("35111", record.id);

        // Starting the real activity with that intent shows the form loaded from the row: subject
        // Marathi, and FE 10 + 20 = 30 of 60.
        AddUpdateTalviviaActivity form = Robolectric.buildActivity(AddUpdateTalviviaActivity.class, started).setup().get();
        Screen.settle();
        assertEquals("Marathi", ((TextView) form.findViewById(R.id.talvivia_fese_subject)).getText().toString());
        assertEquals("30/60", ((TextView) form.findViewById(R.id.talvivia_fe_max)).getText().toString());
    }

    @Test
    public void deletesARowAfterConfirming() {
        Host host = Screen.show(list(), "talvivia-fragment");
        // Row 1 is Art (35117); the semester-2 row 35121 stays in the table even though it is
        // never listed.
        Screen.pick(host, 1, R.id.talvivia_item_option, "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Screen.settle();
        assertEquals(Arrays.asList("35111", "35121"), table("SELECT id FROM tTalvivia ORDER BY id"));
        assertEquals(Collections.singletonList("Marathi"), rows(host, R.id.talvivia_item_name));
    }
}
