/*
 * Builds one JSON string for a web-view result sheet and hands it to JavaScript through
 * reportData08. The constructor reads the saved language and loads the page-8 label set, which
 * supplies every header and caption. reportData08 gathers several sections into one returned
 * object, each under a short key: students with totals and grades (built from buildMarkGrades),
 * subjects paired by position with Peldevan rows, the school header, per-subject grade counts, and
 * signer names. Each section reloads class, division, semester and year through loadClassSettings,
 * so a settings change made while the call is running could mix values between sections.
 */
package app.report

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.model2.Caste
import app.model2.Evaluation
import app.model2.Gender
import app.model2.Subject
import app.model2.Peldevan
import app.subject.ui.convertDevanagariDigits
import app.subject.ui.getAcademicYear
import app.subject.ui.getGrade
import app.subject.ui.getOrdinalLabels
import app.subject.ui.loadClassSettings
import app.subject.ui.loadPageData
import app.subject.ui.loadReportPage
import `in`.zalrario.cce.R
import `in`.zalrario.cce.database.CCEDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * The context is used for preferences, resources and database access; the fragment parameter is
 * neither stored nor read.
 */
class ResultSheetBridge(private val context: Context, fragment: Fragment) {

    /**
     * Loaded once at construction, so a language change saved later is not seen by an existing
     * instance.
     */
    private var labels: JSONObject
    private var language: String

    init {
        val prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // Falls back to "en" when no language has been saved.
        language = prefs.getString("my_lang", "en")!!
        labels = loadPageData(context, 8, language)
    }

    /**
     * Adds the eight formative and three summative fields, and a missing field counts as 0. Byte
     * operands are widened to Int before adding, so the sum cannot wrap: fe1..fe8 at 10 each plus
     * se1..se3 at 20 each gives 140.
     */
    private fun totalMarks(evaluation: Evaluation): Int {
        return (evaluation.fe1.toByteOrZero() + evaluation.fe2.toByteOrZero() + evaluation.fe3.toByteOrZero() + evaluation.fe4.toByteOrZero() + evaluation.fe5.toByteOrZero() + evaluation.fe6.toByteOrZero() + evaluation.fe7.toByteOrZero() + evaluation.fe8.toByteOrZero()) +
                (evaluation.se1.toByteOrZero() + evaluation.se2.toByteOrZero() + evaluation.se3.toByteOrZero())
    }

    private fun Byte?.toByteOrZero(): Byte = this ?: 0
    private fun Double?.toDoubleOrZero(): Double = this ?: 0.0

