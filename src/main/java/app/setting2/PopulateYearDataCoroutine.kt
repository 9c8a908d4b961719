/*
 * Seeds data for a year code by registering two observers tied to the fragment's view lifecycle.
 * One stores school 1 under an id derived from the year code. The other inserts eight default
 * standards when none exist for the fragment's stored year. Awaiting the two async blocks only
 * waits until the observers are attached, and the inserts happen whenever values arrive.
 */
package app.setting2

import android.util.Log
import androidx.lifecycle.Observer
import app.model2.School
import app.model2.Standard
import app.school.SchoolViewModel
import app.std.StdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class PopulateYearDataCoroutine(private val fragment: YearSettingFragment, private val toolbarViewModel: SchoolViewModel, private val yearCode: Byte, private val stdViewModel: StdViewModel) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val schoolDeferred = coroutineScope.async(Dispatchers.Main) {
            toolbarViewModel.getSchool(1).observe(fragment.viewLifecycleOwner, Observer { school1: School ->
                school1.id = yearCode - 2
                toolbarViewModel.insertSchool(school1)
            })
        }
        //populate Std data
        val stdDeferred = coroutineScope.async(Dispatchers.Main) {
            stdViewModel.getStdsByYear(fragment.yearSettings.year).observe(fragment.viewLifecycleOwner, Observer { stds: List<Standard?>? ->
                if (stds!!.isEmpty()) {
                    val stdList = ArrayList<Standard>()
                    for (i in 1..8) {
                        // The id is built by string concatenation, not addition, so year code 3
                        // and i = 2 give "321".
                        stdList.add(Standard("" + yearCode + i + 1, yearCode, i.toByte(), 1.toByte(), "-", 1, 1))
                    }
                    Log.d("CCEDatabase", stdList.toString())
                    stdViewModel.insertStds(stdList)
                    Log.d("CCEDatabase", "Std Added...")
                }
            })
        }
        Log.d("CCEDatabase", "done pre population data...")
        schoolDeferred.await()
        stdDeferred.await()
    }

}
