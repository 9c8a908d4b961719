/*
 * Two Robolectric tests step through OnboardingActivity's pages with its next and previous
 * buttons. On the last page, index 3, the next button reads "Can't Finish" and is disabled until
 * the database holds a gender and a language is stored in the "setting" preferences. Away from
 * that page, database changes leave the button as "Next". The database is opened partway through
 * each test and closed after it.
 */
package in.zalrario.cce._onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.model2.Gender;
import app.testing.Host;

import in.zalrario.cce.database.CCEDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void finishNeedsALanguageAndTheGenders() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // There are four slider dots, one per page, so three next taps reach the last page.
        assertEquals(4, ((LinearLayout) onboarding.findViewById(in.zalrario.cce.R.id.llSliderDotBottom)).getChildCount());
        for (int page = 0; page < 3; page++) {
            onboarding.getNextButton().performClick();
        }
        Host.idle();
        assertEquals(3, onboarding.currentPage);
        assertEquals("Can't Finish", onboarding.getNextButton().getText().toString());
        assertFalse(onboarding.getNextButton().isEnabled());

        // the default data gives the genders; a language still has to be set
        CCEDatabase db = Host.database();
        Host.write((scope, c) -> db.getGenderDao().insert(new Gender(1, "B", "Boy"), c));
        Host.idle();
        // With a gender but no language, the label stays "Can't Finish".
        assertEquals("Can't Finish", onboarding.getNextButton().getText().toString());
        onboarding.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("my_lang", "en").commit();
        // Leaving and re-entering the last page after the language is stored is what turns the
        // label to "Finish" here.
        onboarding.getPrevButton().performClick();
        onboarding.getNextButton().performClick();
        Host.idle();
        assertEquals("Finish", onboarding.getNextButton().getText().toString());

        onboarding.getNextButton().performClick();
        // Finishing stores the onboarding flag, ends with RESULT_OK for the caller and starts no
        // other activity.
        assertTrue(onboarding.getSharedPreferences("OnboardingPreference", Context.MODE_PRIVATE).getBoolean("OnboardingDetails", false));
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        assertNull(shadowOf(onboarding).getNextStartedActivity());
    }

    @Test
    public void leavingTheLastPageStopsItsButtonUpdates() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        for (int page = 0; page < 3; page++) {
            onboarding.getNextButton().performClick();
        }
        Host.idle();
        onboarding.getPrevButton().performClick();
        Host.idle();
        assertEquals(2, onboarding.currentPage);
        CCEDatabase db = Host.database();
        // A gender written while on page 2 changes nothing on the button.
        Host.write((scope, c) -> db.getGenderDao().insert(new Gender(1, "B", "Boy"), c));
        Host.idle();
        assertEquals("Next", onboarding.getNextButton().getText().toString());
        assertTrue(onboarding.getNextButton().isEnabled());
    }
}
