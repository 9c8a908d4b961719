/*
 * Checks that the defaults screen loads the single tDefault row into its fields and that the save
 * menu item writes the edited fields back to that row. The row is seeded with Steps.exec once
 * Host.database() has opened the database. Steps.table reads the table back as pipe-joined rows.
 */
package app.defaults;

import static app.peldevan.Steps.exec;
import static app.peldevan.Steps.table;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.core.ResourceIds;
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
public class DefaultFragmentTest {

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void showsTheSavedDefaultsAndSavesTheEditedOnes() {
        Host.database();
        exec("INSERT INTO tDefault VALUES (1, 'Marathi', 'Marathi', 'Pune', 'Farmer', 'Housewife', 'OBC')");
        DefaultFragment screen = new DefaultFragment();
        Host host = Host.show(screen, "default");
        TextView address = host.findViewById(ResourceIds.default_address);
        assertEquals("Pune", address.getText().toString());
        assertEquals("OBC", ((TextView) host.findViewById(ResourceIds.default_cast)).getText().toString());

        address.setText("Satara");
        ((TextView) host.findViewById(ResourceIds.default_father_work)).setText("Teacher");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.fragment_save));
        Host.idle();
        // The toast text shows the save path has run before the table is read.
        assertEquals("Values Saved!", Steps.toast());
        // Only the address and the father's work changed. The id stays 1, the other columns keep
        // their seeded values, and the single-element list shows no second row was added.
        assertEquals(Collections.singletonList("1|Marathi|Marathi|Satara|Teacher|Housewife|OBC"), table("SELECT * FROM tDefault"));
    }
}
