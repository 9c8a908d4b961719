/*
 * Builds the onboarding pages with OnboardingAdapter on a started Host activity and checks them
 * directly. One test reads the first and last page and picks Marathi from the language dialog. The
 * other presses the load button, waits for the progress bar to reach 100, and counts the default
 * rows in each table.
 */
package app.seeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.ResourceIds;
import app.testing.Host;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The onboarding pages as OnboardingActivity's pager builds them, on a plain host. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagesTest {

    @After
    public void close() {
        // Only the second test opens a database; closing runs after both.
        Host.closeDatabase();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The table text is pasted into the query, so callers can append a WHERE clause, as the school
     * count does; try-with-resources closes the cursor.
     */
    private static int count(CCEDatabase db, String table) {
        return Host.read(() -> {
            try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
                // COUNT(*) always yields exactly one row, so moving to the first is enough.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    @Test
    public void fourPagesAndTheLastPicksTheLanguage() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // adapter's context and host the dialog.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        OnboardingAdapter adapter = new OnboardingAdapter(host);
        // A plain FrameLayout is the container the pages are added to.
        FrameLayout pager = new FrameLayout(host);
        assertEquals(4, adapter.getCount());
        View first = (View) adapter.instantiateItem(pager, 0);
        assertEquals("Welcome to CCE", text(first, ResourceIds.sliderTitle));
        assertEquals(View.GONE, first.findViewById(ResourceIds.onboarding_language_container).getVisibility());

        View last = (View) adapter.instantiateItem(pager, 3);
        assertEquals("Add your class", text(last, ResourceIds.sliderTitle));
        assertEquals("English", text(last, ResourceIds.onboarding_language));
        last.findViewById(ResourceIds.onboarding_select_language_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ResourceIds.rb_marathi).performClick();
        dialog.findViewById(ResourceIds.language_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        // Choosing Marathi stores "mr" under my_lang in the "setting" preferences; "" would show
        // if nothing were stored.
        assertEquals("mr", host.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", ""));
    }

    @Test
    public void loadButtonFillsTheDefaultData() {
        CCEDatabase db = Host.database();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View last = (View) new OnboardingAdapter(host).instantiateItem(new FrameLayout(host), 3);
        ProgressBar progress = last.findViewById(ResourceIds.pbar);
        last.findViewById(ResourceIds.onboarding_button_one).performClick();
        // Idle at most ten rounds until the bar is full, then once more so the final message is
        // set.
        for (int i = 0; i < 10 && progress.getProgress() < 100; i++) {
            Host.idle();
        }
        Host.idle();
        assertEquals(100, progress.getProgress());
        assertEquals("Successfully created default data...", text(last, ResourceIds.onboarding_language));
        assertEquals(1, count(db, "tSchool WHERE id = 1 AND udise = '27'"));
        assertEquals(2, count(db, "tGender"));
        // These counts follow the string arrays, so they track the resources rather than fixed
        // numbers.
        assertEquals(host.getResources().getStringArray(R.array.subject).length, count(db, "tPeldevan"));
        assertEquals(2, count(db, "tTeacher"));
        assertEquals(1, count(db, "tDefault"));
        assertEquals(8, count(db, "tStd WHERE year = 3"));
        assertEquals(host.getResources().getStringArray(R.array.cast).length, count(db, "tCast"));
        assertEquals(9, count(db, "tSubstitute"));
    }
}