    /**
     * Produces one object per evaluation row of the current class and semester, holding subject
     * id, student id, total and the grade for that total. If a put throws, the partly filled
     * object is still appended.
     */
    private fun buildMarkGrades(): JSONArray {
        val classSetting = loadClassSettings(context)
        // Marks of every student of the current class and semester
        val tetArray = CCEDatabase.getInstance(context)!!
            .getEvaluationDao()
            .findByStdDivSemYear(
                classSetting.std,
                classSetting.div,
                classSetting.sem,
                classSetting.year
            ) as ArrayList<Evaluation>
        val tetArrayJson = JSONArray()
        for (evaluation in tetArray) {
            val tetObj = JSONObject()
            try {
                tetObj.put("feseSubjectId", evaluation.subjectId)
                tetObj.put("feseStudentId", evaluation.studentId)
                tetObj.put("tet", totalMarks(evaluation))
                tetObj.put("grade", getGrade(context, totalMarks(evaluation)))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            tetArrayJson.put(tetObj)
        }

        return tetArrayJson
    }

    @JavascriptInterface
    fun reportData08(): String {
        val thArray = labels.getJSONArray("th1")
        val totalHeadArray = labels.getJSONArray("total")
        val thArraySubHeader = labels.getJSONArray("th2")
        //labels of header ..................................................

        val returnData = JSONObject()
        //student array..................................................
        val classSetting = loadClassSettings(context)
        val database = CCEDatabase.getInstance(context)!!
        // Semester 1 uses the first roll-number ordering, and any other semester value uses the
        // second.
        val stuArray = if (classSetting.sem == 1.toByte())
            database.getStudentDao().getSortedByRoll1(classSetting.std, classSetting.div, classSetting.year)
        else
            database.getStudentDao().getSortedByRoll2(classSetting.std, classSetting.div, classSetting.year)
        val studentArray = JSONArray()
        val markGrades: JSONArray = buildMarkGrades()


        val genderArray = database.getGenderDao().getAll()
        val casteArray = database.getCastDao().getAll()

        for (i in stuArray.indices) {
            val stu = stuArray[i]
            val attById = database
                .getAttendanceDao()
                .findById(stu.id)

            val stuObj = JSONObject()
            try {
                // srNo is the zero-based position in the sorted student list.
                stuObj.put("srNo", i)
                stuObj.put("studentName", stu.name)
                stuObj.put("studentId", stu.id)
                stuObj.put("studentRegNo", stu.regNo)
                val rollNo = if (classSetting.sem == 1.toByte()) stu.rollNoSem1 else stu.rollNoSem2
                stuObj.put("studentRollNo", "${labels["rollNo"]}: $rollNo")
                // The result is "B" when the student's gender id is absent or not numeric, and ""
                // when it parses but matches no Gender row. Otherwise it takes the code of the
                // last matching row. Caste at 117 follows the same rule.
                var gender = "B"
                val genderId = stu.gender?.toIntOrNull()
                if (genderId != null) {
                    gender = ""
                    for (item in genderArray as ArrayList<Gender>) if (item.id == genderId) gender =
                        item.genderCode.toString()
                }
                stuObj.put("studentGender", gender)
                var cast = "B"
                val castId = stu.castId?.toIntOrNull()
                if (castId != null) {
                    cast = ""
                    for (item in casteArray as ArrayList<Caste>) if (item.id == castId) cast =
                        item.castCode.toString()
                }
                stuObj.put("studentCat", cast)
                // Adds twelve monthly values, and a missing attendance record or month counts as
                // 0.
                val totalAttendance = (attById?.jun).toDoubleOrZero() +
                        (attById?.jul).toDoubleOrZero() +
                        (attById?.aug).toDoubleOrZero() +
                        (attById?.sep).toDoubleOrZero() +
                        (attById?.oct).toDoubleOrZero() +
                        (attById?.nov).toDoubleOrZero() +
                        (attById?.dec).toDoubleOrZero() +
                        (attById?.jan).toDoubleOrZero() +
                        (attById?.feb).toDoubleOrZero() +
                        (attById?.mar).toDoubleOrZero() +
                        (attById?.apr).toDoubleOrZero() +
                        (attById?.may).toDoubleOrZero()
                stuObj.put("attendance", totalAttendance)

                var countTotal = 0
                var countFilter = 0

                // This inner index shadows the outer i. The whole mark list is scanned for each
                // student, adding that student's total for every subject.
                for (i in 0 until markGrades.length()) {
                    val jsonObject = markGrades.getJSONObject(i)
                    val studentId = jsonObject["feseStudentId"] as String
                    if (stu.id == studentId) {
                        countTotal += jsonObject["tet"] as Int
                        countFilter += 1
                    }
                }
                stuObj.put("total", countTotal)
                // Prevents division by zero for a student with no mark rows, who then gets total 0
                // and percent "0.0".
                if (countFilter == 0) countFilter = 1
                // Integer division truncates. Totals of 140 and 125 give perc 132, while percent
                // shows 132.5, and the grade is taken from the truncated 132.
                val perc: Int = countTotal / countFilter
                val myFormatter = DecimalFormat("0.0")
                // The mean is formatted to one decimal place, then its digits go through
                // convertDevanagariDigits.
                val percent = convertDevanagariDigits(myFormatter.format(countTotal.toDouble()/countFilter.toDouble()))
                stuObj.put("percent", percent)

                val p = getGrade(context, perc)
                stuObj.put("totalGrade", p)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            studentArray.put(stuObj)
        }
        returnData.put("stuAr", studentArray)
        //student array..................................................

        //subject array..................................................
        val subSetting = loadClassSettings(context)
        val subDatabase = CCEDatabase.getInstance(context)!!
        // The existing note on positional pairing with subjectArray applies here too.
        val peldevanList = subDatabase
            .getPeldevanDao()
            .getPeldevanList() as ArrayList<Peldevan>
        val subjectArray = subDatabase.getSubjectDao()
            .getSubjectsWithDivAndYearAndStd(subSetting.std, subSetting.div, subSetting.year) as ArrayList<Subject>
        val subArray = JSONArray()
        for (i in subjectArray.indices) {
            val sub = subjectArray[i]
            // Subjects and vishays are paired by position. peldevanList must be in the same order
            // and at least as long as subjectArray, or this throws IndexOutOfBoundsException.
            var peldevan = peldevanList[i]

            val subObj = JSONObject()
            try {
                val subCat = peldevan.peldevanCategory
                subObj.put("subjectName", sub.subjectRegular)
                subObj.put("subjectCategory", subCat)
                subObj.put("subjectCode", sub.subjectCode)
                subObj.put("subjectFeMax", sub.formative)
                subObj.put("subjectSeMax", sub.summative)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            subArray.put(subObj)
        }
        // This wrapper is only printed to the log and is not part of the returned data.
        val jsonObject = JSONObject()
        jsonObject.put("subjectList", subArray)
        println("json-->${jsonObject.toString()}")
        returnData.put("subAr", subArray)
        //subject array..................................................

        val schoolNameObj = JSONObject()

        val settingSchool = loadClassSettings(context)
        val schoolDatabase = CCEDatabase.getInstance(context)!!
        // The school row is looked up by year minus 2. If no row exists, name and udise appear as
        // the text "null", and org.json's put with a null value leaves org and motto out.
        val schoolData = schoolDatabase.getSchoolDao().getSchoolById(settingSchool.year - 2)
        var yearString = context.getString(R.string.report_year_3)
        yearString = String.format(yearString, getAcademicYear(settingSchool.year))
        try{
            schoolNameObj.put("schoolName", "${labels["school"]}: ${schoolData?.name}")
            schoolNameObj.put("schoolUdise", "${labels["udise"]}: ${schoolData?.udise}")
            schoolNameObj.put("org", schoolData?.org)
            schoolNameObj.put("motto", schoolData?.motto)
            schoolNameObj.put("pageYear", yearString)
            schoolNameObj.put("pageTitle", labels["title"])
            // The semester label key is built from the number, for example "sem1" or "sem2".
            schoolNameObj.put("pageSem", labels["sem${settingSchool.sem.toInt()}"])
            // The ordinal list is read at std - 1, so std 1 maps to its first label.
            val stdArray = getOrdinalLabels(language)
            schoolNameObj.put(
                "pageStdDiv",
                "${labels["std"]}: ${stdArray[settingSchool.std - 1]}, ${labels["div"]}: ${settingSchool.divLetter}"
            )
        }catch (e : JSONException){
            e.printStackTrace()
        }

        val jsonObject2 = JSONObject()
            .put("notePageHeader", schoolNameObj)
        println("-->$jsonObject2")
        returnData.put("pgHead", schoolNameObj)
        returnData.put("tblHead", thArray)

        returnData.put("tblHeadTotalGrade", totalHeadArray)
        returnData.put("tblSubHead", thArraySubHeader)
        // buildMarkGrades runs again here, querying evaluations a second time rather than reusing
        // markGrades.
        returnData.put("mrkGrdAr", buildMarkGrades() )


        val ekwatHeadArray = labels.getJSONArray("ekwat")
        val ekwatH = JSONArray()
        // Copies the label array element by element into a new array.
        for(i in 0 until ekwatHeadArray.length()){
            ekwatH.put(ekwatHeadArray.get(i))
        }
        returnData.put("ekwatHead", ekwatH)

        val ekwatCountSetting = loadClassSettings(context)
        val ekwatDatabase = CCEDatabase.getInstance(context)!!
        val markGradesArray = ekwatDatabase
            .getEvaluationDao()
            .findByStdDivSemYear(
                ekwatCountSetting.std,
                ekwatCountSetting.div,
                ekwatCountSetting.sem,
                ekwatCountSetting.year
            ) as ArrayList<Evaluation>

        // "<subjectId>_<grade>" for every mark entry
        val arrayEkwatGrade = arrayListOf<String>()
        for(itemEkwat in markGradesArray){
            // The grade comes from the same totals and getGrade as buildMarkGrades, so these
            // entries agree with mrkGrdAr.
            arrayEkwatGrade.add(itemEkwat.subjectId.toString()+"_"+getGrade(context,totalMarks(itemEkwat)))
        }

        val peldevanListekwatCount = ekwatDatabase
            .getPeldevanDao()
            .getPeldevanList() as ArrayList<Peldevan>
        val subjectArrayList = arrayListOf<Byte>()
        val subArrayEkwatCount = ekwatDatabase.getSubjectDao()
            .getSubjectsWithDivAndYearAndStd(ekwatCountSetting.std, ekwatCountSetting.div, ekwatCountSetting.year) as ArrayList<Subject>

        // Uses the same positional pairing of subjects and Peldevan rows as above. Only subjects
        // whose paired category is not "001" get grade counts.
        for(i in subArrayEkwatCount.indices ){
            val peldevan = peldevanListekwatCount[i]
            val sub  = subArrayEkwatCount[i]
            if(peldevan.peldevanCategory != "001"){
                subjectArrayList.add(sub.subjectCode)
            }
        }
        val grades = context.resources.getStringArray(R.array.grade)

        // per subject: count of each grade ("<code>_<index>") and the total ("<code>_10")
        val gradeCountObj = JSONObject()
        for(item in subjectArrayList){
            var sum =0
            for (j in grades.indices) {
                val grade = grades[j]
                val gradStr = item.toString()+"_"+grade
                // Keys use the grade's one-based position rather than its text, so the third entry
                // of the grade array is counted under "<code>_3". indexOf returns the first match,
                // so a repeated grade text would share the earlier position.
                val gradInt = item.toString()+"_"+(grades.indexOf(grade)+1)
                // The empty check is only a shortcut, since the loop would also give 0.
                val count:Int = if (arrayEkwatGrade.isEmpty()) 0 else {
                    var count=0
                    for (element in arrayEkwatGrade) {
                        // Entries hold the evaluation's subjectId while gradStr holds the subject
                        // code. A count is found only where those two values are equal.
                        val check = element == gradStr
                        if(check){
                            count += 1
                        }
                    }
                    count
                }
                gradeCountObj.put(gradInt, count)
                sum+=count
            }
            // Stores the sum of all grade counts for the subject under the "_10" suffix.
            gradeCountObj.put(item.toString()+"_10", sum)
        }
        returnData.put("ekwatGradeCount", gradeCountObj)


        val schoolHmObj = JSONObject()
        val settingHMSign = loadClassSettings(context)
        val hmDatabase = CCEDatabase.getInstance(context)!!
        val schoolHmData = hmDatabase.getSchoolDao().getSchoolById(settingHMSign.year - 2)
        try{
            // Semester 1 takes the first headmaster and teacher names, and any other semester
            // takes the second ones.
            if(settingHMSign.sem == 1.toByte()){
                schoolHmObj.put("hm", schoolHmData?.hm1)
                schoolHmObj.put("teacher", settingHMSign.teacher1)
            } else {
                schoolHmObj.put("hm", schoolHmData?.hm2)
                schoolHmObj.put("teacher", settingHMSign.teacher2)
            }
            schoolHmObj.put("hm_label", labels["hmSign"])
            schoolHmObj.put("teacher_label", labels["teacherSign"])


        }catch (e : JSONException){
            e.printStackTrace()
        }
        returnData.put("signer", schoolHmObj)

        // Attaches the page-8 margin settings, which are serialized into the returned string along
        // with everything else.
        returnData.put("pageMargin", loadReportPage(context, 8))
        val returnString = returnData.toString()
        println("resultSheetDataMarkGrade-->$returnData")
        return returnString
    }
}
