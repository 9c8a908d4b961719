/*
 * Robolectric tests start MainActivity with onboarding marked done, then act as a user through the
 * drawer, the options menu and back. Each test checks the tag of the fragment in container_main,
 * or the dialog or intent that an action produces. start() must run first in a test because it
 * sets the main field that screen(), tap() and menu() read. The drawer helpers turn group and
 * child indexes into packed positions, then into flat positions of the ExpandableListView. Each
 * test opens the database before it runs and closes it after.
 */
package in.zalrario.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.model2.Peldevan;
import app.model2.Standard;
import app.model2.Subject;
import app.setting2.SettingFragment;
import app.testing.Host;

import in.zalrario.cce._onboarding.OnboardingActivity;
import in.zalrario.cce.database.CCEDatabase;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: MainActivity's drawer, options menu and back, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Null until start() runs; newUserIsSentToOnboarding builds its own activity and leaves this
     * field unset.
     */
    private MainActivity main;

    @Before
    public void open() {
        Host.database();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    private MainActivity start() {
        // Without this flag the activity starts onboarding instead of its home screen, as
        // newUserIsSentToOnboarding checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPreference", 0).edit()
                .putBoolean("OnboardingDetails", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        return main;
    }

    private String screen() {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // Null when no fragment is in container_main, otherwise that fragment's tag, which is what
        // every check compares.
        return shown == null ? null : shown.getTag();
    }

    private void tap(long packed) {
        ExpandableListView drawer = main.findViewById(R.id.navigationMenu);
        // The flat position counts only visible rows, so it shifts with which groups are expanded;
        // the packed position does not.
        int flat = drawer.getFlatListPosition(packed);
        drawer.performItemClick(null, flat, 0);
        // The main looper's clock is moved 400 ms ahead so that work the tap posted with a delay
        // runs before the screen is read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Host.idle();
        // screens that start late (the subject list after its count) settle before the next tap
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Host.idle();
    }

    private void tapGroup(int group) {
        tap(ExpandableListView.getPackedPositionForGroup(group));
    }

    private void tapChild(int group, int child) {
        ((ExpandableListView) main.findViewById(R.id.navigationMenu)).expandGroup(group);
        tap(ExpandableListView.getPackedPositionForChild(group, child));
    }

    private void menu(int id) {
        // The item goes straight to onOptionsItemSelected with only its id set, without opening
        // the menu.
        main.onOptionsItemSelected(new RoboMenuItem(id));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Host.idle();
    }

    @Test
    public void newUserIsSentToOnboarding() {
        // No onboarding flag is set here, so the activity asks for OnboardingActivity with request
        // code 23.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult next = shadowOf(fresh).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(23, next.requestCode);
    }

    @Test
    public void drawerChildrenOpenTheirScreens() {
        start();
        // The home screen is setting-fragment.
        assertEquals("setting-fragment", screen());
        // Rows are drawer groups 0 to 2, and the entries are their children in order; each tap is
        // checked against the tag at the same indexes.
        String[][] tags = {
                {"school-fragment", "gender-fragment", "cast-fragment", "teacher-fragment", "std-fragment",
                        "peldevan-fragment", "default-fragment", "working-days-fragment", "he-she-fragment"},
                {"student-fragment", "subject-fragment", "talvivia-fragment", "drop-note-fragment"},
                {"evaluation-fragment", "note-fragment", "presenty-fragment"}};
        for (int group = 0; group < tags.length; group++) {
            for (int child = 0; child < tags[group].length; child++) {
                tapChild(group, child);
                assertEquals(tags[group][child], screen());
            }
        }
    }

    @Test
    public void subjectCountOpensTheSubjectListOnlyOnce() {
        start();
        // Tapping subjects (group 1, child 1) and then students leaves the student list shown
        // while a standard, a peldevan and a subject are written; the subject list, opened once
        // already, does not come back.
        tapChild(1, 1);
        assertEquals("subject-fragment", screen());
        tapChild(1, 0);
        CCEDatabase db = Host.database();
        Host.write((scope, c) -> db.getStdDao().insert(new Standard("311", (byte) 3, (byte) 1, (byte) 1, "A", null, null), c));
        Host.write((scope, c) -> db.getPeldevanDao().insert(new Peldevan(1, (byte) 1, "Marathi", "Marathi language", "Mar", "002"), c));
        Host.write((scope, c) -> db.getSubjectDao().insert(new Subject(1, (byte) 3, (byte) 1, (byte) 1,
                (byte) 1, (byte) 50, (byte) 50, "Marathi", "Marathi language", "Mar", null, true, null, null), c));
        Host.idle();
        assertEquals("student-fragment", screen());
    }

    @Test
    public void drawerActionGroupsRunTheirActions() {
        start();
        // Groups 3 to 9 act on a tap of the group row itself: a screen for 3 to 6, a share intent
        // for 7, and dialogs for 8 and 9.
        tapGroup(3);
        assertEquals("report-fragment", screen());
        tapGroup(4);
        assertEquals("progress-fragment", screen());
        tapGroup(5);
        assertEquals("app-setting-fragment", screen());
        tapGroup(6);
        assertEquals("report-html", screen());
        tapGroup(7);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        tapGroup(8);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dev_dialog_header));
        tapGroup(9);
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.version_dialog_message);
        assertTrue(version.getText().toString().contains("2.03"));
    }

    @Test
    public void optionsMenuReachesItsScreensAndIntents() {
        start();
        menu(R.id.action_std_list);
        assertEquals("std-fragment", screen());
        menu(R.id.action_student_list);
        assertEquals("student-fragment", screen());
        menu(R.id.action_home);
        assertEquals("setting-fragment", screen());
        menu(R.id.action_about_developer);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dev_dialog_header));
        menu(R.id.action_more_apps);
        // Each recorded intent is taken only once, so the next call reads the intent that the
        // following item starts.
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().startsWith("market://search?q=pub:"));
        menu(R.id.action_rate_cce);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getData().toString());
        menu(R.id.action_share_cce);
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void languageDialogOkStoresTheChosenLanguage() {
        start();
        menu(R.id.action_settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the radio button and then OK stores that button's language code.
        dialog.findViewById(R.id.rb_english).performClick();
        dialog.findViewById(R.id.language_dialog_ok).performClick();
        assertEquals("en", main.getSharedPreferences("setting", 0).getString("my_lang", ""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheDrawerThenGoesBackByTag() {
        start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        // Robolectric doesn't draw, so the drawer's slide is stepped by hand
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Each pair is a tag the fragment is shown under and the tag that back should reach from
        // it. A SettingFragment stands under every tag, so only the tag differs between pairs.
        String[][] moves = {{"gender-fragment", "student-fragment"}, {"student-fragment", "std-fragment"},
                {"std-fragment", "setting-fragment"}, {"year-setting-fragment", "setting-fragment"},
                {"report-html", "index-html"}};
        for (String[] move : moves) {
            main.replaceFragment(new SettingFragment(), move[0]);
            Host.idle();
            main.onBackPressed();
            // The screen change from back is read after the same 400 ms advance that the drawer
            // taps use.
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            Host.idle();
            assertEquals(move[1], screen());
        }
    }

    @Test
    public void backOnTheHomeScreenAsksToExitAndYesFinishes() {
        start();
        // Back on setting-fragment asks to exit rather than going back.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(main.getString(R.string.exit_app_message),
                ((TextView) exit.findViewById(R.id.confirm_dialog_message)).getText().toString());
        // OK on the exit dialog finishes the activity.
        exit.findViewById(R.id.confirm_dialog_ok).performClick();
        assertTrue(main.isFinishing());
    }
}
