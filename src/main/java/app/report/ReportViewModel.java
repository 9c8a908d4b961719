/*
 * Loads the list of report page definitions when the view model is created and publishes it
 * through LiveData. The JSON text comes from the bundled report-data.json asset, or from
 * setting-margin.json in the app's files directory when that exists. Each pageN object under
 * "reportData" becomes one Report, in page order. All reading and parsing runs in the constructor
 * on the calling thread. Any failure is rethrown unchecked, so construction itself fails.
 */
package app.report;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class ReportViewModel extends AndroidViewModel {
    /**
     * Set once, at the end of the constructor, with page1 first.
     */
    public MutableLiveData<List<Report>> reportList;
    public final Context context;

    public ReportViewModel(Application application) {
        super(application);
        try {
            Context applicationContext = this.getApplication().getApplicationContext();
            this.context = applicationContext;
            String inputName = "report-data.json";
            // The asset is read even when the margin file exists. A missing asset throws before
            // the margin file is checked.
            InputStream stream = this.context.getAssets().open(inputName);
            InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);
            // An InputStreamReader is never a BufferedReader, so this always wraps it with an
            // 8192-character buffer.
            BufferedReader reader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String jsonData;
            // The reader is closed afterwards, also when reading fails.
            try {
                jsonData = TextStreamsKt.readText(reader);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    // closeFinally closes the reader and adds any close failure as a suppressed
                    // exception to the read failure being rethrown.
                    CloseableKt.closeFinally(reader, throwable);
                }
            }
            CloseableKt.closeFinally(reader, null);

            // A saved margin file replaces the bundled report data.
            File marginFile = new File(this.context.getFilesDir(), "setting-margin.json");
            // The file's text replaces the whole string. It must therefore contain the full
            // "reportData" structure with every field read below, not only margins.
            if (marginFile.exists()) {
                FileInputStream marginStream = new FileInputStream(marginFile);
                InputStreamReader marginStreamReader = new InputStreamReader(marginStream, Charsets.UTF_8);
                BufferedReader marginReader = (Object) marginStreamReader instanceof BufferedReader ? (BufferedReader) (Object) marginStreamReader : new BufferedReader(marginStreamReader, 8192);
                try {
                    jsonData = TextStreamsKt.readText(marginReader);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(marginReader, throwable);
                    }
                }
                CloseableKt.closeFinally(marginReader, null);
            }
            JSONObject reportData = new JSONObject(jsonData).getJSONObject("reportData");
            ArrayList reports = new ArrayList();
            int i = 0;
            // Keys must be named page1 to pageN without gaps. With three keys where page2 is
            // missing, getJSONObject("page2") throws. The counter advances through i = pageNo at
            // the end of each pass.
            for (int count = reportData.length(); i < count; count = count) {
                Report report = new Report(0, null, null, null, null, null, null, 0, 0, 0, 0, false, false, false, false, null, null, 131071);
                int pageNo = i + 1;
                JSONObject pageData = reportData.getJSONObject("page" + pageNo);
                // Report ids are the 1-based page numbers.
                report.reportId = pageNo;
                String head = pageData.get("head").toString();
                report.head = head;
                String title = pageData.get("title").toString();
                report.title = title;
                String type = pageData.get("type").toString();
                report.type = type;
                String detail = pageData.get("detail").toString();
                report.detail = detail;
                String html = pageData.get("html").toString();
                report.html = html;
                String left = pageData.get("left").toString();
                // Margins go through the value's string form. A JSON 10 gives "10" and parses, but
                // 10.5 or 10.0 throws NumberFormatException.
                report.left = Integer.parseInt(left);
                String top = pageData.get("top").toString();

                report.top = Integer.parseInt(top);
                String right = pageData.get("right").toString();
                report.right = Integer.parseInt(right);
                String bottom = pageData.get("bottom").toString();

                report.bottom = Integer.parseInt(bottom);
                String paper = pageData.get("paper").toString();
                report.paper = paper;
                String gender = pageData.get("gender").toString();

                // Boolean.parseBoolean gives true only for "true" in any case. "yes", 1 or
                // anything else gives false.
                report.gender = Boolean.parseBoolean(gender);
                String cast = pageData.get("cast").toString();
                report.cast = Boolean.parseBoolean(cast);

                String attendance = pageData.get("attendance").toString();
                report.attendance = Boolean.parseBoolean(attendance);
                String percent = pageData.get("percent").toString();
                report.percent = Boolean.parseBoolean(percent);
                String orientation = pageData.get("orientation").toString();
                report.orientation = orientation;
                String webInterface = pageData.get("webInterface").toString();
                report.webInterface = webInterface;
                reports.add(report);
                i = pageNo;
            }
            this.reportList = new MutableLiveData<>(reports);

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * String.valueOf turns null into "null", so null counts as not false. Only the exact "false"
     * returns false, and "False" returns true.
     */
    public final boolean isNotFalse(String str) {
        return !Intrinsics.areEqual(String.valueOf(str), "false");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
