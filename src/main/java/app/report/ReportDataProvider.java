/*
 * Builds the JSON payload for report page 9, which a WebView page pulls through the
 * JavaScript-bridged method reportData09. The constructor reads the chosen language and loads the
 * localized page-9 labels once. Each call then combines those labels with the class setting (year,
 * standard, division, semester), the year's working-days row, the school record and every student
 * in the class with their monthly attendance. The working-days step must run before the student
 * loop, because it stores the card age date in the ageDate field that the age text reads. Checked
 * exceptions from the JSON and database work leave the method unchecked through rethrow.
 */
package app.report;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.model2.AttendanceRecord;
import app.model2.School;
import app.model2.Setting;
import app.model2.Student;
import app.model2.WorkingDays;
import app.school.SchoolDao;
import app.subject.ui.UiUtilsKt;
import app.workingdays.WorkingDayDao;
import app.workingdays.WorkingDayDaoImpl;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.io.File;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportDataProvider {
  public final Context context;
  /**
   * Card age date from the last working-days row read. It stays empty until a row is found, and a
   * later call that finds no row keeps the previous value.
   */
  public String ageDate;
  /**
   * Localized label sets for page 9, loaded once in the constructor and read on every call. The
   * keys used below are attendance, student, grade, month, sem1, sem2, health and age.
   */
  public JSONObject pageData;
  public String language;

  /**
   * Reads the language from the private "setting" preferences under "my_lang", falling back to
   * "en", and loads the page-9 labels in that language.
   */
  public ReportDataProvider(@NonNull Context mContext, @NonNull Fragment fragment) {
    this.context = mContext;
    language = "en";
    language = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "en");
    pageData = UiUtilsKt.loadPageData(context, 9, language);
    ageDate = "";
  }

  /**
   * Callable from WebView JavaScript. Returns the whole report as one JSON string with the keys
   * workingDays, school, stuList, attendanceHead, tblGrade, months, stuLabels and pageMargin.
   */
  @JavascriptInterface
  public final String reportData09() {
    try {
      // A missing label array throws JSONException here, which the outer catch rethrows, so the
      // call fails before any database work.
      JSONArray attendance = pageData.getJSONArray("attendance");
      JSONArray studentLabels = pageData.getJSONArray("student");
      // create jsonArray for Grade
      JSONArray gradeArray = pageData.getJSONArray("grade");
      JSONArray monthArray = pageData.getJSONArray("month");

      JSONObject pcData = new JSONObject();
      Setting setting = UiUtilsKt.loadClassSettings(context);

      // add Working Days //
      JSONObject workingDaysObject = new JSONObject();

      WorkingDayDao dao = CCEDatabase.getInstance(context).getWorkingDayDao();

      // read the working days row for this year
      String workingDaysId = "year" + setting.getYear();
      // Relies on getWorkingDayDao returning a WorkingDayDaoImpl; any other implementation fails this
      // cast with a ClassCastException.
      WorkingDayDaoImpl daoImpl = (WorkingDayDaoImpl) dao;
      // Looks up the row whose id is built from the class year, so year 5 gives the id "year5".
      // The pooled RoomSQLiteQuery must be released after use, which the finally below does.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays WHERE id=?", 1);
      if (workingDaysId == null) {
        query.bindNull(1);
      } else {
        query.bindString(1, workingDaysId);
      }
      // Throws if the current thread is inside a Room suspending transaction, where this blocking
      // query is not allowed.
      daoImpl.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
      WorkingDays workingDays;
      try {
        // Each lookup throws IllegalArgumentException if the table lacks that column; the finally
        // still closes the cursor.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        int junIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
        int julIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
        int augIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
        int sepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
        int octIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
        int novIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
        int decIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
        int janIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
        int febIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
        int marIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
        int aprIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
        int mayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "may");
        int diwaliDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diwaliDate");
        int cardMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
        int resultDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resultDate");
        int cardDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardDate");
        // Only the first matching row is read, and no row leaves workingDays null.
        if (cursor.moveToFirst()) {
          String id = cursor.getString(idIndex);
          byte year = (byte) cursor.getShort(yearIndex);
          // SQL NULL becomes a null Double rather than getDouble's 0.0, so a month left unset
          // stays distinct from a month set to zero.
          Double jun = cursor.isNull(junIndex) ? null : Double.valueOf(cursor.getDouble(junIndex));
          Double jul = cursor.isNull(julIndex) ? null : Double.valueOf(cursor.getDouble(julIndex));
          Double aug = cursor.isNull(augIndex) ? null : Double.valueOf(cursor.getDouble(augIndex));
          Double sep = cursor.isNull(sepIndex) ? null : Double.valueOf(cursor.getDouble(sepIndex));
          Double oct = cursor.isNull(octIndex) ? null : Double.valueOf(cursor.getDouble(octIndex));
          Double nov = cursor.isNull(novIndex) ? null : Double.valueOf(cursor.getDouble(novIndex));
          Double dec = cursor.isNull(decIndex) ? null : Double.valueOf(cursor.getDouble(decIndex));
          Double jan = cursor.isNull(janIndex) ? null : Double.valueOf(cursor.getDouble(janIndex));
          Double feb = cursor.isNull(febIndex) ? null : Double.valueOf(cursor.getDouble(febIndex));
          Double mar = cursor.isNull(marIndex) ? null : Double.valueOf(cursor.getDouble(marIndex));
          Double apr = cursor.isNull(aprIndex) ? null : Double.valueOf(cursor.getDouble(aprIndex));
          Double may = cursor.isNull(mayIndex) ? null : Double.valueOf(cursor.getDouble(mayIndex));
          String diwaliDate = cursor.getString(diwaliDateIndex);
          String cardMsg = cursor.getString(cardMsgIndex);
          String resultDate = cursor.getString(resultDateIndex);
          String cardDate = cursor.getString(cardDateIndex);
          workingDays = new WorkingDays(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may,
            diwaliDate, cardMsg, resultDate, cardDate);
        } else {
          workingDays = null;
        }
      } finally {
        // Closing the cursor and releasing the query run even when a column lookup throws.
        cursor.close();
        query.release();
      }

      try {
        // When no row exists, workingDays is null: the JSONException thrown for it reaches this
        // catch, which shows the toast, and the page gets empty working days.
        if (workingDays == null) throw new JSONException("no working days for " + workingDaysId);
        // org.json removes a key when its value is null, so months left unset in the row are
        // absent from the object rather than present as null.
        workingDaysObject.put("jun", workingDays.getJun());
        workingDaysObject.put("jul", workingDays.getJul());
        workingDaysObject.put("aug", workingDays.getAug());
        workingDaysObject.put("sep", workingDays.getSep());
        workingDaysObject.put("oct", workingDays.getOct());
        workingDaysObject.put("nov", workingDays.getNov());
        workingDaysObject.put("dec", workingDays.getDec());
        workingDaysObject.put("jan", workingDays.getJan());
        workingDaysObject.put("feb", workingDays.getFeb());
        workingDaysObject.put("mar", workingDays.getMar());
        workingDaysObject.put("apr", workingDays.getApr());
        workingDaysObject.put("may", workingDays.getMay());
        workingDaysObject.put("msg", workingDays.getCardMessage());
        workingDaysObject.put("ageDate", workingDays.getCardAgeDate());
        workingDaysObject.put("resultDate", workingDays.getResultDate());
        // After these puts, the card age date is also copied into ageDate, where the student loop
        // uses it as the end date for each age. String.valueOf turns a null date into the text
        // "null".
        workingDaysObject.put("diwaliDate", workingDays.getDiwaliDate());
        // put cardAgeDate in the variable
        ageDate = String.valueOf(workingDays.getCardAgeDate());

      } catch (JSONException e) {
        e.printStackTrace();
        // Any JSONException in this block, including the no-row case, shows the same toast and
        // leaves workingDaysObject with whatever keys were put before the failure.
        UiUtilsKt.showCustomToast("Fill Working Info.", context, (byte) 3);

      }

      // This put runs even when the object is empty, so the page receives a workingDays key
      // whenever the method returns.
      pcData.put("workingDays", workingDaysObject);

      // add School Data
      JSONObject schoolObject = new JSONObject();
      // Settings are reloaded here. pageYear formats the academic year for the setting's year into
      // the report_year_3 string resource.
      setting = UiUtilsKt.loadClassSettings(context);

      // set AtY to report format
      //to get School Name from Db
      String pageYear =
        String.format(context.getString(R.string.report_year_3), UiUtilsKt.getAcademicYear(setting.getYear()));

      SchoolDao schoolDao = CCEDatabase.getInstance(context).getSchoolDao();

      // The school row id is the class year minus 2. A null result skips only the five school
      // fields; pageYear and the labels are still added.
      School school = schoolDao.getSchoolById(setting.getYear() - 2);

      try {
        if (school != null) {
          schoolObject.put("name", school.getName());
          schoolObject.put("udise", school.getUdise());
          schoolObject.put("org", school.getOrg());
          schoolObject.put("motto", school.getMottoValue());
          schoolObject.put("address", school.getAddress());
        }
        schoolObject.put("pageYear", pageYear);

        List<String> ordinalLabels = UiUtilsKt.getOrdinalLabels(language);
        // The standard is 1-based, so std 1 reads ordinal label index 0. A std outside 1 to the
        // list size throws IndexOutOfBoundsException, which this catch does not handle, so it
        // leaves through the outer rethrow.
        schoolObject.put("std", ordinalLabels.get(setting.getStd() - 1));
        schoolObject.put("div", setting.getDivLetter());

        ContextWrapper contextWrapper = new ContextWrapper(context);

        // getDir returns the private Images directory, creating it if needed.
        File directory = contextWrapper.getDir("Images", Context.MODE_PRIVATE);

        final File logopath = new File(directory, "school_logo.png");

        schoolObject.put("image", logopath.getAbsolutePath().toString());
        // img is 1 when the logo file exists and 0 otherwise, so the page can tell whether the
        // image path points at a real file.
        schoolObject.put("img", logopath.exists() ? 1 : 0);

        // put languages labels
        schoolObject.put("sem1", pageData.get("sem1"));
        schoolObject.put("sem2", pageData.get("sem2"));
        // The health array needs at least six entries, indexes 0 to 5. A shorter array throws
        // JSONException, which skips the remaining labels but keeps the keys already put.
        schoolObject.put("pcL", pageData.getJSONArray("health").get(0));
        schoolObject.put("weightL", pageData.getJSONArray("health").get(1));
        schoolObject.put("heightL", pageData.getJSONArray("health").get(2));
        schoolObject.put("attendL", pageData.getJSONArray("health").get(3));
        schoolObject.put("grdChartL", pageData.getJSONArray("health").get(4));
        schoolObject.put("healthL", pageData.getJSONArray("health").get(5));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      pcData.put("school", schoolObject);
      // getting the data from the student database
      setting = UiUtilsKt.loadClassSettings(context);

      List<Student> studentTbl;
      CCEDatabase db = CCEDatabase.getInstance(context);
      // Semester 1 sorts by the semester-1 roll number, and any other semester value uses the
      // semester-2 query. The roll number written for each student below follows the same choice.
      if (setting.getSem() == (byte) 1) {
        studentTbl =
          db.getStudentDao().getSortedByRoll1(setting.getStd(), setting.getDiv(), setting.getYear());

      } else {
        studentTbl =
          db.getStudentDao().getSortedByRoll2(setting.getStd(), setting.getDiv(), setting.getYear());

      }

      int row, totalRows;
      JSONArray stuArray = new JSONArray();

      ContextWrapper contextWrapper = new ContextWrapper(context);
      Student student;
      JSONObject stuObject;
      AttendanceRecord attendanceRecord;

      // Builds one JSON object per student in query order, each with its own attendance lookup by
      // student id.
      for (row = 0, totalRows = studentTbl.size(); row < totalRows; ++row) {
        student = studentTbl.get(row);
        attendanceRecord = db.getAttendanceDao().findById(student.getId());
        stuObject = new JSONObject();

        try {
          // calculate age of student till age date
          String std = null;
          if (student.getBirthDate() != null) {
            // The age text joins the two numbers from getDateDifference with the first two age
            // labels, so values 10 and 4 give "10 <label0>, 4 <label1>". It measures from the
            // birth date up to ageDate, so it depends on the working-days step having run.
            std = UiUtilsKt.getDateDifference(student.getBirthDate(), ageDate).get(0) + " "
              + pageData.getJSONArray("age").get(0)
              + ", " + UiUtilsKt.getDateDifference(student.getBirthDate(), ageDate).get(1) + " "
              + pageData.getJSONArray("age").get(1);
          }

          File directory = contextWrapper.getDir("Images", Context.MODE_PRIVATE);

          // srNo is the zero-based position in the sorted list, so the first student gets 0.
          stuObject.put("srNo", row);
          stuObject.put("name", student.getName());
          stuObject.put("id", student.getId());
          stuObject.put("studentId", student.getStudentID() != null ? student.getStudentID() : "-");
          stuObject.put("regNo", student.getRegNo());
          stuObject.put("rollNo", setting.getSem() == (byte) 1 ? student.getRollNoSem1() : student.getRollNoSem2());
          // The photo is looked up as <regNo>.jpg in the same Images directory as the logo, and
          // img is 1 only if that file exists.
          final File studentImageFile = new File(directory, student.getRegNo() + ".jpg");
          stuObject.put("image", studentImageFile.getAbsolutePath().toString());
          stuObject.put("img", studentImageFile.exists() ? 1 : 0);
          stuObject.put("std", student.getStd());
          stuObject.put("div", student.getDiv());
          // These optional text fields fall back to "-", so the page receives a placeholder
          // instead of a missing value.
          stuObject.put("birthDate", student.getBirthDate() != null ? student.getBirthDate() : "-");
          stuObject.put("age", std != null ? std : "-");
          stuObject.put("tongue", student.getMotherTongue() != null ? student.getMotherTongue() : "-");

          stuObject.put("medium", student.getMedium() != null ? student.getMedium() : "-");
          stuObject.put(
            "mother",
            student.getMotherName() != null ? student.getMotherName() : "-"
          );
          stuObject.put(
            "father",
            student.getFatherName() != null ? student.getFatherName() : "-"
          );
          stuObject.put(
            "address",
            student.getAddress() != null ? student.getAddress() : "-"
          );
          // Both semesters' heights and weights are written whatever the current semester is, each
          // falling back to "-".
          stuObject.put("height1", student.getHeightSem1() != null ? student.getHeightSem1() : "-");
          stuObject.put("height2", student.getHeightSem2() != null ? student.getHeightSem2() : "-");
          stuObject.put("weight1", student.getWeightSem1() != null ? student.getWeightSem1() : "-");
          stuObject.put("weight2", student.getWeightSem2() != null ? student.getWeightSem2() : "-");

          stuObject.put("jun", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getJun() : null));
          stuObject.put("jul", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getJul() : null));
          stuObject.put("aug", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getAug() : null));
          stuObject.put("sep", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getSep() : null));
          stuObject.put("oct", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getOct() : null));
          stuObject.put("nov", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getNov() : null));
          stuObject.put("dec", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getDec() : null));
          stuObject.put("jan", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getJan() : null));
          stuObject.put("feb", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getFeb() : null));
          stuObject.put("mar", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getMar() : null));
          stuObject.put("apr", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getApr() : null));
          stuObject.put("may", toDoubleOrZero(attendanceRecord != null ? attendanceRecord.getMay() : null));

        } catch (JSONException e) {
          e.printStackTrace();
        }
        // A JSON failure for one student is printed, and the partly filled object is still
        // appended, so stuList keeps one entry per student.
        stuArray.put(stuObject);
      }

      pcData.put("stuList", stuArray);

      // add attendance array in pcData
      pcData.put("attendanceHead", attendance);

      // add grade array in pcData
      pcData.put("tblGrade", gradeArray);

      // The label arrays read at the start are passed through unchanged under new keys. pageMargin
      // comes from loadReportPage for page 9, the same page number the labels were loaded with.
      pcData.put("months", monthArray);
      pcData.put("stuLabels", studentLabels);
      // add getMargin data
      pcData.put("pageMargin", UiUtilsKt.loadReportPage(context, 9));

      System.out.println("pcData-->" + pcData);

      // The returned string holds everything gathered above; the JavaScript side parses it.
      return pcData.toString();
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves the method through rethrow, so the JavaScript caller
      // gets the exception instead of partial JSON.
      throw rethrow(thrown);
    }
  }

  /**
   * String.valueOf of a null reference gives "null", so null maps to 0.0. Any other value is
   * unboxed, so 18.5 returns 18.5.
   */
  public final double toDoubleOrZero(final Double obj) {
    return String.valueOf(obj).equals("null") ? 0.0 : obj;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The call
    // never returns; callers write throw rethrow(x) only to satisfy the compiler.
    throw (T) thrown;
  }
}
