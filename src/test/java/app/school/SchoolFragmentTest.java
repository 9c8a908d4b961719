/*
 * Tests SchoolFragment against a database that holds one school row. It checks that the screen
 * shows that row for the settings year and that the save menu writes edited fields back. It also
 * checks that picking an image stores a logo file and that the remove choice deletes it. Each test
 * opens a fresh database, starts the providers and inserts the row by raw SQL, and the two image
 * tests share the logo path.
 */
package app.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ResourceIds;
import app.model2.School;
import app.subject.ui.UiUtilsKt;
import app.testing.Host;
import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SchoolFragmentTest {
    private CCEDatabase db;
    private File logo;

    @Before
    public void open() throws Exception {
        db = Host.database();
        // The school row that follows gives its columns by position, in the same order as the
        // School compared after saving.
        Host.startProviders();
        // the settings year 3 keeps its school under id 3 - 2
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tSchool VALUES (1, '3210', 'GHS Kannur', 'North', 'B1', 'Block', 'Kannur', 'Asha', 'Ravi', 'PTA', 'Learn', 'Main Road')");
        // getDir creates the private directory if needed; the logo file itself is written only by
        // a test or by the fragment.
        logo = new File(RuntimeEnvironment.getApplication().getDir("Images", Context.MODE_PRIVATE), "school_logo.png");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void showsTheSchoolOfTheSettingsYear() {
        SchoolFragment fragment = new SchoolFragment();
        Host.show(fragment, "school");
        // The expected text is built from the same string resource and academic-year helper, so
        // the test holds no hard-coded year.
        assertEquals(fragment.getString(R.string.report_year_3, UiUtilsKt.getAcademicYear((byte) 3)), text(fragment, ResourceIds.school_tv_year));
        assertEquals("GHS Kannur", text(fragment, ResourceIds.school_name));
        assertEquals("Main Road", text(fragment, ResourceIds.school_address));
    }

    @Test
    public void saveWritesTheFormToTheYearsSchool() {
        SchoolFragment fragment = new SchoolFragment();
        Host.show(fragment, "school");
        ((TextView) fragment.getView().findViewById(ResourceIds.school_name)).setText("GHSS Kannur");
        ((TextView) fragment.getView().findViewById(ResourceIds.hm2)).setText("Binu");
        // Host.idle lets the save finish before the row is read back.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
        Host.idle();
        // Only the name and the second head's field change; every other column must come back as
        // inserted.
        assertEquals(new School(1, "3210", "GHSS Kannur", "North", "B1", "Block", "Kannur", "Asha", "Binu", "PTA", "Learn", "Main Road"),
                Host.read(() -> db.getSchoolDao().getSchoolById(1)));
    }

    @Test
    public void pickedImageIsSavedAsTheSchoolLogo() throws IOException {
        // A 40 by 40 PNG in the cache directory is the file the gallery result will point to.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SchoolFragment fragment = new SchoolFragment();
        Host host = Host.show(fragment, "school");
        fragment.getView().findViewById(ResourceIds.school_logo).performClick();
        // The manage dialog's OK button is the pick choice; its cancel button, used in the next
        // test, is remove.
        TextView pick = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok);
        assertEquals(fragment.getString(R.string.manage_image_pick), pick.getText().toString());
        pick.performClick();
        Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The result is handed back as if the gallery had returned the file's URI.
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Picasso hands its results to the main thread in batches, 200 ms after decoding
        for (int i = 0; i < 10; i++) {
            Host.idle();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(((ImageView) fragment.getView().findViewById(ResourceIds.school_logo)).getDrawable() instanceof BitmapDrawable);
        assertTrue(logo.exists());
    }

    @Test
    public void removeDeletesTheSchoolLogo() throws IOException {
        // The logo exists before the screen opens, so remove has a file to delete.
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SchoolFragment fragment = new SchoolFragment();
        Host.show(fragment, "school");
        fragment.getView().findViewById(ResourceIds.school_logo).performClick();
        Dialog manage = ShadowDialog.getLatestDialog();
        TextView remove = manage.findViewById(R.id.confirm_dialog_cancel);
        assertEquals(fragment.getString(R.string.manage_image_remove), remove.getText().toString());
        remove.performClick();
        assertFalse(logo.exists());
    }

    private static String text(SchoolFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
