/*
 * Builds the JSON string for report page 2 and hands it to a WebView's JavaScript, so the page can
 * draw an index of the class's students. The one public method starts with the page margins and
 * the page text for the saved language. It then fills a header from that text, the school record
 * and the class settings. Last it lists the students in roll order for the current semester. Any
 * throwable inside it, including checked JSON errors, is rethrown unchanged to the caller.
 */
package app.report;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.model2.School;
import app.model2.Setting;
import app.model2.Student;
import app.school.SchoolDao;
import app.school.SchoolDaoImpl;
import app.student.StudentDaoImpl;
import app.student.StudentViewModel;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBridge {

    public final Context context;
    /**
     * Loaded once in the constructor and used only for the school lookup year, while reportData02
     * reloads the class settings for everything else, so settings changed after construction reach
     * the header and student list but not that lookup.
     */
    public final Setting config;

    public ReportBridge(Context context, Fragment fragment) {
        this.context = context;
        config = UiUtilsKt.loadClassSettings(context);
    }

    /**
     * Callable from page scripts through the WebView bridge. It returns one object with the keys
     * pageMargin, indexPageHeader and studentIndex.
     */
    @JavascriptInterface
    public final String reportData02() {
        try {
            JSONObject jObj = new JSONObject();
            JSONObject page02Margin = UiUtilsKt.loadReportPage(context, 2);
            jObj.put("pageMargin", page02Margin);
            SharedPreferences shP = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
            // The same language code picks both the page text and the ordinal labels used for the
            // standard.
            String like = shP.getString("my_lang", "en");
            Context context = this.context;
            if (like == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            JSONObject pageData = UiUtilsKt.loadPageData(context, 2, like);
            JSONArray thArray = pageData.getJSONArray("th");
            JSONObject header = new JSONObject();
            // Header keys pair by position with the "th" entries. Fewer entries leave the later
            // keys out. A sixth entry makes keys.get throw IndexOutOfBoundsException, which the
            // inner catch does not take, so it leaves the method.
            List<String> keys = CollectionsKt.listOf("srNo", "studentName", "studentRegNo", "birthDate", "pageNo");
            int length = thArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    header.put(keys.get(i), thArray.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CCEDatabase instance = CCEDatabase.emptyInstance;
            CCEDatabase database = CCEDatabase.getInstance(context);
            if (database == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            SchoolDao schoolDao = database.getSchoolDao();
            School school = ((SchoolDaoImpl) schoolDao).getSchoolById(config.year - 2);
            Setting setting = UiUtilsKt.loadClassSettings(context);
            try {
                String string = context.getString(R.string.class_div_text);
                Object[] objArr = new Object[2];
                objArr[0] = UiUtilsKt.getStdName(context, setting.std);
                objArr[1] = setting.divLetter;
                String.format(string, Arrays.copyOf(objArr, 2));

                // JSONObject.put with a null value removes the key, so without a school org and
                // motto are absent. The name and UDISE lines still get the label followed by ":
                // null".
                header.put("org", school == null ? null : school.org);
                header.put("motto", school == null ? null : school.motto);

                String string2 = context.getString(R.string.report_year_3);
                String format = String.format(string2, Arrays.copyOf(new Object[]{UiUtilsKt.getAcademicYear(setting.year)}, 1));

                header.put("schoolName", pageData.get("school") + ": " + (school == null ? null : school.name));
                header.put("schoolUdise", pageData.get("udise") + ": " + (school == null ? null : school.udise));
                header.put("pageYear", format);
                header.put("pageTitle", pageData.get("title"));
                // Picks the semester label by key, e.g. sem 2 reads "sem2" from the page data.
                header.put("pageSem", pageData.get("sem" + setting.sem));
                // The ordinal list is indexed by std - 1, so std 3 takes the third label. A std of
                // 0 throws out of the method.
                header.put("pageStdDiv", pageData.get("std") + ": " + (String) UiUtilsKt.getOrdinalLabels(like).get(setting.std - 1) + ", " + pageData.get("div") + ": " + setting.divLetter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jObj.put("indexPageHeader", header);
            Application application = (Application) this.context.getApplicationContext();
            ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(application);
            // AndroidViewModelFactory.create builds a new StudentViewModel here, not one shared
            // through a ViewModelStore, and it is used only to reach the student DAO.
            StudentViewModel studentViewModel = factory.create(StudentViewModel.class);
            Setting classSettings = UiUtilsKt.loadClassSettings(context);
            List<Student> students;
            // Semester 1 uses the first roll ordering, and any other value uses the second.
            if (classSettings.sem == 1) {
                byte std = classSettings.std;
                byte div = classSettings.div;
                byte year = classSettings.year;
                StudentDaoImpl studentDaoImpl = (StudentDaoImpl) studentViewModel.repository.dao;
                students = studentDaoImpl.getSortedByRoll1(std, div, year);
            } else {
                byte std2 = classSettings.std;
                byte div2 = classSettings.div;
                byte year2 = classSettings.year;
                StudentDaoImpl studentDaoImpl2 = (StudentDaoImpl) studentViewModel.repository.dao;
                students = studentDaoImpl2.getSortedByRoll2(std2, div2, year2);
            }
            JSONArray studentArray = new JSONArray();
            for (Student student : students) {
                JSONObject studentObject = new JSONObject();
                try {
                    // The number is read before the object is appended, so the first student gets
                    // 1 and the second gets 2. pageNo repeats the same value.
                    studentObject.put("srNo", (studentArray.length() + 1));
                    studentObject.put("studentName", student.name);
                    studentObject.put("studentRegNo", student.regNo);
                    studentObject.put("birthDate", student.birthDate);
                    studentObject.put("pageNo", (studentArray.length() + 1));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // The object is appended even if a put failed, so a partly filled entry keeps its
                // place and numbering.
                studentArray.put(studentObject);
            }
            jObj.put("studentIndex", studentArray);
            String jObjString = jObj.toString();
            return jObjString;
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler's flow
            // rules.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
