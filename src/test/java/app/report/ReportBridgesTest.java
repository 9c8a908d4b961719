/*
 * Calls each report page's bridge method, reportData01 through reportData10, against the
 * ClassFixture class and checks the JSON that comes back. Before each test a fresh database is
 * opened and seeded, and after it the database is closed, so rows one test adds or deletes never
 * reach the next. Every bridge runs through call, which builds and invokes it on a separate looper
 * thread and parses the returned string. Further tests cover note-to-subject pairing, a missing
 * working-days row and a year with no school row.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.os.Handler;
import android.os.HandlerThread;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceIds;
import app.testing.Host;
import app.workingdays.WorkingDayDaoImpl;

import in.zalrario.cce.database.CCEDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The JSON each page's bridge hands to its page (window.Android.reportDataNN()) for the class of
 * ClassFixture, called as WebView calls it: on its own looper thread, off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBridgesTest {
    /**
     * Set anew in open for each test; tests also use it for direct inserts and deletes.
     */
    private CCEDatabase db;

    @Before
    public void open() {
        db = Host.database();
        ClassFixture.seed(db);
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /** Runs a bridge call on a looper thread of its own, like WebView's JavaBridge thread. */
    private static JSONObject call(Callable<String> bridgeMethod) throws Exception {
        // A new thread per call; the finally below quits it whether the call succeeds, throws or
        // times out.
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        CompletableFuture<String> result = new CompletableFuture<>();
        // The bridge is built inside this lambda, so its constructor also runs off the main
        // thread. Any Throwable goes into the future, so a failure reaches the test instead of
        // ending on the looper thread.
        new Handler(thread.getLooper()).post(() -> {
            try {
                result.complete(bridgeMethod.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // get waits at most 20 seconds: a bridge exception arrives wrapped in an
            // ExecutionException, and a hung bridge gives a TimeoutException. The string must hold
            // a JSON object, not an array.
            return new JSONObject(result.get(20, TimeUnit.SECONDS));
        } finally {
            // quitSafely lets messages already due run, then stops the looper so the thread ends.
            thread.quitSafely();
        }
    }

    @Test
    public void notebookPagesCarryTheClassMarksAndNotes() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Fragment fragment = new Fragment();

        JSONObject cover = call(() -> new ReportJsBridge(context, fragment).reportData01()).getJSONObject("coverPage");
        assertEquals("Zilla Parishad School", cover.getString("schoolName"));
        assertEquals("Asha", cover.getString("teacher"));
        // Standard 1 is spelled out as "One", and year 3 is shown as 2019-20.
        assertEquals("One", cover.getString("std"));
        assertEquals("Year 2019-20", cover.getString("pageYear"));

        JSONObject index = call(() -> new ReportBridge(context, fragment).reportData02());
        assertEquals("Student name", index.getJSONObject("indexPageHeader").getString("studentName"));
        JSONArray students = index.getJSONArray("studentIndex");
        // Sam has no roll number and is left out, so Riya is second, with serial number 2.
        assertEquals(2, students.length());
        assertEquals("Riya", students.getJSONObject(1).getString("studentName"));
        assertEquals(2, students.getJSONObject(1).getInt("srNo"));
        assertEquals(10, index.getJSONObject("pageMargin").getInt("left"));

        JSONObject sheet = call(() -> new ReportBridge2(context, fragment).reportData03());
        JSONObject omMarathi = sheet.getJSONArray("feseList").getJSONObject(0);
        // fet is Om's first mark, 40, and tet is the sum 40 + 55 = 95, graded A1.
        assertEquals(40, omMarathi.getInt("fet"));
        assertEquals(95, omMarathi.getInt("tet"));
        assertEquals("A1", omMarathi.getString("grade"));
        assertEquals(50, sheet.getJSONArray("talviviaList").getJSONObject(0).getInt("tet"));
        assertEquals("001", sheet.getJSONArray("subjectList").getJSONObject(1).getString("subjectCategory"));
        assertEquals("Class: One, Division: A", sheet.getJSONObject("pageHead").getString("pageStdDiv"));
        assertEquals("Head One", sheet.getJSONObject("signer").getString("hm"));

        JSONObject notes = call(() -> new ReportBridge04(context, fragment).reportData04());
        assertEquals("Draws neatly", notes.getJSONArray("noteList").getJSONObject(0).getString("note"));
        assertEquals("Marathi language", notes.getJSONArray("subjectList").getJSONObject(0).getString("subjectName"));

        JSONObject card = call(() -> new ReportBridge05(context, fragment).reportData05());
        // Riya's Marathi entry comes second; her total of 30 + 20 = 50 gives C2.
        JSONObject riya = card.getJSONArray("markGradeList").getJSONObject(1);
        assertEquals("s2", riya.getString("feseStudentId"));
        assertEquals("C2", riya.getString("grade"));
        assertEquals(0, card.getJSONArray("studentList").getJSONObject(0).getInt("img"));
    }

    @Test
    public void pageFourPairsEachNoteWithItsOwnSubject() throws Exception {
        Fragment fragment = new Fragment();
        JSONObject page = call(() -> new ReportBridge04(RuntimeEnvironment.getApplication(), fragment).reportData04());
        // The note's subject id must equal the second subject's code and differ from the first, so
        // pairing notes with subjects by list position would fail here.
        int noteSubject = page.getJSONArray("noteList").getJSONObject(0).getInt("noteSubjectId");
        JSONArray subjects = page.getJSONArray("subjectList");
        // Om's one note is for Art, the second subject of the list, not the first
        assertEquals("Art education", subjects.getJSONObject(1).getString("subjectName"));
        assertEquals(noteSubject, subjects.getJSONObject(1).getInt("subjectCode"));
        assertNotEquals(noteSubject, subjects.getJSONObject(0).getInt("subjectCode"));
    }

    @Test
    public void classPagesCountGradesPerSubjectAndGender() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Fragment fragment = new Fragment();

        // Om has Marathi 95 and Art 20: total 115 over two entries
        JSONObject result = call(() -> new ResultSheetBuilder(context, fragment).reportData06());
        // percent is 115 / 2 = 57.5, sent as text; attendance 42 is 20 + 22 from his attendance
        // row, and OBC comes from caste id "1".
        JSONObject om = result.getJSONArray("studentList").getJSONObject(0);
        assertEquals(115, om.getInt("total"));
        assertEquals("57.5", om.getString("percent"));
        assertEquals("C1", om.getString("totalGrade"));
        assertEquals(42.0, om.getDouble("attendance"), 0.0);
        assertEquals("OBC", om.getString("studentCat"));
        // Keys start with the subject code: in Marathi, 1_1 lines up with Om's A1 and 1_6 with
        // Riya's C2, while Art, where only Om has marks, gets no 2_10 key.
        JSONObject counts = result.getJSONObject("ekwatGradeCount");
        assertEquals(1, counts.getInt("1_1"));
        assertEquals(1, counts.getInt("1_6"));
        assertEquals(2, counts.getInt("1_10"));
        assertFalse(counts.has("2_10"));

        JSONObject byGender = call(() -> new ReportBridge3(context, fragment).reportData07());
        JSONObject genderCounts = byGender.getJSONObject("ekwatGradeCount");
        // The gender page adds the gender code as a third part: Om's A1 counts under 1_1_1 as a
        // boy, and Riya's C2 under 1_6_2 as a girl.
        assertEquals(1, genderCounts.getInt("1_1_1"));
        assertEquals(1, genderCounts.getInt("1_6_2"));
        assertEquals(1, genderCounts.getInt("1_10_2"));
        assertEquals("Girls", byGender.getJSONArray("boyGirl").getString(1));

        JSONObject variant = call(() -> new ResultSheetBridge(context, fragment).reportData08());
        // reportData08 carries the same figures under other keys, stuAr and pgHead, with the
        // school name prefixed by "School: ".
        assertEquals("57.5", variant.getJSONArray("stuAr").getJSONObject(0).getString("percent"));
        assertEquals(2, variant.getJSONObject("ekwatGradeCount").getInt("1_10"));
        assertEquals("School: Zilla Parishad School", variant.getJSONObject("pgHead").getString("schoolName"));
    }

    @Test
    public void progressCardPagesCarryAttendanceGradesAndNotes() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Fragment fragment = new Fragment();
        // The working-days row goes straight through the DAO's insert adapter inside Host.read,
        // since seed leaves it out.
        Host.read(() -> {
            ((WorkingDayDaoImpl) db.getWorkingDayDao()).insertAdapter.insert(ClassFixture.workingDays());
            return null;
        });

        JSONObject card = call(() -> new ReportDataProvider(context, fragment).reportData09());
        // June's 24.0 comes from the working-days row. Om's July is his second attendance slot,
        // 22.0, and August, stored as null, comes out as 0.0.
        assertEquals(24.0, card.getJSONObject("workingDays").getDouble("jun"), 0.0);
        JSONObject om = card.getJSONArray("stuList").getJSONObject(0);
        assertEquals(22.0, om.getDouble("jul"), 0.0);
        assertEquals(0.0, om.getDouble("aug"), 0.0);
        // Six years and no months is the span from the birth date 01-06-2013 to 01-06-2019.
        assertEquals("6 years, 0 months", om.getString("age"));
        assertEquals("Zilla Parishad School", card.getJSONObject("school").getString("name"));

        JSONObject register = call(() -> new ReportBridge4(context, fragment).reportData10());
        JSONObject omRow = register.getJSONArray("stuList").getJSONObject(0);
        // The grade key ends in 1, Marathi's code, and the note key ends in 2, Art's code, the
        // subject of Om's note.
        assertEquals("A1", omRow.getJSONObject("grades").getString("grade-1-1"));
        assertEquals("Draws neatly", omRow.getJSONObject("notes").getString("note-1-2"));
        assertEquals("Semester 1", register.getJSONObject("pageHead").getString("pageSem"));
    }

    @Test
    public void personalCardWithoutWorkingDaysAsksForThem() throws Exception {
        Fragment fragment = new Fragment();
        JSONObject card = call(() -> new ReportDataProvider(RuntimeEnvironment.getApplication(), fragment).reportData09());
        // Without a working-days row the object is empty, yet two students are still listed and a
        // toast asks for the working days.
        assertEquals(0, card.getJSONObject("workingDays").length());
        assertEquals(2, card.getJSONArray("stuList").length());
        // The toast has a custom view, so its text is read from custom_toast_text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(ResourceIds.custom_toast_text);
        assertEquals("Fill Working Info.", text.getText().toString());
    }

    @Test
    public void everyPageComesOutWithoutTheYearsSchool() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Fragment fragment = new Fragment();
        Host.read(() -> {
            // Raw SQL removes every tSchool row, so each bridge below runs without its school;
            // only the school fields may go missing, while marks, totals and counts stay as
            // seeded.
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tSchool");
            return null;
        });
        assertFalse(call(() -> new ReportJsBridge(context, fragment).reportData01()).getJSONObject("coverPage").has("schoolName"));
        assertFalse(call(() -> new ReportBridge(context, fragment).reportData02()).getJSONObject("indexPageHeader").has("org"));
        assertFalse(call(() -> new ReportBridge2(context, fragment).reportData03()).getJSONObject("signer").has("hm"));
        // Three entries, matching the three seeded mark rows.
        assertEquals(3, call(() -> new ReportBridge05(context, fragment).reportData05()).getJSONArray("markGradeList").length());
        assertEquals(115, call(() -> new ResultSheetBuilder(context, fragment).reportData06()).getJSONArray("studentList").getJSONObject(0).getInt("total"));
        assertEquals(1, call(() -> new ReportBridge3(context, fragment).reportData07()).getJSONObject("ekwatGradeCount").getInt("1_1_1"));
        assertEquals(2, call(() -> new ResultSheetBridge(context, fragment).reportData08()).getJSONObject("ekwatGradeCount").getInt("1_10"));
        JSONObject card = call(() -> new ReportDataProvider(context, fragment).reportData09());
        assertFalse(card.getJSONObject("school").has("name"));
        assertEquals(2, card.getJSONArray("stuList").length());
    }
}
