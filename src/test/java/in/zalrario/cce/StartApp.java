/*
 * Starts MainActivity as a user past onboarding. It prints, rather than asserts, the toolbar's
 * title and subtitle and each drawer group with its child count.
 */
package in.zalrario.cce;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric, as a device's launcher would, and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // a user who has been through onboarding
        RuntimeEnvironment.getApplication().getSharedPreferences("OnboardingPreference", 0).edit()
                .putBoolean("OnboardingDetails", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The title and subtitle print as one line joined by " - "; a null subtitle prints as
        // "null".
        System.out.println(toolbar.getTitle() + " - " + toolbar.getSubtitle());
        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.navigationMenu)).getExpandableListAdapter();
        for (int group = 0; group < drawer.getGroupCount(); group++) {
            // Each group line is indented two spaces, with the child count in brackets.
            System.out.println("  " + drawer.getGroup(group) + " (" + drawer.getChildrenCount(group) + ")");
        }
    }
}
