/*
 * Builds the cover-page data for report page 1 as one JSON string for a WebView script, and lets
 * that script show toasts. The data combines the class settings, the stored language, the school
 * row and the localized page labels. Each call reads the settings and database afresh, so nothing
 * is cached between calls.
 */
package app.report

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.school.SchoolDaoImpl
import app.subject.ui.getAcademicYear
import app.subject.ui.getOrdinalLabels
import app.subject.ui.loadClassSettings
import app.subject.ui.loadPageData
import app.subject.ui.loadReportPage
import app.subject.ui.showCustomToast
import `in`.zalrario.cce.R
import `in`.zalrario.cce.database.CCEDatabase
import org.json.JSONException
import org.json.JSONObject

class ReportJsBridge(val context: Context, fragment: Fragment) {

	/**
	 * Returns {"coverPage": ..., "pageMargin": ...}. A JSONException inside the cover block is
	 * only printed, so the page still gets whatever keys were put before the failure.
	 */
	@JavascriptInterface
	fun reportData01(): String {
		val setting = loadClassSettings(context)
		val lang = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "en")
		val db = CCEDatabase.getInstance(context)!!
		val schoolDao = db.schoolDao as SchoolDaoImpl
		val schoolInfo = schoolDao.getSchoolById(setting.year - 2)
		val yearText = String.format(context.getString(R.string.report_year_3), getAcademicYear(setting.year))
		val coverPage = JSONObject()
		try {
			coverPage.put("schoolName", schoolInfo?.name)
			coverPage.put("schoolUdise", schoolInfo?.udise)
			coverPage.put("org", schoolInfo?.org)
			coverPage.put("motto", schoolInfo?.motto)
			coverPage.put("address", schoolInfo?.address)
			// Semester 1 shows teacher1; any other sem value falls back to teacher2.
			coverPage.put("teacher", if (setting.sem == 1.toByte()) setting.teacher1 else setting.teacher2)
			// std is 1-based, so std 1 reads the first ordinal label.
			coverPage.put("std", getOrdinalLabels(lang!!)[setting.std - 1])
			coverPage.put("div", setting.divLetter)
			val pageMap = loadPageData(context, 1, lang)
			coverPage.put("pageYear", yearText)
			coverPage.put("pageTitle", pageMap["title"])
			coverPage.put("pageUdiseLabel", pageMap["udise"])
			coverPage.put("pageSchoolLabel", pageMap["school"])
			coverPage.put("pageTeacherLabel", pageMap["teacher"])
			coverPage.put("pageStdLabel", pageMap["std"])
			coverPage.put("pageDivLabel", pageMap["div"])
		} catch (e: JSONException) {
			e.printStackTrace()
		}
		val result = JSONObject()
		result.put("coverPage", coverPage)
		// The margin is added outside the try, so it is present even when the cover block fails
		// partway.
		result.put("pageMargin", loadReportPage(context, 1))
		return result.toString()
	}

	@JavascriptInterface
	fun showToast(toast: String) {
		Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
		val parts = toast.split("=").toTypedArray()
		val name = parts[0]
		val value = parts.getOrElse(1) { "" }
	}

	@JavascriptInterface
	fun showToasts(toast: String) {
		showCustomToast(toast, context)
	}

}
