/*
 * Saves class settings to the "app_setting" preferences, but only when the fragment reports a
 * change. The fragment's settings are copied into a Setting, keeping the stored year. The matching
 * Standard is looked up, and its teacher names are resolved. The result is written as JSON under
 * "class_info". Each async step is awaited before the next step reads its result, and only the two
 * teacher lookups run side by side.
 */
package app.setting2

import android.content.Context
import app.model2.Setting
import app.model2.Standard
import app.std.StdRepository
import app.subject.ui.loadClassSettings
import app.teacher.TeacherRepository
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SaveSettingCoroutine(private  val fragment: SettingFragment) {

    suspend operator fun invoke() {

        // With no change, nothing is read or written.
        if(!SettingFragment.hasSettingsChanged(fragment)){return}
        coroutineScope {

            var std: Standard? = Standard()

            val classInfo= Setting()

            val existingSetting =loadClassSettings(fragment.context!!)
            // The stored year overwrites the fragment's year, so a save here keeps the year
            // already stored.
            fragment.settings.year=existingSetting.year
            val task1 = async {
                classInfo.apply {
                    year =fragment.settings.year
                    sem =fragment.settings.sem
                    this.std =fragment.settings.std
                    div =fragment.settings.div
                    // The subject number is always saved as 1.
                    sub = 1
                    divLetter = fragment.settings.divLetter
                }

                //get STD db
                val db = CCEDatabase.getInstance(fragment.context!!)!!
                // For example, year 3, std 5 and div 2 give the id "352".
                val repository = StdRepository(db.stdDao)
                // The key is the year, std and div digits joined as text
                std =
                    repository.getStdById("${classInfo.year.toInt()}${classInfo.std.toInt()}${classInfo.div.toInt()}")
                println("setting->${std}")


            }
            // The wait ensures std holds the lookup result before either teacher lookup reads it.
            task1.await()

            val db = CCEDatabase.getInstance(fragment.context!!)!!
            val repository = TeacherRepository(db.teacherDao)

            val task2 = async {
                // With no Standard found, a placeholder name is used; otherwise teacher1 must be
                // non-null or the !! throws.
                classInfo.teacher1 = if (std == null) "Teacher Name 1" else repository.getTeacher(std!!.teacher1!!)
                    .name
            }

            val task3 = async {
                classInfo.teacher2 = if (std == null) "Teacher Name 2" else repository.getTeacher(std!!.teacher2!!)
                    .name
            }
            // Both names must be set before task4 copies them into the JSON.
            task2.await()
            task3.await()

            val task4 = async {
                val yearName = classInfo.year.toString()
                val semName = classInfo.sem.toString()
                val stdName = classInfo.std.toString()
                val divName = classInfo.div.toString()
                val subName = classInfo.sub.toString()
                val divLetter = classInfo.divLetter
                val teacher1Name =classInfo.teacher1
                val teacher2Name =classInfo.teacher2

                val json = SettingFragment.buildSettingJson(fragment,
                    yearName,
                    semName,
                    stdName,
                    divName,
                    subName,
                    divLetter,
                    teacher1Name,
                    teacher2Name
                )
                println("settingdata-->${classInfo}")
                // Save the JSON to SharedPreferences
                fragment.context!!.getSharedPreferences("app_setting", Context.MODE_PRIVATE)
                    .edit()
                    .putString("class_info", json) // Save under the key "class_info"
                    .apply()
                println("json-setting-->$json")

            }
            task4.await()
        }

    }

}
