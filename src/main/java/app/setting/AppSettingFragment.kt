/*
 * Shows and edits per-page print layout settings (four margins and four on/off columns) for up to
 * ten report pages, kept as JSON in the app's files directory, and exports the whole database as a
 * backup document. On first view the settings file is seeded from a bundled asset, and
 * loadPageSettings fills the widgets from page1. Changing the page spinner refills them from the
 * view model's report list. Any widget edit clears settingsUnchanged. The save path writes the
 * current values into that page's JSON entry only when the flag is cleared, then replaces the
 * fragment with a fresh instance. The backup path asks the system for a document; getRoomContent
 * serialises every table to JSON, sEncipher shifts it, and onActivityResult writes the bytes to
 * the chosen URI.
 */
package app.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.report.Report
import app.report.ReportViewModel
import app.subject.ui.showConfirmDialogAlt
import app.subject.ui.showCustomToast
import app.subject.ui.showHelpDialog
import `in`.zalrario.cce.R
import `in`.zalrario.cce.database.CCEDatabase
import `in`.zalrario.cce.utility.CustomNumberPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class AppSettingFragment : Fragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var supportFragmentManager: FragmentManager

    /**
     * Margin pickers for the four sides, each limited to 0 to 35 in onCreateView.
     */
    private lateinit var spinLeft: CustomNumberPicker
    private lateinit var spinRight: CustomNumberPicker
    private lateinit var spinTop: CustomNumberPicker
    private lateinit var spinBottom: CustomNumberPicker
    /**
     * Page selector running 1 to 10; its value minus one indexes reportList, and its value forms
     * the "pageN" key used in the settings file.
     */
    lateinit var spinPage: CustomNumberPicker
    private lateinit var switchGender: SwitchCompat
    private lateinit var switchCast: SwitchCompat
    private lateinit var switchAttendance: SwitchCompat
    private lateinit var switchTotal: SwitchCompat
    private lateinit var saveButton: Button
    private lateinit var resetButton: Button
    private lateinit var saveSettingButton: Button

    /**
     * Dirty flag shared by the widget listeners and the save handler. It starts true, and every
     * spinner or switch change sets it false. The save handler resets it to true after either
     * writing or reporting "Already up to date!".
     */
    private var settingsUnchanged: Boolean = true
    /**
     * Created in onCreateView and read there with !!, so it must be set before any observer or
     * listener runs. The save and load paths fetch the view model again from
     * ViewModelProvider(this), which returns the same instance for this fragment.
     */
    private var settingsViewModel: ReportViewModel? = null

    // Moves two character ranges to high code points so the backup is not stored as plain text.
    private fun sEncipher(input: String): String {
        var output = input
        // Each pass replaces every occurrence of one source character (n minus 37696) with n, so
        // the 115 values of n shift a contiguous block of 115 code points up by 37696. The whole
        // string is rescanned once per character, 230 scans across both loops.
        for (n in 40000..40114) {
            val c1 = n.toChar()
            val c2 = (n - 37696).toChar()
            output = output.replace(c2, c1)
        }
        // The second block is shifted up by 40468. Neither block's targets fall inside the other
        // block's sources, so no character is moved twice, whatever the loop order.
        for (n in 40500..40614) {
            val c1 = n.toChar()
            val c2 = (n - 40468).toChar()
            output = output.replace(c2, c1)
        }
        return output
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.activity_setting, container, false)
        // The toolbar is looked up in the host activity rather than in this fragment's layout, and
        // onCreateOptionsMenu later edits its menu through this field.
        toolbar = activity!!.findViewById(R.id.toolbar)
        toolbar.title = this.resources.getString(R.string.title_fragment_report_setting)
        toolbar.subtitle = this.resources.getString(R.string.subTitle_fragment_report_setting)
        supportFragmentManager = activity!!.supportFragmentManager
        settingsViewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)

        spinTop = rootView.findViewById(R.id.setting_spinner_top)
        spinRight = rootView.findViewById(R.id.setting_spinner_right)
        spinBottom = rootView.findViewById(R.id.setting_spinner_bottom)
        spinLeft = rootView.findViewById(R.id.setting_spinner_left)
        spinPage = rootView.findViewById(R.id.setting_spinner_page)
        switchGender = rootView.findViewById(R.id.setting_switch_gender)
        switchCast = rootView.findViewById(R.id.setting_switch_cast)
        switchAttendance = rootView.findViewById(R.id.setting_switch_attendance)
        switchTotal = rootView.findViewById(R.id.setting_switch_total)

        saveButton = rootView.findViewById(R.id.setting_take_backup_button)
        saveSettingButton = rootView.findViewById(R.id.setting_save_button)
        resetButton = rootView.findViewById(R.id.setting_take_reset)

        // The four margin pickers share a 0 to 35 range, and each value change marks the settings
        // dirty.
        val spinList = listOf(spinTop, spinRight, spinBottom, spinLeft)
        for (spin in spinList) {
            spin.minValue = 0
            spin.maxValue = 35
            // Shifts each picker's view down by 2 pixels; this is a layout offset only and does
            // not change the picker value.
            spin.offsetTopAndBottom(2)
            spin.setOnValueChangedListener { _, _, _ ->
                settingsUnchanged = false
            }
        }
        val switchList = listOf(
            switchAttendance, switchCast, switchGender, switchTotal
        )
        // Switch toggles also mark the settings dirty, whether the user makes them or code sets
        // isChecked to a different state.
        for (switch in switchList) {
            switch.setOnCheckedChangeListener { _, _ ->
                settingsUnchanged = false
            }
        }
        // Page numbers run 1 to 10, so list lookups below use value minus one and JSON keys run
        // page1 to page10.
        spinPage.minValue = 1
        spinPage.maxValue = 10
        // Path of the settings JSON file itself. The same name is rebuilt in the save handler and
        // in loadPageSettings, so all three must agree.
        val currDir = File(context!!.filesDir, "setting-margin.json")

        // First run only: the bundled asset is copied into the files directory. Without this, the
        // save path would skip writing and loadPageSettings would fall back to a default Report.
        if (!currDir.exists()) {
            val bytes = context!!.assets.open("report-data.json").bufferedReader().use { it.readText() }
            writeSettingsFile(bytes, currDir)

        }

        // Shows the label and type of the selected page whenever reportList emits; with spinPage
        // at its minimum of 1 this reads list index 0. It does not touch the margins or switches,
        // which loadPageSettings fills from the file.
        settingsViewModel!!.reportList.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                val listA = list[spinPage.value - 1]
                val pageDetail = rootView.findViewById<TextView>(R.id.setting_page_detail)
                pageDetail.text = listA.detail
                val pageNo = rootView.findViewById<TextView>(R.id.setting_page_report_no)
                pageNo.text = listA.type
            }
        })
        // When the user picks another page, the widgets are refilled from that page's Report in
        // the view model list, not from the settings file. Switch changes made here also mark the
        // settings dirty through their listeners.
        spinPage.setOnValueChangedListener { _, _, _ ->
            settingsViewModel!!.reportList.observe(viewLifecycleOwner, Observer { list ->
                if (list != null) {
                    val listA = list[spinPage.value - 1]
                    val pageDetail = rootView.findViewById<TextView>(R.id.setting_page_detail)
                    pageDetail.text = listA.detail
                    spinLeft.value = listA.left
                    spinTop.value = listA.top
                    spinRight.value = listA.right
                    spinBottom.value = listA.bottom
                    val pageNo = rootView.findViewById<TextView>(R.id.setting_page_report_no)
                    pageNo.text = listA.type
                    switchAttendance.isChecked = listA.attendance
                    switchCast.isChecked = listA.cast
                    switchGender.isChecked = listA.gender
                    switchTotal.isChecked = listA.percent
                }
            })
        }


        // Applies the light font to every switch. On click, it toasts the switch's new state,
        // because a compound button toggles before its click listener runs.
        val switchListTest = listOf(switchAttendance, switchTotal, switchCast, switchGender)
        val poppinsLight = ResourcesCompat.getFont(context!!, R.font.poppins_light)
        for (switch in switchListTest) {
            switch.typeface = poppinsLight
            switch.setOnClickListener {
                showCustomToast(switch.isChecked.toString(), context!!)
            }
        }
        // Opens the system create-document picker for a plain-text file. Request code 123 is
        // matched in onActivityResult, which does the actual export.
        saveButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TITLE, "CCE_Backup_2020")
            startActivityForResult(intent, 123)

        }
        // Asks for confirmation before resetting. The dialog is handed a ReportLoader built on
        // this fragment, and what proceeding does is decided by those helpers.
        resetButton.setOnClickListener {
            showConfirmDialogAlt(
                context!!,
                ReportLoader(this),
                "Reset Setting",
                "Are you sure? This will reset all printing setting to default.",
                true, "Cancel", "Proceed", getString(R.string.cancelled),
                true, getString(R.string.confirmed), false
            ).show()
        }

        // Collects the current widget values into a Report and writes them into the selected
        // page's entry of the settings file. For example, with spinPage at 3 the key is "page3",
        // and reportData.page3 gets left, right, top, bottom and the four flags.
        saveSettingButton.setOnClickListener {
            val vm = ViewModelProvider(this)[ReportViewModel::class.java]
            val report = Report()
            report.left = spinLeft.value
            report.right = spinRight.value
            report.top = spinTop.value
            report.bottom = spinBottom.value
            report.gender = switchGender.isChecked
            report.cast = switchCast.isChecked
            report.attendance = switchAttendance.isChecked
            report.percent = switchTotal.isChecked
            val pageNo = "page${spinPage.value}"
            val fullPath = File(vm.context.filesDir, "setting-margin.json")

            // Nothing is written when the file is missing, or when no widget has changed since the
            // last save or recreate.
            if (fullPath.exists()) {
                if (!settingsUnchanged) {
                    val bytes = fullPath.bufferedReader().use { it.readText() }
                    // getJSONObject throws JSONException if reportData or the page key is absent.
                    // That happens before the output stream is opened, so the file is left
                    // untouched.
                    val jsonString = JSONObject(bytes)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("left", report.left)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("right", report.right)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("top", report.top)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("bottom", report.bottom)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("gender", report.gender)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("cast", report.cast)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("attendance", report.attendance)
                    jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("percent", report.percent)
                    // put returns the object it was called on, so pageSheet and reportData are the
                    // objects already edited above. The file is then rewritten whole from a new
                    // root holding reportData.
                    val pageSheet = jsonString.getJSONObject("reportData").getJSONObject(pageNo).put("left", report.left)
                    val reportData = jsonString.getJSONObject("reportData").put(pageNo, pageSheet)
                    val settingsJson = JSONObject().put("reportData", reportData)
                    val outBytes: ByteArray = settingsJson.toString().toByteArray()
                    // FileOutputStream truncates the file before the copy, so the new JSON
                    // replaces the old content entirely.
                    ByteArrayInputStream(outBytes).use { objInStream ->
                        FileOutputStream(fullPath).use { objOutStream ->
                            objInStream.copyTo(objOutStream)
                        }
                    }
                    showCustomToast("Data Updated! Page:$pageNo", vm.context)
                } else {
                    showCustomToast("Already up to date!", vm.context, 3)
                }
            }

            // Resets the flag so the next save is skipped until another edit is made.
            if (!settingsUnchanged) {
                settingsUnchanged = true
            }

            // Replaces this fragment with a fresh instance under this fragment's id, so the new
            // view reloads page1 from the file just written.
            val toFragment = AppSettingFragment()
            supportFragmentManager.beginTransaction().replace(id, toFragment, "app-setting-fragment").commit()
        }
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Inflates the shared menu, then removes its add item from the toolbar's menu, since this
     * screen does not handle it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        toolbar.menu.removeItem(R.id.fragment_add)
    }

    /**
     * The save action runs the same handler as the save button, so both paths share the dirty
     * check and the fragment recreation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.fragment_save -> {
                saveSettingButton.performClick()
                return true
            }
            R.id.fragment_help -> {
                showHelpDialog(context!!, R.string.help_page_setting)
                return true
            }
            else -> return false
        }
    }

    /**
     * Runs after onCreateView, so all widgets exist. page1 is loaded because spinPage starts at
     * its minimum of 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadPageSettings("page1")
    }

    /**
     * Fills the widgets for one page key such as "page1" from the settings file. It starts from a
     * new Report, whose defaults are kept for any margin that is not an integer, and for every
     * field when the file is missing.
     */
    fun loadPageSettings(page: String) {
        Report().run {
            val vm = ViewModelProvider(this@AppSettingFragment)[ReportViewModel::class.java]
            val fileName = "setting-margin.json"
            val fullPath = File(vm.context.filesDir, fileName)
            var pageSheet = this

            if (fullPath.exists()) {
                val bytes = fullPath.bufferedReader().use { it.readText() }
                val jsonString = JSONObject(bytes)
                // Each margin is read as text and parsed, so a stored 12 or "12" both give 12. A
                // non-numeric value gives null and leaves the Report default, while a missing key
                // makes get throw JSONException.
                val left = jsonString.getJSONObject("reportData").getJSONObject(page).get("left").toString().toIntOrNull()
                val right = jsonString.getJSONObject("reportData").getJSONObject(page).get("right").toString().toIntOrNull()
                val top = jsonString.getJSONObject("reportData").getJSONObject(page).get("top").toString().toIntOrNull()
                val bottom = jsonString.getJSONObject("reportData").getJSONObject(page).get("bottom").toString().toIntOrNull()
                left?.let { pageSheet.left = it }
                right?.let { pageSheet.right = it }
                top?.let { pageSheet.top = it }
                bottom?.let { pageSheet.bottom = it }
                // The flags are passed as text to the view model's isNotFalse, so stored booleans
                // and strings go through the same check.
                pageSheet.gender = vm.isNotFalse(jsonString.getJSONObject("reportData").getJSONObject(page).get("gender").toString())
                pageSheet.cast = vm.isNotFalse(jsonString.getJSONObject("reportData").getJSONObject(page).get("cast").toString())
                pageSheet.attendance = vm.isNotFalse(jsonString.getJSONObject("reportData").getJSONObject(page).get("attendance").toString())
                pageSheet.percent = vm.isNotFalse(jsonString.getJSONObject("reportData").getJSONObject(page).get("percent").toString())
            }

            // The widgets are set through a LiveData that already holds the Report. Its single
            // observer receives that value once the view lifecycle is at least started.
            MutableLiveData<Report>(pageSheet).observe(viewLifecycleOwner, Observer {
                spinLeft.value = it.left
                spinRight.value = it.right
                spinTop.value = it.top
                spinBottom.value = it.bottom
                switchGender.isChecked = it.gender
                switchCast.isChecked = it.cast
                switchAttendance.isChecked = it.attendance
                switchTotal.isChecked = it.percent
            })
        }
    }
    /**
     * Serialises every table of the database into one JSON object. Its keys name the tables, and
     * its values are arrays of row objects with short field names. It runs on the IO dispatcher
     * and must be called from a coroutine; context!! requires the fragment to still be attached
     * when it runs.
     */
    suspend fun getRoomContent(): String {
        return withContext(Dispatchers.IO) {
            // The result of getInstance is asserted non-null. Each DAO call returns a collection
            // that is iterated below.
            val database = CCEDatabase.getInstance(context!!)!!
            val talviviaDao = database.entryDao.getAll()
            val teacherDao = database.teacherDao.getAll()
            val castDao = database.castDao.getAll()
            val defaultDao = database.defaultDao.getAll()
            val dropDao = database.velriLinDao.getAll()
            val evaluationDao = database.evaluationDao.findAll()
            val genderDao = database.genderDao.getAll()
            val noteDao = database.noteDao.getAllNotes()
            val dayDao = database.attendanceDao.getAll()
            val schoolDao = database.schoolDao.getAllSchools()
            val stdDao = database.stdDao.getAllStds()
            val studentDao = database.studentDao.getAll()
            val subjectDao = database.subjectDao.allSubjects()
            val peldevanDao = database.peldevanDao.getAllPeldevan()
            val workDao = database.workingDayDao.getAllWorkingDays()

            val talviviaArray = JSONArray()
            val teacherArray = JSONArray()
            val castArray = JSONArray()
            val defaultArray = JSONArray()
            val dropArray = JSONArray()
            val evaluationArray = JSONArray()
            val genderArray = JSONArray()
            val noteArray = JSONArray()
            val dayArray = JSONArray()
            val schoolArray = JSONArray()
            val stdArray = JSONArray()
            val studentArray = JSONArray()
            val subjectArray = JSONArray()
            val peldevanArray = JSONArray()
            val workArray = JSONArray()

            // Each row becomes one object. A JSONException from a put is printed and the partly
            // filled object is still added, so one bad value neither drops the row nor stops the
            // export.
            for (i in talviviaDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("classId", i.stdDivId)
                    jsonObj.put("year", i.year)
                    jsonObj.put("sem", i.sem)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("sub", i.subjectId)
                    jsonObj.put("fe1", i.fe1)
                    jsonObj.put("fe2", i.fe2)
                    jsonObj.put("fe3", i.fe3)
                    jsonObj.put("fe4", i.fe4)
                    jsonObj.put("fe5", i.fe5)
                    jsonObj.put("fe6", i.fe6)
                    jsonObj.put("fe7", i.fe7)
                    jsonObj.put("fe8", i.fe8)
                    jsonObj.put("se1", i.se1)
                    jsonObj.put("se2", i.se2)
                    jsonObj.put("se3", i.se3)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                talviviaArray.put(jsonObj)
            }
            for (i in teacherDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("name", i.name)
                    jsonObj.put("year", i.year)
                    jsonObj.put("gender", i.gender)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                teacherArray.put(jsonObj)
            }
            for (i in castDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("code", i.castCode)
                    jsonObj.put("label", i.castLabel)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                castArray.put(jsonObj)
            }
            for (i in defaultDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("medium", i.medium)
                    jsonObj.put("address", i.address)
                    jsonObj.put("fWork", i.fatherWork)
                    jsonObj.put("mWork", i.motherWork)
                    jsonObj.put("cast", i.cast)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                defaultArray.put(jsonObj)
            }
            for (i in dropDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("std", i.std)
                    jsonObj.put("sem", i.sem)
                    jsonObj.put("sub", i.subjectId)
                    jsonObj.put("note", i.velriLin)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dropArray.put(jsonObj)
            }
            for (i in evaluationDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("year", i.year)
                    jsonObj.put("sem", i.sem)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("sub", i.subjectId)
                    jsonObj.put("stuId", i.studentId)
                    jsonObj.put("fe1", i.fe1)
                    jsonObj.put("fe2", i.fe2)
                    jsonObj.put("fe3", i.fe3)
                    jsonObj.put("fe4", i.fe4)
                    jsonObj.put("fe5", i.fe5)
                    jsonObj.put("fe6", i.fe6)
                    jsonObj.put("fe7", i.fe7)
                    jsonObj.put("fe8", i.fe8)
                    jsonObj.put("se1", i.se1)
                    jsonObj.put("se2", i.se2)
                    jsonObj.put("se3", i.se3)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                evaluationArray.put(jsonObj)
            }
            for (i in genderDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("code", i.genderCode)
                    jsonObj.put("label", i.genderLabel)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                genderArray.put(jsonObj)
            }
            for (i in noteDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("year", i.year)
                    jsonObj.put("sem", i.sem)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("stuId", i.studentId)
                    jsonObj.put("sub", i.subjectId)
                    jsonObj.put("note", i.note)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                noteArray.put(jsonObj)
            }
            for (i in dayDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("year", i.year)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("jun", i.jun)
                    jsonObj.put("jul", i.jul)
                    jsonObj.put("aug", i.aug)
                    jsonObj.put("sep", i.sep)
                    jsonObj.put("oct", i.oct)
                    jsonObj.put("nov", i.nov)
                    jsonObj.put("dec", i.dec)
                    jsonObj.put("jan", i.jan)
                    jsonObj.put("feb", i.feb)
                    jsonObj.put("mar", i.mar)
                    jsonObj.put("apr", i.apr)
                    jsonObj.put("may", i.may)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dayArray.put(jsonObj)
            }
            for (i in schoolDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("udise", i.udise)
                    jsonObj.put("name", i.name)
                    jsonObj.put("cluster", i.cluster)
                    jsonObj.put("bit", i.bit)
                    jsonObj.put("block", i.block)
                    jsonObj.put("district", i.district)
                    jsonObj.put("hm1", i.hm1)
                    jsonObj.put("hm2", i.hm2)
                    jsonObj.put("org", i.org)
                    jsonObj.put("motto", i.motto)
                    jsonObj.put("address", i.address)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                schoolArray.put(jsonObj)
            }
            for (i in stdDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("year", i.year)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("label", i.divLetter)
                    jsonObj.put("teacher1", i.teacher1)
                    jsonObj.put("teacher2", i.teacher2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                stdArray.put(jsonObj)
            }
            // Student rows carry the most fields, each copied as stored under a short key.
            for (i in studentDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("name", i.name)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("roll1", i.rollNoSem1)
                    jsonObj.put("roll2", i.rollNoSem2)
                    jsonObj.put("gender", i.gender)
                    jsonObj.put("cast", i.castId)
                    jsonObj.put("reg", i.regNo)
                    jsonObj.put("year", i.year)
                    jsonObj.put("fName", i.fatherName)
                    jsonObj.put("fPhone", i.fatherPhone)
                    jsonObj.put("fWork", i.fatherWork)
                    jsonObj.put("mName", i.motherName)
                    jsonObj.put("mPhone", i.motherPhone)
                    jsonObj.put("mWork", i.motherWork)
                    jsonObj.put("tongue", i.motherTongue)
                    jsonObj.put("medium", i.medium)
                    jsonObj.put("dob", i.birthDate)
                    jsonObj.put("address", i.address)
                    jsonObj.put("weight1", i.weightSem1)
                    jsonObj.put("height1", i.heightSem1)
                    jsonObj.put("weight2", i.weightSem2)
                    jsonObj.put("height2", i.heightSem2)
                    jsonObj.put("saralId", i.studentID)
                    jsonObj.put("minority", i.minority)
                    jsonObj.put("uid", i.adhaar)
                    jsonObj.put("account", i.account)
                    jsonObj.put("branch", i.branch)
                    jsonObj.put("ifsc", i.ifsc)
                    jsonObj.put("doa", i.admissionDate)
                    jsonObj.put("blood", i.bloodGroup)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                studentArray.put(jsonObj)
            }
            for (i in subjectDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("std", i.std)
                    jsonObj.put("div", i.div)
                    jsonObj.put("code", i.subjectCode)
                    jsonObj.put("fe", i.formative)
                    jsonObj.put("se", i.summative)
                    jsonObj.put("regular", i.subjectRegular)
                    jsonObj.put("long", i.subjectLong)
                    jsonObj.put("short", i.subjectShort)
                    jsonObj.put("teacher", i.teacherId)
                    jsonObj.put("applicable", i.isApplicable)
                    jsonObj.put("link", i.noteLink)
                    jsonObj.put("medium", i.noteMedium)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                subjectArray.put(jsonObj)
            }
            for (i in peldevanDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("code", i.peldevanCode)
                    jsonObj.put("regular", i.peldevanRegular)
                    jsonObj.put("long", i.peldevanLong)
                    jsonObj.put("short", i.peldevanShort)
                    jsonObj.put("cat", i.peldevanCategory)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                peldevanArray.put(jsonObj)
            }
            for (i in workDao) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("id", i.id)
                    jsonObj.put("year", i.year)
                    jsonObj.put("jun", i.jun)
                    jsonObj.put("jul", i.jul)
                    jsonObj.put("aug", i.aug)
                    jsonObj.put("sep", i.sep)
                    jsonObj.put("oct", i.oct)
                    jsonObj.put("nov", i.nov)
                    jsonObj.put("dec", i.dec)
                    jsonObj.put("jan", i.jan)
                    jsonObj.put("feb", i.feb)
                    jsonObj.put("mar", i.mar)
                    jsonObj.put("apr", i.apr)
                    jsonObj.put("may", i.may)
                    jsonObj.put("cardMsg", i.cardMessage)
                    jsonObj.put("diwaliDate", i.diwaliDate)
                    jsonObj.put("resultDate", i.resultDate)
                    jsonObj.put("ageDate", i.cardAgeDate)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                workArray.put(jsonObj)
            }
            // These top-level keys define the backup's layout, so renaming one changes what a
            // backup contains.
            val resultObj = JSONObject()
            resultObj.put("talvivia", talviviaArray).toString()
            resultObj.put("teacher", teacherArray).toString()
            resultObj.put("cast", castArray).toString()
            resultObj.put("default", defaultArray).toString()
            resultObj.put("drop", dropArray).toString()
            resultObj.put("evaluation", evaluationArray).toString()
            resultObj.put("gender", genderArray).toString()
            resultObj.put("note", noteArray).toString()
            resultObj.put("attendance", dayArray).toString()
            resultObj.put("school", schoolArray).toString()
            resultObj.put("std", stdArray).toString()
            resultObj.put("student", studentArray).toString()
            resultObj.put("subject", subjectArray).toString()
            resultObj.put("peldevan", peldevanArray).toString()
            resultObj.put("work", workArray).toString()
            // This string is the value of the withContext block and so the function's result.
            resultObj.toString()
        }
    }

    /**
     * Handles the result of the create-document request started by saveButton.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var noData: Uri? = null
        // Only request code 123 with RESULT_OK exports. Any other result, including the user
        // backing out of the picker, shows "Cancelled!".
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (data == null) throw NullPointerException()
            noData = data.data
            val appContext = context!!.applicationContext
            // The coroutine starts on the main thread, the database read and file write switch to
            // IO, and the toasts after withContext run back on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    withContext(Dispatchers.IO) {
                        // The JSON is shifted by sEncipher before encoding, then written to the
                        // URI the user chose; use closes the stream even if the write fails.
                        val bytes = sEncipher(getRoomContent()).toByteArray()
                        appContext.contentResolver.openOutputStream(noData!!)!!.use { stream ->
                            stream.write(bytes)
                            stream.flush()
                        }
                    }
                    showCustomToast("file saved!", appContext)
                } catch (e: Exception) {
                    showCustomToast("error $e", appContext, 2)
                }
            }
        } else {
            showCustomToast("Cancelled!", context!!, 3)
        }
    }

    /**
     * Writes a string to a file as UTF-8, creating or overwriting it; it is used to seed the
     * settings file from the asset. FileOutputStream throws FileNotFoundException when the file
     * cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    fun writeSettingsFile(str: String, destinationDir: File) {
        val bytes: ByteArray = str.toByteArray()
        ByteArrayInputStream(bytes).use { objInStream ->
            FileOutputStream(destinationDir).use { objOutStream ->
                objInStream.copyTo(objOutStream)
            }
        }
    }
}
