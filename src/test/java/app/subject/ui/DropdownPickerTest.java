/*
 * Checks the dropdown pickers attached to edit fields. Each picker is wired to its own field, and
 * its rows load once the main looper settles. A click on the field opens a list whose entries read
 * id, colon and label, and choosing an entry puts the label in the field and the id in its tag.
 * Rows are inserted with raw SQL into a fresh database before the screen opens. The second test
 * checks that a later table change reloads the list without doubling any rows.
 */
package app.subject.ui;

import static app.subject.Screen.exec;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.subject.Screen;
import app.testing.Host;
import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pickers other screens put on their fields: gender, caste, subject and student lists. */
@RunWith(RobolectricTestRunner.class)
public class DropdownPickerTest {

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void genderCasteSubjectAndStudentPickersFillTheirLists() {
        Host.database();
        exec("INSERT INTO tGender (id, code, label) VALUES (1, 'M', 'Male'), (2, 'F', 'Female')",
                "INSERT INTO tCast (id, cast, label) VALUES (4, 'OBC', 'Other backward class')",
                "INSERT INTO tStd (id, year, std, div) VALUES ('351', 3, 5, 1)",
                "INSERT INTO tPeldevan (code, regular, long, short, category) VALUES (1, 'Marathi', '', '', '111'), (7, 'Art', '', '', '101')",
                "INSERT INTO tSubject (id, year, std, div, code, fe, regular, applicable) VALUES"
                        + " (35101, 3, 5, 1, 1, 60, 'Marathi', 1), (35107, 3, 5, 1, 7, 100, 'Art', 0)",
                "INSERT INTO tStudent (id, name, std, div, roll1, reg, year) VALUES ('s2', 'Ravi', 5, 1, 2, 'r2', 3), ('s1', 'Asha', 5, 1, 1, 'r1', 3)");
        Fragment fragment = new Fragment();
        Host host = Screen.show(fragment, "picker");
        EditText gender = new EditText(host), caste = new EditText(host), subject = new EditText(host), student = new EditText(host);
        // Each picker binds only the field it was built with; settle() below lets their loads
        // finish before any field is clicked.
        new DropdownPicker(host, gender, fragment).showGenderList();
        new DropdownPicker(host, caste, fragment).showCastCategoryList();
        // Art has applicable = 0, so only Marathi is expected in this list; the byte arguments
        // match the class of the inserted rows.
        new DropdownPicker(host, subject, fragment).showApplicableSubjects((byte) 5, (byte) 1, (byte) 3);
        new DropdownPicker(host, student, fragment).showStudentList((byte) 5, (byte) 1, (byte) 1, (byte) 3);
        Screen.settle();

        gender.performClick();
        assertEquals(Arrays.asList("1 :  Male", "2 :  Female"), Screen.entries(R.id.dropdown_list_list));
        // Position 1 is Female, so the field takes its label and the tag its id 2, read back as
        // "Female 2".
        Screen.choose(1);
        assertEquals("Female 2", gender.getText() + " " + gender.getTag());
        caste.performClick();
        assertEquals(Collections.singletonList("4 :  Other backward class"), Screen.entries(R.id.dropdown_list_list));
        subject.performClick();
        assertEquals(Collections.singletonList("1 :  Marathi"), Screen.entries(R.id.dropdown_list_list));
        // semester 1 lists by roll1
        student.performClick();
        // Ravi was inserted first, but Asha has roll1 1, so she is listed first.
        assertEquals(Arrays.asList("s1 :  Asha", "s2 :  Ravi"), Screen.entries(R.id.dropdown_list_list));
        Screen.choose(0);
        assertEquals("Asha s1", student.getText() + " " + student.getTag());
    }

    @Test
    public void aChangedTableIsListedOnceInThePicker() {
        Host.database();
        exec("INSERT INTO tCast (id, cast, label) VALUES (4, 'OBC', 'Other backward class')");
        Fragment fragment = new Fragment();
        Host host = Screen.show(fragment, "picker");
        EditText caste = new EditText(host);
        new DropdownPicker(host, caste, fragment).showCastCategoryList();
        Screen.settle();
        // This row is written after the picker's first load; the next line asks Room's
        // invalidation tracker to look for table changes so the picker's observer reloads.
        exec("INSERT INTO tCast (id, cast, label) VALUES (5, 'SC', 'Scheduled caste')");
        Host.database().getInvalidationTracker().refreshVersionsAsync();
        Screen.settle();
        caste.performClick();
        // Each caste appears exactly once, so the reload replaced the earlier rows instead of
        // adding to them.
        assertEquals(Arrays.asList("4 :  Other backward class", "5 :  Scheduled caste"), Screen.entries(R.id.dropdown_list_list));
    }
}
