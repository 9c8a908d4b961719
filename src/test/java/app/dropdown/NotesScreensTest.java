/*
 * Exercises the notes list, the note form activity and the line picker together, with a class, a
 * subject and a student seeded before each test. The list starts AddUpdateNoteActivity for a
 * result. Tests take the started intent from the host's shadow, build the activity from it and act
 * on its fields. They then hand its result code and intent back with receiveResult, so the list
 * does the insert. The public static helpers are shared user steps. layout() gives views a fixed
 * size, since a RecyclerView binds rows only after a measure and layout pass.
 */
package app.dropdown;

import static app.testing.Ui.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.model2.Notes;
import app.model2.Setting;
import app.student.StudentListFragment;
import app.subject.SubjectFragment;
import app.testing.Host;
import in.zalrario.cce.R;
import in.zalrario.cce._notes.AddUpdateNoteActivity;
import in.zalrario.cce.database.CCEDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The notes screens as the app joins them: list, add with picked lines, edit, delete, he/she swap. */
@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {
    // year 3, sem 1, class 5, division 2; English is subject 4 with the asset key "5_4"
    public static final Setting CLASS = new Setting((byte) 3, (byte) 1, (byte) 5, (byte) 2, (byte) 4);
    /**
     * Used only for reading notes back; the seeding goes through sql(), which fetches
     * Host.database() itself, so both must reach the same database.
     */
    private CCEDatabase db;

    @Before
    public void open() {
        db = Host.database();
        classWithAStudent();
    }

    /** Class 5 division 2 of year 3 with the subject English (4) and the student Asha. */
    public static void classWithAStudent() {
        // The subject row's link '5_4' is the key the line picker uses for the asset's lines;
        // Asha's gender '2' joins the 'Girl' row, which the he/she swap test relies on.
        sql("INSERT INTO tGender VALUES (1, 'M', 'Boy'), (2, 'F', 'Girl')",
                "INSERT INTO tPeldevan (code, regular) VALUES (4, 'English')",
                "INSERT INTO tStd (id, year, std, div) VALUES ('352', 3, 5, 2)",
                "INSERT INTO tSubject (id, year, std, div, code, regular, applicable, link, medium) VALUES (1, 3, 5, 2, 4, 'English', 1, '5_4', 1)",
                "INSERT INTO tStudent (id, name, std, div, roll1, gender, reg, year, saralId) VALUES ('35201', 'Asha', 5, 2, 1, '2', '01', 3, 'S1')");
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void listShowsEachStudentWithNotesAndTheirSubject() {
        sql("INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'Reads well.')");
        Host host = show(new NotesFragment(), CLASS);
        List<String> shown = texts(host);
        // texts() gathers every TextView in the window, so this checks only that the three strings
        // appear, not where or in what order.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Asha", "Reads well.", "4. English")));
    }

    @Test
    public void addTakesTheLinesPickedFromTheNoteListAndSavesTheNote() {
        // std 5, sem 1, sub 4 match CLASS, so this line belongs to the shown class and the subject
        // picked below.
        sql("INSERT INTO tVelriLin (std, sem, sub, note) VALUES (5, 1, 4, 'Listens well.')");
        NotesFragment notes = new NotesFragment();
        Host host = show(notes, CLASS);
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        // The same request object must be passed back to receiveResult later, so the shadow can
        // route the result to the fragment that asked.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(AddUpdateNoteActivity.class, request).setup().get();
        Host.idle();
        // Position 0 of each dropdown is the only subject and the only student seeded.
        pick(editor.findViewById(ResourceIds.add_note_subject_id), 0);
        pick(editor.findViewById(ResourceIds.add_note_student_id), 0);
        // This button opens the line picker dialog whose list is read next.
        editor.findViewById(ResourceIds.add_note_image_button).performClick();
        Host.idle();
        // the list: the class's drop note, then the asset's lines under the subject's link "5_4" (English in this test, numbers in the asset)
        View list = ShadowDialog.getLatestDialog().findViewById(ResourceIds.dropdown_rvlist_ok_recyclerview);
        // The dialog's RecyclerView has no bound rows until its root is measured and laid out.
        layout(list.getRootView());
        List<String> lines = texts(list);
        assertEquals("Listens well.", lines.get(0));
        assertTrue(lines.contains("Solves word problems"));
        ((ViewGroup) list).getChildAt(0).performClick();
        ((ViewGroup) list).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.dropdown_rvlist_ok_button).performClick();
        EditText entry = editor.findViewById(ResourceIds.add_note_entry);
        // Picked lines are joined by one space in list order; the second line comes from the
        // asset, so its text is taken from the list rather than written here.
        assertEquals("Listens well. " + lines.get(1), entry.getText().toString());

        editor.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // Ok only finishes the form with a result; no note exists until the host receives it.
        assertTrue(editor.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Host.idle();
        // The saved id joins the student id 35201, 1 and 4 with underscores, the same 1 and 4 the
        // row carries after the class numbers.
        assertEquals(Collections.singletonList(new Notes("35201_1_4", (byte) 3, (byte) 5, (byte) 2, (byte) 1, "35201", (byte) 4,
                "Listens well. " + lines.get(1))), Host.read(db.getNoteDao()::getAllNotes));
    }

    @Test
    public void notesWhoseStudentAndSubjectIdsRunTogetherAreKeptApart() {
        // Asha (35201) in Maths (14) and Ravi (352011) in English (4), semester 1
        sql("INSERT INTO tPeldevan (code, regular) VALUES (14, 'Maths')",
                "INSERT INTO tSubject (id, year, std, div, code, regular, applicable, link, medium) VALUES (2, 3, 5, 2, 14, 'Maths', 1, '5_14', 1)",
                "INSERT INTO tStudent (id, name, std, div, roll1, gender, reg, year, saralId) VALUES ('352011', 'Ravi', 5, 2, 2, '1', '011', 3, 'S2')");
        NotesFragment notes = new NotesFragment();
        Host host = show(notes, CLASS);
        // With that underscored form these become 35201_1_14 and 352011_1_4; joined without
        // separators, both would read 35201114 and one note would overwrite the other.
        addNote(host, notes, "14", "35201");
        addNote(host, notes, "4", "352011");
        assertEquals(2, Host.read(db.getNoteDao()::getAllNotes).size());
    }

    /** Adds a note through the list's form for the subject and student ids, as the pickers set them. */
    private static void addNote(Host host, NotesFragment notes, String subject, String student) {
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(AddUpdateNoteActivity.class, request).setup().get();
        Host.idle();
        EditText subjectField = editor.findViewById(ResourceIds.add_note_subject_id);
        // Tag and text are both set, as the note's subject and student are taken from the fields
        // when ok is clicked.
        subjectField.setTag(subject);
        subjectField.setText(subject);
        EditText studentField = editor.findViewById(ResourceIds.add_note_student_id);
        studentField.setTag(student);
        studentField.setText(student);
        ((EditText) editor.findViewById(ResourceIds.add_note_entry)).setText("Works well.");
        editor.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // No finishing check here; the result is handed straight to the host as in the add test.
        shadowOf(host).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Host.idle();
    }

    @Test
    public void editOpensTheNoteInItsOwnClassAndSavesTheNewText() {
        sql("INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'Reads well.')");
        Host host = show(new NotesFragment(), CLASS);
        popupItem(host, ResourceIds.teacher_menu_update);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // The edit request carries the note's class under "yssds", equal to CLASS because the note
        // belongs to the shown class.
        assertEquals(CLASS, request.getParcelableExtra("yssds"));
        Activity editor = Robolectric.buildActivity(AddUpdateNoteActivity.class, request).setup().get();
        Host.idle();
        // The subject field shows the subject's name, not its code 4.
        assertEquals("English", ((TextView) editor.findViewById(ResourceIds.add_note_subject_id)).getText().toString());
        ((EditText) editor.findViewById(ResourceIds.add_note_entry)).setText("Reads aloud well.");
        editor.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // No receiveResult here: unlike add, the edit is saved by the form itself once ok is
        // clicked.
        Host.idle();
        assertEquals("Reads aloud well.", Host.read(db.getNoteDao()::getAllNotes).get(0).note);
    }

    @Test
    public void deleteRemovesTheNoteOnceConfirmed() {
        sql("INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'Reads well.')");
        Host host = show(new NotesFragment(), CLASS);
        popupItem(host, ResourceIds.teacher_menu_delete);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.confirm_dialog_ok).performClick();
        Host.idle();
        assertTrue(Host.read(db.getNoteDao()::getAllNotes).isEmpty());
    }

    @Test
    public void heSheSwapTurnsTheWordingToTheStudentsGender() {
        sql("INSERT INTO tSubstitute (male, female, medium) VALUES ('he', 'she', 1)",
                "INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'he reads well.')");
        Host host = show(new NotesFragment(), CLASS);
        // The swap entry is matched by the plain menu item id 2.
        popupItem(host, 2);
        Host.idle();
        // Asha is a girl, so 'he' becomes 'she'.
        assertEquals("she reads well.", Host.read(db.getNoteDao()::getAllNotes).get(0).note);
    }

    @Test
    public void helpClearAndCancelOfTheNoteForm() {
        Bundle args = new Bundle();
        args.putParcelable("yssds", CLASS);
        // The form is started directly with the class extra, with no list behind it.
        Activity editor = Robolectric.buildActivity(AddUpdateNoteActivity.class, new Intent().putExtras(args)).setup().get();
        Host.idle();
        // The form is a fragment in the editor's main container; the help item goes to it, not to
        // the activity.
        Fragment form = ((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager().findFragmentById(ResourceIds.container_main);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_help));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        EditText entry = editor.findViewById(ResourceIds.add_note_entry);
        entry.setText("x");
        editor.findViewById(ResourceIds.items_three_buttons_clear).performClick();
        assertEquals("", entry.getText().toString());
        editor.findViewById(ResourceIds.items_three_buttons_cancel).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWithoutSubjectCancelsAndTheListSaysSo() {
        NotesFragment notes = new NotesFragment();
        Host host = show(notes, CLASS);
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_add));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(AddUpdateNoteActivity.class, request).setup().get();
        editor.findViewById(ResourceIds.items_three_buttons_ok).performClick();
        // With no subject picked, ok ends the form as cancelled instead of returning a note.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        shadowOf(host).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The list answers a cancelled result with this toast and saves nothing.
        assertEquals("Cancelled!", toast());
        assertTrue(Host.read(db.getNoteDao()::getAllNotes).isEmpty());
    }

    @Test
    public void formSnackbarsOpenTheSubjectAndStudentScreensWhenThoseAreEmpty() {
        // the snackbars look at the settings' class, 1-1, which has a student and no subject yet
        sql("INSERT INTO tStd (id, year, std, div) VALUES ('311', 3, 1, 1)",
                "INSERT INTO tStudent (id, name, std, div, roll1, gender, reg, year) VALUES ('31101', 'Ravi', 1, 1, 1, '1', '02', 3)");
        Fragment subjects = launch(editor(), "subject-fragment");
        assertTrue(subjects instanceof SubjectFragment);
        // The subject screen is opened with "add_subject" set to true.
        assertTrue(subjects.getArguments().getBoolean("add_subject"));
        // a subject, whether or not the subject screen's own fill has finished; no student
        sql("INSERT OR IGNORE INTO tSubject (id, year, std, div, code, regular, applicable) VALUES (2, 3, 1, 1, 4, 'English', 1)",
                "DELETE FROM tStudent WHERE std = 1");
        Fragment students = launch(editor(), "student-fragment");
        assertTrue(students instanceof StudentListFragment);
        // The student screen gets the settings' class std 1, not CLASS's std 5.
        assertEquals(1, ((Setting) students.getArguments().getParcelable("yssds")).std);
    }

    /** The form as the list's add opens it. */
    private static ActivityController<AddUpdateNoteActivity> editor() {
        // Returns the controller rather than the activity, which is the form launch() is given.
        return Robolectric.buildActivity(AddUpdateNoteActivity.class, new Intent().putExtra("yssds", CLASS)).setup();
    }

    // --- the steps a user takes, shared by the tests of this package and app.velrilin

    public static void sql(String... statements) {
        // Runs each statement in order on the writable database; a failing statement throws and
        // fails the calling test.
        for (String statement : statements) {
            Host.database().getOpenHelper().getWritableDatabase().execSQL(statement);
        }
    }

    /** Shows a list screen with the class setting, in a host that has the toolbar the screens title. */
    public static Host show(Fragment fragment, Setting setting) {
        // The screens read their class from the "yssds" argument, so it is set before the fragment
        // is attached.
        Bundle args = new Bundle();
        args.putParcelable("yssds", setting);
        fragment.setArguments(args);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // A 1×1 toolbar with id R.id.toolbar is added so screens that look up the toolbar to set
        // their title find one.
        Toolbar toolbar = new Toolbar(host);
        toolbar.setId(R.id.toolbar);
        host.addContentView(toolbar, new ViewGroup.LayoutParams(1, 1));
        // commitNow attaches the fragment and builds its view before returning; the idle and
        // layout then let its list load and bind rows.
        host.getSupportFragmentManager().beginTransaction().replace(ResourceIds.container_main, fragment, "list").commitNow();
        Host.idle();
        layout(host.getWindow().getDecorView());
        return host;
    }

    public static void layout(View view) {
        // A fixed 1080×4000 pass, taller than a phone, so a RecyclerView binds more rows than on a
        // normal screen before tests read or click them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order. EditText and Button subclass TextView, so their texts count too.
     * Views that are neither TextViews nor groups add nothing.
     */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Taps a dropdown field and picks the entry at the position from its list. */
    public static void pick(EditText field, int position) {
        // The click opens the dropdown dialog. The item click passes no view and uses the position
        // as the id.
        field.performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list);
        list.performItemClick(null, position, position);
    }

    /** Taps the first card's option button and the popup item with the id. */
    public static void popupItem(Host host, int itemId) {
        // Laid out first so the cards are bound; findViewById returns the first matching option
        // button in the tree, which is the first card's.
        layout(host.getWindow().getDecorView());
        host.getWindow().getDecorView().findViewById(ResourceIds.velrilin_item_option).performClick();
        // The popup is the latest one the application's shadow recorded, and its menu entries are
        // searched for the first ListView inside it.
        ListView items = find(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each adapter entry is a MenuItem; the first whose id matches is clicked and the
            // search stops. When none matches, an AssertionError names the id.
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup item " + itemId);
    }

    /**
     * Pre-order depth-first search; returns the view itself when it matches, the first match among
     * its descendants, or null.
     */
    public static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String toast() {
        // The app's toasts carry a custom view, so the text is read from its custom_toast_text
        // child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text)).getText().toString();
    }

    @Test
    public void aReusedLineRowShowsItsOwnTick() {
        Activity activity = Robolectric.buildActivity(Host.class).setup().get();
        CheckBoxAdapter adapter = new CheckBoxAdapter(activity);
        adapter.items = java.util.Arrays.asList("first", "second");
        // checkedStates is static and would keep ticks from other tests, so it is reset to two
        // unticked entries.
        CheckBoxAdapter.checkedStates = new boolean[2];
        CheckBoxAdapter.CheckBoxViewHolder row = (CheckBoxAdapter.CheckBoxViewHolder)
                adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        row.checkBox.performClick();
        assertTrue(CheckBoxAdapter.getCheckedStates()[0]);
        // Rebinding the ticked holder to position 1 must clear the box, so the tick follows the
        // static array by position and not the reused view.
        adapter.onBindViewHolder(row, 1);
        assertEquals(false, row.checkBox.isChecked());
        adapter.onBindViewHolder(row, 0);
        assertTrue(row.checkBox.isChecked());
    }
}
