/*
 * Robolectric tests drive the drop-note list fragment and the AddUpdateVelriLinActivity form
 * together, then check the tVelriLin rows read back through the DAO, the toasts and the intents
 * started. Each test opens the database and seeds it with NotesScreensTest.classWithAStudent()
 * before it runs, and closes the database after. Rows are inserted with raw SQL for std 5, sem 1,
 * sub 4. Robolectric records the activities a screen starts instead of starting them, so editor()
 * builds the form from the recorded intent, and results are passed back to the list by hand.
 */
package app.velrilin;

import static app.dropdown.NotesScreensTest.CLASS;
import static app.dropdown.NotesScreensTest.pick;
import static app.dropdown.NotesScreensTest.popupItem;
import static app.dropdown.NotesScreensTest.show;
import static app.dropdown.NotesScreensTest.sql;
import static app.dropdown.NotesScreensTest.texts;
import static app.dropdown.NotesScreensTest.toast;
import static app.testing.Ui.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.ResourceIds;
import app.dropdown.NotesScreensTest;
import app.model2.VelriLin;
import app.subject.SubjectFragment;
import app.testing.Host;
import in.zalrario.cce.R;
import in.zalrario.cce._dropnotes.AddUpdateVelriLinActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The drop-note screens as the app joins them: list, add, edit, delete, share, paste, import. */
@RunWith(RobolectricTestRunner.class)
public class DropNotesScreensTest {

    @Before
    public void open() {
        // The database is opened before the seed, which writes into it.
        Host.database();
        NotesScreensTest.classWithAStudent();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void listShowsTheClassSubjectsEachWithItsDropNotes() {
        sql("INSERT INTO tVelriLin (std, sem, sub, note) VALUES (5, 1, 4, 'Listens well.'), (5, 1, 4, 'Reads aloud.')");
        List<String> shown = texts(show(new VelriLinFragment(), CLASS));
        // The subject's name "English" is expected for sub 4, with each note numbered against the
        // subject's count; the list's whole text is the failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("English", "Note 1 of 2", "Listens well.", "Note 2 of 2", "Reads aloud.")));
    }

    @Test
    public void addSavesTheTidiedNoteUnderThePickedSubject() {
        VelriLinFragment list = new VelriLinFragment();
        Host host = show(list, CLASS);
        // The add item is selected directly on the fragment, and the intent it starts for a result
        // is then taken from the host's record.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity editor = editor(request);
        pick(editor.findViewById(ResourceIds.add_dropdown_subject_id), 0);
        ((EditText) editor.findViewById(ResourceIds.add_dropdown_entry)).setText("Reads aloud  .");
        editor.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // The form's result code and intent are handed back to the host as the platform would
        // deliver them. The expected row, id 1, shows the two spaces before the full stop removed.
        shadowOf(host).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Host.idle();
        assertEquals(Arrays.asList(new VelriLin(1, (byte) 5, (byte) 1, (byte) 4, "Reads aloud.")), all());
    }

    @Test
    public void editOpensTheNoteForTheClassInUseAndSavesTheNewText() {
        // The class_info setting makes std 5, sem 1 the class in use, matching the inserted note,
        // so the update item opens the note with its subject filled in.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putString("class_info",
                "{\"settingJson\":{\"year\":\"3\",\"sem\":\"1\",\"std\":\"5\",\"div\":\"2\",\"sub\":\"1\","
                        + "\"divLetter\":\"B\",\"teacher1\":\"t1\",\"teacher2\":\"t2\"}}").commit();
        sql("INSERT INTO tVelriLin (std, sem, sub, note) VALUES (5, 1, 4, 'Listens well.')");
        Host host = show(new VelriLinFragment(), CLASS);
        // popupItem picks the update item from the row menu of the one note shown.
        popupItem(host, ResourceIds.teacher_menu_update);
        Activity editor = editor(shadowOf(host).getNextStartedActivityForResult().intent);
        EditText subject = editor.findViewById(ResourceIds.add_dropdown_subject_id);
        assertEquals("English", subject.getText().toString());
        ((EditText) editor.findViewById(ResourceIds.add_dropdown_entry)).setText("Listens well in class.");
        editor.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        Host.idle();
        assertEquals("Listens well in class.", all().get(0).velriLin);
        assertEquals("VelriLin updated..!", toast());
    }

