package app.attendance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.adapter.DoubleRangeFilter
import app.adapter.ViewAnimator
import app.model2.AttendanceRecord
import app.model2.Setting
import app.student.StudentListFragment
import app.student.StudentViewModel
import app.subject.ui.*
import app.workingdays.GetFirstIntTask
import app.workingdays.WorkingDayDaoImpl
import app.workingdays.WorkingDayViewModel
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import `in`.zalrario.cce.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresentyAddFragment : Fragment() {
    /**
     * The record being edited or created. It starts from the "presenty_object" argument, may be
     * replaced in onActivityCreated by a lookup result or a fresh AttendanceRecord, and is filled
     * from the inputs when the user saves.
     */
    private var presentyRecord: AttendanceRecord? = null
    /**
     * Class settings from the required "std_div_presenty_add_update" argument. Its std and div
     * label the toolbar, its year picks the working-day key, and all three are copied into the
     * saved record.
     */
    private lateinit var studentYearData: Setting
    /**
     * Null until onActivityCreated or populateFields decides the mode: true once an existing
     * record fills the form, false for a new one. The save handler unwraps it with !!, so it must
     * be set before the add button's click runs.
     */
    private var updateMode: Boolean? = null
    /**
     * Optional "student_id" argument, used to look up an existing record only when no record
     * object was passed.
     */
    private var studentIdArg: String? = null
    private lateinit var attendanceViewModel: AttendanceViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var supportFragmentManager: FragmentManager
    private lateinit var monthContainer: LinearLayout
    /**
     * The chosen student's id lives in this field's tag, not its text. Saving reads the tag for
     * the record id and the text only to check for emptiness.
     */
    private lateinit var studentIdInput: EditText
    /**
     * The month fields run from June to May, and the working-day observer relies on this order.
     */
    private lateinit var juneInput: EditText
    private lateinit var julyInput: EditText
    private lateinit var augustInput: EditText
    private lateinit var septemberInput: EditText
    private lateinit var octoberInput: EditText
    private lateinit var novemberInput: EditText
    private lateinit var decemberInput: EditText
    private lateinit var januaryInput: EditText
    private lateinit var februaryInput: EditText
    private lateinit var marchInput: EditText
    private lateinit var aprilInput: EditText
    private lateinit var mayInput: EditText
    private lateinit var addButton: Button
    private lateinit var rootView: View
    private lateinit var interstitialAd: InterstitialAd

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments bundle must exist and must carry the Setting parcelable, otherwise the !!
        // throws before the view is inflated.
        arguments!!.run {
            studentYearData = getParcelable<Setting>("std_div_presenty_add_update")!!
            presentyRecord = getParcelable("presenty_object")
            studentIdArg = getString("student_id", null)
        }
        rootView = inflater.inflate(R.layout.activity_add_update_presenty, container, false)
        // Lets onCreateOptionsMenu and onOptionsItemSelected receive the toolbar menu.
        setHasOptionsMenu(true)
        toolbar = activity!!.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.title_fragment_presenty)
        toolbar.subtitle = String.format(context!!.getString(R.string.subtitle_fragment_student), studentYearData.std, studentYearData.div)
        supportFragmentManager = activity!!.supportFragmentManager
        // Calling the factory's create directly builds a new instance each time the view is
        // created. It is not taken from a ViewModelStore kept by the activity.
        val presentyViewModelFactory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(AttendanceViewModel::class.java) as AttendanceViewModel
        attendanceViewModel = presentyViewModelFactory
        studentIdInput = rootView.findViewById(R.id.presenty_student_id)
        juneInput = rootView.findViewById(R.id.presenty_jun)
        julyInput = rootView.findViewById(R.id.presenty_jul)
        augustInput = rootView.findViewById(R.id.presenty_aug)
        septemberInput = rootView.findViewById(R.id.presenty_sep)
        octoberInput = rootView.findViewById(R.id.presenty_oct)
        novemberInput = rootView.findViewById(R.id.presenty_nov)
        decemberInput = rootView.findViewById(R.id.presenty_dec)
        januaryInput = rootView.findViewById(R.id.presenty_jan)
        februaryInput = rootView.findViewById(R.id.presenty_feb)
        marchInput = rootView.findViewById(R.id.presenty_mar)
        aprilInput = rootView.findViewById(R.id.presenty_apr)
        mayInput = rootView.findViewById(R.id.presenty_may)
        monthContainer = rootView.findViewById(R.id.presenty_container_ll)
        interstitialAd = InterstitialAd(context)
        loadInterstitialAd(interstitialAd, context!!)
        // Index i in this list lines up with index i of the workingDays list built in the
        // observer, so both lists must keep June-first order.
        val months = listOf(juneInput, julyInput, augustInput, septemberInput, octoberInput, novemberInput, decemberInput, januaryInput, februaryInput, marchInput, aprilInput, mayInput)
        val workingDayViewModelFactory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(WorkingDayViewModel::class.java) as WorkingDayViewModel
        // Working days are keyed by "year" plus the settings year, so year 2 gives "year2". Each
        // emission relabels the helper texts and resets the input limits.
        workingDayViewModelFactory.getWorkingDay("year${studentYearData.year}").observe(viewLifecycleOwner,
                Observer {
                    println("alex-->$it")
                    // A null emission, meaning no row for this year, leaves the helper texts and
                    // filters as they were.
                    it?.let {
                        val workingDays = listOf(it.jun, it.jul, it.aug, it.sep, it.oct, it.nov, it.dec, it.jan, it.feb, it.mar, it.apr, it.may)
                        months.forEachIndexed { index, editText ->
                            (editText.parent.parent as TextInputLayout).helperText =
                                    "${resources.getString(R.string.title_fragment_workingDays)}: ${workingDays[index]?.toString() ?: "-"}"
                            // For example, a jun value of 22.0 gives the June field the helper
                            // text ending in "22.0" and a DoubleRangeFilter(0.0, 22.0). A null
                            // month shows "-" and gets 0.0 as its maximum.
                            val max = workingDays[index] ?: 0.0
                            (months[index]).filters = arrayOf(DoubleRangeFilter(0.0, max))
                        }
                    }
                })
        val threeButtons = rootView.findViewById<View>(R.id.presenty_items_three_buttons)
        addButton = threeButtons.findViewById<MaterialButton>(R.id.items_three_buttons_ok)
        val clearButton = threeButtons.findViewById<MaterialButton>(R.id.items_three_buttons_clear)
        val cancelButton = threeButtons.findViewById<MaterialButton>(R.id.items_three_buttons_cancel)
        // Clear and cancel share one listener class chosen by an action code. The OK button only
        // gets its listener in onActivityCreated.
        clearButton.setOnClickListener(Companion.ButtonActionListener(0, this))
        cancelButton.setOnClickListener(Companion.ButtonActionListener(1, this))
        // Each direct child of the month container is animated with its own index and the total
        // child count.
        for (i in 0 until monthContainer.childCount) {
            val child = monthContainer.getChildAt(i)
            ViewAnimator(i, 0, 200, monthContainer.childCount, 3, 2).animate(child)
        }
        activity!!.findViewById<FloatingActionButton>(R.id.activity_fab).hide()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first snackbar goes to StudentSnackbarObserver together with a student count for the
        // class in the saved settings.
        showSnackbar(context!!, rootView, getString(R.string.snackbar_add_student)).also { snackbar ->
            val studentFragment = StudentListFragment()
            // These class settings are read separately from studentYearData. A sem value of 1
            // selects countWithRoll1, and any other value selects countWithRoll2.
            val settings = loadClassSettings(context!!)
            val viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(StudentViewModel::class.java)
            (if (settings.sem.toInt() == 1) viewModel.countWithRoll1(settings.std, settings.div, settings.year) else viewModel.countWithRoll2(settings.std, settings.div, settings.year)).observe(viewLifecycleOwner, StudentSnackbarObserver(this, snackbar, settings, studentFragment))
        }
        showSnackbar(context!!, rootView, getString(R.string.snackbar_add_presenty)).also { snackbar ->
            val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(WorkingDayViewModel::class.java) as WorkingDayViewModel
            val wd = "year${studentYearData.year}"
            // Observes how many working-day rows are stored for this year
            val workingDayDao = viewModelFactory.repository.workingDayDao as WorkingDayDaoImpl
            // A raw Room query that counts the tWorkingDays rows whose id equals the year key,
            // bound as parameter 1.
            val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tWorkingDays WHERE id=?", 1)
            countQuery.bindString(1, wd)
            // createLiveData reruns GetFirstIntTask whenever tWorkingDays changes, outside a
            // transaction. SnackbarObserver therefore receives a fresh count after every write to
            // that table.
            workingDayDao.database.invalidationTracker.createLiveData(arrayOf("tWorkingDays"), false, GetFirstIntTask(workingDayDao, countQuery))
                    .observe(viewLifecycleOwner, SnackbarObserver(this, snackbar))
        }
    }

    /**
     * Inflates add_menu, then removes the fragment_add and action_settings ids from the toolbar's
     * own menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        toolbar.menu.removeItem(R.id.fragment_add)
        toolbar.menu.removeItem(R.id.action_settings)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Selecting the add item is consumed with no action and still returns true.
            R.id.fragment_add -> {
            }
            // Saving from the menu runs the same path as the add button, so it depends on the
            // listener set in onActivityCreated.
            R.id.fragment_save -> addButton.performClick()
            R.id.fragment_help -> showHelpDialog(context!!, R.string.help_attendance_add)
            else -> return false
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val studentIdDropdown = DropdownPicker(context!!, studentIdInput, this)
        studentIdDropdown.showStudentList(studentYearData.std, studentYearData.div, studentYearData.sem, studentYearData.year)
        // There are three cases. A passed record is edited at once. A passed student id alone is
        // looked up and edited if found. With neither, a blank new record is prepared.
        if (presentyRecord != null) {
            populateFields()
        } else {
            studentIdArg?.let {
                // Any emission replaces presentyRecord. If the lookup emits null, the record
                // becomes null and populateFields does nothing.
                attendanceViewModel.findById(it).observe(viewLifecycleOwner, Observer { std ->
                    presentyRecord = std
                    populateFields()
                })
                // This runs right after the observer is registered, before a lookup result would
                // normally arrive. It locks the id field to the argument and prepares a new record
                // with updateMode false. A later non-null result replaces both through
                // populateFields.
                if (presentyRecord == null) {
                    studentIdInput.run {
                        isEnabled = false
                        tag = studentIdArg
                        studentIdDropdown.showStudentName(it)
                    }
                    presentyRecord = AttendanceRecord()
                    updateMode = false
                }
            } ?: run {
                presentyRecord = AttendanceRecord()
                updateMode = false
            }
        }
        // Checks for duplicates only while the id field is enabled, which means new entries, and
        // only once a tag has been set.
        studentIdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (studentIdInput.isEnabled && studentIdInput.tag != null) {
                    attendanceViewModel.findById(studentIdInput.tag.toString())
                            .observe(viewLifecycleOwner, Observer { if (it != null) showCustomToast("Already added!", context!!, 3) })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        addButton.setOnClickListener {
            // The save work runs inside the Runnable handed to showInterstitialAd, together with
            // the loaded ad.
            showInterstitialAd(context!!, object : Runnable {
                override fun run() {
                    // Recreates an empty record if a lookup result cleared it earlier.
                    if (presentyRecord == null) presentyRecord = AttendanceRecord()
                    val studentData = presentyRecord!!
                    // Throws if neither onActivityCreated nor populateFields has set the mode.
                    val update = updateMode!!
                    val returnIntent = Intent()
                    // With an empty student field nothing is written, and the activity result is
                    // RESULT_CANCELED.
                    if (TextUtils.isEmpty(studentIdInput.text)) {
                        activity!!.setResult(Activity.RESULT_CANCELED, returnIntent)
                    } else {
                        with(studentData) {
                            std = studentYearData.std
                            div = studentYearData.div
                            year = studentYearData.year
                            // The id comes from the field's tag rather than its visible text.
                            id = studentIdInput.tag.toString()
                            // Blank or non-numeric text becomes null. For example, "" gives null
                            // and "21.5" gives 21.5.
                            jun = juneInput.text.toString().toDoubleOrNull()
                            jul = julyInput.text.toString().toDoubleOrNull()
                            aug = augustInput.text.toString().toDoubleOrNull()
                            sep = septemberInput.text.toString().toDoubleOrNull()
                            oct = octoberInput.text.toString().toDoubleOrNull()
                            nov = novemberInput.text.toString().toDoubleOrNull()
                            dec = decemberInput.text.toString().toDoubleOrNull()
                            jan = januaryInput.text.toString().toDoubleOrNull()
                            feb = februaryInput.text.toString().toDoubleOrNull()
                            mar = marchInput.text.toString().toDoubleOrNull()
                            apr = aprilInput.text.toString().toDoubleOrNull()
                            may = mayInput.text.toString().toDoubleOrNull()
                            if (update) {
                                attendanceViewModel.run {
                                    // The write is launched on the IO dispatcher in the view
                                    // model's scope. The toast and result are set without waiting
                                    // for it to finish.
                                    viewModelScope.launch(Dispatchers.IO) { attendanceViewModel.update(studentData) }
                                    showCustomToast("Presenty updated..!", context!!)
                                    activity!!.setResult(Activity.RESULT_OK, returnIntent)
                                }
                            } else {
                                attendanceViewModel.run {
                                    // An insert follows the same pattern as the update above.
                                    viewModelScope.launch(Dispatchers.IO) { attendanceViewModel.insert(studentData) }
                                    showCustomToast("Presenty Saved..!", context!!)
                                    activity!!.setResult(Activity.RESULT_OK, returnIntent)
                                }
                            }
                        }
                    }
                    // The activity finishes in every path: updated, inserted or cancelled.
                    activity!!.finish()
                }
            }, interstitialAd)
        }
    }

    /**
     * Null becomes empty text, so missing months show blank fields. A value of 20.0 shows "20.0".
     */
    private fun Double?.formatValue(): CharSequence = this?.run { toString() } ?: ""
    /**
     * Fills the form from presentyRecord and switches to update mode. It does nothing when the
     * record is null.
     */
    private fun populateFields() {
        presentyRecord?.run {
            studentIdInput.run {
                // Disabling the field also turns off the duplicate check in the TextWatcher, which
                // only runs while the field is enabled.
                isEnabled = false
                DropdownPicker(context!!, studentIdInput, this@PresentyAddFragment).showStudentName(presentyRecord!!.id)
                tag = presentyRecord!!.id
            }
            juneInput.setText(jun.formatValue())
            julyInput.setText(jul.formatValue())
            augustInput.setText(aug.formatValue())
            septemberInput.setText(sep.formatValue())
            octoberInput.setText(oct.formatValue())
            novemberInput.setText(nov.formatValue())
            decemberInput.setText(dec.formatValue())
            januaryInput.setText(jan.formatValue())
            februaryInput.setText(feb.formatValue())
            marchInput.setText(mar.formatValue())
            aprilInput.setText(apr.formatValue())
            mayInput.setText(may.formatValue())
            // The OK button is relabelled to show that saving will update the record.
            addButton.setText(getString(R.string.update_bottom_buttom))
            updateMode = true
        }
    }

    /**
     * Adds f into container_main under the given tag and commits. Nothing is removed, so the
     * current fragment stays in the container.
     */
    fun replaceFragment(f: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.container_main, f, tag)
        }.commit()
    }

    companion object {
        // action 0 clears every month input, action 1 closes the screen
        private class ButtonActionListener(val action: Int, private val fragment: PresentyAddFragment) : View.OnClickListener {
            override fun onClick(v: View?) {
                when (action) {
                    0 -> {
                        fragment.juneInput.setText("")
                        fragment.julyInput.setText("")
                        fragment.augustInput.setText("")
                        fragment.septemberInput.setText("")
                        fragment.octoberInput.setText("")
                        fragment.novemberInput.setText("")
                        fragment.decemberInput.setText("")
                        fragment.januaryInput.setText("")
                        fragment.februaryInput.setText("")
                        fragment.marchInput.setText("")
                        fragment.aprilInput.setText("")
                        fragment.mayInput.setText("")
                    }
                    // Finishes the host activity without setting a result.
                    1 -> fragment.activity!!.finish()
                    else -> throw IllegalStateException()
                }
            }
        }
    }
}
