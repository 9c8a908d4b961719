/*
 * Shows and saves the academic year setting. onCreateView loads the stored settings and wires the
 * buttons, and onViewCreated makes the year field open a dropdown instead of the keyboard. Both
 * Save paths call saveSettings. That method first waits for SaveSettingCoroutine2 on the IO
 * dispatcher, then reads the chosen year code from the field's tag and starts
 * PopulateYearDataCoroutine with shared view models. buildSettingJson is a standalone helper that
 * packs eight string fields into JSON.
 */
package app.setting2

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.ResourceIds
import app.model2.Setting
import app.school.SchoolViewModel
import app.std.StdViewModel
import app.subject.ui.getAcademicYear
import app.subject.ui.hideKeyboard
import app.subject.ui.loadClassSettings
import app.subject.ui.showCustomToast
import app.subject.ui.showDropdownDialog
import app.subject.ui.showHelpDialog
import app.teacher.TeacherViewModel
import com.google.android.material.button.MaterialButton
import `in`.zalrario.cce.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class YearSettingFragment: Fragment() {
    private lateinit var rootView: View
    private lateinit var toolbar: Toolbar
    /**
     * Public because PopulateYearDataCoroutine reads its year; it is assigned in onCreateView, so
     * that must run before saveSettings.
     */
    lateinit var yearSettings: Setting
    private lateinit var okButton: Button
    private lateinit var cancelButton: Button
    /**
     * Its tag, not its text, carries the year code that saveSettings reads.
     */
    lateinit var etYear: EditText
    private lateinit var progressBar: ProgressBar

    companion object {
        /**
         * Returns the eight values nested under "settingJson", for example
         * {"settingJson":{"year":"3",...}}.
         */
        fun buildSettingJson(
            threePhaseFormSettingFragment: YearSettingFragment,
            year: String,
            sem: String,
            std: String,
            div: String,
            sub: String,
            divLetter: String,
            teacher1: String,
            teacher2: String
        ): String {
            var school = JSONObject()

            try {

                school.put("year", year)
                school.put("sem", sem)
                school.put("std", std)
                school.put("div", div)
                school.put("sub", sub)
                school.put("divLetter", divLetter)
                school.put("teacher1", teacher1)
                school.put("teacher2", teacher2)


            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val formJson = JSONObject()

            // This put sits outside the try, so a JSONException here reaches the caller.
            formJson.put("settingJson", school)
            return formJson.toString()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        // Drops the add entry from the toolbar menu, leaving the items that onOptionsItemSelected
        // handles.
        toolbar.menu.removeItem(R.id.fragment_add)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_year_setting, container, false)

        //Toolbar initialization
        toolbar = activity!!.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.title_fragment_setting_year)
        toolbar.subtitle = getString(R.string.subtitle_fragment_school)
        activity!!.supportFragmentManager
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)

        //load settings
        yearSettings = loadClassSettings(context!!)

        //three buttons
        val threeButtons: View = rootView.findViewById(ResourceIds.year_setting_three_buttons)
        okButton = threeButtons.findViewById(ResourceIds.items_three_buttons_ok) as MaterialButton
        cancelButton = threeButtons.findViewById(ResourceIds.items_three_buttons_cancel) as MaterialButton

        etYear = rootView.findViewById(R.id.year_setting_til_year)

        progressBar = rootView.findViewById(R.id.year_setting_pb)
        progressBar.visibility = View.GONE

        // The raw year code goes in the tag while the text shows a formatted academic year, so the
        // display can change without affecting what is saved.
        etYear.tag = yearSettings.year
        etYear.setText(String.format(context!!.getString(R.string.report_year_3), getAcademicYear(yearSettings.year)))

        okButton.setOnClickListener { view -> saveSettings() }
        // Cancel is wired to a listener that does nothing.
        cancelButton.setOnClickListener(NoOpClickListener)

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.fragment_help -> {
                showHelpDialog(context!!, R.string.help_year_setting)
                return true
            }

            R.id.fragment_save -> {
                saveSettings()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These fixed labels are handed to showDropdownDialog along with etYear as its target.
        val yearDropdown = arrayListOf("3 : 2019-20", "4 : 2020-21")
        val dropdownTitle = context!!.resources.getString(R.string.title_set_year)
        etYear.isCursorVisible = false;
        etYear.setOnClickListener {
            hideKeyboard(context!!, etYear)
            showDropdownDialog(context!!, dropdownTitle, yearDropdown, etYear)

        }
        // A first tap on an unfocused EditText can move focus instead of firing a click, so this
        // listener opens the dropdown in that case.
        etYear.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {   hideKeyboard(context!!, etYear)
            showDropdownDialog(context!!, dropdownTitle, yearDropdown, etYear)
        }
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    fun saveSettings() {
        progressBar.visibility = View.VISIBLE
        // The context is captured once before the coroutine starts, and every later step uses this
        // same reference.
        val ctx = context!!
        // Runs on the main thread and suspends until SaveSettingCoroutine2 finishes on IO. Only after that is
        // the year read back from the tag.
        GlobalScope.launch(Dispatchers.Main) {
            // coroutineScope also waits for any children that SaveSettingCoroutine2 launches in
            // the scope it receives.
            withContext(Dispatchers.IO) { coroutineScope { SaveSettingCoroutine2(this@YearSettingFragment, this)() } }
            // A null tag keeps the loaded year. Otherwise the tag must be numeric within Byte
            // range (-128..127) or toByte throws; a tag of "4" gives 4.
            yearSettings.year = if(etYear.tag != null) etYear.tag.toString().toByte() else yearSettings.year
            val yearCode = yearSettings.year
            // The School view model comes from the activity's store, so it is shared with other
            // fragments of that activity.
            val sViewModel: SchoolViewModel = ViewModelProvider(ctx as FragmentActivity).get(SchoolViewModel::class.java)
            val tViewModel: TeacherViewModel = ViewModelProvider(ctx as FragmentActivity).get(TeacherViewModel::class.java)
            // Unlike the other two, this StdViewModel is created directly by the factory on every
            // save rather than fetched from a store.
            val std: StdViewModel = ViewModelProvider.AndroidViewModelFactory((ctx as FragmentActivity).application).create(StdViewModel::class.java)
            // This coroutine is not awaited, so the toast and hiding the progress bar happen
            // before any seeding.
            GlobalScope.launch(Dispatchers.Default) { PopulateYearDataCoroutine(this@YearSettingFragment, sViewModel, yearCode, std).run(this) }
            showCustomToast("Saved Successfully!", ctx, 1)
            progressBar.visibility = View.GONE
        }
    }}
