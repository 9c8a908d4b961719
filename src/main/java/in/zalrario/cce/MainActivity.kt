/*
 * Hosts the main screen: a navigation drawer built on an expandable list, a toolbar options menu
 * and optional ads. onCreate fills the drawer from string resources, wires its expand and
 * child-click listeners, shows SettingFragment first and turns on interstitial and banner ads when
 * a language preference exists. Drawer taps close the drawer and post a Runnable 300 ms later.
 * Group taps go through MenuActionRunnable codes and menu shortcuts through FragmentOpener codes,
 * and each ends in replaceFragment, shareApp or a dialog. adsEnabled decides whether
 * mInterstitialAd exists and whether the ad paths run, and onboarding uses request code 23, whose
 * OK result recreates the activity.
 */
package `in`.zalrario.cce

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.adapter.CancelClickListener
import app.adapter.DismissClickListener
import app.adapter.LanguageClickListener as LanguageOkClickListener
import app.adapter.MainActivity2
import app.attendance.AttendanceListFragment
import app.talvivia.ui.TalviviaListFragment
import app.cast.CastFragment
import app.defaults.DefaultFragment
import app.dropdown.NotesFragment
import app.velrilin.VelriLinFragment
import app.evaluation.EvaluationFragment
import app.gender.GenderFragment
import app.list.ExpandableSchoolAdapter
import app.model.ProgressFragment
import app.report.ReportFragment
import app.report.ReportWebFragment
import app.school.SchoolFragment
import app.setting.AppSettingFragment
import app.setting2.SettingFragment
import app.std.StdListFragment
import app.student.StudentListFragment
import app.subject.SubjectFragment
import app.subject.SubjectViewModel
import app.subject.ui.DeferredRunnableTask
import app.subject.ui.loadBannerAd
import app.subject.ui.loadClassSettings
import app.subject.ui.loadInterstitialAd
import app.subject.ui.runIfOnline
import app.subject.ui.showInterstitialAd
import app.subject.ui.wrapIfOffline
import app.substitute.SubstituteFragment2
import app.teacher.TeacherFragment
import app.peldevan.PeldevanFragment
import app.workingdays.WorkingDaysFragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.navigation.NavigationView

import `in`.zalrario.cce._onboarding.OnboardingActivity
import `in`.zalrario.cce.database.CCEDatabase

import kotlin.jvm.internal.Ref

import unnamed.LanguageClickListener

/**
 * Group positions follow the insertion order of the drawer map. Groups 0–2 have children, and
 * groups 3–9 are childless entries that act as one-tap buttons.
 */
class MainActivity : MainActivity2() {

    /**
     * Set in onCreate only when R.id.navigationMenu is found; it stays null otherwise.
     */
    var navigationMenu: ExpandableListView? = null
    var adapter: ExpandableListAdapter? = null
    /**
     * Holds the titles in the same order as the map keys, so index n here is group position n in
     * the listeners.
     */
    var groupTitles: List<String>? = null

    /**
     * Position of the last expanded group, or -1 before any expand. It is used to close that group
     * when another one opens.
     */
    private var selectedGroup = -1

    /**
     * Assigned only when adsEnabled becomes true. Reading it while adsEnabled is false throws
     * UninitializedPropertyAccessException, so every use below checks adsEnabled first.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Becomes true only when onCreate finds a non-empty my_lang setting.
     */
    private var adsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned instance is not kept; the call runs before the layout and any fragment are
        // created.
        CCEDatabase.getInstance(applicationContext)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // A missing OnboardingDetails flag reads as false, so a fresh install starts
        // OnboardingActivity, and the rest of onCreate still runs underneath it.
        val settings = getSharedPreferences("OnboardingPreference", Context.MODE_PRIVATE)
        val isDetailsAvailable = settings.getBoolean("OnboardingDetails", false)
        if (!isDetailsAvailable) {
            Intent(this, OnboardingActivity::class.java).also {
                // Request code 23 is the one matched in onActivityResult.
                startActivityForResult(it, 23)
            }
        }

