/*
 * Builds the JSON for a WebView report that counts each subject's evaluation results by grade and
 * gender for the class chosen in settings. The constructor reads the language from shared
 * preferences and loads the label object for page number 7. reportData07 is called from page
 * JavaScript and assembles the result from Room data. That data covers the subject and peldevan
 * lists, the school header, evaluations joined to students, and the signer block. Each section
 * re-reads class settings and the database instance before it uses them. Any throwable, checked
 * ones included, leaves through rethrow unchanged.
 */
package app.report;

import android.content.Context;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.evaluation.EvaluationDao;
import app.model2.Evaluation;
import app.model2.School;
import app.model2.Setting;
import app.model2.Student;
import app.model2.Subject;
import app.model2.Peldevan;
import app.school.SchoolDao;
import app.student.StudentDaoImpl;
import app.subject.SubjectDao;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the context and the loaded labels for the lifetime of one bridge, and reportData07 reads
 * both on every call. The Fragment passed to the constructor is not stored.
 */
public final class ReportBridge3 {
    public final Context mContext;

    /**
     * Label object for page 7 in the chosen language, keyed by names such as "school", "udise",
     * "title", "sem1", "std", "div", "ekwat", "th", "hmSign" and "teacherSign". A missing key
     * makes get throw JSONException.
     */
    public JSONObject labels;
    public String language;

    public ReportBridge3(Context mContext, Fragment fragment) {
        this.mContext = mContext;
        this.language = "en";

        // The preference "my_lang" in the private "setting" file overrides the "en" default set
        // just above. The default also applies when the preference is absent.
        this.language = this.mContext.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("my_lang", "en");

        // Labels must be loaded here, before any report call, because reportData07 reads them
        // without a null check.
        this.labels = UiUtilsKt.loadPageData(this.mContext, 7, this.language);
    }

