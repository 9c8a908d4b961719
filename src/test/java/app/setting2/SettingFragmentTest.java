/*
 * Tests the setting screen under Robolectric by tapping its semester and class flippers and its
 * save item, then reading the shown labels, the fragment's settings field or the stored class
 * setting. Before each test, Host seeds two teachers and three year-3 classes with division
 * letters A, B and C. A Host activity is started and given a toolbar with the id the screens look
 * up, and a SettingFragment is committed into the main container. The database is closed through
 * Host after every test.
 */
package app.setting2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import app.core.ResourceIds;
import app.model2.ClassTeacher;
import app.model2.Setting;
import app.model2.Standard;
import app.subject.ui.UiUtilsKt;
import app.testing.Host;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The home screen: semester, class and the saved class setting (prefs "app_setting", "class_info"). */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private Host host;
    private SettingFragment home;

    @Before
    public void open() {
        CCEDatabase db = Host.database();
        // These two teacher names are the ones the save test expects in the stored setting.
        Host.write((scope, c) -> db.getTeacherDao().insert(new ClassTeacher(1, "Asha", (byte) 3, (byte) 2), c));
        Host.write((scope, c) -> db.getTeacherDao().insert(new ClassTeacher(2, "Ravi", (byte) 3, (byte) 1), c));
        String[] letters = {"A", "B", "C"};
        for (int std = 1; std <= 3; std++) {
            // The id joins "3", the class number and "1", so class 2 gets "321". letters[std - 1]
            // gives classes 1, 2 and 3 the letters A, B and C that the class-tap test reads back.
            Standard row = new Standard("3" + std + "1", (byte) 3, (byte) std, (byte) 1, letters[std - 1], 1, 2);
            // row is declared anew on each pass of the loop, so each lambda captures its own
            // Standard.
            Host.write((scope, c) -> db.getStdDao().insert(row, c));
        }
        // The activity is built only after the rows are written, so the fragment finds them when
        // it loads.
        host = Robolectric.buildActivity(Host.class).setup().get();
        // the screens set their titles on the start's toolbar
        Toolbar toolbar = new Toolbar(host);
        toolbar.setId(R.id.toolbar);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(toolbar);
        home = new SettingFragment();
        // commitNow runs the transaction at once, so the fragment's views exist when the tests
        // look them up.
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, home, "setting-fragment").commitNow();
        // Lets queued main-thread and database work finish before the tests read the screen.
        Host.idle();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * Reads the current text of the TextView with the given id in the host activity.
     */
    private String shown(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void semesterTapTogglesBetweenTheTwoSemesters() {
        ViewFlipper semester = host.findViewById(ResourceIds.setting_vf_sem);
        assertEquals("First semester", shown(ResourceIds.setting_sem_tv));
        // The first tap flips from child 0 to 1 and sets sem to 2. The second tap flips back to
        // child 0 and sem 1.
        semester.performClick();
        assertEquals(1, semester.getDisplayedChild());
        assertEquals(2, home.settings.sem);
        semester.performClick();
        assertEquals(0, semester.getDisplayedChild());
        assertEquals(1, home.settings.sem);
    }

    @Test
    public void classTapCyclesThroughTheYearsClasses() {
        ViewFlipper classes = host.findViewById(ResourceIds.setting_vf_std);
        String first = UiUtilsKt.getStdName(host, (byte) 1);
        // Before any tap, the label pairs the first class's name with a dash instead of a division
        // letter.
        assertEquals(first + " -", shown(ResourceIds.setting_std_tv));
        // the saved class is std 1, so the first tap shows the next one
        classes.performClick();
        // The flipper alternates between two labels, setting_std_tv and setting_std_tv_, so each
        // tap's text is read from the other view.
        assertEquals(UiUtilsKt.getStdName(host, (byte) 2) + " B", shown(ResourceIds.setting_std_tv_));
        classes.performClick();
        assertEquals(UiUtilsKt.getStdName(host, (byte) 3) + " C", shown(ResourceIds.setting_std_tv));
        classes.performClick();
        // The third tap wraps from class 3 back to class 1, now shown with its letter A.
        assertEquals(first + " A", shown(ResourceIds.setting_std_tv_));
        assertEquals(1, home.settings.std);
        assertEquals("A", home.settings.divLetter);
    }

    @Test
    public void saveStoresTheChosenClassWithItsDivisionAndTeachers() {
        host.findViewById(ResourceIds.setting_vf_std).performClick();
        host.findViewById(ResourceIds.setting_vf_sem).performClick();
        // After one class tap (class 2, letter B) and one semester tap (sem 2), saving must store
        // the year, the tapped semester and class, letter B and both seeded teacher names.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
        assertEquals(new Setting((byte) 3, (byte) 2, (byte) 2, (byte) 1, (byte) 1, "B", "Asha", "Ravi"),
                UiUtilsKt.loadClassSettings(host));
    }

    @Test
    public void classTapWithTheSavedClassBeyondTheListStartsAtTheFirst() {
        // Stores a class setting whose std is 5, past the three seeded classes. A fresh fragment
        // is then committed so it reads this setting.
        host.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putString("class_info",
                "{\"settingJson\":{\"year\":\"3\",\"sem\":\"1\",\"std\":\"5\",\"div\":\"1\",\"sub\":\"1\","
                        + "\"divLetter\":\"A\",\"teacher1\":\"Asha\",\"teacher2\":\"Ravi\"}}").commit();
        home = new SettingFragment();
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, home, "setting-fragment").commitNow();
        Host.idle();
        host.findViewById(ResourceIds.setting_vf_std).performClick();
        // The tap falls back to the first class instead of looking for a class after 5.
        assertEquals(1, home.settings.std);
    }
}
