/*
 * Builds the JSON for report page 10 from the Room database, using class settings, students,
 * evaluations, notes, subjects and peldevan rows. reportData10 is the entry point for page script.
 * It lists the class's students and calls getGrades and getNotes for each one. Those two run their
 * own Room queries and fold the rows into flat keyed JSON objects. Labels come from reportLabels,
 * loaded once in the constructor for the saved language. Subjects are paired with peldevan rows by
 * list position, both in reportData10 and in getSubjectCodes.
 */
package app.report;

import android.content.Context;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.evaluation.EvaluationDaoImpl;
import app.dropdown.NoteDaoImpl;
import app.model2.Evaluation;
import app.model2.Notes;
import app.model2.Setting;
import app.model2.Student;
import app.model2.Subject;
import app.model2.Peldevan;
import app.student.StudentDaoImpl;
import app.subject.SubjectDaoImpl;
import app.subject.ui.UiUtilsKt;
import app.peldevan.PeldevanDaoImpl;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBridge4 {

    public final Context context;
    /**
     * Label data for page 10 in the chosen language. reportData10 reads its "sem", "label", "std"
     * and "div" entries, and throws JSONException if "sem" is missing.
     */
    public JSONObject reportLabels = null;
    /**
     * Language code taken from preferences. It picks the label data and the ordinal names for the
     * standard.
     */
    public String language = "en";

    public ReportBridge4(Context mContext, Fragment fragment) {
        this.context = mContext;

        // Reads "my_lang" from the private "setting" preferences. The "en" default applies only
        // when the key is absent.
        this.language = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "en");
        Context mContext2 = this.context;
        String str = this.language;
        if (str != null) {
            this.reportLabels = UiUtilsKt.loadPageData(mContext2, 10, str);
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Queries the evaluation table directly through the DAO's database and returns one entry per
     * row. Each key is "grade-<sem>-<subjectId>" and each value is the grade text for that row's
     * total marks. Rows are ordered by id, so if two rows share the same sem and subject, the
     * later row overwrites the earlier key.
     */
    public final JSONObject getGrades(String studentId) {
        CCEDatabase database = CCEDatabase.getInstance(this.context);
        if (database == null) {
            throw new NullPointerException();
        }
        EvaluationDaoImpl evaluationDao = (EvaluationDaoImpl) database.getEvaluationDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE studentId=? ORDER BY id ASC", 1);
        // A null id binds SQL NULL, and "studentId=NULL" is never true, so the result is an empty
        // object.
        if (studentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, studentId);
        }
        evaluationDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(evaluationDao.database, query, false, null);
        List<Evaluation> grades;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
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
            // Pre-sizing the list to the row count avoids regrowing it while reading.
            grades = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                // Integer columns are read as short and narrowed to byte to fit the Evaluation
                // constructor.
                byte year = (byte) cursor.getShort(yearIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                byte sub = (byte) cursor.getShort(subIndex);
                String rowStudentId = cursor.getString(studentIdIndex);
                // A NULL mark stays a null Byte, so totalMarks can count it as zero instead of
                // reading SQL NULL as 0 here.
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
                grades.add(new Evaluation(id, year, sem, std, div, sub, rowStudentId, fe1, fe2, fe3, fe4, fe5, fe6,
                        fe7, fe8, se1, se2, se3));
            }
        } finally {
            // The cursor and the pooled query are released even if a column lookup throws, for
            // example when a column name is absent.
            cursor.close();
            query.release();
        }
        JSONObject gradesJSONArray = new JSONObject();
        int size = grades.size();
        for (int i = 0; i < size; i++) {
            Evaluation grade = grades.get(i);
            try {
                // Example: a row with sem 2, subject id 3, fe1=4, fe2=null and se1=7 gives key
                // "grade-2-3" with the value getGrade(context, 11).
                gradesJSONArray.put("grade-" + ((int) grade.getSem()) + "-" + ((int) grade.getSubjectId()), UiUtilsKt.getGrade(this.context, totalMarks(grade)));
            } catch (JSONException e) {
                // A failed put is printed and skipped, and the remaining rows are still added.
                e.printStackTrace();
            }
        }
        return gradesJSONArray;
    }

    /**
     * Adds the eight fe marks and the three se marks, counting nulls as zero. Each byte is widened
     * to int before the additions, so even eleven marks of 127 (1397 in all) do not wrap.
     */
    public final int totalMarks(Evaluation evaluation) {
        return toByteOrZero(evaluation.getFe1()) + toByteOrZero(evaluation.getFe2()) + toByteOrZero(evaluation.getFe3()) + toByteOrZero(evaluation.getFe4()) +
                toByteOrZero(evaluation.getFe5()) + toByteOrZero(evaluation.getFe6()) + toByteOrZero(evaluation.getFe7()) + toByteOrZero(evaluation.getFe8()) +
                toByteOrZero(evaluation.getSe1()) + toByteOrZero(evaluation.getSe2()) + toByteOrZero(evaluation.getSe3());
    }

    public final byte toByteOrZero(Byte b) {
        byte b2;
        // String.valueOf returns "null" for a null reference, so this comparison is the null test.
        // A non-null Byte is unboxed.
        if ("null".equals(String.valueOf(b))) {
            b2 = (byte) 0;
        } else {
            b2 = (byte) b;
        }
        return b2;
    }

    /**
     * The annotation lets a WebView call this from page script once the object is registered as a
     * JavaScript interface. It returns the whole report as one JSON string.
     */
    @JavascriptInterface
    public final String reportData10() throws JSONException {

        UiUtilsKt.loadClassSettings(context);

        JSONArray sems = reportLabels.getJSONArray("sem");
        Object labelObj = reportLabels.get("label");
        List<Student> studentList;
        JSONObject main = new JSONObject();

        Setting classSetting = UiUtilsKt.loadClassSettings(context);

        CCEDatabase database = CCEDatabase.getInstance(context);

        // Semester 1 sorts students by their first-semester roll number. Any other semester value
        // sorts by the second-semester roll number.
        if(classSetting.getSem()==(byte)1){
            studentList = ((StudentDaoImpl) database.getStudentDao()).getSortedByRoll1(classSetting.getStd(), classSetting.getDiv(), classSetting.getYear());
        }
        else{
            studentList = ((StudentDaoImpl) database.getStudentDao()).getSortedByRoll2(classSetting.getStd(), classSetting.getDiv(), classSetting.getYear());
        }

        JSONArray studentJSONArray = new JSONArray();
        int size = studentList.size();
        for (int i = 0; i < size; i++) {
            Student student = studentList.get(i);
            JSONObject studentJSON = new JSONObject();
            try {
                // srNo is the zero-based position in the sorted list, so the first student gets 0.
                studentJSON.put("srNo", i);
                studentJSON.put("name", student.getName());
                studentJSON.put("id", student.getId());
                studentJSON.put("roll1", student.getRollNoSem1());
                studentJSON.put("roll2", student.getRollNoSem2());
                // Each student costs one evaluation query and one note query. getNotes also
                // reloads the subject codes once for every note row.
                studentJSON.put("grades", getGrades(student.getId()));
                studentJSON.put("notes", getNotes(student.getId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            studentJSONArray.put(studentJSON);
        }
        // The student array is attached only after the loop. A student whose puts failed still
        // appears, with whatever fields were set before the failure.
        main.put("stuList", studentJSONArray);

        Setting classSetting2 = UiUtilsKt.loadClassSettings(context);

        CCEDatabase database1 = CCEDatabase.getInstance(context);

        if (database1 == null) {
            throw new NullPointerException();
        }
        // The subject list is filtered by the class's std, div and year, but the peldevan list is
        // not. That is why positional pairing below depends on how both DAOs order their rows.
        List<Peldevan> peldevanList = ((PeldevanDaoImpl) database1.getPeldevanDao()).getPeldevanList();
        List<Subject> subjects = ((SubjectDaoImpl) database1.getSubjectDao()).getSubjectsWithDivAndYearAndStd(classSetting2.getStd(), classSetting2.getDiv(), classSetting2.getYear());
        JSONArray subjectJSONArray = new JSONArray();
        size = subjects.size();
        for (int i2 = 0; i2 < size; i2++) {
            Subject subject = subjects.get(i2);
            // Subjects and peldevan entries are paired by position. The peldevan list must be at least
            // as long as the subject list, or get throws IndexOutOfBoundsException.
            Peldevan peldevan = peldevanList.get(i2);
            JSONObject subJson = new JSONObject();
            try {
                String category = peldevan.getPeldevanCategory();
                subJson.put("subName", subject.getSubjectRegular());
                subJson.put("subCategory", category);
                // The subject code is boxed as a Byte, so the page receives it as a number.
                subJson.put("subCode", Byte.valueOf(subject.getSubjectCode()));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            subjectJSONArray.put(subJson);
        }

        JSONObject subjectListObj = new JSONObject();
        subjectListObj.put("subjectList", subjectJSONArray);
        System.out.println("json-->" + subjectListObj.toString());

        // subList holds the bare array, not the wrapper object that was logged above.
        main.put("subList", subjectJSONArray);

        JSONObject pageHeaderObj = new JSONObject();

        Setting classSetting3 = UiUtilsKt.loadClassSettings(context);

        String string = context.getString(R.string.report_year_3);

        Object[] objArr = new Object[1];
        objArr[0] = UiUtilsKt.getAcademicYear(classSetting3.getYear());
        // Fills the report_year_3 format string with the academic year text built from the
        // setting's year.
        String str = String.format(string, Arrays.copyOf(objArr, objArr.length));

        try {
            pageHeaderObj.put("pageYear", str);
            // Semester is 1-based. Sem 1 selects index 0 of the labels' "sem" array. An index
            // outside that array throws JSONException, which is caught below and leaves pageSem
            // and pageStdDiv unset.
            pageHeaderObj.put("pageSem", reportLabels.getJSONArray("sem").get(classSetting3.getSem() - 1));
            // Std is also 1-based into the ordinal labels. Std 1 gives the first ordinal,
            // producing text shaped like "<std label>: <ordinal>, <div label>: <letter>".
            String stdDivText = reportLabels.get("std") + ": " + UiUtilsKt.getOrdinalLabels(language).get(classSetting3.getStd()-1) + ", " + reportLabels.get("div") + ": " + classSetting3.getDivLetter();
            pageHeaderObj.put("pageStdDiv", stdDivText);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        System.out.println("-->" + new JSONObject().put("notePageHeader", pageHeaderObj));

        main.put("pageHead", pageHeaderObj);
        main.put("tableHead", labelObj);
        main.put("semAr", sems);
        // The page margin settings are loaded for the same page id, 10, as the labels.
        main.put("pageMargin", UiUtilsKt.loadReportPage(context, 10));
        System.out.println("reportData10-->" + main);
        String jSONObject = main.toString();
        return jSONObject;
    }

    /**
     * Returns one entry per note row whose subject code is in getSubjectCodes. Each key is
     * "note-<sem>-<subject>" and each value is the note text. Rows come ordered by sub, and a
     * later row with the same key replaces the earlier one.
     */
    public final JSONObject getNotes(String studentId) {
        CCEDatabase database = CCEDatabase.getInstance(context);
        if (database == null) {
            throw new NullPointerException();
        }
        NoteDaoImpl noteDao = (NoteDaoImpl) database.getNoteDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tNote WHERE studentId=? ORDER BY sub ASC", 1);
        if (studentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, studentId);
        }
        noteDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(noteDao.database, query, false, null);
        List<Notes> notesList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            notesList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                byte year = (byte) cursor.getShort(yearIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                String rowStudentId = cursor.getString(studentIdIndex);
                Byte sub = cursor.isNull(subIndex) ? null : Byte.valueOf((byte) cursor.getShort(subIndex));
                String note = cursor.getString(noteIndex);
                notesList.add(new Notes(id, year, std, div, sem, rowStudentId, sub, note));
            }
        } finally {
            cursor.close();
            query.release();
        }
        JSONObject notesJSONArray = new JSONObject();
        int size = notesList.size();
        for (int i = 0; i < size; i++) {
            Notes notes = notesList.get(i);
            try {
                // getSubjectCodes runs again for every note, reloading the class settings,
                // peldevan rows and subjects each time.
                if (CollectionsKt.contains(getSubjectCodes(), notes.getSubjectIdValue())) {
                    // Example: a note with sem 1 and subject 5, when 5 is among the codes, is
                    // stored under "note-1-5".
                    notesJSONArray.put("note-" + ((int) notes.getSem()) + "-" + notes.getSubjectIdValue(), notes.getNote());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return notesJSONArray;
    }

    /**
     * Collects the codes of the class's subjects whose peldevan, paired by position, has the
     * category "001". It has the same length rule as the subject list in reportData10.
     */
    public final List<Byte> getSubjectCodes() {

        Setting classSetting = UiUtilsKt.loadClassSettings(context);

        CCEDatabase database = CCEDatabase.getInstance(context);
        if (database == null) {
            throw new NullPointerException();
        }
        List<Peldevan> peldevanList = ((PeldevanDaoImpl) database.getPeldevanDao()).getPeldevanList();
        List<Subject> subjects = ((SubjectDaoImpl) database.getSubjectDao()).getSubjectsWithDivAndYearAndStd(classSetting.getStd(), classSetting.getDiv(), classSetting.getYear());
        ArrayList<Byte> arrayList = new ArrayList<>();
        int size = subjects.size();
        for (int i = 0; i < size; i++) {
            Subject subject = subjects.get(i);
            Peldevan peldevan = peldevanList.get(i);
            boolean matchesCategory = false;
            // Calling equals on the literal means a null category is simply treated as no match.
            if ("001".equals(peldevan.getPeldevanCategory())) {
                matchesCategory = true;
            }
            if (matchesCategory) {
                arrayList.add(Byte.valueOf(subject.getSubjectCode()));
            }
        }
        return arrayList;
    }
}
