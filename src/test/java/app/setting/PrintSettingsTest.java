/*
 * Tests the print-settings screen of AppSettingFragment and its backup button. The first test
 * changes page 1's top margin and gender switch, saves, and checks setting-margin.json and the
 * reloaded screen. It then resets and checks that the asset defaults return to both the file and
 * the screen. The second seeds the fixture class plus working days and answers the create-document
 * picker with a registered output stream. It then reverses the character shift on the written text
 * and reads the backup as JSON.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import app.core.ResourceIds;
import app.report.ClassFixture;
import app.testing.Host;
import app.workingdays.WorkingDayDaoImpl;

import in.zalrario.cce.database.CCEDatabase;
import in.zalrario.cce.utility.CustomNumberPicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {

    @Before
    public void open() throws Exception {
        // ViewModelProvider keeps the first test's Application in a static factory; the screen's
        // view model must see this test's files directory
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Setting the static field to null makes the next request build a new factory with the
        // current Application.
        factory.set(null, null);
        Host.database();
        ClassFixture.saveClassSetting();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    private static JSONObject savedPage(Host host, String page) throws Exception {
        // Saved settings live in setting-margin.json in the files directory, with one object per
        // page under reportData.
        File file = new File(host.getFilesDir(), "setting-margin.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("reportData").getJSONObject(page);
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceIds.custom_toast_text))
                .getText().toString();
    }

    @Test
    public void savedMarginsAndSwitchesAreWrittenAndResetBringsBackTheAsset() throws Exception {
        Host host = Host.show(new AppSettingFragment(), "app-setting-fragment");
        CustomNumberPicker top = host.findViewById(ResourceIds.setting_spinner_top);
        SwitchCompat gender = host.findViewById(ResourceIds.setting_switch_gender);
        // 10 and an unchecked switch are what the screen shows before anything is saved.
        assertEquals(10, top.getValue());
        assertFalse(gender.isChecked());

        top.setValue(25);
        gender.performClick();
        host.findViewById(ResourceIds.setting_save_button).performClick();
        // Host.idle lets the save finish writing the file before it is read.
        Host.idle();
        assertEquals("Data Updated! Page:page1", toastText());
        assertEquals(25, savedPage(host, "page1").getInt("top"));
        assertTrue(savedPage(host, "page1").getBoolean("gender"));
        // Only page1 changes; page2 keeps its top margin of 10.
        assertEquals(10, savedPage(host, "page2").getInt("top"));
        // the screen comes back with the saved page
        assertEquals(25, ((CustomNumberPicker) host.findViewById(ResourceIds.setting_spinner_top)).getValue());

        host.findViewById(ResourceIds.setting_take_reset).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Reset takes effect only after the confirm dialog's OK.
        confirm.findViewById(ResourceIds.confirm_dialog_ok).performClick();
        Host.idle();
        assertEquals(10, savedPage(host, "page1").getInt("top"));
        assertEquals("false", savedPage(host, "page1").getString("gender"));
        assertEquals(10, ((CustomNumberPicker) host.findViewById(ResourceIds.setting_spinner_top)).getValue());
        assertFalse(((SwitchCompat) host.findViewById(ResourceIds.setting_switch_gender)).isChecked());
    }

    @Test
    public void backupWritesTheFifteenTablesEncodedToThePickedFile() throws Exception {
        CCEDatabase db = Host.database();
        ClassFixture.seed(db);
        // The working-days row gives the backup's work array an entry.
        Host.read(() -> {
            ((WorkingDayDaoImpl) db.getWorkingDayDao()).insertAdapter.insert(ClassFixture.workingDays());
            return null;
        });
        Host host = Host.show(new AppSettingFragment(), "app-setting-fragment");
        host.findViewById(ResourceIds.setting_take_backup_button).performClick();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("CCE_Backup_2020", picker.getStringExtra(Intent.EXTRA_TITLE));

        Uri file = Uri.parse("content://documents/CCE_Backup_2020");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes written to this URI collect in written instead of a real file.
        shadowOf(host.getContentResolver()).registerOutputStream(file, written);
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        Host.idle();
        assertEquals("file saved!", toastText());

        // the code moves U+0020-0092 to 40500+ and U+0900-0972 to 40000+; move them back to read it
        StringBuilder json = new StringBuilder();
        // No character may lie in U+0020-0092. Reversing the shift: 40500 - 40468 = 32, a space,
        // and 40000 - 37696 = 2304, or U+0900; anything below 40000 is kept as it is.
        for (char c : written.toString("UTF-8").toCharArray()) {
            assertFalse(c >= 0x20 && c <= 0x92);
            json.append(c >= 40500 ? (char) (c - 40468) : c >= 40000 ? (char) (c - 37696) : c);
        }
        JSONObject backup = new JSONObject(json.toString());
        // Fifteen keys, one array per table.
        assertEquals(15, backup.length());
        assertEquals(3, backup.getJSONArray("student").length());
        assertEquals("Riya", backup.getJSONArray("student").getJSONObject(1).getString("name"));
        // 95 - 55 is Om's first Marathi mark, 40, from the first evaluation row.
        assertEquals(95 - 55, backup.getJSONArray("evaluation").getJSONObject(0).getInt("fe1"));
        assertEquals("Draws neatly", backup.getJSONArray("note").getJSONObject(0).getString("note"));
        assertEquals(20.0, backup.getJSONArray("attendance").getJSONObject(0).getDouble("jun"), 0.0);
        assertEquals(2, backup.getJSONArray("peldevan").length());
        // months never filled in (null) are left out rather than failing the backup
        assertFalse(backup.getJSONArray("attendance").getJSONObject(0).has("aug"));
        // July's 25.0 comes from the fixture's working-days row.
        assertEquals(25.0, backup.getJSONArray("work").getJSONObject(0).getDouble("jul"), 0.0);
        assertFalse(backup.getJSONArray("work").getJSONObject(0).has("aug"));
    }
}