    /**
     * Exposed to JavaScript in a WebView. It returns the whole report as one JSON string with keys
     * subAr, pgHead, ekwatHead, ekwatGradeCount, boyGirl, signer and pageMargin.
     */
    @JavascriptInterface
    public final String reportData07() {
        try {
            // The value under "th" is passed through unchanged as "boyGirl" near the end of the
            // method.
            Object mBoyGirl = this.labels.get("th");
            JSONObject jsonObject = new JSONObject();
            Setting settings = UiUtilsKt.loadClassSettings(this.mContext);
            CCEDatabase cceDb = CCEDatabase.getInstance(this.mContext);

            List<Peldevan> peldevanList = cceDb.getPeldevanDao().getPeldevanList();
            SubjectDao subjectDao = cceDb.getSubjectDao();
            // Subjects are filtered by the class's std, div and year, but not by semester.
            List<Subject> subjectList = subjectDao.getSubjectsWithDivAndYearAndStd(settings.std, settings.div, settings.year);
            JSONArray subArray = new JSONArray();

            JSONObject subModel;
            for (int i = 0, size = subjectList.size(); i < size; i++) {
                Subject subject = subjectList.get(i);
                // Subjects and vishays are paired by index, so the peldevan list must have at least
                // as many entries as the subject list, in matching order. A shorter list throws
                // IndexOutOfBoundsException.
                Peldevan peldevan = peldevanList.get(i);
                subModel = new JSONObject();

                try {
                    String peldevanCat = peldevan.peldevanCategory;
                    subModel.put("subName", subject.subjectRegular);
                    subModel.put("subCat", peldevanCat);
                    subModel.put("subCode", Byte.valueOf(subject.subjectCode));
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }
                subArray.put(subModel);
            }

            subModel = new JSONObject();
            subModel.put("subjectList", subArray);
            // The wrapper object is only printed to standard output. The response carries subArray
            // directly under "subAr".
            System.out.println(new StringBuilder("json-->").append(subModel.toString()).toString());
            jsonObject.put("subAr", subArray);

            JSONObject pageHeader = new JSONObject();
            settings = UiUtilsKt.loadClassSettings(this.mContext);
            cceDb = CCEDatabase.getInstance(this.mContext);

            SchoolDao schoolDao = cceDb.getSchoolDao();
            // The school row is looked up by an id two below the settings year. For example, year
            // 5 gives school id 3, and an unknown id yields a null school.
            int schooId = settings.year - 2;
            School schoolInfo = schoolDao.getSchoolById(schooId);
            String reportYear = this.mContext.getString(R.string.report_year_3);
            // report_year_3 is a format string that receives the academic-year text for
            // settings.year.
            String pageYear = String.format(reportYear, new Object[]{UiUtilsKt.getAcademicYear(settings.year)});

            try {
                // With a null school, string concatenation turns the null into the text "null"
                // after the label, while org and motto are stored as JSON nulls.
                pageHeader.put("schoolName", this.labels.get("school") + ": " + (schoolInfo == null ? null : schoolInfo.name));
                pageHeader.put("schoolUdise", this.labels.get("udise") + ": " + (schoolInfo == null ? null : schoolInfo.udise));
                pageHeader.put("org", schoolInfo == null ? null : schoolInfo.org);
                pageHeader.put("motto", schoolInfo == null ? null : schoolInfo.motto);
                pageHeader.put("pageYear", pageYear);
                pageHeader.put("pageTitle", this.labels.get("title"));
                // The semester label key is built from the number. For example, sem 2 reads the
                // label "sem2".
                pageHeader.put("pageSem", this.labels.get("sem" + settings.sem));
                StringBuilder stdDiv = new StringBuilder()
                        .append(this.labels.get("std")).append(": ");
                // std is 1-based against the ordinal label list, so std 1 takes index 0. A std of
                // 0 or one past the list throws IndexOutOfBoundsException.
                pageHeader.put("pageStdDiv", stdDiv
                        .append((String) UiUtilsKt.getOrdinalLabels(this.language).get(settings.std - 1)).append(", ")
                        .append(this.labels.get("div")).append(": ").append(settings.divLetter).toString());
            } catch (JSONException exc) {
                exc.printStackTrace();
            }

            System.out.println(new StringBuilder("-->").append(new JSONObject().put("notePageHeader", pageHeader)).toString());
            jsonObject.put("pgHead", pageHeader);
            // The "ekwat" labels are copied one by one into a new array, so the output holds its
            // own array rather than the label object's.
            JSONArray ekwatLabels = this.labels.getJSONArray("ekwat");
            JSONArray ekwatHead = new JSONArray();

            for (int i = 0, length = ekwatLabels.length(); i < length; i++) {
                ekwatHead.put(ekwatLabels.get(i));
            }

            jsonObject.put("ekwatHead", ekwatHead);
            Setting stdLabel = UiUtilsKt.loadClassSettings(this.mContext);
            cceDb = CCEDatabase.getInstance(this.mContext);

            EvaluationDao evaluationDao = cceDb.getEvaluationDao();
            // Evaluations are the only rows filtered by semester as well as std, div and year.
            // There is one evaluation per student and subject, and each becomes one entry in
            // resultGrade.
            List<Evaluation> evaluationList = evaluationDao
                    .findByStdDivSemYear(stdLabel.std, stdLabel.div, stdLabel.sem, stdLabel.year);
            ArrayList<String> resultGrade = new ArrayList<>();

            for (int i = 0, size = evaluationList.size(); i < size; i++) {
                Evaluation evaluation = evaluationList.get(i);
                String studId = evaluation.studentId;

                // Look up the student of this evaluation by id
                StudentDaoImpl studentDao = (StudentDaoImpl) cceDb.getStudentDao();
                // Room's pooled query object takes one bind argument. A null student id is bound
                // as SQL NULL, and "id = NULL" matches no row.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE id=?", 1);
                if (studId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, studId);
                }
                // Room throws here if called inside a suspending transaction. The query then runs
                // directly on the database without a cancellation signal.
                studentDao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(studentDao.database, query, false, null);
                Student student;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the tStudent table
                    // lacks any of these columns, so each must exist before the row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int stdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "std");
                    int divIndex = CursorUtil.getColumnIndexOrThrow(cursor, "div");
                    int roll1Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll1");
                    int roll2Index = CursorUtil.getColumnIndexOrThrow(cursor, "roll2");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                    int regIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reg");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int fNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fName");
                    int fPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fPhone");
                    int fWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fWork");
                    int mNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
                    int mPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPhone");
                    int mWorkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mWork");
                    int tongueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tongue");
                    int mediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medium");
                    int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int weight1Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight1");
                    int height1Index = CursorUtil.getColumnIndexOrThrow(cursor, "height1");
                    int weight2Index = CursorUtil.getColumnIndexOrThrow(cursor, "weight2");
                    int height2Index = CursorUtil.getColumnIndexOrThrow(cursor, "height2");
                    int saralIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saralId");
                    int minorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minority");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                    int branchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
                    int ifscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ifsc");
                    int doaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doa");
                    int bloodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood");
                    // Only the first matching row is read. When no row matches, student stays
                    // null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        // Integer columns are read as short and narrowed to byte. Values above 127
                        // wrap, so 130 becomes -126.
                        byte std = (byte) cursor.getShort(stdIndex);
                        byte div = (byte) cursor.getShort(divIndex);
                        // Nullable columns are read into boxed types, so a NULL cell stays null
                        // rather than becoming 0.
                        Byte roll1 = cursor.isNull(roll1Index) ? null : Byte.valueOf((byte) cursor.getShort(roll1Index));
                        Byte roll2 = cursor.isNull(roll2Index) ? null : Byte.valueOf((byte) cursor.getShort(roll2Index));
                        String gender = cursor.getString(genderIndex);
                        String cast = cursor.getString(castIndex);
                        String reg = cursor.getString(regIndex);
                        byte year = (byte) cursor.getShort(yearIndex);
                        String fName = cursor.getString(fNameIndex);
                        String fPhone = cursor.getString(fPhoneIndex);
                        String fWork = cursor.getString(fWorkIndex);
                        String mName = cursor.getString(mNameIndex);
                        String mPhone = cursor.getString(mPhoneIndex);
                        String mWork = cursor.getString(mWorkIndex);
                        String tongue = cursor.getString(tongueIndex);
                        String medium = cursor.getString(mediumIndex);
                        String dob = cursor.getString(dobIndex);
                        String address = cursor.getString(addressIndex);
                        Integer weight1 = cursor.isNull(weight1Index) ? null : Integer.valueOf(cursor.getInt(weight1Index));
                        Integer height1 = cursor.isNull(height1Index) ? null : Integer.valueOf(cursor.getInt(height1Index));
                        Integer weight2 = cursor.isNull(weight2Index) ? null : Integer.valueOf(cursor.getInt(weight2Index));
                        Integer height2 = cursor.isNull(height2Index) ? null : Integer.valueOf(cursor.getInt(height2Index));
                        String saralId = cursor.getString(saralIdIndex);
                        String minority = cursor.getString(minorityIndex);
                        String uid = cursor.getString(uidIndex);
                        String account = cursor.getString(accountIndex);
                        String branch = cursor.getString(branchIndex);
                        String ifsc = cursor.getString(ifscIndex);
                        String doa = cursor.getString(doaIndex);
                        String blood = cursor.getString(bloodIndex);
                        student = new Student(id, name, std, div, roll1, roll2, gender, cast, reg, year, fName,
                                fPhone, fWork, mName, mPhone, mWork, tongue, medium, dob, address,
                                weight1, height1, weight2, height2, saralId, minority, uid, account, branch,
                                ifsc, doa, blood);
                    } else {
                        student = null;
                    }
                } finally {
                    // Closing the cursor and releasing the query back to Room's pool happen even
                    // if reading a column throws.
                    cursor.close();
                    query.release();
                }

                // The subject id's string form must equal String.valueOf of a subject code for the
                // later counting to match. For example, code 3 gives "3".
                String examCode = String.valueOf(evaluation.subjectId);
                Context mLabel = this.mContext;
                // The eight fe marks are summed with null counted as 0. For example, fe1=4,
                // fe2=null, fe3=3 and the rest 0 give feSum 7.
                int feSum = byteOrZero(evaluation.getFe1()) + byteOrZero(evaluation.getFe2())
                        + byteOrZero(evaluation.getFe3()) + byteOrZero(evaluation.getFe4())
                        + byteOrZero(evaluation.getFe5()) + byteOrZero(evaluation.getFe6())
                        + byteOrZero(evaluation.getFe7()) + byteOrZero(evaluation.getFe8());
                // The total is the three se marks plus feSum, again with nulls as 0. Adding se1=10
                // to the example above gives total 17, which getGrade maps to a grade name.
                int total = byteOrZero(evaluation.getSe1()) + byteOrZero(evaluation.getSe2())
                        + byteOrZero(evaluation.getSe3()) + feSum;
                // Each result is recorded as "subjectId_gradeName_gender". For example, "3_G_1"
                // means subject 3, grade G and gender "1". The gender string must be "1" or "2" to
                // be counted later.
                resultGrade.add(examCode + "_" + UiUtilsKt.getGrade(mLabel, total) + "_" + student.gender);
            }

            System.out.println("resultGrade-->" + resultGrade);
            ArrayList<Byte> subjectCodes = new ArrayList<>();
            List<Peldevan> vishays = cceDb.getPeldevanDao().getPeldevanList();
            subjectDao = cceDb.getSubjectDao();
            List<Subject> subList = subjectDao.getSubjectsWithDivAndYearAndStd(stdLabel.std, stdLabel.div, stdLabel.year);

            // The peldevan list is read again and paired with subjects by index, just as in the
            // first loop.
            for (int i = 0, size = subList.size(); i < size; i++) {
                Subject subject = subList.get(i);
                // Uses the same index pairing as above. Subjects whose peldevan category is "001"
                // get no grade counts.
                if (!"001".equals(vishays.get(i).peldevanCategory)) {
                    subjectCodes.add(Byte.valueOf(subject.subjectCode));
                }
            }

            // The order of the grade resource sets the number in each count key, so reordering the
            // array changes which key holds which grade.
            String[] grade = this.mContext.getResources().getStringArray(R.array.grade);
            JSONObject gradeCount = new JSONObject();
            // Count results per subject, grade and gender; the "_10_" keys hold the totals per gender
            for (Byte subCode : subjectCodes) {
                // These two totals sum one subject's counts across all grades for gender 1 and
                // gender 2.
                int firstTotal = 0;
                int secondTotal = 0;
                for (String gradeName : grade) {
                    for (int gender = 1; gender <= 2; gender++) {
                        // resultKey matches the grade name as recorded in resultGrade, while
                        // countKey uses the grade's 1-based position. For example, if the second
                        // grade is G and the subject is 3, a record "3_G_1" is counted under
                        // "3_2_1".
                        String resultKey = String.valueOf(subCode.byteValue()) + "_" + gradeName + "_" + gender;
                        String countKey = String.valueOf(subCode.byteValue()) + "_"
                                + (Arrays.asList(grade).indexOf(gradeName) + 1) + "_" + gender;
                        int count = 0;
                        // A linear scan of every result for each key. The work grows with subjects
                        // × grades × 2 × evaluations.
                        for (String result : resultGrade) {
                            if (resultKey.equals(result)) {
                                count++;
                            }
                        }
                        // Every subject, grade and gender gets a key, with zero written when
                        // nothing matched, so the page can read any key without a missing-value
                        // check.
                        gradeCount.put(countKey, count);
                        if (gender == 1) {
                            firstTotal += count;
                        }
                        if (gender == 2) {
                            secondTotal += count;
                        }
                    }
                }
                // Totals use grade slot 10, giving keys such as "3_10_1" and "3_10_2".
                gradeCount.put(String.valueOf(subCode.byteValue()) + "_10_1", firstTotal);
                gradeCount.put(String.valueOf(subCode.byteValue()) + "_10_2", secondTotal);
            }

            jsonObject.put("ekwatGradeCount", gradeCount);
            jsonObject.put("boyGirl", mBoyGirl);
            Setting signSettings = UiUtilsKt.loadClassSettings(this.mContext);
            cceDb = CCEDatabase.getInstance(this.mContext);

            schoolDao = cceDb.getSchoolDao();
            schooId = signSettings.year - 2;
            School signSchool = schoolDao.getSchoolById(schooId);
            JSONObject signer = new JSONObject();

            try {
                String teacher;
                // Semester 1 picks hm1 and teacher1, and any other semester value picks hm2 and
                // teacher2.
                if (signSettings.sem == (byte) 1) {
                    signer.put("hm", signSchool == null ? null : signSchool.hm1);
                    teacher = signSettings.teacher1;
                } else {
                    signer.put("hm", signSchool == null ? null : signSchool.hm2);
                    teacher = signSettings.teacher2;
                }

                signer.put("teacher", teacher);
                // The signature captions come from the labels, while the names come from the
                // school row and the class settings.
                signer.put("hm_label", this.labels.get("hmSign"));
                signer.put("teacher_label", this.labels.get("teacherSign"));
            } catch (JSONException exc) {
                exc.printStackTrace();
            }

            jsonObject.put("signer", signer);
            // Page margins are loaded for the same page number 7 that the labels use.
            jsonObject.put("pageMargin", UiUtilsKt.loadReportPage(this.mContext, 7));
            return jsonObject.toString();
        } catch (Throwable thrown) {
            // JSONException from the puts outside the inner try blocks, and any runtime error,
            // leave the method as the original throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * String.valueOf turns a null Byte into "null", so a null mark reads as 0 and any real value
     * is unboxed unchanged.
     */
    public final byte byteOrZero(Byte b) {
        if ("null".equals(String.valueOf(b))) {
            return 0;
        }
        return b;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown as-is. The
        // declared RuntimeException return lets callers write "throw rethrow(e)", although the
        // method never returns normally.
        throw (T) thrown;
    }
}
