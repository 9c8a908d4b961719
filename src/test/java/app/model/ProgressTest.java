/*
 * Checks the progress screen's two bar lists against the class ClassFixture seeds: one counts per
 * subject the students with marks, the other the students with notes, each out of the students
 * with a roll number. showLaidOut lays the screen out on a fixed window first so the RecyclerViews
 * create their rows, and bar turns one row into "label progress/max" for comparison.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.peldevan.Steps;
import app.report.ClassFixture;
import app.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Before
    public void open() {
        ClassFixture.seed(Host.database());
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    private static String bar(RecyclerView list, int position) {
        // getChildAt indexes laid-out children only, so a position must be on screen; the 1920 px
        // height covers every row used here.
        View item = list.getChildAt(position);
        ProgressBar progress = item.findViewById(ResourceIds.item_bar_progress);
        return ((TextView) item.findViewById(ResourceIds.item_bar_label)).getText() + " " + progress.getProgress() + "/"
                + progress.getMax();
    }

    /** Shows the progress screen and lays it out on a phone-sized window, so every bar is bound. */
    private static Host showLaidOut() {
        Host host = Host.show(new ProgressFragment(), "progress");
        View root = host.findViewById(ResourceIds.container_main);
        // EXACTLY specs fix the size whatever the host window is; a RecyclerView creates no
        // children until it is measured and laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return host;
    }

    @Test
    public void barsCountEntriesAndNotesPerSubjectAgainstStudentsWithRollNumber() {
        Host host = showLaidOut();
        RecyclerView fese = host.findViewById(ResourceIds.progress_bar_fese_rv);
        RecyclerView notes = host.findViewById(ResourceIds.progress_bar_des_rv);
        // Om and Riya have roll numbers (Sam has none): Marathi marks for both, Art marks and a note for Om
        assertEquals(2, fese.getChildCount());
        // Two students have roll numbers, so max is 2; here the bracketed number matches the
        // progress.
        assertEquals("Marathi (2) 2/2", bar(fese, 0));
        assertEquals("Art (1) 1/2", bar(fese, 1));
        // The notes list: none for Marathi, and Om's single note for Art.
        assertEquals("Marathi (0) 0/2", bar(notes, 0));
        assertEquals("Art (1) 1/2", bar(notes, 1));
        assertEquals(String.format(host.getString(in.zalrario.cce.R.string.progress_fese_title), 2),
                ((TextView) host.findViewById(ResourceIds.progress_title_fese)).getText().toString());
    }

    @Test
    public void aTwentiethSubjectStillGetsItsBar() {
        // Codes 3 to 20 add 18 subjects to the two the first test sees, 20 in all.
        for (int code = 3; code <= 20; code++) {
            Steps.exec("INSERT INTO tPeldevan (code, regular, long, short, category) VALUES (" + code + ", 'S" + code + "', 'S', 'S', '001')");
        }
        Host host = showLaidOut();
        RecyclerView fese = host.findViewById(ResourceIds.progress_bar_fese_rv);
        // All 20 bars are children after layout, the last one included.
        assertEquals(20, fese.getChildCount());
    }
}
