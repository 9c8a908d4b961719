package app.dropdown;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import app.model2.Notes;
import app.testing.Host;
import in.zalrario.cce.database.CCEDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The he/she swap the note card's menu starts: the note's wording turns to its student's gender, once. */
@RunWith(RobolectricTestRunner.class)
public class NoteSwapTest {

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void swapTurnsTheWordingOnceTowardTheStudentsGender() {
        CCEDatabase db = classWith("INSERT INTO tSubstitute (male, female, medium) VALUES ('he', 'she', 1)",
                "INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'he reads well.'), ('3520214', 3, 5, 2, 1, '35202', 4, 'she reads well.')");
        // Asha (gender 2) takes "she" and keeps it: the saved text is not swapped again; Ravi takes "he"
        assertEquals(Arrays.asList("she reads well.", "he reads well."), swapAll(db));
    }

    @Test
    public void swapReplacesWholeWordsOnly() {
        // the default words (assets/he_she.json) in their order, and a Devanagari pair
        CCEDatabase db = classWith("INSERT INTO tSubstitute (male, female, medium) VALUES ('he', 'she', 1), ('He', 'She', 1),"
                        + " ('his', 'her', 1), ('His', 'Her', 1), ('him', 'her', 1), ('himself', 'herself', 1), ('boy', 'girl', 1),"
                        + " ('son', 'daughter', 1), ('brother', 'sister', 1), ('तो', 'ती', 2)",
                "INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'He reads the lessons with his mother.'),"
                        + " ('3520124', 3, 5, 2, 2, '35201', 4, 'तो तोंड धुतो.')");
        List<String> once = Arrays.asList("She reads the lessons with her mother.", "ती तोंड धुतो.");
        assertEquals(once, swapAll(db));
        // a second swap the same way leaves the wording as it is
        assertEquals(once, swapAll(db));
    }

    /** Class 5-2 of year 3 with its English subject, Asha (a girl) and Ravi (a boy), and these rows. */
    private static CCEDatabase classWith(String... rows) {
        CCEDatabase db = Host.database();
        List<String> statements = new ArrayList<>(Arrays.asList("INSERT INTO tGender VALUES (1, 'M', 'Boy'), (2, 'F', 'Girl')",
                "INSERT INTO tPeldevan (code, regular) VALUES (4, 'English')",
                "INSERT INTO tStd (id, year, std, div) VALUES ('352', 3, 5, 2)",
                "INSERT INTO tSubject (id, year, std, div, code, regular, applicable, medium) VALUES (1, 3, 5, 2, 4, 'English', 1, 1)",
                "INSERT INTO tStudent (id, name, std, div, gender, reg, year) VALUES ('35201', 'Asha', 5, 2, '2', '01', 3), ('35202', 'Ravi', 5, 2, '1', '02', 3)"));
        statements.addAll(Arrays.asList(rows));
        for (String statement : statements) {
            db.getOpenHelper().getWritableDatabase().execSQL(statement);
        }
        return db;
    }

    /** Swaps every note as its card's menu does, and gives the saved texts. */
    private static List<String> swapAll(CCEDatabase db) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NoteViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()).create(NoteViewModel.class);
        for (Notes note : Host.read(db.getNoteDao()::getAllNotes)) {
            viewModel.swapThisNote(note.id).observe(host, swapNote -> NoteSwapKt.likeSwapOrRecreate(host, swapNote, viewModel, note));
        }
        Host.idle();
        List<String> texts = new ArrayList<>();
        for (Notes note : Host.read(db.getNoteDao()::getAllNotes)) {
            texts.add(note.note);
        }
        return texts;
    }
}
