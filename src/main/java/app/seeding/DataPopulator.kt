/*
 * Seeds a local database with default school, gender, subject, teacher, default-value, standard,
 * caste and substitute records, taking labels from string-array resources and a bundled JSON
 * asset. Each kind of record is built and inserted in its own async task on the IO dispatcher,
 * launched in the scope the caller passes in, so the tasks run concurrently. Seven of the eight
 * tasks set the progress bar to a fixed value when they finish. The bar therefore shows the value
 * of whichever task finished last, not a running total. Only after every task has been awaited
 * does the adapter's text view get the success message and the bar reach 100.
 */
package app.seeding

import android.content.Context
import android.util.Log
import android.widget.ProgressBar
import app.cast.CastViewModel
import app.defaults.DefaultViewModel
import app.gender.GenderViewModel
import app.gender.insertGenders
import app.model2.Caste
import app.model2.ClassTeacher
import app.model2.DefaultValues
import app.model2.Gender
import app.model2.School
import app.model2.Standard
import app.model2.Substitute
import app.model2.Peldevan
import app.school.SchoolViewModel
import app.std.StdViewModel
import app.substitute.insertSubstituteList
import app.substitute.SubstituteViewModel
import app.teacher.TeacherViewModel
import app.peldevan.insertPeldevanList
import app.peldevan.PeldevanViewModel
import `in`.zalrario.cce.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONArray
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DataPopulator(
    private val holder: OnboardingAdapter,
    private val schoolDao: SchoolViewModel,
    private val context: Context,
    private val genderDao: GenderViewModel,
    private val progressBar: ProgressBar,
    private val subjectDao: PeldevanViewModel,
    private val teacherDao: TeacherViewModel,
    private val defaultDao: DefaultViewModel,
    private val stdDao: StdViewModel,
    private val castDao: CastViewModel,
    private val substituteDao: SubstituteViewModel
) {
    /** Seeds the default data in parallel tasks and waits for each task in turn. */
    suspend fun populate(coroutineScope: CoroutineScope) {
        val school = coroutineScope.async(Dispatchers.IO) {
            // join() waits for the job returned by the insert, so this task ends only once the
            // school row is written.
            schoolDao.insertSchool(School(1, "27")).join()
        }

        val gender = coroutineScope.async(Dispatchers.IO) {
            // The gender array needs at least two entries: index 0 labels code "B" and index 1
            // labels code "G".
            val genderCharacter = context.resources.getStringArray(R.array.gender)
            val gender1 = Gender(1, "B", genderCharacter[0])
            val gender2 = Gender(2, "G", genderCharacter[1])
            val genderList = listOf(gender1, gender2)
            // The insert runs inside this task, so awaiting this task waits until the insert has
            // finished. The same holds for the other inserts.
            genderDao.insertGenders(genderList)
            Log.d("CCEDatabase", "Gender Added...")
            progressBar.progress = 10
        }

        val subject = coroutineScope.async(Dispatchers.IO) {
            val subjectArray = context.resources.getStringArray(R.array.subject)
            val subjectShortNameArray = context.resources.getStringArray(R.array.subject_short)
            val subjectLongArray = context.resources.getStringArray(R.array.subject_long)
            val peldevanList = ArrayList<Peldevan>()
            subjectArray.forEach {
                val subjectType = listOf("111", "101", "001")
                // The type comes from the 1-based position: positions 1 to 6 get "111", 7 to 9 get
                // "101", and 10 or more get "001". For example, the 8th subject gets "101".
                val subjectTypeNo = if (subjectArray.indexOf(it) + 1 > 9) {
                    subjectType[2]
                } else if (subjectArray.indexOf(it) + 1 > 6) {
                    subjectType[1]
                } else {
                    subjectType[0]
                }
                // The short and long arrays are read at the same index, so each must be at least
                // as long as the subject array, or the task fails with an index exception. Because
                // indexOf finds the first equal entry, a repeated subject name takes the values of
                // its first occurrence.
                val subjectShortName = subjectShortNameArray[subjectArray.indexOf(it)]
                val subjectLongName = subjectLongArray[subjectArray.indexOf(it)]
                // The id and the byte order number are both the 1-based position.
                peldevanList.add(Peldevan(
                    subjectArray.indexOf(it) + 1,
                    (subjectArray.indexOf(it) + 1).toByte(),
                    it,
                    subjectLongName,
                    subjectShortName,
                    subjectTypeNo
                ))
            }
            subjectDao.insertPeldevanList(peldevanList)
            Log.d("CCEDatabase", "Peldevan Added...")
            progressBar.progress = 30
        }

        val teacher = coroutineScope.async(Dispatchers.IO) {
            // The second insert starts only after the first insert's job has completed.
            teacherDao.insert(ClassTeacher(1, "First Teacher Name", 3, 1)).join()
            teacherDao.insert(ClassTeacher(2, "Second Teacher Name", 3, 2)).join()
            Log.d("CCEDatabase", "Teacher Added...")
            progressBar.progress = 40
        }

        val default = coroutineScope.async(Dispatchers.IO) {
            defaultDao.insert(DefaultValues(
                1,"मराठी","मराठी",null,"शेती","गृहिणी",null)).join()
            Log.d("CCEDatabase", "Default Added...")
            progressBar.progress = 50
        }

        val std = coroutineScope.async(Dispatchers.IO) {
            // Blocks this IO thread for 500 ms before the standards are built.
            Thread.sleep(500)
            val stdList = ArrayList<Standard>()
            for (i in 1..8) {
                // Codes join "3", the loop number and "1", so i = 1 gives "311" and i = 8 gives
                // "381". All other fields are the same for every row.
                stdList.add(Standard("3${i}1", 3, i.toByte(), 1, "-", 1, 1))
            }
            stdDao.insertStds(stdList).join()
            Log.d("CCEDatabase", "Std Added...")
            progressBar.progress = 60
        }

        val cast = coroutineScope.async(Dispatchers.IO) {
            val castCodeArray = context.resources.getStringArray(R.array.cast_code)
            val castArray = context.resources.getStringArray(R.array.cast)
            val castList = ArrayList<Caste>()
            castArray.forEach {
                castList.add(Caste(
                    castArray.indexOf(it) + 1, castCodeArray[castArray.indexOf(it)], it
                ))
            }
            // Calls the caste DAO's suspending insert directly with this task's continuation. The
            // task then resumes either at once or when the insert resumes it.
            suspendCoroutineUninterceptedOrReturn<Unit> { castDao.repository.castDao.insert(castList, it) }
            Log.d("CCEDatabase", "cast Added...")
            progressBar.progress = 80
        }

        val substitute = coroutineScope.async(Dispatchers.IO) {
            // use closes the reader after the whole asset has been read into one string.
            val jsonString = context.assets.open("he_she.json").bufferedReader().use { it.readText() }

            val jsonArray = JSONArray(jsonString)
            val substituteList = ArrayList<Substitute>()

            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                val male = jsonObject.getString("male")
                val female = jsonObject.getString("female")
                // A medium that is not a number becomes null. A missing key makes getString throw,
                // which fails this task.
                val medium = jsonObject.getString("medium").toByteOrNull()

                // Every row is given id 0.
                substituteList.add(Substitute(0, male, female, medium))
            }
            insertSubstituteList(substituteDao, substituteList)
            Log.d("CCEDatabase", "substitute Added...")
            progressBar.progress = 90
        }

        // await rethrows a failed task's exception, so any failure stops populate before the
        // success message and the final progress are set.
        school.await()
        gender.await()
        subject.await()
        teacher.await()
        std.await()
        cast.await()
        default.await()
        substitute.await()

        Log.d("CCEDatabase", "done pre population data...")
        holder.languageTextView.text = "Successfully created default data..."
        progressBar.progress = 100
    }
}
