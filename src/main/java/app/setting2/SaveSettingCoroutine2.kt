/*
 * Saves the class setting chosen in the year settings fragment to shared preferences as JSON,
 * unless the stored class settings match a default Setting with sub set to 1. The steps run in a
 * fixed order, each awaited before the next: look up the Standard record for the chosen year, std
 * and div, then fetch both teacher names at once, then build and write the JSON. The coroutines
 * share updSetting and stdData, and the fragment must be attached, since every context access uses
 * !!.
 */
package app.setting2

import android.content.Context
import app.model2.Setting
import app.model2.Standard
import app.std.StdRepository
import app.subject.ui.loadClassSettings
import app.teacher.TeacherRepository
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * invoke runs the whole save as one suspend call, and each async step starts in the given scope.
 */
class SaveSettingCoroutine2(private val fragment: YearSettingFragment, private val scope: CoroutineScope) {

    suspend operator fun invoke() {
        val newSetting= fragment.yearSettings //type: setting model
        val preSetting = Setting()  //default setting, compared with the stored one
        preSetting.year=preSetting.year
        preSetting.sem=preSetting.sem
        preSetting.std=preSetting.std
        preSetting.div= preSetting.div
        preSetting.sub=1
        val appContext = fragment.context!!
        val settingRecord = loadClassSettings(appContext)
        // Settings are compared by their toString text, so the save is skipped only when the
        // stored record renders exactly like a default Setting with sub 1.
        if(preSetting.toString()==settingRecord.toString()) return
        val updSetting = Setting()
        var stdData: Standard? = Standard()
        // The year field keeps the chosen year in its tag; toByte throws NumberFormatException for
        // non-byte text, and without a tag a fresh Setting's year is used.
        newSetting.year = if (fragment.etYear.tag != null) fragment.etYear.tag.toString().toByte() else updSetting.year
        println("setting->"+ newSetting.year )

        val updateStd = scope.async {
            updSetting.year = newSetting.year
            updSetting.sem = newSetting.sem
            updSetting.std = newSetting.std
            updSetting.div = newSetting.div
            updSetting.sub = 1
            updSetting.divLetter = newSetting.divLetter
            val std_context = fragment.context!!
            val stdRepository: StdRepository
            val stdDB = CCEDatabase.getInstance(std_context)!!
            val stdDao = stdDB.stdDao
            stdRepository = StdRepository(stdDao)
            // The id joins year, std and div as text, so year 5, std 3 and div 1 give "531"; a
            // null result leads to placeholder teacher names below.
            stdData = stdRepository.getStdById(updSetting.year.toString() + updSetting.std+updSetting.div )
            println("setting->"+ stdData)
        }//updateStd ends

        updateStd.await() //need to wait so as to get assigned stdData value
        val dbContext = fragment.context!!
        val db = CCEDatabase.getInstance(dbContext)!!
        val dao = db.teacherDao
        val teacher = TeacherRepository(dao)
        // The two teacher lookups run concurrently and set different fields of updSetting, and
        // both are awaited before the JSON reads them.
        val updateTeacher1 = scope.async {
            updSetting.setTeacher1(if ((stdData == null)) "Teacher Name 1" else teacher.getTeacher(stdData!!.teacher1!!).name )

        }//updateTeacher ends

        val updateTeacher2 = scope.async {
            updSetting.setTeacher2(if ((stdData == null)) "Teacher Name 2" else teacher.getTeacher(stdData!!.teacher2!!).name )
        }//updateTeacher ends


        updateTeacher1.await() //need to wait so as to get assigned teacherData value
        updateTeacher2.await() //need to wait so as to get assigned teacherData value

        val updateArr2 =  scope.async {
            val stringSetting = mutableListOf(updSetting.year.toString(),updSetting.sem.toString()
                ,updSetting.std.toString(),updSetting.div.toString()
                ,updSetting.sub.toString(), updSetting.divLetter,updSetting.teacher1,updSetting.teacher2)

            val settingJSON = YearSettingFragment.buildSettingJson(fragment, stringSetting[0]
                ,stringSetting[1]
                ,stringSetting[2]
                ,stringSetting[3]
                ,stringSetting[4]
                ,stringSetting[5]
                ,stringSetting[6]
                ,stringSetting[7])
            println("settingdata-->"+ updSetting)
            val pref= fragment.context!!.getSharedPreferences("app_setting", Context.MODE_PRIVATE)
            val editor = pref.edit()
            editor.putString("class_info",settingJSON)
            // apply commits to memory at once and writes to disk in the background, so the later
            // await can finish before the file is saved.
            editor.apply()
            println("json-setting-->"+ settingJSON)
        }
        updateArr2.await()
    }
}
