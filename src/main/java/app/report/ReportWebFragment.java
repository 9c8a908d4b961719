/*
 * Shows a bundled HTML report in a WebView. The asset file name comes from the fragment's "REPORT"
 * argument and is loaded from the app's asset folder. The host activity's toolbar gets help
 * titles, and long clicks on the page are consumed so no context menu appears.
 */
package app.report;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.zalrario.cce.R;

public final class ReportWebFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Arguments are required, so a fragment created without them throws here.
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        // A missing "REPORT" key yields null, and the loaded path then ends in "null".
        String reportName = arguments.getString("REPORT");
        View rootView = inflater.inflate(R.layout.activity_web_report, container, false);
        Activity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        // The toolbar belongs to the activity's layout, not this fragment's view, so the host must
        // contain R.id.toolbar.
        View viewById = activity.findViewById(R.id.toolbar);
        this.toolbar = (Toolbar) viewById;

        this.toolbar.setTitle(getResources().getString(R.string.title_fragment_help));
        this.toolbar.setSubtitle(getResources().getString(R.string.subTitle_fragment_help));

        View viewById2 = rootView.findViewById(R.id.web_report);
        this.webReport = (WebView) viewById2;

        WebSettings edit = this.webReport.getSettings();
        edit.setDomStorageEnabled(true);
        // Remote WebView debugging is turned on only when the app is built debuggable.
        if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.webReport.loadUrl("file:///android_asset/" + reportName);

        View viewById3 = rootView.findViewById(R.id.fab_report);
        this.fabReport = (FloatingActionButton) viewById3;
        setHasOptionsMenu(true);
        this.webReport.setOnLongClickListener(LongClickBlocker.instance);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These views are assigned in onCreateView and stay null until it runs.
     */
    public WebView webReport;
    public FloatingActionButton fabReport;
    public Toolbar toolbar;
}
