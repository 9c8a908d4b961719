/*
 * Builds the JSON string a WebView report page reads through the JavaScript bridge: the class
 * roster with roll numbers for the current semester, the class's subjects, a localized page
 * header, table column titles, and the notes stored for the class. The constructor reads the
 * chosen language from the "setting" preferences and loads the page-4 label set once. reportData04
 * then reloads the class settings for each section, queries the database, and puts all parts into
 * one object, adding the page margins last. A missing label inside a row's try block is printed
 * and skipped, while a missing "th" array aborts the whole call.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dropdown.NoteDao;
import app.dropdown.NoteDaoImpl;
import app.model2.Notes;
import app.model2.Setting;
import app.model2.Student;
import app.model2.Subject;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBridge04 {
    public final Context mContext;
    public String language;
    /**
     * Page-4 label set in the chosen language; the keys read here are name, rollNo, title, std,
     * div, "sem" plus the semester number, and the th array.
     */
    public JSONObject labels;

    public ReportBridge04(Context mContext, Fragment fragment) {
        this.mContext = mContext;
        // The field starts at "en", and the preference lookup below also defaults to "en", so
        // language is set before the labels load.
        language = "en";
        SharedPreferences prefs = mContext.getSharedPreferences("setting", Context.MODE_PRIVATE);
        language = prefs.getString("my_lang", "en");
        labels = UiUtilsKt.loadPageData(mContext, 4, language);
    }

    /**
     * Callable from page script; the WebView runs such calls on its bridge thread rather than the
     * main thread, so the blocking database reads below don't stall the UI.
     */
    @JavascriptInterface
    public final String reportData04() throws JSONException {
        Setting ss = UiUtilsKt.loadClassSettings(mContext);
        CCEDatabase db = CCEDatabase.getInstance(mContext);
        List<Student> studentsList;
        // Semester 1 sorts the roster by the semester-1 roll numbers and any other value sorts it
        // by the semester-2 ones; the same test picks which roll number each row shows.
        if (ss.sem == 1) {
            studentsList = db.getStudentDao().getSortedByRoll1(ss.std, ss.div, ss.year);
        } else {
            studentsList = db.getStudentDao().getSortedByRoll2(ss.std, ss.div, ss.year);
        }
        JSONArray jsonArray = new JSONArray();

        int i = 0;
        int l = studentsList.size();
        while (i < l) {
            Student student = studentsList.get(i);

            JSONObject jsonObj = new JSONObject();
            try {
                // Student srNo is the zero-based list position, so the first student gets 0,
                // whereas subject rows below start at 1.
                jsonObj.put("srNo", i);
                // Name and roll number are sent with their localized label, a colon and a space in
                // front; a null roll number concatenates as the text "null".
                jsonObj.put("studentName", labels.get("name") + ": " + student.name);
                jsonObj.put("studentId", student.id);
                jsonObj.put("studentRegNo", student.regNo);
                Byte studentRollNo =
                        ss.sem == 1 ? student.rollNoSem1 : student.rollNoSem2;
                jsonObj.put("studentRollNo", labels.get("rollNo") + ": " + studentRollNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(jsonObj);
            i++;
        }
        Setting settingSubject = UiUtilsKt.loadClassSettings(mContext);
        CCEDatabase dbSubject = CCEDatabase.getInstance(mContext);
        List<Subject> subjectList =
                dbSubject.getSubjectDao().getSubjectsWithDivAndYearAndStd(settingSubject.std, settingSubject.div, settingSubject.year);

        JSONArray jsonArraySubject = new JSONArray();
        int x = 0;
        int y = subjectList.size();
        while (x < y) {
            Subject subject = subjectList.get(x);

            JSONObject jsonObjSubject = new JSONObject();
            try {
                jsonObjSubject.put("srNo", x + 1);
                jsonObjSubject.put("subjectName", subject.subjectLong);
                // the page pairs each note with its subject by this code (noteSubjectId)
                jsonObjSubject.put("subjectCode", subject.subjectCode);
                // Every subject row gets the fixed note text "-".
                jsonObjSubject.put("subjectNote", "-");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArraySubject.put(jsonObjSubject);
            x++;
        }
        // This wrapper only feeds the printed log line; the response puts jsonArraySubject in
        // directly.
        JSONObject jsonSubject = new JSONObject();
        jsonSubject.put("subjectList", jsonArraySubject);
        System.out.println("json-->" + jsonSubject);

        //--------- custom header--------------------
        JSONObject jsonHead1 = new JSONObject();
        Setting setting = UiUtilsKt.loadClassSettings(mContext);
        String sYear = mContext.getString(R.string.report_year_3);

        String pageTitleYears;
        // report_year_3 is a format string, and the text getAcademicYear makes from the stored
        // year number is filled into it.
        pageTitleYears = String.format(sYear, UiUtilsKt.getAcademicYear(setting.year));
        try {
            jsonHead1.put("pageYear", pageTitleYears);
            jsonHead1.put("pageTitle", labels.get("title"));
            jsonHead1.put("pageSem", labels.get("sem" + setting.sem));
            // std is 1-based, so std 3 reads index 2 of the ordinal labels for the language.
            jsonHead1.put(
                    "pageStdDiv",
                    labels.get("std") + ": " + UiUtilsKt.getOrdinalLabels(language).get(setting.std - 1) + ", " + labels.get("div") + ": " + setting.divLetter
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObjNotePageHead = new JSONObject();
        jsonObjNotePageHead.put("notePageHeader", jsonHead1);
        System.out.println("-->" + jsonObjNotePageHead);

        //-----------createing table header-----------
        JSONArray te1 = labels.getJSONArray("th");
        JSONObject jsonObjTableHead = new JSONObject();

        // th titles are keyed by position: th[0] under srNo, th[1] under subjectName, th[2] under
        // subjectNote.
        List<String> headings = Arrays.asList("srNo", "subjectName", "subjectNote");
        l = te1.length();
        i = 0;
        while (i < l) {
            try {
                jsonObjTableHead.put(headings.get(i), te1.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            i++;
        }
        Setting ss2 = UiUtilsKt.loadClassSettings(mContext);
        CCEDatabase db2 =
                CCEDatabase.getInstance(mContext);
        NoteDao noteDao = db2.getNoteDao();

        // Notes of the current class and semester, read straight from the tNote table
        NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
        // The four placeholders are bound in order std, div, sem, year, and rows come back ordered
        // by id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM tNote WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4);
        statement.bindLong(1, ss2.std);
        statement.bindLong(2, ss2.div);
        statement.bindLong(3, ss2.sem);
        statement.bindLong(4, ss2.year);
        // Room's guard against running this blocking query inside a suspending transaction; it is
        // called on the DAO's own database.
        noteDaoImpl.database.assertNotSuspendingTransaction();
        // With false and no cancellation signal the cursor is used directly without being copied;
        // the finally block closes it and returns the pooled statement even if a column lookup
        // throws.
        Cursor cursor = DBUtil.query(noteDaoImpl.database, statement, false, null);
        List<Notes> noteList;
        try {
            // Each lookup throws if tNote lacks that column, which ends the call with no cursor
            // rows read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int semIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sem");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int subIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            noteList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                // Numeric columns are read as shorts and narrowed to byte, so a stored 130 would
                // arrive as -126.
                byte year = (byte) cursor.getShort(yearIndex);
                byte std = (byte) cursor.getShort(stdIndex);
                byte div = (byte) cursor.getShort(divIndex);
                byte sem = (byte) cursor.getShort(semIndex);
                String studentId = cursor.getString(studentIdIndex);
                Byte sub;
                // sub is the only column checked for SQL NULL; a NULL stays null instead of
                // reading as 0.
                if (cursor.isNull(subIndex)) {
                    sub = null;
                } else {
                    sub = (byte) cursor.getShort(subIndex);
                }
                String note = cursor.getString(noteIndex);
                noteList.add(new Notes(id, year, std, div, sem, studentId, sub, note));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        JSONArray jsonArrayNote = new JSONArray();

        i = 0;
        l = noteList.size();
        while (i < l) {
            Notes notes = noteList.get(i);

            JSONObject jsonObjNote = new JSONObject();
            try {
                // noteSubjectId comes from the note's subjectId, and the page matches it against
                // each subject row's subjectCode.
                jsonObjNote.put("noteSubjectId", notes.subjectId);
                jsonObjNote.put("noteStudentId", notes.studentId);
                jsonObjNote.put("note", notes.note);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArrayNote.put(jsonObjNote);
            i++;
        }
        // pageHead gets the header object itself, without the notePageHeader wrapper used only in
        // the log line.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentList", jsonArray);
        jsonObject.put("subjectList", jsonArraySubject);
        jsonObject.put("pageHead", jsonHead1);
        jsonObject.put("tableHead", jsonObjTableHead);
        jsonObject.put("noteList", jsonArrayNote);
        // Margins are loaded for report 4, the same number used for the label set.
        jsonObject.put("pageMargin", UiUtilsKt.loadReportPage(mContext, 4));

        return jsonObject.toString();
    }

}
