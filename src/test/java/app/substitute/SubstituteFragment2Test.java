/*
 * Drives the he/she substitute screen through the host. It covers the list, adding and updating
 * words in the bottom sheet, deleting a row after confirmation, and the heading on the first row.
 * Each test starts from two seeded rows with media 2 and 1, and checks the result both on screen
 * and in tSubstitute.
 */
package app.substitute;

import static app.peldevan.Steps.exec;
import static app.peldevan.Steps.table;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.peldevan.Steps;
import app.testing.Host;
import in.zalrario.cce.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SubstituteFragment2Test {
    /**
     * Row views whose texts the assertions compare, in male, female, medium order.
     */
    private static final int[] ROW = {R.id.item_substitute_male, R.id.item_substitute_female, R.id.item_substitute_medium};
    private SubstituteFragment2 screen;
    private Host host;

    @Before
    public void open() {
        Host.database();
        exec("INSERT INTO tSubstitute VALUES (1, 'to', 'ti', 2)", "INSERT INTO tSubstitute VALUES (2, 'he', 'she', 1)");
        screen = new SubstituteFragment2();
        host = Host.show(screen, "he-she-fragment");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void listShowsTheWordsByMedium() {
        // The list is ordered by medium, so id 2 (medium 1) shows before id 1 (medium 2).
        assertEquals(Arrays.asList("he|she|1", "to|ti|2"), Steps.rows(host, ROW));
    }

    @Test
    public void addSavesTheWordsWithThePickedMedium() {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        SubstituteFragment sheet = Steps.sheet(host, SubstituteFragment.class);
        sheet.etMale.setText("woh");
        sheet.etFemale.setText("woh");
        sheet.etMedium.performClick();
        // Picking list position 2 saves medium 3, as the table check below shows.
        Steps.choose(2);
        sheet.getDialog().findViewById(R.id.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals("He/She Added!", Steps.toast());
        // ORDER BY id puts the new row last, whatever its medium.
        assertEquals(Arrays.asList("to|ti|2", "he|she|1", "woh|woh|3"), table("SELECT male, female, medium FROM tSubstitute ORDER BY id"));
    }

    @Test
    public void updateSavesTheEditedWords() {
        // Because the list is ordered by medium, list position 1 is the to/ti row, so the sheet
        // opens filled with "ti".
        Steps.pick(host, 1, R.id.item_substitute_ll, "Update");
        SubstituteFragment sheet = Steps.sheet(host, SubstituteFragment.class);
        assertEquals("ti", sheet.etFemale.getText().toString());
        sheet.etFemale.setText("tee");
        sheet.getDialog().findViewById(R.id.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals("Substitute Updated!", Steps.toast());
        assertEquals(Arrays.asList("to|tee|2", "he|she|1"), table("SELECT male, female, medium FROM tSubstitute ORDER BY id"));
    }

    @Test
    public void deleteRemovesTheConfirmedRow() {
        // Position 0 is he/she (id 2), so only id 1 remains.
        Steps.pick(host, 0, R.id.item_substitute_ll, "Delete");
        Steps.confirm();
        assertEquals(Arrays.asList("to|ti|2"), table("SELECT male, female, medium FROM tSubstitute ORDER BY id"));
    }

    @Test
    public void theHeadingRowShowsAgainAfterAChange() {
        // more rows than the recycled-view pool keeps, so after a change the first row takes another row's view
        exec("INSERT INTO tSubstitute (male, female, medium) VALUES ('his', 'her', 1), ('him', 'her', 1), ('boy', 'girl', 1),"
                + " ('son', 'daughter', 1), ('brother', 'sister', 1), ('He', 'She', 1)");
        Host.idle();
        // The deletion changes the list, after which the first child is checked to still show its
        // heading.
        Steps.pick(host, 1, R.id.item_substitute_ll, "Delete");
        Steps.confirm();
        RecyclerView list = host.findViewById(R.id.recycler_view_fragment);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_substitute_head).getVisibility());
    }
}
