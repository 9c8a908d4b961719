/*
 * Copies the bundled report-data.json asset into setting-margin.json in the owner's files
 * directory, then asks the owner to load the page1 settings. The asset is read fully into a string
 * and passed with the target file to owner.writeSettingsFile. Page loading starts only after that
 * call returns. Any IOException leaves run() unchecked through rethrow.
 */
package app.setting;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

public final class ReportLoader implements Runnable {
    public final AppSettingFragment owner;

    public ReportLoader(AppSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final File settingsFile = new File(owner.getContext().getFilesDir(), "setting-margin.json");

            // read the bundled report data as UTF-8 text, closing the reader afterwards
            final BufferedReader reader = new BufferedReader(
                new InputStreamReader(owner.getContext().getAssets().open("report-data.json"),
                    StandardCharsets.UTF_8), 8192);
            String reportData;
            Throwable failure = null;
            try {
                reportData = TextStreamsKt.readText(reader);
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // closeFinally closes the reader whether or not reading failed; after a read
                // failure, an error from close is added to that first exception instead of
                // replacing it.
                CloseableKt.closeFinally(reader, failure);
            }

            owner.writeSettingsFile(reportData, settingsFile);

            owner.loadPageSettings("page1");
        } catch (IOException e) {
            // rethrow always throws, so this throw only lets the compiler see that the path ends
            // here.
            throw rethrow(e);
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
