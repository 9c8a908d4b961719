/*
 * Drives the caste screen through a Robolectric host against the test database. Each test first
 * seeds one caste row, then shows the fragment and acts through its options menu, bottom sheet and
 * row menus. It then checks both the list on screen and the rows the DAO reads back. The same
 * database serves setup, the screen and the assertions, and it is closed after each test.
 * Host.idle() follows each action that writes, because the reads that come after must see work the
 * screen queued.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.model2.Caste;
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

@RunWith(RobolectricTestRunner.class)
public class CastFragmentTest {
    /**
     * Handle opened in open(); used to seed the table and to read castes back through its DAO.
     */
    private CCEDatabase db;

    @Before
    public void open() {
        db = Host.database();
        // Seeds caste 1 'General' so the list has a row at position 0 before any add; the add then
        // takes id 2, and the delete at position 0 removes this seeded row.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tCast VALUES (1, 'GEN', 'General')");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void castesAreListedAddedUpdatedAndDeleted() {
        CastFragment fragment = new CastFragment();
        Host host = Host.show(fragment, "cast");
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_fragment);
        // findViewHolderForAdapterPosition returns only bound rows, so this read also needs the
        // list to have been laid out when the screen was shown.
        assertEquals("General", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cast_item_label)).getText().toString());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        // Lets the queued work that opens the add sheet run before sheet() searches the fragment
        // manager for it.
        Host.idle();
        View sheet = CastBottomSheet.getRootView(sheet(host));
        fill(sheet, "2", "OBC", "Other Backward");
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // Compared through Caste equality, so id, code and label must all match, in the order
        // getAll returns them.
        assertEquals(Arrays.asList(new Caste(1, "GEN", "General"), new Caste(2, "OBC", "Other Backward")), Host.read(db.getCastDao()::getAll));

        // the edit sheet keeps the id: the update finds its row by it
        RowMenu.pick(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cast_item_option), R.id.teacher_menu_update);
        // The add sheet may still be listed while it is removed; sheet() skips it by its added and
        // removing state and returns the edit sheet.
        sheet = CastBottomSheet.getRootView(sheet(host));
        assertFalse(sheet.findViewById(ResourceIds.bottom_cast_id).isEnabled());
        fill(sheet, "2", "OBC", "Other Backward Class");
        sheet.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // Index 1 is the edited caste because getAll has returned the seeded row first.
        assertEquals(new Caste(2, "OBC", "Other Backward Class"), Host.read(db.getCastDao()::getAll).get(1));

        RowMenu.pick(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cast_item_option), R.id.teacher_menu_delete);
        // Delete only asks; the row goes once the confirm dialog's ok is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Host.idle();
        assertEquals(Arrays.asList(new Caste(2, "OBC", "Other Backward Class")), Host.read(db.getCastDao()::getAll));
        // The adapter count drops as well, so the list follows the table after the delete.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void helpShowsTheScreensHelpText() {
        CastFragment fragment = new CastFragment();
        Host.show(fragment, "cast");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.help_caste), ((TextView) help.findViewById(R.id.help_dialog_message)).getText().toString());
    }

    /**
     * Returns the first caste sheet that is attached and not being removed. When none matches, it
     * throws an AssertionError, which fails the test at the lookup rather than later on a null.
     */
    private static CastBottomSheet sheet(Host host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CastBottomSheet && f.isAdded() && !f.isRemoving()) {
                return (CastBottomSheet) f;
            }
        }
        throw new AssertionError("no caste sheet");
    }

    /**
     * Writes id, code and label as plain text; the sheet reads them when its ok button is clicked.
     */
    private static void fill(View sheet, String id, String code, String label) {
        ((TextView) sheet.findViewById(ResourceIds.bottom_cast_id)).setText(id);
        ((TextView) sheet.findViewById(ResourceIds.bottom_cast_code)).setText(code);
        ((TextView) sheet.findViewById(ResourceIds.bottom_cast_label)).setText(label);
    }
}
