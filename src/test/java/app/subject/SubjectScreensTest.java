/*
 * Tests the subject screen of class 5-1 under Robolectric, seeding rows with raw SQL through
 * Screen.exec and checking both what the screen shows and what tSubject holds afterwards. Each
 * test builds a SubjectFragment with open, shows it through Screen.show, which also lets delayed
 * posts run, and then acts through Screen's helpers: toggling switches, picking popup items,
 * filling the edit sheet and the notes pager dialog, and reading toasts. classAndSubjectMaster
 * runs before each test to insert two classes and two master subjects, and close closes the
 * database after each test.
 */
package app.subject;

import static app.subject.Screen.exec;
import static app.subject.Screen.rows;
import static app.subject.Screen.table;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.core.ResourceIds;
import app.model2.Setting;
import app.testing.Host;
import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The class subjects screen (drawer group 1, child 1): list, seeding, on/off, edit sheet, help. */
@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {

    /**
     * Class 5-1 (id 351) is the class opened; class 6-1 (id 361) gives rows the list must leave
     * out. The master rows give codes 1 and 7 for seeding.
     */
    @Before
    public void classAndSubjectMaster() {
        // Called before exec, which writes through Host.database().
        Host.database();
        exec("INSERT INTO tStd (id, year, std, div) VALUES ('351', 3, 5, 1), ('361', 3, 6, 1)",
                "INSERT INTO tPeldevan (code, regular, long, short, category) VALUES"
                        + " (1, 'Marathi', 'First language', 'MAR', '111'), (7, 'Art', 'Art education', 'ART', '101')");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * Builds the fragment without showing it; addSubject becomes the add_subject argument, which
     * is true only in the seeding test.
     */
    private static SubjectFragment open(boolean addSubject) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        // This Setting leads to the class 5-1 header and rows the tests expect.
        args.putParcelable("yssds", new Setting((byte) 3, (byte) 1, (byte) 5, (byte) 1, (byte) 1));
        args.putBoolean("add_subject", addSubject);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void listsTheSubjectsOfTheClassAndShowsHelp() {
        // Row 36101 belongs to class 6-1, so the expected list of two rows shows that other
        // classes are filtered out.
        exec("INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable, link) VALUES"
                + " (35101, 3, 5, 1, 1, 50, 50, 'Marathi', 1, '5_1'), (35107, 3, 5, 1, 7, 100, NULL, 'Art', 1, '5_7'),"
                + " (36101, 3, 6, 1, 1, 40, 60, 'Marathi', 1, '6_1')");
        SubjectFragment fragment = open(false);
        Host host = Screen.show(fragment, "subject-fragment");

        assertEquals("Year 2019-20 Class 5 - 1", Screen.header(host));
        // Each row joins its five views with "|"; Art's SE view shows null because its se is NULL.
        assertEquals(Arrays.asList("1|Marathi|FE: 50|SE: 50|5_1", "7|Art|FE: 100|SE: null|5_7"),
                rows(host, R.id.subject_item_code, R.id.subject_item_name, R.id.subject_item_formative,
                        R.id.subject_item_summative, R.id.subject_item_noteLink));

        // The help item is triggered by calling onOptionsItemSelected with a RoboMenuItem, with no
        // menu inflated.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        assertEquals(host.getString(R.string.help_subject), Screen.help());
    }

    @Test
    public void seedsAClassWithoutSubjectsFromTheSubjectMaster() {
        // With add_subject set and no tSubject rows for 5-1, opening the screen alone seeds it:
        // Marathi gets 351 * 100 + 1 = 35101 and Art gets 351 * 100 + 7 = 35107.
        Host host = Screen.show(open(true), "subject-fragment");

        // id = "{year}{std}{div}" * 100 + code; "111" splits 50/50 in std 5, "101" is FE only
        assertEquals(Arrays.asList("35101|1|50|50|Marathi|1|5_1", "35107|7|100|null|Art|1|5_7"),
                table("SELECT id, code, fe, se, regular, applicable, link FROM tSubject ORDER BY id"));
        // The 2 in the toast is the number of master subjects copied.
        assertEquals("2 Subject Added!", Screen.toast());
        assertEquals(Arrays.asList("Marathi", "Art"), rows(host, R.id.subject_item_name));
    }

    /**
     * Each click on the applicable switch writes 0 or 1 to tSubject and toasts the change.
     */
    @Test
    public void turnsASubjectOffAndOnAgain() {
        exec("INSERT INTO tSubject (id, year, std, div, code, fe, regular, applicable) VALUES (35107, 3, 5, 1, 7, 100, 'Art', 1)");
        Host host = Screen.show(open(false), "subject-fragment");
        SwitchCompat applicable = Screen.inRow(host, 0, R.id.subject_item_applicable);

        applicable.performClick();
        // settle lets the write finish before tSubject is read.
        Screen.settle();
        assertEquals(Collections.singletonList("0"), table("SELECT applicable FROM tSubject"));
        assertEquals("Subject Disabled!", Screen.toast());

        Screen.inRow(host, 0, R.id.subject_item_applicable).performClick();
        Screen.settle();
        assertEquals(Collections.singletonList("1"), table("SELECT applicable FROM tSubject"));
        assertEquals("Subject Enabled!", Screen.toast());
    }

    /**
     * The edit sheet opens from the row's popup with the code filled in; new maxima, a new short
     * name, and a page chosen in the notes pager are all saved by OK.
     */
    @Test
    public void editsASubjectInItsSheetAndLinksANotesPage() {
        exec("INSERT INTO tSubject (id, year, std, div, code, fe, se, regular, applicable, link) VALUES (35101, 3, 5, 1, 1, 50, 50, 'Marathi', 1, '5_1')");
        Host host = Screen.show(open(false), "subject-fragment");
        Screen.pick(host, 0, R.id.subject_item_option, "Edit");
        View sheet = Screen.sheet(host, SubjectSheet.class).getView();
        EditText code = sheet.findViewById(R.id.bottom_subject_code);
        assertEquals("1", code.getText().toString());
        // The code field shows 1 but is disabled.
        assertEquals(false, code.isEnabled());
        ((EditText) sheet.findViewById(R.id.bottom_subject_fe_max)).setText("60");
        ((EditText) sheet.findViewById(R.id.bottom_subject_se_max)).setText("40");
        ((EditText) sheet.findViewById(R.id.bottom_subject_short)).setText("MR");

        // the link field opens the notes pager: page 1 first, four notes and the total
        EditText link = sheet.findViewById(R.id.bottom_subject_noteLink);
        link.performClick();
        Screen.settle();
        Dialog pager = ShadowDialog.getLatestDialog();
        TextView page = pager.findViewById(R.id.link_sub_string);
        // The pager opens on 5_1, the link the subject already holds.
        assertEquals("5_1", page.getText().toString());
        // Five entries: four notes, then the "+More Total : 5" entry at index 4.
        assertEquals(5, Screen.entries(R.id.link_recycler_view).size());
        assertEquals("+More Total : 5", Screen.entries(R.id.link_recycler_view).get(4));
        View buttons = pager.findViewById(ResourceIds.link_three_buttons);
        // In this pager the clear button moves on one page, here from 5_1 to 5_2.
        buttons.findViewById(ResourceIds.items_three_buttons_clear).performClick();
        assertEquals("5_2", page.getText().toString());
        // OK writes the page being shown into the sheet's link field.
        buttons.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        assertEquals("5_2", link.getText().toString());

        // The sheet's own OK sits under subject_items_three_buttons, apart from the pager's
        // buttons, which share the same ids.
        sheet.findViewById(ResourceIds.subject_items_three_buttons).findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Screen.settle();
        assertEquals(Collections.singletonList("35101|60|40|Marathi|MR|5_2"),
                table("SELECT id, fe, se, regular, short, link FROM tSubject"));
        assertEquals("Subject Updated!", Screen.toast());
    }

    /**
     * After the pager is dismissed and the sheet is cancelled, a new master row and a forced
     * invalidation check must not bring a dialog back.
     */
    @Test
    public void theLinkPickerLeavesNothingBehindTheClosedSheet() {
        View sheet = editMarathi();
        sheet.findViewById(R.id.bottom_subject_noteLink).performClick();
        Screen.settle();
        ShadowDialog.getLatestDialog().dismiss();
        sheet.findViewById(ResourceIds.subject_items_three_buttons).findViewById(ResourceIds.items_three_buttons_cancel).performClick();
        Screen.settle();

        // a change to the subject master no longer reaches the closed sheet
        exec("INSERT INTO tPeldevan (code, regular, long, short, category) VALUES (9, 'Music', 'Music', 'MUS', '101')");
        // exec writes outside Room's own paths, so refreshVersionsAsync makes the invalidation
        // tracker see the insert; settle then runs any observers it notifies.
        Host.database().getInvalidationTracker().refreshVersionsAsync();
        Screen.settle();
        // Had an observer reopened the pager or the sheet, the latest dialog would be showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A first OK with an empty name is refused with a toast; a second OK, after the name is
     * filled, must still update row 35101.
     */
    @Test
    public void anUpdateAfterARefusedOneStillSavesTheEdit() {
        View sheet = editMarathi();
        EditText name = sheet.findViewById(R.id.bottom_subject_regular);
        View ok = sheet.findViewById(ResourceIds.subject_items_three_buttons).findViewById(ResourceIds.items_three_buttons_ok);
        name.setText("");
        ok.performClick();
        assertEquals("fill values!!", Screen.toast());
        name.setText("Marathi II");
        ok.performClick();
        Screen.settle();
        assertEquals("Subject Updated!", Screen.toast());
        assertEquals(Collections.singletonList("35101|Marathi II"), table("SELECT id, regular FROM tSubject"));
    }

    /**
     * Typing 2, 0 and 0 one digit at a time leaves 20 stored, so the field rejects the third
     * digit.
     */
    @Test
    public void theTeacherFieldTakesOnlyIdsTheSubjectCanHold() {
        View sheet = editMarathi();
        EditText teacher = sheet.findViewById(R.id.bottom_subject_teacher_id);
        teacher.setText("");
        for (String digit : new String[]{"2", "0", "0"}) {
            teacher.append(digit);
        }
        sheet.findViewById(ResourceIds.subject_items_three_buttons).findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Screen.settle();
        assertEquals(Collections.singletonList("20"), table("SELECT teacher FROM tSubject"));
    }

    /** Opens the edit sheet of Marathi, the one subject of class 5-1. */
    private static View editMarathi() {
        // Unlike the other tests' Marathi rows, this one has no fe or se.
        exec("INSERT INTO tSubject (id, year, std, div, code, regular, applicable, link) VALUES (35101, 3, 5, 1, 1, 'Marathi', 1, '5_1')");
        Host host = Screen.show(open(false), "subject-fragment");
        // The sheet is found among the host's fragments after Edit is picked in row 0's popup.
        Screen.pick(host, 0, R.id.subject_item_option, "Edit");
        return Screen.sheet(host, SubjectSheet.class).getView();
    }

    /**
     * Clear keeps the code, so the update that follows still lands on row 35101.
     */
    @Test
    public void clearInTheEditSheetKeepsTheCodeAndTheUpdateSaves() {
        View sheet = editMarathi();
        View buttons = sheet.findViewById(ResourceIds.subject_items_three_buttons);
        buttons.findViewById(ResourceIds.items_three_buttons_clear).performClick();
        ((EditText) sheet.findViewById(R.id.bottom_subject_regular)).setText("Marathi II");
        buttons.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Screen.settle();
        assertEquals("Subject Updated!", Screen.toast());
        assertEquals(Collections.singletonList("35101|Marathi II"), table("SELECT id, regular FROM tSubject"));
    }

    /**
     * Starting from 5_1, the pager is driven back twice and forward once; it must end on 5_1 with
     * the total entry of 5 still at index 4.
     */
    @Test
    public void theNotesPagerShowsOnlyPagesThatExist() {
        View sheet = editMarathi();
        sheet.findViewById(R.id.bottom_subject_noteLink).performClick();
        Screen.settle();
        Dialog pager = ShadowDialog.getLatestDialog();
        TextView page = pager.findViewById(R.id.link_sub_string);
        View buttons = pager.findViewById(ResourceIds.link_three_buttons);
        View back = buttons.findViewById(ResourceIds.items_three_buttons_cancel);
        back.performClick();
        back.performClick();
        buttons.findViewById(ResourceIds.items_three_buttons_clear).performClick();
        assertEquals("5_1", page.getText().toString());
        assertEquals("+More Total : 5", Screen.entries(R.id.link_recycler_view).get(4));
    }
}
