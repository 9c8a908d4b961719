/*
 * Checks two helpers under Robolectric: reading the saved class Setting back from preferences, and
 * the range filters on numeric fields.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.SpannedString;

import org.robolectric.RuntimeEnvironment;

import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void loadClassSettingsReadsTheSavedClassBack() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing saved, the defaults come back: year 3, sem 1, std 1, div 1, sub 1, letter
        // "-" and teachers t1 and t2.
        assertEquals(new Setting((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, "-", "t1", "t2"),
                UiUtilsKt.loadClassSettings(context));
        // Numbers are stored as JSON strings and come back as bytes in the constructor order year,
        // sem, std, div, sub. commit() writes at once, so the next read sees them.
        context.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putString("class_info",
                "{\"settingJson\":{\"year\":\"4\",\"sem\":\"2\",\"std\":\"5\",\"div\":\"2\",\"sub\":\"1\","
                        + "\"divLetter\":\"B\",\"teacher1\":\"Asha\",\"teacher2\":\"Ravi\"}}").commit();
        assertEquals(new Setting((byte) 4, (byte) 2, (byte) 5, (byte) 2, (byte) 1, "B", "Asha", "Ravi"),
                UiUtilsKt.loadClassSettings(context));
    }

    @Test
    public void rangeFiltersJudgeTheTextAsItWillStand() {
        IntRangeFilter marks = new IntRangeFilter(0, 50);
        // "5" typed after "4" gives 45: kept; typed before "4" gives 54: refused
        assertNull(marks.filter("5", 0, 1, new SpannedString("4"), 1, 1));
        // An empty string refuses the typed text; null accepts it unchanged.
        assertEquals("", marks.filter("5", 0, 1, new SpannedString("4"), 0, 0));
        // replacing the selected "9" of "19" with "2" gives 12
        assertNull(marks.filter("2", 0, 1, new SpannedString("19"), 1, 2));
        // A 5 typed before "1.2" makes 51.2, above the maximum of 10, so it is refused.
        assertEquals("", new DoubleRangeFilter(0.0, 10.0).filter("5", 0, 1, new SpannedString("1.2"), 0, 0));
    }
}