        // The whole drawer setup is skipped if the view is absent, which leaves navigationMenu,
        // adapter and groupTitles null.
        findViewById<ExpandableListView>(R.id.navigationMenu)?.apply {
            navigationMenu = this
            // LinkedHashMap keeps insertion order, which fixes each group's position. Keys are the
            // resolved title texts, so two resources with identical text would merge into one
            // group and shift every later position.
            val expandableListDetail = LinkedHashMap<String, ArrayList<String>>()
            val payabhutMahitiEntries = ArrayList<String>()
            payabhutMahitiEntries.addAll(resources.getStringArray(R.array.payabhutMahiti))
            val mahitiBhara1Entries = ArrayList<String>()
            mahitiBhara1Entries.addAll(resources.getStringArray(R.array.mahitiBhara1))
            val mahitiBhara2Entries = ArrayList<String>()
            mahitiBhara2Entries.addAll(resources.getStringArray(R.array.mahitiBhara2))
            // printNondvahi and every group after it get empty lists that are never filled. Those
            // groups have no children and are handled as one-tap actions in the expand listener.
            val printNondvahiEntries = ArrayList<String>()
            val printNikalEntries = ArrayList<String>()
            printNikalEntries.addAll(resources.getStringArray(R.array.printNikal))
            val progressbarEntries = ArrayList<String>()
            val settingEntries = ArrayList<String>()
            val helpEntries = ArrayList<String>()
            val shareEntries = ArrayList<String>()
            val aboutEntries = ArrayList<String>()
            val versionEntries = ArrayList<String>()
            expandableListDetail[resources.getString(R.string.payabhutMahiti)] = payabhutMahitiEntries
            expandableListDetail[resources.getString(R.string.mahitiBhara1)] = mahitiBhara1Entries
            expandableListDetail[resources.getString(R.string.mahitiBhara2)] = mahitiBhara2Entries
            expandableListDetail[resources.getString(R.string.printNondvahi)] = printNondvahiEntries
            expandableListDetail[resources.getString(R.string.progressbar)] = progressbarEntries
            expandableListDetail[resources.getString(R.string.setting)] = settingEntries
            expandableListDetail[resources.getString(R.string.help)] = helpEntries
            expandableListDetail[resources.getString(R.string.share)] = shareEntries
            expandableListDetail[resources.getString(R.string.about)] = aboutEntries
            expandableListDetail[resources.getString(R.string.version)] = versionEntries

            // Copied from the keys so that it matches the adapter's group order.
            this@MainActivity.groupTitles = ArrayList(expandableListDetail.keys)
            val expandableListAdapter = ExpandableSchoolAdapter(this@MainActivity, this@MainActivity.groupTitles as ArrayList<String>, expandableListDetail)
            this@MainActivity.adapter = expandableListAdapter
            this.setAdapter(expandableListAdapter)
            // Expanding is the only tap event a childless group produces. This listener therefore
            // keeps one group open at a time and also fires the actions for groups 3–9.
            this.setOnGroupExpandListener { groupPosition ->
                if (selectedGroup != -1 && groupPosition != selectedGroup) {
                    this.collapseGroup(selectedGroup)
                    // Scrolls to item 0 with a 1 px offset over 500 ms.
                    this.smoothScrollToPositionFromTop(0, 1, 500)
                }
                selectedGroup = groupPosition
                // Maps each group to a MenuActionRunnable code: 3→0 report, 4→1 progress, 5→6 app
                // settings, 6→2 web report, 7→3 share, 8→5 the_dev_dialog, 9→4 version dialog.
                when (groupPosition) {
                    3 -> {
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // here, so the posted runnable runs on the UI thread.
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        // This one runnable instance is used both for the direct post and for the
                        // ad listener.
                        val reportRunnable = MenuActionRunnable(0, this@MainActivity)
                        val delayedRunnable = wrapIfOffline(this@MainActivity, reportRunnable)
                        if (!adsEnabled) {
                            // Without ads, the report opens 300 ms after closeDrawer is called.
                            handler.postDelayed(delayedRunnable, 300L)
                        } else {
                            // Show the interstitial ad first; the report opens afterwards
                            val ad = mInterstitialAd
                            val adHandler = Handler()
                            if (!ad.isLoaded) {
                                // Loading completes asynchronously, so the isLoaded check just
                                // below reads the state at this moment.
                                ad.loadAd(AdRequest.Builder().build())
                            }
                            // If the ad is shown, DeferredRunnableTask is attached so the report
                            // opens after the ad. Otherwise the report is posted directly after
                            // 300 ms.
                            if (ad.isLoaded) {
                                ad.show()
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't loaded yet.")
                                adHandler.postDelayed(wrapIfOffline(this@MainActivity, reportRunnable), 300L)
                            }
                            ad.setAdListener(DeferredRunnableTask(ad, reportRunnable))
                        }
                    }
                    4 -> {
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        handler.postDelayed(MenuActionRunnable(1, this@MainActivity), 300L)
                    }
                    5 -> {
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        handler.postDelayed(MenuActionRunnable(6, this@MainActivity), 300L)
                    }
                    6 -> {
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        handler.postDelayed(MenuActionRunnable(2, this@MainActivity), 300L)
                    }
                    7 -> {
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        handler.postDelayed(MenuActionRunnable(3, this@MainActivity), 300L)
                    }
                    8 -> {
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        handler.postDelayed(MenuActionRunnable(5, this@MainActivity), 300L)
                    }
                    9 -> {
                        val handler = Handler()
                        val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                        drawer.closeDrawer(GravityCompat.START)
                        handler.postDelayed(MenuActionRunnable(4, this@MainActivity), 300L)
                    }
                    else -> {
                        // Groups 0–2 have children, so they stay expanded and skip the collapse
                        // below.
                        return@setOnGroupExpandListener
                    }
                }
                // Collapsing right away means the next tap on this group expands it again and
                // fires its action. If the group were left open, a tap would only collapse it.
                this.collapseGroup(groupPosition)
            }
            // selectedGroup is not reset on collapse. After a childless group it still names that
            // group, and collapsing it again later has no visible effect.
            this.setOnGroupCollapseListener {}
            // Only groups 0–2 have children. Each click is wrapped by wrapIfOffline and posted as
            // a delayed Runnable, the same way as the report action.
            this.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                val handler = Handler()
                val drawer = this@MainActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                drawer.closeDrawer(GravityCompat.START)
                val fragmentRunnable = Runnable {
                    // Group 0 children 0–8, group 1 children 0–3 and group 2 children 0–2 each map
                    // to one fragment and tag. Any other pair does nothing. Example: group 1,
                    // child 2 opens TalviviaListFragment as talvivia-fragment.
                    when {
                        groupPosition == 0 && childPosition == 0 -> this@MainActivity.replaceFragment(SchoolFragment(), "school-fragment")
                        groupPosition == 0 && childPosition == 1 -> this@MainActivity.replaceFragment(GenderFragment(), "gender-fragment")
                        groupPosition == 0 && childPosition == 2 -> this@MainActivity.replaceFragment(CastFragment(), "cast-fragment")
                        groupPosition == 0 && childPosition == 3 -> this@MainActivity.replaceFragment(TeacherFragment(), "teacher-fragment")
                        groupPosition == 0 && childPosition == 4 -> this@MainActivity.replaceFragment(StdListFragment(), "std-fragment")
                        groupPosition == 0 && childPosition == 5 -> this@MainActivity.replaceFragment(PeldevanFragment(), "peldevan-fragment")
                        groupPosition == 0 && childPosition == 6 -> this@MainActivity.replaceFragment(DefaultFragment(), "default-fragment")
                        groupPosition == 0 && childPosition == 7 -> this@MainActivity.replaceFragment(WorkingDaysFragment(), "working-days-fragment")
                        groupPosition == 0 && childPosition == 8 -> this@MainActivity.replaceFragment(SubstituteFragment2(), "he-she-fragment")
                        // Screens in groups 1 and 2 receive the result of loadClassSettings as a
                        // parcelable under the key yssds. Group 0 screens receive no arguments.
                        groupPosition == 1 && childPosition == 0 -> {
                            val classSettings = loadClassSettings(this@MainActivity)
                            val fragment = StudentListFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("yssds", classSettings)
                            fragment.arguments = bundle
                            this@MainActivity.replaceFragment(fragment, "student-fragment")
                        }
                        groupPosition == 1 && childPosition == 1 -> {
                            val subjectFragment = SubjectFragment()
                            val classSettings = loadClassSettings(this@MainActivity)
                            // Calling create() on the factory builds a new instance on every tap
                            // instead of taking one from a ViewModelStore.
                            val viewModel = ViewModelProvider.AndroidViewModelFactory(application).create(SubjectViewModel::class.java)!!
                            // The observer is tied to the activity's lifecycle and stays
                            // registered after the first value arrives.
                            viewModel.countSubjects(classSettings.std, classSettings.div, classSettings.year).observe(this@MainActivity, object : Observer<Int?> {
                                override fun onChanged(value: Int?) {
                                    // Once the fragment has arguments it has already been shown.
                                    // Later count updates are therefore ignored instead of
                                    // replacing the fragment again.
                                    if (subjectFragment.arguments != null) return
                                    // add_subject is true only for a count of exactly 0, and a
                                    // null count gives false. Example: 0 subjects gives true, 4
                                    // gives false.
                                    val addSubject = value?.let { it == 0 } ?: false
                                    val bundle = Bundle()
                                    bundle.putParcelable("yssds", classSettings)
                                    bundle.putBoolean("add_subject", addSubject)
                                    subjectFragment.arguments = bundle
                                    this@MainActivity.replaceFragment(subjectFragment, "subject-fragment")
                                }
                            })
                        }
                        groupPosition == 1 && childPosition == 2 -> {
                            val classSettings = loadClassSettings(this@MainActivity)
                            val fragment = TalviviaListFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("yssds", classSettings)
                            fragment.arguments = bundle
                            this@MainActivity.replaceFragment(fragment, "talvivia-fragment")
                        }
                        groupPosition == 1 && childPosition == 3 -> {
                            val classSettings = loadClassSettings(this@MainActivity)
                            val fragment = VelriLinFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("yssds", classSettings)
                            fragment.arguments = bundle
                            this@MainActivity.replaceFragment(fragment, "drop-note-fragment")
                        }
                        groupPosition == 2 && childPosition == 0 -> {
                            val classSettings = loadClassSettings(this@MainActivity)
                            val fragment = EvaluationFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("yssds", classSettings)
                            fragment.arguments = bundle
                            this@MainActivity.replaceFragment(fragment, "evaluation-fragment")
                        }
                        groupPosition == 2 && childPosition == 1 -> {
                            val classSettings = loadClassSettings(this@MainActivity)
                            val fragment = NotesFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("yssds", classSettings)
                            fragment.arguments = bundle
                            this@MainActivity.replaceFragment(fragment, "note-fragment")
                        }
                        groupPosition == 2 && childPosition == 2 -> {
                            val classSettings = loadClassSettings(this@MainActivity)
                            val fragment = AttendanceListFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("yssds", classSettings)
                            fragment.arguments = bundle
                            this@MainActivity.replaceFragment(fragment, "presenty-fragment")
                        }
                        else -> return@Runnable
                    }
                }
                // The 300 ms delay starts after closeDrawer, so the swap follows the drawer's
                // close call.
                handler.also { it.postDelayed(wrapIfOffline(this@MainActivity, fragmentRunnable), 300L) }
                // Returning false reports the click as not consumed.
                return@setOnChildClickListener false
            }
        }
        // Runs even when onboarding was just launched, so SettingFragment is the first fragment
        // either way. An OK onboarding result later rebuilds it through recreate().
        this@MainActivity.replaceFragment(SettingFragment(), "setting-fragment")

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Both overrides only forward to super, which keeps the default toggle behaviour.
        val toggle = object : ActionBarDrawerToggle(this@MainActivity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }
        }
        drawerLayout.addDrawerListener(toggle)
        // syncState runs after the listener is added so that the indicator matches the drawer's
        // current open or closed state.
        toggle.syncState()
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setHomeButtonEnabled(true)
        // Replaces the toggle's icon with R.drawable.ic_drawer_icon.
        this.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_drawer_icon)

        // The header image's drawable must be Animatable. A null view, a null drawable or any
        // other drawable type makes the cast throw during onCreate.
        val candidate = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<ImageView>(R.id.imageView)
        (candidate?.drawable as Animatable).start()

        // An empty or missing my_lang value leaves ads off and mInterstitialAd unassigned.
        if (getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "") != "") {
            this.adsEnabled = true
            this.mInterstitialAd = InterstitialAd(this@MainActivity)
            loadInterstitialAd(this.mInterstitialAd, this@MainActivity)
            val adView = findViewById<AdView>(R.id.adViewActivityMain)
            loadBannerAd(adView, this@MainActivity)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Every listed item returns true to mark the selection handled; unknown ids fall through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.action_home -> {
                val settingFragment = SettingFragment()
                replaceFragment(settingFragment, "setting-fragment")
                true
            }
            R.id.action_settings -> {
                val pref = getSharedPreferences("setting", Context.MODE_PRIVATE)
                val myLang = pref.getString("my_lang", "")
                val languageDialog = Dialog(this@MainActivity)
                languageDialog.setCancelable(true)
                languageDialog.setContentView(R.layout.language_dialog)
                languageDialog.findViewById<ImageView>(R.id.language_dialog_image).setOnClickListener(DismissClickListener(languageDialog))
                // my_lang decides which radio button starts checked: mr checks Marathi, en checks
                // English, and any other value leaves both unchecked.
                if (myLang != "" && myLang == "mr") {
                    languageDialog.findViewById<RadioButton>(R.id.rb_marathi).isChecked = true
                } else if (myLang != "" && myLang == "en") {
                    languageDialog.findViewById<RadioButton>(R.id.rb_english).isChecked = true
                }
                // The same two holders, both starting empty, are passed to both radio listeners
                // and to the OK listener. State set through one listener is visible to the others.
                val lang = Ref.ObjectRef<String>()
                lang.element = ""
                val language = Ref.ObjectRef<String>()
                language.element = ""
                // The radio listeners take index 0 for Marathi and 1 for English. They are a
                // different LanguageClickListener class from the OK button's, which is imported
                // under the alias LanguageOkClickListener.
                languageDialog.findViewById<RadioButton>(R.id.rb_marathi).setOnClickListener(LanguageClickListener(0, lang, language, languageDialog))
                languageDialog.findViewById<RadioButton>(R.id.rb_english).setOnClickListener(LanguageClickListener(1, lang, language, languageDialog))
                languageDialog.findViewById<Button>(R.id.language_dialog_cancel).setOnClickListener(CancelClickListener(this@MainActivity, languageDialog))
                languageDialog.findViewById<Button>(R.id.language_dialog_ok).setOnClickListener(LanguageOkClickListener(this@MainActivity, lang, language, languageDialog))
                // A transparent window background replaces the default dialog frame, so only the
                // layout's own drawing shows.
                languageDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                languageDialog.show()
                true
            }
            // Shows the same dialog as MenuActionRunnable code 5, but closes the drawer first.
            R.id.action_about_developer -> {
                val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
                drawer.closeDrawer(GravityCompat.START)
                val dialog = Dialog(this@MainActivity)
                dialog.setCancelable(true)
                dialog.setContentView(R.layout.the_dev_dialog)
                val candidate = dialog.findViewById<ImageView>(R.id.dev_dialog_header)
                (candidate?.drawable as Animatable).start()
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()
                true
            }
            R.id.action_more_apps -> {
                // The market: scheme needs an installed app that handles it. With none,
                // startActivity throws ActivityNotFoundException and the web search URL opens
                // instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + "Example Publisher")))
                }
                true
            }
            R.id.action_rate_cce -> {
                // packageName makes the store link point at this build's own application id, with
                // the same web fallback on ActivityNotFoundException.
                val myApp = packageName
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$myApp")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$myApp")))
                }
                true
            }
            R.id.action_share_cce -> {
                shareApp()
                true
            }
            // With ads on, FragmentOpener code 0 is handed to showInterstitialAd together with the
            // ad. With ads off, it goes to runIfOnline.
            R.id.action_std_list -> {
                if (this.adsEnabled) {
                    showInterstitialAd(this@MainActivity, FragmentOpener(0, this@MainActivity), this.mInterstitialAd)
                } else {
                    runIfOnline(this@MainActivity, FragmentOpener(0, this@MainActivity))
                }
                true
            }
            // Same flow as the entry above, using code 1 for the student list.
            R.id.action_student_list -> {
                if (this.adsEnabled) {
                    showInterstitialAd(this@MainActivity, FragmentOpener(1, this@MainActivity), this.mInterstitialAd)
                } else {
                    runIfOnline(this@MainActivity, FragmentOpener(1, this@MainActivity))
                }
                true
            }
            else -> {
                // Delegate to super item select behaviour.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Only request 23 with RESULT_OK recreates the activity. On any other result the current
     * screen stays, and the preference check in the next onCreate decides whether onboarding shows
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restart once onboarding has finished successfully
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            recreate()
        }
    }

    /**
     * Runnable form of the two menu shortcuts, so they can be deferred behind an ad or an online
     * check. Code 0 opens StdListFragment and code 1 opens the student list; any other code throws
     * NullPointerException, so callers must pass 0 or 1.
     */
    internal class FragmentOpener(private val action: Int, private val activity: MainActivity): Runnable {
        override fun run() {
            when (action) {
                0 -> activity.replaceFragment(StdListFragment(), "std-fragment")
                1 -> {
                    // Settings are loaded when run() executes, not when the opener is built. They
                    // reflect the state at the moment the deferred action finally runs.
                    val classSettings = loadClassSettings(activity)
                    val fragment = StudentListFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("yssds", classSettings)
                    fragment.arguments = bundle
                    activity.replaceFragment(fragment, "student-fragment")
                }

                else -> throw NullPointerException()
            }
        }

    }

    /**
     * Action codes for the childless drawer groups. Codes 0–6 are handled and any other code
     * throws NullPointerException. Holding the activity lets a delayed post reach replaceFragment
     * and shareApp.
     */
    internal class MenuActionRunnable(private val action: Int, private val activity: MainActivity): Runnable {
        override fun run() {
            when (action) {
                0 -> {
                    val fragment = ReportFragment()
                    activity.replaceFragment(fragment, "report-fragment")
                }
                1 -> {
                    val fragment = ProgressFragment()
                    activity.replaceFragment(fragment, "progress-fragment")
                }
                2 -> {
                    val fragment = ReportWebFragment()
                    val bundle = Bundle()
                    // The page name travels to ReportWebFragment in the REPORT argument.
                    bundle.putString("REPORT", "index.html")
                    fragment.arguments = bundle
                    activity.replaceFragment(fragment, "report-html")
                }
                3 -> {
                    activity.shareApp()
                }
                4 -> {
                    val versionDialog = Dialog(activity)
                    versionDialog.setCancelable(true)
                    versionDialog.setContentView(R.layout.version_dialog)
                    // version_info is used as a format pattern with a single argument, so it must
                    // not require more than one.
                    val message = String.format(activity.resources.getString(R.string.version_info), "2.03")
                    versionDialog.findViewById<TextView>(R.id.version_dialog_message).text = message
                    // Same Animatable precondition as the drawer header: a missing view or a
                    // non-animatable drawable makes the cast throw.
                    val candidate = versionDialog.findViewById<ImageView>(R.id.version_dialog_header)
                    (candidate?.drawable as Animatable).start()
                    versionDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    versionDialog.show()
                }
                5 -> {
                    val dialog = Dialog(activity)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.the_dev_dialog)
                    val candidate = dialog.findViewById<ImageView>(R.id.dev_dialog_header)
                    (candidate?.drawable as Animatable).start()
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                }
                6 -> {
                    // Code 6 comes from drawer group 5.
                    val fragment = AppSettingFragment()
                    activity.replaceFragment(fragment, "app-setting-fragment")
                }
                else -> throw NullPointerException()
            }
        }
    }
}
