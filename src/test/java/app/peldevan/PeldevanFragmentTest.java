/*
 * Tests the peldevan list screen: rows grouped under category headers, adding and updating through
 * PeldevanDialog, deleting after a confirm, refusal while a tSubject row uses the code, removal of
 * tVelriLin notes with their subject, and the help dialog. open seeds four rows with Steps.exec
 * and shows the fragment before each test. The Steps helpers click rows, popup menus and dropdowns
 * and read tables back as pipe-joined strings.
 */
package app.peldevan;

import static app.peldevan.Steps.exec;
import static app.peldevan.Steps.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.testing.Host;
import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PeldevanFragmentTest {
    /**
     * Title, code and name of a row, in the order Steps.rows joins them with "|"; a hidden title
     * reads "-".
     */
    private static final int[] ROW = {R.id.peldevan_item_title, R.id.peldevan_item_code, R.id.peldevan_item_name};
    private PeldevanFragment screen;
    private Host host;

    @Before
    public void open() {
        Host.database();
        // Columns run id, code, name, long name, short name, category, as the add test reads the
        // table; rows go in out of order so the list order comes from the screen.
        exec("INSERT INTO tPeldevan VALUES (3, 3, 'Art', 'Art education', 'Art', '101')",
                "INSERT INTO tPeldevan VALUES (1, 1, 'Marathi', 'First language', 'Mar', '111')",
                "INSERT INTO tPeldevan VALUES (9, 9, 'Conduct', 'Conduct notes', 'Con', '001')",
                "INSERT INTO tPeldevan VALUES (2, 2, 'English', 'Second language', 'Eng', '111')");
        screen = new PeldevanFragment();
        host = Host.show(screen, "peldevan");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void listShowsSubjectsUnderTheHeaderOfTheirCategory() {
        // Categories come as 111, 101, 001, with codes rising inside one; only the first row of a
        // category shows its header, so English reads "-".
        assertEquals(Arrays.asList("111: Formative and summative|1|Marathi", "-|2|English",
                "101: Formative only|3|Art", "001: Notes only|9|Conduct"), Steps.rows(host, ROW));
    }

    @Test
    public void addSavesTheSubjectWithThePickedCategory() {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        PeldevanDialog sheet = Steps.sheet(host, PeldevanDialog.class);
        sheet.subCode.setText("5");
        sheet.subRegular.setText("Science");
        sheet.subShort.setText("Sci");
        sheet.subLong.setText("General science");
        sheet.subCategory.performClick();
        // Entry 1 of the category dropdown is saved as 101.
        Steps.choose(1);
        sheet.addButton.performClick();
        Host.idle();
        assertEquals("Peldevan Added!", Steps.toast());
        // The code 5 is also the row's id.
        assertEquals(Collections.singletonList("5|5|Science|General science|Sci|101"), table("SELECT * FROM tPeldevan WHERE id=5"));
    }

    @Test
    public void addNeedsBothCodeAndName() {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        PeldevanDialog sheet = Steps.sheet(host, PeldevanDialog.class);
        sheet.subRegular.setText("Science");
        // Code missing, then name missing: each try is refused with the same toast.
        sheet.addButton.performClick();
        assertEquals("fill values!!", Steps.toast());
        sheet.subCode.setText("5");
        sheet.subRegular.setText("");
        sheet.addButton.performClick();
        assertEquals("fill values!!", Steps.toast());
        Host.idle();
        // Both refused tries left the table as seeded.
        assertEquals(Arrays.asList("1", "2", "3", "9"), table("SELECT id FROM tPeldevan ORDER BY id"));
    }

    @Test
    public void updateSavesTheEditedNames() {
        // Row 1 is English in the list's order.
        Steps.pick(host, 1, R.id.peldevan_item_option, "Update");
        PeldevanDialog sheet = Steps.sheet(host, PeldevanDialog.class);
        assertEquals("English", sheet.subRegular.getText().toString());
        sheet.subRegular.setText("English (L2)");
        sheet.addButton.performClick();
        Host.idle();
        assertEquals("Peldevan Updated!", Steps.toast());
        assertEquals(Collections.singletonList("2|2|English (L2)|Second language|Eng|111"), table("SELECT * FROM tPeldevan WHERE id=2"));
    }

    @Test
    public void deleteRemovesTheSubjectButIsRefusedWhileAClassSubjectUsesIt() {
        // Row 2 is Art, id 3, which no class subject uses yet.
        Steps.pick(host, 2, R.id.peldevan_item_option, "Delete");
        Steps.confirm();
        assertEquals(Collections.emptyList(), table("SELECT id FROM tPeldevan WHERE id=3"));

        exec("INSERT INTO tStd (id, year, std, div) VALUES ('351', 3, 5, 1)",
                "INSERT INTO tSubject (id, year, std, div, code, applicable) VALUES (351, 3, 5, 1, 1, 1)");
        // Runs the invalidation refresh exec queued, so the screen sees the new tSubject row
        // before the next delete.
        Host.idle();
        // Row 0 is Marathi, code 1, now used by class subject 351.
        Steps.pick(host, 0, R.id.peldevan_item_option, "Delete");
        assertEquals("In use, unable to delete!", Steps.toast());
        // The latest dialog is the earlier confirm, no longer showing, so the refused delete
        // opened no new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList("1"), table("SELECT id FROM tPeldevan WHERE id=1"));
    }

    @Test
    public void deleteTakesTheSubjectsDropNotesWithIt() {
        exec("INSERT INTO tVelriLin (std, sem, sub, note) VALUES (5, 1, 3, 'Draws well.')");
        Steps.pick(host, 2, R.id.peldevan_item_option, "Delete");
        Steps.confirm();
        assertEquals(Collections.emptyList(), table("SELECT id FROM tPeldevan WHERE id=3"));
        // The tVelriLin note for sub 3 went with Art.
        assertEquals(Collections.emptyList(), table("SELECT note FROM tVelriLin"));
    }

    @Test
    public void updateRefusesAnEmptyCode() {
        Steps.pick(host, 1, R.id.peldevan_item_option, "Update");
        PeldevanDialog sheet = Steps.sheet(host, PeldevanDialog.class);
        sheet.subCode.setText("");
        sheet.addButton.performClick();
        // The update's refusal text differs from the add's "fill values!!".
        assertEquals("fill ALL values!!", Steps.toast());
        Host.idle();
        assertEquals(Collections.singletonList("2|2|English|Second language|Eng|111"), table("SELECT * FROM tPeldevan WHERE id=2"));
    }

    @Test
    public void aRefusedDeleteAnswersOnlyItsOwnTap() {
        exec("INSERT INTO tStd (id, year, std, div) VALUES ('351', 3, 5, 1)",
                "INSERT INTO tSubject (id, year, std, div, code, applicable) VALUES (351, 3, 5, 1, 1, 1)");
        Host.idle();
        Steps.pick(host, 0, R.id.peldevan_item_option, "Delete");
        assertEquals("In use, unable to delete!", Steps.toast());
        ShadowToast.reset();
        exec("INSERT INTO tSubject (id, year, std, div, code, applicable) VALUES (352, 3, 5, 1, 2, 1)");
        Host.idle();
        // A later change to tSubject brings no second toast, so the in-use message answers the tap
        // only, not later data updates.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void helpShowsTheScreensHelp() {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        // The help dialog shows the help_peldevan string resource.
        assertEquals(host.getString(R.string.help_peldevan), Steps.help());
    }
}