    @Test
    public void deleteRemovesTheNoteOnceConfirmed() {
        sql("INSERT INTO tVelriLin (std, sem, sub, note) VALUES (5, 1, 4, 'Listens well.')");
        Host host = show(new VelriLinFragment(), CLASS);
        popupItem(host, ResourceIds.teacher_menu_delete);
        // The delete item asks first, and OK on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.confirm_dialog_ok).performClick();
        Host.idle();
        assertTrue(all().isEmpty());
    }

    @Test
    public void shareSendsTheSubjectsNotesAsJsonAndNeedsASubject() throws Exception {
        sql("INSERT INTO tVelriLin (std, sem, sub, note) VALUES (5, 1, 4, 'Listens well.')");
        Activity editor = editor(null);
        // Sharing before a subject is picked only shows a toast; the same button sends once a
        // subject is picked.
        editor.findViewById(ResourceIds.dropdown_share_notes_btn).performClick();
        assertEquals("Subject not selected!", toast());
        pick(editor.findViewById(ResourceIds.add_dropdown_subject_id), 0);
        editor.findViewById(ResourceIds.dropdown_share_notes_btn).performClick();
        Intent sent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Printing again through JSONObject drops any whitespace in the sent text, so only the
        // keys, their order and the values are compared.
        assertEquals("{\"std\":5,\"sub\":4,\"dropNotes\":[\"Listens well.\"]}",
                new JSONObject(sent.getStringExtra(Intent.EXTRA_TEXT)).toString());
    }

    @Test
    public void pasteShowsTheClipboardText() {
        Activity editor = editor(null);
        ((ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("notes", "{\"std\":5}"));
        editor.findViewById(ResourceIds.dropdown_get_notes).performClick();
        assertEquals("{\"std\":5}", ((TextView) editor.findViewById(ResourceIds.dropdown_get_notes_et)).getText().toString());
    }

    @Test
    public void importAddsEachSharedNoteAndRefusesOtherText() {
        Activity editor = editor(null);
        TextView pasted = editor.findViewById(ResourceIds.dropdown_get_notes_et);
        pasted.setText("some text");
        editor.findViewById(ResourceIds.dropdown_update_clip_notes).performClick();
        // Text that is not the shared JSON is refused with a toast and adds no row.
        assertEquals("Unsupported: ?", toast());
        pasted.setText("{\"std\":5,\"sub\":4,\"dropNotes\":[\"Listens well.\",\"Reads aloud.\"]}");
        editor.findViewById(ResourceIds.dropdown_update_clip_notes).performClick();
        Host.idle();
        // Each entry of dropNotes becomes one row, so two entries give two rows.
        assertEquals("inserted 2 notes.", toast());
        assertEquals(2, all().size());
    }

    @Test
    public void helpClearAndCancelOfTheDropNoteForm() {
        Activity editor = editor(null);
        // The form's fragment sits in container_main, and the help item is selected on it
        // directly.
        Fragment form = ((FragmentActivity) editor).getSupportFragmentManager().findFragmentById(ResourceIds.container_main);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        EditText entry = editor.findViewById(ResourceIds.add_dropdown_entry);
        entry.setText("x");
        editor.findViewById(ResourceIds.items_three_buttons_clear).performClick();
        assertEquals("", entry.getText().toString());
        editor.findViewById(ResourceIds.items_three_buttons_cancel).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void formSnackbarOpensTheSubjectScreenWhenTheClassHasNoSubject() {
        // the snackbar looks at the settings' class, 1-1, which has no subject yet
        Intent request = new Intent().putExtra("yssds", CLASS);
        // launch taps the snackbar's Launch action, waits out its delay and destroys the form,
        // returning the fragment found under the tag.
        Fragment subjects = launch(Robolectric.buildActivity(AddUpdateVelriLinActivity.class, request).setup(), "subject-fragment");
        assertTrue(subjects instanceof SubjectFragment);
        // The subject screen is opened with add_subject set to true.
        assertTrue(subjects.getArguments().getBoolean("add_subject"));
    }

    /** The drop-note form as the list opens it; with no request, as the add item opens it for CLASS. */
    private static Activity editor(Intent request) {
        // A null request stands for the add item's intent: CLASS as a parcelable under "yssds".
        if (request == null) {
            Bundle extras = new Bundle();
            extras.putParcelable("yssds", CLASS);
            request = new Intent().putExtras(extras);
        }
        // setup() takes the form through create, start and resume before the test uses it.
        Activity editor = Robolectric.buildActivity(AddUpdateVelriLinActivity.class, request).setup().get();
        Host.idle();
        return editor;
    }

    private static List<VelriLin> all() {
        // Every test checks saved notes through this DAO read rather than through the screens.
        return Host.read(Host.database().getVelriLinDao()::getAll);
    }
}
