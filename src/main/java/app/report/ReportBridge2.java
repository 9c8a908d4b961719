/*
 * Builds the data for a report page that page script in a WebView reads as one JSON string. The
 * constructor reads the saved language and loads the localized page labels once. The script-facing
 * method then reads the class settings for each section and queries students, school, subjects,
 * evaluations and tTalvivia rows. Each row becomes its own JSON object, and the pieces are merged
 * at the end. The total helpers add marks with a null mark counted as zero. A JSONException on one
 * item is printed and that item is kept partly filled, but a missing table-heading array ends the
 * whole call.
 */
package app.report;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.talvivia.ui.EntryDaoImpl;
import app.model2.Evaluation;
import app.model2.School;
import app.model2.Setting;
import app.model2.Student;
import app.model2.StudentRecord;
import app.model2.Subject;
import app.model2.Peldevan;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBridge2 {

    /**
     * Used to reach shared preferences, the database, app-private directories and string
     * resources.
     */
    public final Context context;
    /**
     * Language code that picks the ordinal labels for the standard in the page header.
     */
    public String lang;
    /**
     * Localized labels and table-heading arrays, read by key throughout reportData03.
     */
    public JSONObject pageData;

    public ReportBridge2(Context context, Fragment fragment) {
        // Overwritten two lines below, so "en" only holds while the preference is being read.
        this.lang = "en";
        this.context = context;
        // The "my_lang" key in the private "setting" file falls back to "en" when absent, and
        // pageData is loaded only here, so a later language change needs a new bridge.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("my_lang", "en");
        this.lang = string;
        this.pageData = UiUtilsKt.loadPageData(this.context, 3, string);
    }

    /**
     * Adds all eight FE marks after nullToZero, so a missing mark counts as 0. The byte operands
     * are promoted to int before adding, so the sum cannot wrap; the largest is 8 × 127 = 1016.
     * For example, fe1 = 5, fe2 = null and the rest 0 gives 5.
     */
    public final int talviviaFeTotal(StudentRecord studentRecord) {
        byte fe1 = nullToZero(studentRecord.fe1) ;
        byte fe2 = nullToZero(studentRecord.fe2);
        byte fe3 = nullToZero(studentRecord.fe3);
        byte fe4 = nullToZero(studentRecord.fe4);
        byte fe5 = nullToZero(studentRecord.fe5);
        byte fe6 = nullToZero(studentRecord.fe6);
        byte fe7 = nullToZero(studentRecord.fe7);
        byte fe8 = nullToZero(studentRecord.fe8);
        return fe4 + fe5 + fe6 + fe7 +fe8 +fe1 + fe2 + fe3;
    }

    /**
     * Same rule for the three SE marks: se1 = 10, se2 = null, se3 = 4 gives 14.
     */
    public final int talviviaSeTotal(StudentRecord studentRecord) {
        byte se1 = nullToZero(studentRecord.se1) ;
        byte se2 = nullToZero(studentRecord.se2);
        byte se3 = nullToZero(studentRecord.se3);
        return se1 + se2 + se3;
    }

    /**
     * Called from page script in a WebView. It assembles every section of the report into one JSON
     * string: students, subjects, header, table headings, FE/SE marks, talvivia marks, signers and
     * margins.
     */
    @JavascriptInterface
    public final String reportData03() throws JSONException {


        // get student
        Setting settings = UiUtilsKt.loadClassSettings(this.context);
        CCEDatabase cceDatabase = CCEDatabase.getInstance(this.context);
        // Semester 1 sorts by the first roll list; any other sem value uses the second.
        List students = settings.sem == 1 ? cceDatabase.getStudentDao().getSortedByRoll1(settings.std, settings.div, settings.year) : cceDatabase.getStudentDao().getSortedByRoll2(settings.std, settings.div, settings.year);

        JSONArray jSONArray = new JSONArray();
        ContextWrapper contextWrapper = new ContextWrapper(this.context);
        // Serial numbers start at 0, so the first student sent has srNo 0.
        int i = 0;
        Iterator it = students.iterator();
        while (it.hasNext()) {
            Student student = (Student) it.next();
            JSONObject jSONObject = new JSONObject();
            try {
                // getDir creates the private Images directory if it does not exist yet.
                File dir = contextWrapper.getDir("Images", Context.MODE_PRIVATE);
                jSONObject.put("srNo", i);
                // A pageData key that is missing throws here, and the catch keeps this student
                // with only the fields put so far.
                jSONObject.put("studentName", this.pageData.get("name") + ": " + student.name);
                jSONObject.put("studentId", student.id);
                jSONObject.put("studentRegNo", student.regNo);
                // The roll number comes from the semester in the settings. A null Byte is
                // concatenated as the text "null".
                Byte rollNo = settings.sem == 1 ? student.rollNoSem1 : student.rollNoSem2;
                jSONObject.put("studentRollNo", this.pageData.get("rollNo") + ": " + rollNo);
                // The photo is looked up by registration number, for example regNo 123 maps to
                // Images/123.jpg.
                File file = new File(dir, student.regNo + ".jpg");
                jSONObject.put("studentImage", file.getAbsolutePath().toString());
                StringBuilder sb = new StringBuilder();
                sb.append("imgpath--->");
                sb.append(file.getAbsolutePath().toString());

                System.out.println(sb.toString());
                // The img flag tells the page whether the photo path points to an existing file.
                if (file.exists()) {
                    jSONObject.put("img", 1);
                } else {
                    jSONObject.put("img", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray.put(jSONObject);
            i++;
        }

        // head master data
        Setting settings2 = UiUtilsKt.loadClassSettings(this.context);
        CCEDatabase cceDatabase2 = CCEDatabase.getInstance(this.context);

        // The school is looked up by the class year minus 2. For example, year 5 looks up school
        // id 3.
        int schoolId = (int) (settings2.year - 2);
        School schoolByID=cceDatabase2.getSchoolDao().getSchoolById(schoolId);

        JSONObject jSONObject3 = new JSONObject();
        try {
            if (settings2.sem == 1) {
                // With no school found, the value is null, and org.json's put removes the key, so
                // the page gets no hm entry.
                jSONObject3.put("hm", schoolByID == null ? null : schoolByID.hm1);
                jSONObject3.put("teacher", settings2.teacher1);
            } else {
                jSONObject3.put("hm", schoolByID == null ? null : schoolByID.hm2);
                jSONObject3.put("teacher", settings2.teacher2);
            }
            jSONObject3.put("hm_label", this.pageData.get("hmSign"));
            jSONObject3.put("teacher_label", this.pageData.get("teacherSign"));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // subject data
        Setting settings3 = UiUtilsKt.loadClassSettings(this.context);
        CCEDatabase cceDatabase3 = CCEDatabase.getInstance(this.context);
        // Read once and indexed by the subject's position in the loop below.
        List<Peldevan> peldevanList = cceDatabase3.getPeldevanDao().getPeldevanList();
        JSONArray jSONArray2 = new JSONArray();
        List<Subject> subjects = cceDatabase3.getSubjectDao().getSubjectsWithDivAndYearAndStd(settings3.std, settings3.div, settings3.year);

        // Tracks the position that pairs each subject with its peldevan entry.
        int subjectIndex = 0;
        for (Subject subject : subjects) {
            // Subjects and vishays are paired by list position, so the peldevan list must have at
            // least as many entries as there are subjects. Otherwise get() throws
            // IndexOutOfBoundsException.
            Peldevan peldevan = peldevanList.get(subjectIndex);
            JSONObject jSONObject4 = new JSONObject();
            try {
                // The category comes from the paired peldevan row, not from the subject.
                String string = peldevan.peldevanCategory;
                jSONObject4.put("subjectName", subject.subjectRegular);
                jSONObject4.put("subjectCategory", string);
                jSONObject4.put("subjectCode", subject.subjectCode);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            jSONArray2.put(jSONObject4);
            subjectIndex++;
        }
        JSONObject jSONObject5 = new JSONObject();
        jSONObject5.put("subjectList", jSONArray2);
        System.out.println(("json-->" + jSONObject5.toString()));


        // head data
        JSONObject jSONObject6 = new JSONObject();
        Setting settings4 = UiUtilsKt.loadClassSettings(this.context);
        String string2 = this.context.getString(R.string.report_year_3);
        Object[] objArr = {UiUtilsKt.getAcademicYear((settings4.year))};
        // The academic year for settings4.year is the only argument to the report_year_3 format
        // string.
        String format = String.format(string2, Arrays.copyOf(objArr, objArr.length));
        try {
            jSONObject6.put("pageYear", format);
            jSONObject6.put("pageTitle", this.pageData.get("title"));
            // The label key is built from the semester number, so sem 2 reads "sem2".
            jSONObject6.put("pageSem", this.pageData.get("sem" + ((int) settings4.sem)));
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.pageData.get("std"));
            sb2.append(": ");
            String str2 = this.lang;
            // Ordinal labels are indexed by standard minus one, so std 1 picks the first label of
            // the current language.
            sb2.append((String) UiUtilsKt.getOrdinalLabels(str2).get(settings4.std - 1));
            sb2.append(", ");
            sb2.append(this.pageData.get("div"));
            sb2.append(": ");
            sb2.append(settings4.divLetter);
            jSONObject6.put("pageStdDiv", sb2.toString());
        } catch (JSONException e4) {
            e4.printStackTrace();
        }

        System.out.println(("-->" + new JSONObject().put("notePageHeader", jSONObject6)));

        //table head data
        JSONArray jSONArray3 = this.pageData.getJSONArray("th1");

        JSONArray jSONArray4 = this.pageData.getJSONArray("th2");

        JSONArray jSONArray5 = this.pageData.getJSONArray("th3");

        JSONArray jSONArray6 = this.pageData.getJSONArray("th4");


        // feSe data
        Setting settings5 = UiUtilsKt.loadClassSettings(this.context);
        CCEDatabase cceDatabase4 = CCEDatabase.getInstance(this.context);
        JSONArray jSONArray7 = new JSONArray();
        // Evaluations are filtered by standard, division, semester and year from the settings read
        // just above.
        List<Evaluation> findByStdDivSemYear = cceDatabase4.getEvaluationDao().findByStdDivSemYear(settings5.std, settings5.div, settings5.sem, settings5.year);

        for (Evaluation evaluation : findByStdDivSemYear) {
            JSONObject jSONObject7 = new JSONObject();
            try {
                jSONObject7.put("feseSubjectId", evaluation.subjectId);
                jSONObject7.put("feseStudentId", evaluation.studentId);
                // A null mark passed to put removes the key, so the page sees an absent field
                // rather than 0, while the totals below count it as 0.
                jSONObject7.put("fe1", evaluation.fe1);
                jSONObject7.put("fe2", evaluation.fe2);
                jSONObject7.put("fe3", evaluation.fe3);
                jSONObject7.put("fe4", evaluation.fe4);
                jSONObject7.put("fe5", evaluation.fe5);

                jSONObject7.put("fe6", evaluation.fe6);
                jSONObject7.put("fe7", evaluation.fe7);
                jSONObject7.put("fe8", evaluation.fe8);

                jSONObject7.put("fet", feseFeTotal(evaluation));

                jSONObject7.put("se1", evaluation.se1);
                jSONObject7.put("se2", evaluation.se2);
                jSONObject7.put("se3", evaluation.se3);

                jSONObject7.put("set", feseSeTotal(evaluation));
                // The overall total is FE plus SE. For example, FE 30 and SE 40 give tet 70.
                jSONObject7.put("tet", feseFeTotal(evaluation) + feseSeTotal(evaluation));

                // The grade is derived from the same overall total, here the grade for 70.
                jSONObject7.put("grade", UiUtilsKt.getGrade(this.context, feseFeTotal(evaluation) + feseSeTotal(evaluation)));
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
            jSONArray7.put(jSONObject7);
        }


        // talvivia data
        Setting settings6 = UiUtilsKt.loadClassSettings(this.context);
        CCEDatabase cceDatabase5 = CCEDatabase.getInstance(this.context);
        // The cast is needed for direct access to the DAO's database field in the hand-run query
        // below.
        EntryDaoImpl entryDao = (EntryDaoImpl) cceDatabase5.getEntryDao();

        // The 4 sizes the argument slots, and the bind indexes 1 to 4 follow the placeholder order
        // std, div, sem, year.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tTalvivia WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4);
        query.bindLong(1, settings6.std);
        query.bindLong(2, settings6.div);
        query.bindLong(3, settings6.sem);
        query.bindLong(4, settings6.year);
        // Room's check that no suspending transaction is active on this thread, made before the
        // query runs synchronously.
        entryDao.database.assertNotSuspendingTransaction();
        // The false and null mean no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(entryDao.database, query, false, null);
        List<StudentRecord> talviviaRecords;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // tTalvivia. The finally block still closes the cursor and returns the query to Room's
            // pool.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int classIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int fe1Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe1");
            int fe2Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe2");
            int fe3Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe3");
            int fe4Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe4");
            int fe5Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe5");
            int fe6Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe6");
            int fe7Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe7");
            int fe8Index = CursorUtil.getColumnIndexOrThrow(cursor, "fe8");
            int se1Index = CursorUtil.getColumnIndexOrThrow(cursor, "se1");
            int se2Index = CursorUtil.getColumnIndexOrThrow(cursor, "se2");
            int se3Index = CursorUtil.getColumnIndexOrThrow(cursor, "se3");
            // The list is presized to the row count, so adding rows does not resize it.
            talviviaRecords = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String classId = cursor.getString(classIdIndex);
                // Whole numbers are read as short and narrowed to byte, so values outside -128 to
                // 127 wrap. For example, 200 becomes -56.
                byte year = (byte) cursor.getShort(yearIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                byte sub = (byte) cursor.getShort(subIndex);
                // isNull is checked first because getShort on a null column gives 0, which would
                // turn a missing mark into a real zero.
                Byte fe1 = cursor.isNull(fe1Index) ? null : Byte.valueOf((byte) cursor.getShort(fe1Index));
                Byte fe2 = cursor.isNull(fe2Index) ? null : Byte.valueOf((byte) cursor.getShort(fe2Index));
                Byte fe3 = cursor.isNull(fe3Index) ? null : Byte.valueOf((byte) cursor.getShort(fe3Index));
                Byte fe4 = cursor.isNull(fe4Index) ? null : Byte.valueOf((byte) cursor.getShort(fe4Index));
                Byte fe5 = cursor.isNull(fe5Index) ? null : Byte.valueOf((byte) cursor.getShort(fe5Index));
                Byte fe6 = cursor.isNull(fe6Index) ? null : Byte.valueOf((byte) cursor.getShort(fe6Index));
                Byte fe7 = cursor.isNull(fe7Index) ? null : Byte.valueOf((byte) cursor.getShort(fe7Index));
                Byte fe8 = cursor.isNull(fe8Index) ? null : Byte.valueOf((byte) cursor.getShort(fe8Index));
                Byte se1 = cursor.isNull(se1Index) ? null : Byte.valueOf((byte) cursor.getShort(se1Index));
                Byte se2 = cursor.isNull(se2Index) ? null : Byte.valueOf((byte) cursor.getShort(se2Index));
                Byte se3 = cursor.isNull(se3Index) ? null : Byte.valueOf((byte) cursor.getShort(se3Index));
                talviviaRecords.add(new StudentRecord(id, classId, year, sem, std, div, sub, fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8,
                        se1, se2, se3));
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Builds one JSON object per tTalvivia row, in the same order as the query result.
        JSONArray jSONArray8 = new JSONArray();
        Iterator it3 = talviviaRecords.iterator();
        // Talvivia rows carry only the subject id and the marks, without a student id or grade, in
        // ascending id order from the query.
        while (it3.hasNext()) {
            StudentRecord studentRecord = (StudentRecord) it3.next();
            JSONObject jSONObject8 = new JSONObject();
            try {
                jSONObject8.put("talviviaSubjectId", studentRecord.subjectId);
                // As in the evaluation list, a null mark drops its key, while fet, set and tet
                // count it as 0.
                jSONObject8.put("fe1", studentRecord.fe1);
                jSONObject8.put("fe2", studentRecord.fe2);
                jSONObject8.put("fe3", studentRecord.fe3);
                jSONObject8.put("fe4", studentRecord.fe4);
                jSONObject8.put("fe5", studentRecord.fe5);
                jSONObject8.put("fe6", studentRecord.fe6);
                jSONObject8.put("fe7", studentRecord.fe7);
                jSONObject8.put("fe8", studentRecord.fe8);
                jSONObject8.put("fet", talviviaFeTotal(studentRecord));
                jSONObject8.put("se1", studentRecord.se1);
                jSONObject8.put("se2", studentRecord.se2);
                jSONObject8.put("se3", studentRecord.se3);
                jSONObject8.put("set", talviviaSeTotal(studentRecord));
                jSONObject8.put("tet", talviviaFeTotal(studentRecord) + talviviaSeTotal(studentRecord));
              } catch (JSONException e6) {
                e6.printStackTrace();
            }
            jSONArray8.put(jSONObject8);
        }



        // Combines every section under the keys the page script reads. tablePraptPaiki carries the
        // th4 headings.
        JSONObject jSONObject9 = new JSONObject();
        jSONObject9.put("studentList", jSONArray);
        jSONObject9.put("subjectList", jSONArray2);
        jSONObject9.put("pageHead", jSONObject6);
        jSONObject9.put("tableHead1", jSONArray3);
        jSONObject9.put("tableHead2", jSONArray4);
        jSONObject9.put("tableHead3", jSONArray5);
        jSONObject9.put("tablePraptPaiki", jSONArray6);
        jSONObject9.put("feseList", jSONArray7);
        jSONObject9.put("talviviaList", jSONArray8);
        jSONObject9.put("signer", jSONObject3);
        // Margins are loaded for page 3, the same page number used for the labels in the
        // constructor.
        jSONObject9.put("pageMargin", UiUtilsKt.loadReportPage(this.context, 3));
        String jSONObject10 = jSONObject9.toString();
        return jSONObject10;
    }

    /**
     * Adds SE1 to SE3 with null as 0. The int result cannot wrap; the largest sum is 381.
     */
    public final int feseSeTotal(Evaluation evaluation) {
        byte se1 = nullToZero(evaluation.se1);
        byte se2 = nullToZero(evaluation.se2);
        byte se3 = nullToZero(evaluation.se3);
        return se1 + se2 + se3;
    }

    /**
     * Same rule as talviviaFeTotal, applied to an Evaluation row. It is called several times per
     * row, and each call recomputes the sum.
     */
    public final int feseFeTotal(Evaluation evaluation) {
        // Each mark is converted on its own, so any mix of null and set marks still adds up. For
        // example, fe1 = 8 and fe8 = 2 with the rest null gives 10.
        byte fe1 = nullToZero(evaluation.fe1);
        byte fe2 = nullToZero(evaluation.fe2);
        byte fe3 = nullToZero(evaluation.fe3);
        byte fe4 = nullToZero(evaluation.fe4);
        byte fe5 = nullToZero(evaluation.fe5);
        byte fe6 = nullToZero(evaluation.fe6);
        byte fe7 = nullToZero(evaluation.fe7);
        byte fe8 = nullToZero(evaluation.fe8);
        return fe1 + fe2 + fe3 + fe4 + fe5 + fe6 + fe7 + fe8;
    }

    /**
     * Turns a possibly null Byte mark into a primitive, with null giving 0.
     */
    public final byte nullToZero(Byte mark) {
        // String.valueOf(Object) returns "null" for a null reference, while a non-null Byte prints
        // its digits, so the text tells the two apart.
        String text = String.valueOf(mark);
        byte value = 0;
        if (text.equals("null") == false){
            // Unboxing happens only on this branch, so a null mark never reaches it and cannot
            // throw a NullPointerException. For example, 7 gives "7" and returns 7, while null
            // returns 0.
            value = mark;
        }
        return value;
    }

}
