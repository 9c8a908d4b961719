/*
 * One Robolectric test shows WorkingDaysFragment over a tWorkingDays row inserted for year 3 and
 * checks what the fields show. It then edits two fields, saves through the fragment's save item
 * and reads the whole row back. The database is closed after the test.
 */
package app.workingdays;

import static app.peldevan.Steps.exec;
import static app.peldevan.Steps.table;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.peldevan.Steps;
import app.testing.Host;
import in.zalrario.cce.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class WorkingDaysFragmentTest {

    @After
    public void close() {
        Host.closeDatabase();
    }

    private static String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheYearsWorkingDaysAndSavesTheEditedOnes() {
        // The database is opened here, before the insert, because the class has no @Before.
        Host.database();
        exec("INSERT INTO tWorkingDays (id, year, jun, jul, may, cardMsg, cardDate, resultDate, diwaliDate) "
                + "VALUES ('year3', 3, 18, 24, 10, 'Best wishes', '30-04-2020', '01-05-2020', '26-10-2019')");
        WorkingDaysFragment screen = new WorkingDaysFragment();
        Host host = Host.show(screen, "workingdays");
        assertEquals("Year 2019-20", text(host, R.id.working_days_tv_year));
        // jun is stored as 18 and shown as "18.0"; aug was never inserted, so its field is empty.
        assertEquals("18.0", text(host, R.id.working_days_jun));
        assertEquals("", text(host, R.id.working_days_aug));
        assertEquals("Best wishes", text(host, R.id.working_days_start_message));
        assertEquals("01-05-2020", text(host, R.id.working_days_result_date));

        screen.aug.setText("25");
        screen.cardMsg.setText("Well done");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
        Host.idle();
        assertEquals("Values Saved!", Steps.toast());
        // The expected line joins the row's columns with pipes: aug is now 25, cardMsg is now
        // "Well done", the unset months are null and the other inserted values are unchanged.
        assertEquals(Collections.singletonList("year3|3|18|24|25|null|null|null|null|null|null|null|null|10"
                + "|26-10-2019|Well done|01-05-2020|30-04-2020"), table("SELECT * FROM tWorkingDays"));
    }
}
