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
        CCEDatabase db = Host.database();
        for (String statement : new String[]{"INSERT INTO tGender VALUES (1, 'M', 'Boy'), (2, 'F', 'Girl')",
                "INSERT INTO tPeldevan (code, regular) VALUES (4, 'English')",
                "INSERT INTO tStd (id, year, std, div) VALUES ('352', 3, 5, 2)",
                "INSERT INTO tSubject (id, year, std, div, code, regular, applicable, medium) VALUES (1, 3, 5, 2, 4, 'English', 1, 1)",
                "INSERT INTO tStudent (id, name, std, div, gender, reg, year) VALUES ('35201', 'Asha', 5, 2, '2', '01', 3), ('35202', 'Ravi', 5, 2, '1', '02', 3)",
                "INSERT INTO tSubstitute (male, female, medium) VALUES ('he', 'she', 1)",
                "INSERT INTO tNote VALUES ('3520114', 3, 5, 2, 1, '35201', 4, 'he reads well.'), ('3520214', 3, 5, 2, 1, '35202', 4, 'she reads well.')"}) {
            db.getOpenHelper().getWritableDatabase().execSQL(statement);
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NoteViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()).create(NoteViewModel.class);
        for (Notes note : Host.read(db.getNoteDao()::getAllNotes)) {
            viewModel.swapThisNote(note.id).observe(host, swapNote -> NoteSwapKt.likeSwapOrRecreate(host, swapNote, viewModel, note));
        }
        Host.idle();
        // Asha (gender 2) takes "she" and keeps it: the saved text is not swapped again; Ravi takes "he"
        List<String> texts = new ArrayList<>();
        for (Notes note : Host.read(db.getNoteDao()::getAllNotes)) {
            texts.add(note.note);
        }
        assertEquals(Arrays.asList("she reads well.", "he reads well."), texts);
    }
}
