/*
 * Assembles the result-sheet data for report page 6 as one JSON string for a WebView script: the
 * students with totals, percentages and grades, the subject list, per-subject grade counts, page
 * headers and signers. The init block fixes the language and the page-6 label map (headers) once.
 * reportData06 re-reads the class settings and queries the database at each step. Marks come from
 * evaluation rows: summing the fe and se fields gives a per-subject total, which getGrade turns
 * into a grade.
 */
package app.report

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.attendance.AttendanceDaoImpl
import app.cast.CastDaoImpl
import app.evaluation.EvaluationDaoImpl
import app.gender.GenderDaoImpl
import app.model2.Evaluation
import app.model2.Setting
import app.school.SchoolDaoImpl
import app.student.StudentDaoImpl
import app.subject.SubjectDaoImpl
import app.subject.ui.convertDevanagariDigits
import app.subject.ui.getAcademicYear
import app.subject.ui.getGrade
import app.subject.ui.getOrdinalLabels
import app.subject.ui.loadClassSettings
import app.subject.ui.loadPageData
import app.subject.ui.loadReportPage
import app.peldevan.PeldevanDaoImpl
import `in`.zalrario.cce.R
import `in`.zalrario.cce.database.CCEDatabase
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResultSheetBuilder(val context: Context, fragment: Fragment) {

	/**
	 * Settings read once at construction; reportData06 uses them for the school lookup and
	 * signers, while its other parts read settings again.
	 */
	val examSession: Setting
	var language: String?
	var headers: JSONObject

	/**
	 * language starts as en and is then replaced by the stored my_lang preference (default en).
	 * headers holds the page-6 labels in that language, and reportData06 reads th1, th2, total,
	 * ekwat and the label keys from it.
	 */
	init {
		language = "en"
		examSession = loadClassSettings(context)
		val lang = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "en")
		language = lang
		headers = loadPageData(context, 6, lang!!)
	}

	/**
	 * Returns one JSON object per evaluation of the current std, div, sem and year: fet is the
	 * summed fe marks, set the summed se marks, tet their sum and grade the grade for tet. An
	 * entry whose put fails is still added with the keys set so far.
	 */
	fun buildMarkGradeList(): JSONArray {
		val setting = loadClassSettings(context)
		val db = CCEDatabase.getInstance(context)!!
		val evaluationDao = db.evaluationDao as EvaluationDaoImpl
		val evaluations = evaluationDao.findByStdDivSemYear(setting.std, setting.div, setting.sem, setting.year)
		val markList = JSONArray()
		for (evaluation in evaluations) {
			val entry = JSONObject()
			try {
				entry.put("feseSubjectId", evaluation.subjectId)
				entry.put("feseStudentId", evaluation.studentId)
				entry.put("fet", sumSubjectMarks(evaluation))
				entry.put("set", sumAssessmentMarks(evaluation))
				entry.put("tet", sumSubjectMarks(evaluation) + sumAssessmentMarks(evaluation))
				entry.put("grade", getGrade(context, sumSubjectMarks(evaluation) + sumAssessmentMarks(evaluation)))
			} catch (e: JSONException) {
				e.printStackTrace()
			}
			markList.put(entry)
		}
		return markList
	}

	/**
	 * Null marks count as 0, so an evaluation with se1 = 4, se2 = null and se3 = 5 sums to 9.
	 */
	fun sumAssessmentMarks(g: Evaluation): Int {
		return nullToZeroByte(g.se1) + nullToZeroByte(g.se2) + nullToZeroByte(g.se3)
	}

	fun sumSubjectMarks(g: Evaluation): Int {
		return (nullToZeroByte(g.fe1) + nullToZeroByte(g.fe2)
				+ nullToZeroByte(g.fe3) + nullToZeroByte(g.fe4)
				+ nullToZeroByte(g.fe5) + nullToZeroByte(g.fe6)
				+ nullToZeroByte(g.fe7) + nullToZeroByte(g.fe8))
	}

	/**
	 * Byte operands are widened to Int when added, so the sums above cannot wrap at the Byte
	 * range.
	 */
	fun nullToZeroByte(b: Byte?): Byte {
		return if (b == null) 0 else b
	}

	fun nullToZeroDouble(d: Double?): Double {
		return d ?: 0.0
	}

	/**
	 * Returns one JSON string holding studentList, subjectList, pageHead, the table headings,
	 * markGradeList, ekwatHead, ekwatGradeCount, signer and pageMargin.
	 */
	@JavascriptInterface
	fun reportData06(): String {
		val tableHead = headers.getJSONArray("th1")
		val tableSubjectHead = headers.getJSONArray("th2")
		val tblHeadTotalGrade = headers.getJSONArray("total")
		val result = JSONObject()
		val setting = loadClassSettings(context)
		val db1 = CCEDatabase.getInstance(context)!!
		val studentDao = db1.studentDao as StudentDaoImpl
		// Semester 1 uses the first roll-order query and any other sem the second; the roll number
		// shown below follows the same choice.
		val students = if (setting.sem == 1.toByte()) {
			studentDao.getSortedByRoll1(setting.std, setting.div, setting.year)
		} else {
			studentDao.getSortedByRoll2(setting.std, setting.div, setting.year)
		}
		val studentList = JSONArray()
		val gradeReports = buildMarkGradeList()
		val genders = (db1.genderDao as GenderDaoImpl).getAll()
		val castes = (db1.castDao as CastDaoImpl).all
		for ((index, student) in students.withIndex()) {
			val attendanceDao = db1.attendanceDao as AttendanceDaoImpl
			val attendance = attendanceDao.findById(student.id)
			val studentJSON = JSONObject()
			try {
				// srNo is the 0-based position in the sorted list.
				studentJSON.put("srNo", index)
				studentJSON.put("studentName", student.name)
				studentJSON.put("studentId", student.id)
				studentJSON.put("studentRegNo", student.regNo)
				val rollNo = if (setting.sem == 1.toByte()) student.rollNoSem1 else student.rollNoSem2
				studentJSON.put("studentRollNo", "${headers["rollNo"]}: $rollNo")
				// A missing or non-numeric gender starts as "B", a numeric one as an empty string.
				// A genders row with an equal id then replaces it with that row's genderCode.
				val studentGender = student.gender?.toIntOrNull()
				var str = ""
				if (studentGender == null) str = "B"
				for (gender in genders) {
					if (gender.id == studentGender) {
						str = gender.genderCode.toString()
					}
				}
				studentJSON.put("studentGender", str)
				// Caste follows the same rule against castes, using castCode.
				val studentCast = student.castId?.toIntOrNull()
				str = ""
				if (studentCast == null) str = "B"
				for (cast in castes) {
					if (cast.id == studentCast) {
						str = cast.castCode.toString()
					}
				}
				studentJSON.put("studentCat", str)
				// Attendance is the sum of all twelve monthly values, with a missing record or
				// month counting as 0.
				studentJSON.put("attendance", nullToZeroDouble(attendance?.jun)
						+ nullToZeroDouble(attendance?.jul)
						+ nullToZeroDouble(attendance?.aug) + nullToZeroDouble(attendance?.sep)
						+ nullToZeroDouble(attendance?.oct) + nullToZeroDouble(attendance?.nov)
						+ nullToZeroDouble(attendance?.dec) + nullToZeroDouble(attendance?.jan)
						+ nullToZeroDouble(attendance?.feb) + nullToZeroDouble(attendance?.mar)
						+ nullToZeroDouble(attendance?.apr) + nullToZeroDouble(attendance?.may))
				var count = 0
				var grandTotal = 0
				// Adds up tet over every mark entry for this student and counts the entries, one
				// per subject evaluation.
				for (k in 0 until gradeReports.length()) {
					val feseMap = gradeReports.getJSONObject(k)
					val stdId = feseMap["feseStudentId"] as String
					if (student.id == stdId) {
						grandTotal += feseMap["tet"] as Int
						count++
					}
				}
				studentJSON.put("total", grandTotal)
				// count is forced to 1 so a student with no evaluations gets 0.0 instead of a
				// division by zero. Example: totals of 171 over 2 entries give percent "85.5",
				// passed through convertDevanagariDigits. The grade uses integer division instead,
				// 171 / 2 = 85.
				if (count == 0) count = 1
				studentJSON.put("percent", convertDevanagariDigits(DecimalFormat("0.0").format(grandTotal.toDouble() / count)))
				studentJSON.put("totalGrade", getGrade(context, grandTotal / count))
			} catch (e: JSONException) {
				e.printStackTrace()
			}
			studentList.put(studentJSON)
		}
		result.put("studentList", studentList)
		val subjectSetting = loadClassSettings(context)
		val db = CCEDatabase.getInstance(context)!!
		val subjects = (db.peldevanDao as PeldevanDaoImpl).getPeldevanList()
		val classList = (db.subjectDao as SubjectDaoImpl).getSubjectsWithDivAndYearAndStd(subjectSetting.std, subjectSetting.div, subjectSetting.year)
		val subjectList = JSONArray()
		// Subjects are paired with peldevan rows by list position, so the category comes from the
		// peldevan at the same index.
		for (index in classList.indices) {
			val subject = classList[index]
			val peldevan = subjects[index]
			val subjectObject = JSONObject()
			try {
				val category = peldevan.peldevanCategory
				subjectObject.put("subjectName", subject.subjectRegular)
				subjectObject.put("subjectCategory", category)
				subjectObject.put("subjectCode", subject.subjectCode)
				subjectObject.put("subjectFeMax", subject.formative)
				subjectObject.put("subjectSeMax", subject.summative)
			} catch (e: JSONException) {
				e.printStackTrace()
			}
			subjectList.put(subjectObject)
		}
		val subjectObject2 = JSONObject()
		subjectObject2.put("subjectList", subjectList)
		println("json-->$subjectObject2")
		result.put("subjectList", subjectList)
		val classSessionHeader = JSONObject()
		val setting2 = loadClassSettings(context)
		val db2 = CCEDatabase.getInstance(context)!!
		val schoolDao = db2.schoolDao as SchoolDaoImpl
		// The school row and the signers use examSession, captured at construction; the year text
		// and std/div labels use settings read now.
		val schoolInfo = schoolDao.getSchoolById(examSession.year - 2)
		val yearText = String.format(
			context.getString(R.string.report_year_3),
			getAcademicYear(setting2.year)
		)
		try {
			classSessionHeader.put("schoolName", "${headers["school"]}: ${schoolInfo?.name}")
			classSessionHeader.put(
				"schoolUdise",
				"${headers["udise"]}: ${schoolInfo?.udise}"
			)
			classSessionHeader.put("org", schoolInfo?.org)
			classSessionHeader.put("motto", schoolInfo?.motto)
			classSessionHeader.put("address", schoolInfo?.address)
			classSessionHeader.put("pageYear", yearText)
			classSessionHeader.put("pageTitle", headers["title"])
			// Picks the semester label by key; for example, sem 2 reads headers["sem2"].
			classSessionHeader.put("pageSem", headers["sem${setting2.sem}"])
			val std = getOrdinalLabels(language!!)[setting2.std - 1]
			classSessionHeader.put(
				"pageStdDiv",
				"${headers["std"]}: $std, ${headers["div"]}: ${setting2.divLetter}"
			)
		} catch (e: JSONException) {
			e.printStackTrace()
		}
		println("-->" + JSONObject().put("notePageHeader", classSessionHeader))
		result.put("pageHead", classSessionHeader)
		result.put("tableHead", tableHead)
		result.put("tblHeadTotalGrade",tblHeadTotalGrade)
		result.put("tableSubjectHead", tableSubjectHead)
		result.put("markGradeList", buildMarkGradeList())

		val ekwat = headers.getJSONArray("ekwat")
		val ekwatHead1 = JSONArray()
		for (p1 in 0 until ekwat.length()) {
			ekwatHead1.put(ekwat[p1])
		}
		result.put("ekwatHead", ekwatHead1)

		val setting1 = loadClassSettings(context)
		val db1a = CCEDatabase.getInstance(context)!!
		val evaluationDao1 = db1a.evaluationDao as EvaluationDaoImpl
		val evaluations1 = evaluationDao1.findByStdDivSemYear(setting1.std, setting1.div, setting1.sem, setting1.year)

		// one "<subjectId>_<grade>" entry per evaluation
		val grades1 = ArrayList<String>()
		for (evaluation in evaluations1) {
			grades1.add(
				evaluation.subjectId.toString() + "_" + getGrade(context, sumSubjectMarks(evaluation) + sumAssessmentMarks(evaluation))
			)
		}

		var subject_id = ArrayList<Byte>()
		val peldevanList = (db1a.peldevanDao as PeldevanDaoImpl).getPeldevanList()
		val subjectDao = (db1a.subjectDao as SubjectDaoImpl)
		// Only subjects whose peldevan category is not "001" get grade counts. These are keyed by
		// subjectCode and matched against evaluation subjectId, so both must use the same
		// numbering for any count to be non-zero.
		for ((subjectIndex, s) in subjectDao.getSubjectsWithDivAndYearAndStd(setting1.std, setting1.div, setting1.year).withIndex()) {
			if (peldevanList[subjectIndex].peldevanCategory != "001") {
				subject_id.add(s.subjectCode)
			}
		}
		val grades = context.resources.getStringArray(R.array.grade)
		// per subject: count of each grade (keyed by 1-based grade position) and the total under "_10"
		val ekwatGradeCount = JSONObject()
		for (b in subject_id) {
			var subjectGradeCount = 0
			for (gt in grades) {
				val key = "${b}_${gt}"
				// Each label from the grade resource array is matched against the strings built
				// above but stored under its 1-based position. For example, if the first label
				// appears in two evaluations of subject 3, key 3_1 gets 2, and 3_10 gets the sum
				// over all labels for that subject.
				val gradeKey_1 = "${b}_${grades.indexOf(gt) + 1}"
				var count = 0
				for (grade in grades1) {
					if (grade == key) count++
				}
				ekwatGradeCount.put(gradeKey_1, count)
				subjectGradeCount += count
			}
			ekwatGradeCount.put("${b}_10", subjectGradeCount)
		}
		result.put("ekwatGradeCount", ekwatGradeCount)

		val db3 = CCEDatabase.getInstance(context)!!
		val schoolDao1 = db3.schoolDao as SchoolDaoImpl
		val schoolInfo1 = schoolDao1.getSchoolById(examSession.year - 2)
		val signer = JSONObject()
		try {
			// Semester 1 takes hm1 and teacher1; any other semester takes hm2 and teacher2.
			val teacher: String?
			if (examSession.sem == 1.toByte()) {
				signer.put("hm", schoolInfo1?.hm1)
				teacher = examSession.teacher1
			} else {
				signer.put("hm", schoolInfo1?.hm2)
				teacher = examSession.teacher2
			}
			signer.put("teacher", teacher)
			signer.put("hm_label", headers["hmSign"])
			signer.put("teacher_label", headers["teacherSign"])
		} catch (e: JSONException) {
			e.printStackTrace()
		}
		result.put("signer", signer)
		result.put("pageMargin", loadReportPage(context, 6))
		println("resultSheetData-->" + loadReportPage(context, 6))
		val final_json = result.toString()

		return final_json
	}

}
