package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    @Before
    public void open() {
        Host.database();
        ClassFixture.saveClassSetting();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void helpPageLoadsIndexAndHelpMenuShowsThePageHelp() {
        ReportWebFragment help = new ReportWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("REPORT", "index.html");
        help.setArguments(arguments);
        Host host = Host.show(help, "help");
        WebView web = host.findViewById(ResourceIds.web_report);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));

        AppSettingFragment settings = new AppSettingFragment();
        Host.show(settings, "app-setting-fragment");
        assertTrue(settings.onOptionsItemSelected(new RoboMenuItem(ResourceIds.fragment_help)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.help_page_setting),
                ((TextView) dialog.findViewById(ResourceIds.help_dialog_message)).getText().toString());
    }
}
