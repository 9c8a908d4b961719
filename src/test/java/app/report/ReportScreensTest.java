/*
 * Shows the report list and the help web page inside a Host activity, with only the class setting
 * saved, and checks what each screen displays. The list test reads the cards' titles, type, paper,
 * margin and orientation icons, then taps one card. The help test checks the loaded asset URL and
 * that the settings screen's help menu opens a dialog with the page's help text.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.setting.AppSettingFragment;
import app.testing.Host;

import in.zalrario.cce.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    @Before
    public void open() {
        // The database is opened but left empty; the list needs only the saved setting, whose year
        // 3 becomes "Year 2019-20".
        Host.database();
        ClassFixture.saveClassSetting();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void reportListShowsTheYearAndOneCardPerPageOfTheAsset() {
        Host host = Host.show(new ReportFragment(), "report");
        RecyclerView list = host.findViewById(ResourceIds.recycler_view_fragment);
        // A RecyclerView creates child views only during layout, and a 20000-pixel-high exact size
        // lets every row be laid out, so getChildAt(6) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Position 0 is the year header, so the card at position 6 is page 6.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Year 2019-20", ((TextView) list.getChildAt(0)).getText().toString());
        View sixth = list.getChildAt(6);
        assertEquals("6. Result sheet", ((TextView) sixth.findViewById(ResourceIds.report_item_title)).getText().toString());
        assertEquals("Class", ((TextView) sixth.findViewById(ResourceIds.report_item_type)).getText().toString());
        assertEquals("A4", ((TextView) sixth.findViewById(ResourceIds.report_item_paper)).getText().toString());
        assertEquals("10", ((TextView) sixth.findViewById(ResourceIds.report_item_left)).getText().toString());
        // getCreatedFromResId names the drawable resource set on the icon: landscape for page 6,
        // portrait for page 1.
        assertEquals(R.drawable.ic_landscape, shadowOf(((ImageView) sixth.findViewById(ResourceIds.report_item_orientation))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_portrait, shadowOf(((ImageView) list.getChildAt(1).findViewById(
                ResourceIds.report_item_orientation)).getDrawable()).getCreatedFromResId());
        // a tap (no ad loaded, online) starts printing the page: its title is toasted as it loads
        sixth.findViewById(ResourceIds.report_item_container).performClick();
        assertEquals("Result sheet", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(ResourceIds.custom_toast_text)).getText().toString());
    }

    @Test
    public void helpPageLoadsIndexAndHelpMenuShowsThePageHelp() {
        ReportWebFragment help = new ReportWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("REPORT", "index.html");
        help.setArguments(arguments);
        Host host = Host.show(help, "help");
        WebView web = host.findViewById(ResourceIds.web_report);
        // The REPORT argument is loaded from the app's assets folder.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // The long-click listener returns true, so the long press is consumed.
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));

        AppSettingFragment settings = new AppSettingFragment();
        Host.show(settings, "app-setting-fragment");
        // The help item is handled, returning true, and opens a dialog showing help_page_setting.
        assertTrue(settings.onOptionsItemSelected(new RoboMenuItem(ResourceIds.fragment_help)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.help_page_setting),
                ((TextView) dialog.findViewById(ResourceIds.help_dialog_message)).getText().toString());
    }
}
