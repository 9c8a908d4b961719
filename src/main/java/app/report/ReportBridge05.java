/*
 * Builds the JSON string for the page-5 WebView report. It covers the roster with each student's
 * photo path and a flag for whether that file exists, the class's subjects each paired by position
 * with a Peldevan category, a header with school details, and the th and th1 label arrays sent
 * unchanged. It also adds a total and grade for every evaluation row and the hm and teacher names
 * for signing. The constructor fixes the language and loads the page-5 labels once; reportData05
 * queries each section when called. sumGrades and byteOrZero produce the total score, with missing
 * marks counted as zero.
 */
package app.report;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import app.model2.Evaluation;
import app.model2.School;
import app.model2.Setting;
import app.model2.Student;
import app.model2.Subject;
import app.model2.Peldevan;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBridge05 {
    public final Context mContext;
    public String language;
    public JSONObject labels;

    public ReportBridge05(Context mContext, Fragment fragment) {
        this.mContext = mContext;
        language = "en";
        SharedPreferences prefs = mContext.getSharedPreferences("setting", Context.MODE_PRIVATE);
        language = prefs.getString("my_lang", "en");
        labels = UiUtilsKt.loadPageData(mContext, 5, language);
    }

    @JavascriptInterface
    public final String reportData05() throws JSONException {
        JSONObject jsonObjectEvaluation;
        // th and th1 are read before any query, so a label set missing either one throws
        // JSONException out of the call; they become tableHead and tableGunShreni.
        JSONArray jsonArray = labels.getJSONArray("th");
        JSONArray jsonArrayFe = labels.getJSONArray("th1");
        JSONObject jsonObjectAllElement = new JSONObject();
        //----------Starting Student List------------
        List<Student> studentList;
        Setting ss = UiUtilsKt.loadClassSettings(mContext);
        CCEDatabase db = CCEDatabase.getInstance(mContext);
        // Semester 1 sorts by the semester-1 roll numbers and any other value by the semester-2
        // ones; the same test picks the roll number shown.
        if (ss.sem == 1) {
            studentList = db.getStudentDao().getSortedByRoll1(ss.std, ss.div, ss.year);
        } else {
            studentList = db.getStudentDao().getSortedByRoll2(ss.std, ss.div, ss.year);
        }

        JSONArray jsonArrayStudentList = new JSONArray();
        // Photos are looked up in the app-private "Images" directory, which getDir creates if it
        // doesn't exist.
        ContextWrapper cw = new ContextWrapper(mContext);
        int i = 0;
        int l = studentList.size();
        while (i < l) {

            Student student = studentList.get(i);

            JSONObject jsonObjectStudent = new JSONObject();
            try {
                File directory = cw.getDir("Images", Context.MODE_PRIVATE);
                // srNo is zero-based here, and the name goes out bare while the roll number
                // carries its label.
                jsonObjectStudent.put("srNo", i);
                jsonObjectStudent.put("studentName", student.name);
                jsonObjectStudent.put("studentId", student.id);
                jsonObjectStudent.put("studentRegNo", student.regNo);
                Byte studentRollNo =
                        ss.sem == 1 ? student.rollNoSem1 : student.rollNoSem2;
                jsonObjectStudent.put(
                        "studentRollNo",
                        labels.get("rollNo") + ": " + studentRollNo
                );
                // Photo files are named by registration number, so regNo 1234 maps to
                // Images/1234.jpg; the path is sent even when the file is absent, and img 0 tells
                // the page there is no photo.
                File profileImageSource = new File(directory, student.regNo + ".jpg");
                jsonObjectStudent.put("studentImage", profileImageSource.getAbsolutePath());
                System.out.println("imgpath--->" + profileImageSource.getAbsolutePath());

                if (!profileImageSource.exists()) {
                    jsonObjectStudent.put("img", 0);
                } else {
                    jsonObjectStudent.put("img", 1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArrayStudentList.put(jsonObjectStudent);
            i++;
        }
        jsonObjectAllElement.put("studentList", jsonArrayStudentList);

        //--------------subject data set-----------------
        List<Subject> subjectData;
        List<Peldevan> peldevanData;
        CCEDatabase dbSubject =
                CCEDatabase.getInstance(mContext);
        // The whole Peldevan list is read, unfiltered by class, and matched to subjects by index
        // below.
        peldevanData = dbSubject.getPeldevanDao().getPeldevanList();
        Setting settingSubject = UiUtilsKt.loadClassSettings(mContext);
        subjectData = dbSubject.getSubjectDao().getSubjectsWithDivAndYearAndStd(
                settingSubject.std, settingSubject.div, settingSubject.year
        );
        JSONArray jsonArraySubject = new JSONArray();

        int j = 0;
        int k = subjectData.size();
        while (j < k) {
            Subject subject = subjectData.get(j);
            // Categories are paired by list position, not by id. getPeldevanList must return at
            // least as many rows as there are subjects, in the same order, or get(j) throws.
            Peldevan peldevan = peldevanData.get(j);
            JSONObject jsonObjectSubject = new JSONObject();
            try {
                String subjectCategory = peldevan.peldevanCategory;
                jsonObjectSubject.put("subjectName", subject.subjectRegular);
                jsonObjectSubject.put("subjectCategory", subjectCategory);
                // subjectCode is sent as a number so the page can match it against feseSubjectId
                // in markGradeList.
                jsonObjectSubject.put("subjectCode", Byte.valueOf(subject.subjectCode));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArraySubject.put(jsonObjectSubject);
            j++;
        }

        // This wrapper only feeds the printed log line; the response takes jsonArraySubject
        // directly.
        JSONObject jsonSubject = new JSONObject();
        jsonSubject.put("subjectList", jsonArraySubject);
        System.out.println("json-->" + jsonSubject);
        jsonObjectAllElement.put("subjectList", jsonArraySubject);

        //--------- custom header--------------------
        JSONObject jsonHead = new JSONObject();

        Setting setting = UiUtilsKt.loadClassSettings(mContext);
        String sYear = mContext.getString(R.string.report_year_3);
        String pageTitleYears;
        pageTitleYears = String.format(sYear, UiUtilsKt.getAcademicYear(setting.year));
        CCEDatabase schoolDetails = CCEDatabase.getInstance(mContext);
        // The school row id is the class year minus 2, so year 5 reads school 3; if no row exists,
        // the four school fields are put as null, which leaves those keys out of the header.
        School schoolInfo = schoolDetails.getSchoolDao().getSchoolById(setting.year - 2);
        try {
            jsonHead.put("schoolName", schoolInfo == null ? null : schoolInfo.name);
            jsonHead.put("schoolUdise", schoolInfo == null ? null : schoolInfo.udise);
            jsonHead.put("org", schoolInfo == null ? null : schoolInfo.org);
            jsonHead.put("motto", schoolInfo == null ? null : schoolInfo.motto);
            jsonHead.put("pageYear", pageTitleYears);
            jsonHead.put("pageTitle", labels.get("title"));
            jsonHead.put("pageSem", labels.get("sem" + setting.sem));
            jsonHead.put(
                    "pageStdDiv",
                    labels.get("std") + ": " + UiUtilsKt.getOrdinalLabels(language).get(setting.std - 1) + ", " + labels.get("div") + ": " + setting.divLetter
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Used only for logging; pageHead below gets jsonHead unwrapped.
        JSONObject jsonObjNotePageHead = new JSONObject();
        jsonObjNotePageHead.put("notePageHeader", jsonHead);
        System.out.println("-->" + jsonObjNotePageHead);
        jsonObjectAllElement.put("pageHead", jsonHead);

        //---------data set for students----------------
        List<Evaluation> feData;
        jsonObjectAllElement.put("tableHead", jsonArray);
        //---------creating Interanl Table header list--------------------------
        jsonObjectAllElement.put("tableGunShreni", jsonArrayFe);

        Setting ss2 = UiUtilsKt.loadClassSettings(mContext);
        CCEDatabase db2 = CCEDatabase.getInstance(mContext);
        // Evaluations are filtered by std, div, sem and year, and each row becomes one entry keyed
        // by subject and student id.
        feData = db2.getEvaluationDao().findByStdDivSemYear(ss2.std, ss2.div, ss2.sem, ss2.year);
        JSONArray jsonArrayFE = new JSONArray();

        int i2 = 0;
        int l2 = feData.size();
        while (i2 < l2) {
            Evaluation evaluation = feData.get(i2);

            jsonObjectEvaluation = new JSONObject();
            try {
                jsonObjectEvaluation.put("feseSubjectId", Byte.valueOf(evaluation.subjectId));
                jsonObjectEvaluation.put("feseStudentId", evaluation.studentId);

                // tet is the sum of the eight fe and three se marks; for example fe marks of 2
                // each (16) plus se marks 5, 6 and null give 27, and getGrade turns that total
                // into the grade text.
                int totalGrade = sumGrades(evaluation);
                jsonObjectEvaluation.put("tet", totalGrade);
                String grade = UiUtilsKt.getGrade(mContext, totalGrade);
                jsonObjectEvaluation.put("grade", grade);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArrayFE.put(jsonObjectEvaluation);
            i2++;
        }
        jsonObjectAllElement.put("markGradeList", jsonArrayFE);
        //------------notify the signature names of the two teacher to jsonObject--------------------------
        Setting ss3 = UiUtilsKt.loadClassSettings(mContext);
        CCEDatabase db3 = CCEDatabase.getInstance(mContext);
        // Uses the same year-minus-2 school lookup as the header, so both read the same row.
        School setting1 = db3.getSchoolDao().getSchoolById(ss3.year - 2);
        JSONObject signer;
        signer = new JSONObject();
        try {
            // Semester 1 signs with hm1 and teacher1 and any other semester with hm2 and teacher2;
            // a missing school row leaves out the hm key.
            if (ss3.sem == 1) {
                signer.put("hm", setting1 == null ? null : setting1.hm1);
                signer.put("teacher", ss3.teacher1);
            } else {
                signer.put("hm", setting1 == null ? null : setting1.hm2);
                signer.put("teacher", ss3.teacher2);
            }
            signer.put("hm_label", labels.get("hmSign"));
            signer.put("teacher_label", labels.get("teacherSign"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObjectAllElement.put("signer", signer);
        //-----------------------end---------------------------------
        jsonObjectAllElement.put("pageMargin", UiUtilsKt.loadReportPage(mContext, 5));
        return jsonObjectAllElement.toString();
    }

    /**
     * Bytes widen to int before adding, so a total above 127 doesn't wrap; eleven marks of 20 each
     * give 220.
     */
    public final int sumGrades(Evaluation item) {
        int java = byteOrZero(item.fe1) + byteOrZero(item.fe2) +
                byteOrZero(item.fe3) + byteOrZero(item.fe4) +
                byteOrZero(item.fe5) + byteOrZero(item.fe6) +
                byteOrZero(item.fe7) + byteOrZero(item.fe8);
        return byteOrZero(item.se1) + byteOrZero(item.se2) + byteOrZero(item.se3) + java;
    }

    /**
     * String.valueOf on a null Byte gives "null", which maps to 0; any other value is unboxed as
     * is.
     */
    public final byte byteOrZero(Byte b) {
        return String.valueOf(b).equals("null") ? (byte) 0 : b;
    }
}
