/*
 * Shows a class's progress screen as two bar lists, each pairing every subject with a count and
 * the class roll count. onCreateView reads the saved class settings, sets the host toolbar and
 * year label, then starts two independent coroutines in loadScope. Each coroutine makes a
 * zero-count entry per subject, looks up the roll count for the semester, and overlays counted
 * entries by subject code. It then gives the list and roll count to a BarAdapter and writes the
 * roll count into a title. loadScope is created in onCreateView and cancelled in onDestroyView, so
 * the first must run before the second.
 */
package app.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subject.ui.getAcademicYear
import app.subject.ui.loadClassSettings
import `in`.zalrario.cce.R
import `in`.zalrario.cce.database.CCEDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ProgressFragment : Fragment() {
    lateinit var rootView: View
    lateinit var toolbar: Toolbar
    /**
     * Recreated on every onCreateView; as a lateinit, onDestroyView needs onCreateView to have
     * assigned it first.
     */
    private lateinit var loadScope: CoroutineScope
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_progress, container, false)
        // The !! here and on activity makes onCreateView throw unless the fragment is attached.
        val context = context!!
        val setting = loadClassSettings(context)
        // The toolbar is looked up in the host activity's layout, not in rootView.
        toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = resources.getString(R.string.title_fragment_progress)
        // The format string receives std, div and sem in that order.
        toolbar.subtitle = String.format(context.getString(R.string.class_div_sem), setting.std, setting.div, setting.sem)
        var activity = activity!!
        var fm = activity.supportFragmentManager
        val feseRecycler = rootView.findViewById<RecyclerView>(R.id.progress_bar_fese_rv)
        val desRecycler = rootView.findViewById<RecyclerView>(R.id.progress_bar_des_rv)
        val feseTitle = rootView.findViewById<TextView>(R.id.progress_title_fese)
        val desTitle = rootView.findViewById<TextView>(R.id.progress_title_des)

        val tvYear = rootView.findViewById<TextView>(R.id.progress_tv_year)
        tvYear.text = String.format(context.getString(R.string.report_year_3), getAcademicYear(setting.year))

        val database = CCEDatabase.getInstance(context)

        // The database work runs on the IO dispatcher; each list is filled on the main thread
        // once its data is loaded, and the loads stop when the view is destroyed.
        loadScope = CoroutineScope(Dispatchers.Main + Job())
        loadScope.launch {
            withContext(Dispatchers.IO) {
                coroutineScope {
                    val j3: Job = launch {
                        // Every subject starts with count 0, so it appears as a bar even with
                        // nothing counted; regular must be non-null or the !! throws.
                        var subjects = database!!.peldevanDao.getSubjectData()
                        var sacount = ArrayList<SubAndCount>()
                        for (sub in subjects) {
                            sacount.add(SubAndCount(sub.regular!!, sub.code, 0))
                        }
                        val rollcall: Int
                        // Semester 1 uses countRoll1; any other semester value uses countRoll2.
                        rollcall = if (setting.sem == (1).toByte()) {
                            database.studentDao.countRoll1(setting.std, setting.div, setting.year)
                        } else {
                            database.studentDao.countRoll2(setting.std, setting.div, setting.year)
                        }
                        val p = database.evaluationDao.queryFeSeProgress(setting.std, setting.div, setting.sem, setting.year)
                        // Replace the zero-count entries with the counted ones of the same subject code
                        for (i in 0 until sacount.size) {
                            // Example: entries A0, B0, C0 and p holding B with 12 become A0, B12,
                            // C0. Codes in p with no matching subject are dropped. If p repeats a
                            // code, the later entry wins. List order stays that of the subject
                            // query.
                            for (j in 0 until p.size) {
                                if (sacount[i].code == p[j].code) {
                                    sacount[i] = p[j]
                                }
                            }
                        }
                        // Views are touched only on the main thread; if loadScope was cancelled
                        // meanwhile, this block does not run.
                        withContext(Dispatchers.Main) {
                            val adapter = BarAdapter(context, rollcall, sacount)
                            feseRecycler.adapter = adapter
                            feseRecycler.layoutManager = LinearLayoutManager(context)
                            val feseTitle1 = context.getString(R.string.progress_fese_title)
                            // The roll count is inserted into the localized title format.
                            feseTitle.text = String.format(feseTitle1, rollcall)
                        }

                        println(
                            "coroutineCount-->subs->" + subjects.size + " sacount->" + sacount.size + " c->" + rollcall + " p->" + p + " "
                        )

                    }
                    // The IO block finishes only after this list has been filled and shown.
                    j3.join()
                }

            }
        }


        // Runs alongside the first load, so either list may appear first.
        loadScope.launch {
            withContext(Dispatchers.IO) {
                coroutineScope {
                    val j4: Job = launch {
                        // Subjects here come from subjectDao, filtered by std, div and year but
                        // not semester; their fields are subjectRegular and subjectCode.
                        var subjects4 = database!!.subjectDao.getSubjectsWithDivAndYearAndStd(setting.std, setting.div, setting.year)
                        var sacount4 = ArrayList<SubAndCount>()
                        for (subs in subjects4) {
                            sacount4.add(SubAndCount(subs.subjectRegular!!, subs.subjectCode, 0))
                        }
                        val rollcall2: Int
                        rollcall2 = if (setting.sem == (1).toByte()) {
                            database.studentDao.countRoll1(setting.std, setting.div, setting.year)
                        } else {
                            database.studentDao.countRoll2(setting.std, setting.div, setting.year)
                        }
                        // Counts come from noteDao and, unlike the subject list, are also filtered
                        // by semester.
                        val p2 = database.noteDao.queryDesProgress(setting.std, setting.div, setting.sem, setting.year)
                        // Replace the zero-count entries with the counted ones of the same subject code
                        for (i in 0 until sacount4.size) {
                            for (j in 0 until p2.size) {
                                // The same code-matching overlay as the first list: matched
                                // entries take the counted values, and unmatched subjects keep 0.
                                if (sacount4[i].code == p2[j].code) {
                                    sacount4[i] = p2[j]
                                }
                            }
                        }

                        withContext(Dispatchers.Main) {
                            // This adapter gets its own roll count, looked up in this coroutine
                            // the same way as in the first.
                            val adapter4 = BarAdapter(context, rollcall2, sacount4)
                            desRecycler.adapter = adapter4
                            desRecycler.layoutManager = LinearLayoutManager(context)
                            val desTitle1 = context.getString(R.string.progress_des_title)
                            desTitle.text = String.format(desTitle1, rollcall2)
                        }
                        println(
                            "coroutineCount-->subs->" + subjects4.size + " sacount->" + sacount4.size + " c->" + rollcall2 + " p->" + p2 + " "
                        )

                    }
                    j4.join()
                }

            }
        }


        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        // Cancelling here stops both loads before the views they would fill are destroyed.
        loadScope.cancel()
        super.onDestroyView()
    }

}
