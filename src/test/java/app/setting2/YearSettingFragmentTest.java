/*
 * Checks that picking an academic year on YearSettingFragment and pressing OK rewrites the saved
 * class setting and copies school and class rows into the new year. The test seeds one school and
 * one teacher and writes a year-3 class_info preference. It then hosts the fragment beside a
 * toolbar and picks the second entry of the year dropdown. Finally it inspects the preference and
 * the database through a COUNT(*) helper.
 */
package app.setting2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.core.ResourceIds;
import app.model2.ClassTeacher;
import app.model2.School;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;
import app.testing.Host;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YearSettingFragmentTest {

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * Appends the caller's table and condition to SELECT COUNT(*) and returns the single cell
     * through Host.read. The cursor is closed by try-with-resources.
     */
    private static int count(CCEDatabase db, String query) {
        return Host.read(() -> {
            try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + query)) {
                // A COUNT(*) without GROUP BY yields exactly one row, so moving to the first row
                // is enough.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    @Test
    public void pickedYearIsSavedAndTheSchoolAndClassesAreCopiedIntoIt() {
        CCEDatabase db = Host.database();
        Host.write((scope, c) -> db.getSchoolDao().insert(new School(1, "27"), c));
        Host.write((scope, c) -> db.getTeacherDao().insert(new ClassTeacher(1, "Asha", (byte) 3, (byte) 2), c));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putString("class_info",
                "{\"settingJson\":{\"year\":\"3\",\"sem\":\"2\",\"std\":\"5\",\"div\":\"1\",\"sub\":\"1\","
                        + "\"divLetter\":\"A\",\"teacher1\":\"Asha\",\"teacher2\":\"Ravi\"}}").commit();
        // the screens set their titles on the start's toolbar
        Toolbar toolbar = new Toolbar(host);
        toolbar.setId(R.id.toolbar);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(toolbar);
        YearSettingFragment fragment = new YearSettingFragment();
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, fragment, "year-setting-fragment").commitNow();

        fragment.etYear.performClick();
        ListView years = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list);
        // Entry 1 of the dropdown is the year shown as "2020-21" in the next assertion.
        years.performItemClick(years.getChildAt(1), 1, 1);
        assertEquals("2020-21", fragment.etYear.getText().toString());
        host.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();

        // The year becomes 4, while sem 2, class 5, division 1 and letter A stay from the
        // preference. The teacher names are expected as "Teacher Name 1" and "Teacher Name 2"
        // rather than the stored "Asha" and "Ravi".
        assertEquals(new Setting((byte) 4, (byte) 2, (byte) 5, (byte) 1, (byte) 1, "A", "Teacher Name 1", "Teacher Name 2"),
                UiUtilsKt.loadClassSettings(host));
        // The school is copied as a new row with id 2 and the same udise "27".
        assertEquals(1, count(db, "tSchool WHERE id = 2 AND udise = '27'"));
        // Eight classes are expected under year 4, although none were seeded for any year.
        assertEquals(8, count(db, "tStd WHERE year = 4"));
    }
}
