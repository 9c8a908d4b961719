/*
 * Shows the subjects of one class and division in a list, under a header row built from the
 * academic year, class and division in the Setting passed as argument "yssds". onCreateView joins
 * the header and subject adapters into one list, then 100 ms later starts a coroutine. That
 * coroutine checks on the main thread whether any subjects are stored, feeds the
 * PeldevanViewModel's vishays into a SubjectBatchObserver if none are, then keeps the subject
 * adapter in step with the stored list. onDestroyView removes the pending post and cancels the
 * coroutine.
 */
package app.subject

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HeadAdapter
import app.model2.Setting
import app.model2.Subject
import app.subject.ui.getAcademicYear
import app.subject.ui.showHelpDialog
import app.peldevan.PeldevanViewModel
import `in`.zalrario.cce.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubjectFragment : Fragment() {
    var subjectListViewModel: SubjectViewModel? = null
    var subjectViewModel: PeldevanViewModel? = null
    var concatAdapter: ConcatAdapter? = null
    lateinit var subjectAdapter: SubjectAdapter
    lateinit var headAdapter: HeadAdapter
    lateinit var toolbar: Toolbar
    /**
     * Replaced in onCreateView by the "yssds" parcelable, which may be null; every later args!!
     * then throws.
     */
    var args: Setting? = Setting()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can cancel a GlobalScope coroutine, which no lifecycle cancels on its
     * own.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        // toolbar is lateinit and set in onCreateView, so this throws if the menu is built before
        // the view.
        toolbar.menu.removeItem(R.id.fragment_add)
        toolbar.menu.removeItem(R.id.fragment_save)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        args = arguments!!.getParcelable("yssds")
        // This starting value is never read, because the coroutine assigns addSubject before
        // reading it.
        var addSubject = arguments!!.getBoolean("add_subject")
        val view = inflater.inflate(R.layout.fragment_recyclerview, container, false)
        toolbar = activity!!.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.title_fragment_subject)
        toolbar.subtitle = String.format(context!!.getString(R.string.class_div), args!!.std, args!!.div)
        val fragmentManager = activity!!.supportFragmentManager
        setHasOptionsMenu(true)
        subjectListViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity!!.application)).get(SubjectViewModel::class.java)
        subjectViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity!!.application)).get(PeldevanViewModel::class.java)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_fragment)
        recyclerView.layoutManager = LinearLayoutManager(context)
        subjectAdapter = SubjectAdapter(context!!, this)
        headAdapter = HeadAdapter(context!!)
        val text = context!!.getString(R.string.class_div_text)
        val txt2 = String.format(text, args!!.std, args!!.div)
        val acyear = getAcademicYear(args!!.year)
        val txt3 =
            String.format(context!!.getString(R.string.report_year_3), acyear)
        // One header string: the year text, a space, then the class and division text.
        headAdapter.setItems(listOf("$txt3 $txt2"))
        val adapters = listOf(headAdapter, subjectAdapter)
        // The header adapter comes first in the list, so its row sits above the subjects.
        concatAdapter = ConcatAdapter( adapters)
        recyclerView.adapter = concatAdapter
        // The block runs on the main looper after 100 ms, and only if onDestroyView has not
        // removed it first.
        handler.postDelayed({
            loadJob = GlobalScope.launch {
                // Decide whether subjects still have to be added for this class
                val storedEmpty = CompletableDeferred<Boolean>()
                // LiveData.observe must be called on the main thread, so each step launches on
                // Dispatchers.Main.
                val addBoolJob = launch(Dispatchers.Main) {
                    subjectListViewModel!!.getSubjects(args!!.std, args!!.div, args!!.year)
                        .observe(viewLifecycleOwner, { t ->
                            addSubject = t.isEmpty()
                            // A CompletableDeferred completes only once, so later emissions change
                            // addSubject but not the awaited value.
                            storedEmpty.complete(addSubject)
                            println(addSubject)
                        })

                }
                // This join returns once the observer is registered; the await below is what waits
                // for the first list.
                addBoolJob.join()
                addSubject = storedEmpty.await()
                val addStdJob = launch(Dispatchers.Main) {
                    // Holds whether the stored list was empty when it was first loaded.
                    if (addSubject) {
                        val subjectsList = ArrayList<Subject>()
                        // Each run gets a new empty list, which the observer fills for this std,
                        // year and div.
                        subjectViewModel!!.vishays.observe(
                            viewLifecycleOwner,
                            SubjectBatchObserver(this@SubjectFragment, subjectsList, args!!.std, args!!.year, args!!.div))
                    }
                }
                addStdJob.join()
                val showSubjectJob = launch(Dispatchers.Main) {
                    // This second observer stays active, so rows stored by the batch observer also
                    // reach the adapter.
                    subjectListViewModel!!.getSubjects(args!!.std, args!!.div, args!!.year)
                        .observe(viewLifecycleOwner, { t ->
                            if (t != null) {
                                // The whole list is replaced, so notifyDataSetChanged redraws
                                // every subject row.
                                subjectAdapter.subjects = t
                                subjectAdapter.notifyDataSetChanged()
                                println("subjects->$t")
                            }
                        })
                }
                showSubjectJob.join()
            }
        }, 100)



        return view
    }

    override fun onDestroyView() {
        // Removes the delayed block before it runs, since reading viewLifecycleOwner after the
        // view is destroyed throws.
        handler.removeCallbacksAndMessages(null)
        loadJob?.cancel()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.fragment_help -> {
                showHelpDialog(context!!,R.string.help_subject)
                // Returning true marks the help item as handled; other ids return false to other
                // handlers.
                true
            }
            else -> false
        }

    }


}
