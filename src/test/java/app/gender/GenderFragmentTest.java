/*
 * Exercises the gender list fragment against two seeded genders: listing, adding and updating
 * through the bottom sheet, and deleting after a confirm dialog. Each change is checked in the
 * table read back through the DAO and, for the delete, in the adapter count too. The second test
 * covers refusals: deleting one of the first two genders gives a toast, and a sheet with an empty
 * field saves nothing. sheet and fill are the helpers that find the open sheet and type into it.
 */
package app.gender;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.model2.Gender;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenderFragmentTest {
    private CCEDatabase db;

    @Before
    public void open() {
        db = Host.database();
        // Two rows in column order, ids 1 and 2; these are the genders the second test expects to
        // be kept.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tGender VALUES (1, 'M', 'Boy'), (2, 'F', 'Girl')");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void gendersAreListedAddedUpdatedAndDeleted() {
        GenderFragment fragment = new GenderFragment();
        Host host = Host.show(fragment, "gender");
        RecyclerView list = fragment.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is Girl, id 2, so the seeded rows are listed in id order.
        assertEquals("Girl", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gender_item_label)).getText().toString());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        // Idle before sheet() so the newly opened sheet is already in the fragment manager.
        Host.idle();
        GenderSheet sheet = sheet(host);
        fill(sheet, "3", "T", "Other");
        sheet.rootView.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        // Compared with Gender equality, so id, code and label all count, and the new row comes
        // last.
        assertEquals(Arrays.asList(new Gender(1, "M", "Boy"), new Gender(2, "F", "Girl"), new Gender(3, "T", "Other")), Host.read(db.getGenderDao()::getAll));

        // Row 2 is the one just added; the update item of its menu opens the sheet again.
        RowMenu.pick(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gender_item_option), R.id.teacher_menu_update);
        sheet = sheet(host);
        // The id stays 3, so the save changes that row instead of adding one.
        fill(sheet, "3", "TG", "Transgender");
        sheet.rootView.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals(new Gender(3, "TG", "Transgender"), Host.read(db.getGenderDao()::getAll).get(2));

        RowMenu.pick(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gender_item_option), R.id.teacher_menu_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_dialog_ok).performClick();
        Host.idle();
        assertEquals(2, Host.read(db.getGenderDao()::getAll).size());
        // The adapter drops the row as well, not only the table.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void firstTwoGendersStayAndAnIncompleteSheetSavesNothing() {
        GenderFragment fragment = new GenderFragment();
        Host host = Host.show(fragment, "gender");
        RowMenu.pick(fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gender_item_option), R.id.teacher_menu_delete);
        // Position 1 holds Girl, id 2, one of the two kept genders, so the delete is refused.
        assertEquals("Can't delete", toast());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Host.idle();
        GenderSheet sheet = sheet(host);
        // An empty label is enough for the sheet to refuse the save with a toast.
        fill(sheet, "3", "T", "");
        sheet.rootView.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals("fill values!!", toast());
        assertEquals(2, Host.read(db.getGenderDao()::getAll).size());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text)).getText().toString();
    }

    static GenderSheet sheet(Host host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Only a sheet that is added and not being removed counts, so a sheet closed by an
            // earlier save does not answer for the one opened next.
            if (f instanceof GenderSheet && f.isAdded() && !f.isRemoving()) {
                return (GenderSheet) f;
            }
        }
        throw new AssertionError("no gender sheet");
    }

    /**
     * Sets the three fields by text only; the sheet reads them when OK is clicked.
     */
    static void fill(GenderSheet sheet, String id, String code, String label) {
        ((TextView) sheet.rootView.findViewById(ResourceIds.bottom_gender_id)).setText(id);
        ((TextView) sheet.rootView.findViewById(ResourceIds.bottom_gender_code)).setText(code);
        ((TextView) sheet.rootView.findViewById(ResourceIds.bottom_gender_label)).setText(label);
    }
}
