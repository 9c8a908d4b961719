/*
 * Builds the class settings screen. onCreateView inflates the layout, animates its rows and wires
 * the navigation buttons and the semester and image flippers; it also starts a year-based
 * StdViewModel observer and requests an interstitial ad once a language has been saved.
 * onViewCreated then reloads the saved class settings into the labels and into the shared settings
 * object, which SettingClickListener and the save action also read and change. Each navigation
 * button replaces this fragment in its container. That navigation goes through showInterstitialAd
 * when an ad was requested and is posted straight to the main thread otherwise. The companion
 * builds settings JSON and compares the saved settings with defaults.
 */
package app.setting2

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.adapter.GradientColors
import app.adapter.ViewAnimator
import app.core.ResourceIds
import app.model2.Setting
import app.std.StdListFragment
import app.std.StdViewModel
import app.student.StudentListFragment
import app.subject.ui.createDiagonalGradient
import app.subject.ui.getAcademicYear
import app.subject.ui.getColorPairs
import app.subject.ui.getStdName
import app.subject.ui.loadClassSettings
import app.subject.ui.loadInterstitialAd
import app.subject.ui.showHelpDialog
import app.subject.ui.showInterstitialAd
import app.subject.ui.showSnackbar
import app.subject.ui.wrapIfOffline
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.button.MaterialButton
import `in`.zalrario.cce.MainActivity
import `in`.zalrario.cce.R
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

class SettingFragment : Fragment() {
    private lateinit var rootView:View
    private lateinit var supportFragmentManager: FragmentManager
    private lateinit var toolbar:Toolbar
    /**
     * Created and loading only when a saved language exists; it is read only in the adLoaded
     * branches, so it must not be touched while adLoaded is false.
     */
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Becomes true in onCreateView as soon as the ad load is requested, not when it finishes;
     * navigation clicks use it to pick the ad path.
     */
    private var adLoaded:Boolean = false

    /**
     * Valid only after onCreateView has assigned the field; an earlier call throws
     * UninitializedPropertyAccessException.
     */
    fun getSupportFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Same rule: rootView is set in onCreateView, so a call before that throws.
     */
    fun getRootView(): View {
        return rootView
    }
    /**
     * Working copy of the class settings, overwritten from the saved ones in onCreateView and
     * again in onViewCreated, toggled by SettingClickListener and read by the save path.
     */
    @JvmField val settings: Setting = Setting(3, 1, 1, 1, 1, "-", "T1", "T2")

    /**
     * Relies on toolbar already being set, which holds because onCreateView assigns it before
     * calling setHasOptionsMenu; the add item is removed from the toolbar menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        toolbar.menu.removeItem(R.id.fragment_add)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false)
        toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = resources.getString(R.string.title_fragment_setting)
        toolbar.subtitle = resources.getString(R.string.subTitle_fragment_setting)
        supportFragmentManager = activity!!.supportFragmentManager
        setHasOptionsMenu(true)
        val containerLayout = rootView.findViewById<LinearLayout>(ResourceIds.setting_container_ll)
        var container_count = containerLayout.childCount
        val duration = 200

        // Each child of the container gets its own ViewAnimator built from its index, the 200 ms
        // duration and the child count.
        for (i in 0 until container_count) {
            val view = rootView.findViewById<LinearLayout>(ResourceIds.setting_container_ll)
                .getChildAt(i)
            val slideViewAnim =
                ViewAnimator(
                    i,
                    0,
                    duration,
                    container_count,
                    1,
                    2
                )
            slideViewAnim.animate(view)
        }

        rootView.findViewById<MaterialButton>(ResourceIds.setting_goto_button).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                val handler = Handler()
                // Deferred navigation: loads the saved class settings fresh at click time, passes
                // them under the "yssds" key with add_subject false, and replaces this fragment
                // inside its own container, since id is this fragment's container id.
                val runnable = Runnable {
                    val fragment: Fragment = StudentListFragment()
                    val setting: Setting = loadClassSettings(context!!)
                    val bundle = Bundle()
                    bundle.putParcelable("yssds", setting)
                    bundle.putBoolean("add_subject", false)
                    fragment.arguments = bundle
                    val fragmentTransaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    fragmentTransaction.replace(id, fragment, "student-fragment")
                    fragmentTransaction.commit()
                }
                // The wrapped runnable, not the raw one, is what runs. With no ad requested it is
                // posted with zero delay, so it runs after this click handler returns; otherwise
                // showInterstitialAd receives it.
                val ro = wrapIfOffline( context!!,runnable , 2)
                if (!adLoaded){
                    handler.postDelayed(ro, 0)
                }else{
                    showInterstitialAd(context!!, ro, interstitialAd)
                }
            }
        })

        rootView.findViewById<MaterialButton>(ResourceIds.setting_goto_button_favourite).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                val handler = Handler()
                val runnable = Runnable {
                    // Same flow as the button above, but opens StdListFragment with no arguments.
                    val fragment: Fragment = StdListFragment()
                    val fragmentTransaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    fragmentTransaction.replace(id, fragment, "std-fragment")
                    fragmentTransaction.commit()
                }
                val ro = wrapIfOffline( context!!,runnable , 2)
                if (!adLoaded){
                    handler.postDelayed(ro, 0)
                }else{
                    showInterstitialAd(context!!, ro, interstitialAd)
                }
            }
        })

        rootView.findViewById<ViewFlipper>(ResourceIds.setting_vf_sem).setOnClickListener(SettingClickListener(0,this))

        val colorPairs: ArrayList<GradientColors> = getColorPairs() as ArrayList<GradientColors>
        val gradients: ArrayList<Any> = ArrayList()
        for (i in 0 until colorPairs.size) {
            gradients.add(createDiagonalGradient(colorPairs[i].startColor, colorPairs[i].endColor))
        }

        rootView.findViewById<TextView>(ResourceIds.setting_tv_year_single).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val handler = Handler()
                // Opens YearSettingFragment with the freshly loaded settings under the same
                // "yssds" key used for the student list.
                val runnable = Runnable {
                    val yearFragment = YearSettingFragment()
                    val setting: Setting = loadClassSettings(context!!)
                    val bundle = Bundle()
                    bundle.putParcelable("yssds", setting)
                    yearFragment.arguments = bundle
                    val fragmentTransaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    fragmentTransaction.replace(id, yearFragment, "year-setting-fragment")
                    fragmentTransaction.commit()
                }
                val ro = wrapIfOffline( context!!, runnable, 2)
                if (!adLoaded){
                    handler.postDelayed(ro, 0)
                }else{
                    showInterstitialAd(context!!, ro, interstitialAd)
                }
            }
        })
        // Spring the year label from 280 towards 250
        val textViewYear = rootView.findViewById<TextView>(ResourceIds.textViewYear)
        // The 280 given here is only an initial final position; animateToFinalPosition replaces it
        // with 250 and starts from the view's current translationY. Stiffness 50 makes a very soft
        // spring, and damping 0.2, below 1, lets the label overshoot and bounce before it settles.
        val anim = SpringAnimation(textViewYear, DynamicAnimation.TRANSLATION_Y, 280.0f)
        anim.spring.stiffness = 50.0f
        anim.spring.dampingRatio = 0.2f
        anim.animateToFinalPosition(250.0f)
        rootView.findViewById<TextView>(ResourceIds.textViewYear).setOnClickListener(SettingClickListener(1,this))
        // Only std, div and sem are copied here; onViewCreated, which runs after this method,
        // copies all seven fields again.
        val setting: Setting = loadClassSettings(context!!)
        println("setting->$setting")
        settings.std = setting.std
        settings.div = setting.div
        settings.sem = setting.sem
        val setting2: Setting = loadClassSettings(context!!)
        // Scoping the provider to the activity shares one StdViewModel with the other fragments of
        // that activity; observing with viewLifecycleOwner detaches StdObserver when this view is
        // destroyed.
        ViewModelProvider(context as FragmentActivity).get(StdViewModel::class.java)
            .getStdsByYear(setting2.year)
            .observe(viewLifecycleOwner, StdObserver(this))

        val icon = rootView.findViewById<ImageView>(ResourceIds.setting_image) as ImageView
        // The layout must give both images Animatable drawables, otherwise these casts throw
        // ClassCastException.
        val background = icon.drawable as Animatable
        background.start()
        val icon_ = rootView.findViewById<ImageView>(ResourceIds.setting_image_) as ImageView
        val background_ = icon_.drawable as Animatable
        background_.start()

        rootView.findViewById<ViewFlipper>(ResourceIds.setting_vf_img).setOnClickListener(SettingClickListener(2,this))

        // cce_language holds the language name of the resources in use, so comparing it with the
        // saved code tells whether the shown language matches the saved one.
        val locale = getText(R.string.cce_language).toString()
        val prefs = context!!.getSharedPreferences("setting", Context.MODE_PRIVATE)
        val currentLanguage = prefs.getString("my_lang", "")
        // True unless the pair matches: resource English with saved en, or मराठी with mr. For
        // English and mr the first clause holds (mr is not en) and so does the second (English is
        // not मराठी), so the locale is set to mr and the activity is recreated. For English and en
        // the first clause fails and nothing happens. With nothing saved, only the log line runs.
        if ((locale != "English" || currentLanguage != "en") &&
                (locale != "मराठी" || currentLanguage != "mr") ) {
            if (currentLanguage != "") {
                (activity as MainActivity).setLocale(currentLanguage!!)
            }
            if (currentLanguage != "") ActivityCompat.recreate(activity!!)
            println("$currentLanguage set from checking resource")
        }
        // A saved language is the only condition for requesting an ad, and adLoaded is set before
        // the load so that later clicks route through showInterstitialAd.
        if (currentLanguage!=""){
            adLoaded = true
            interstitialAd = InterstitialAd(context)
            loadInterstitialAd(interstitialAd, context!!)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Reads the saved settings again, so the labels reflect storage rather than the working
        // copy.
        val reportSettingSharePreferences = loadClassSettings(context!!)
        val semesters = context!!.resources.getStringArray(R.array.semesters)
        // The year label is report_year_3 filled with the academic year derived from the saved
        // year.
        rootView.findViewById<TextView>(ResourceIds.setting_tv_year_single).text = String.format(context!!.getString(R.string.report_year_3),getAcademicYear(reportSettingSharePreferences.year))
        // The two semester flipper faces take the first two semester names, so the array must hold
        // at least two entries.
        rootView.findViewById<TextView>(ResourceIds.setting_sem_tv).text = semesters[0]
        rootView.findViewById<TextView>(ResourceIds.setting_sem_tv_).text = semesters[1]
        rootView.findViewById<TextView>(ResourceIds.setting_std_tv).text = "${getStdName(context!!, reportSettingSharePreferences.std)} ${reportSettingSharePreferences.divLetter}"
        rootView.findViewById<TextView>(ResourceIds.setting_std_byte_tv).text = reportSettingSharePreferences.std.toString()
        settings.year = reportSettingSharePreferences.year
        settings.sem = reportSettingSharePreferences.sem
        settings.std = reportSettingSharePreferences.std
        settings.div = reportSettingSharePreferences.div
        settings.divLetter = reportSettingSharePreferences.divLetter
        settings.teacher1 = reportSettingSharePreferences.teacher1
        settings.teacher2 = reportSettingSharePreferences.teacher2
        // Posted 800 ms later on this thread's looper with the same saved settings and semester
        // names, after the labels above are already in place.
        Handler().postDelayed(
                FlipRunnable(
                    this,
                    reportSettingSharePreferences,
                    semesters,
                ), 800)

        rootView.findViewById<TextView>(ResourceIds.setting_sem_tv).parent as View
        rootView.findViewById<TextView>(ResourceIds.setting_sem_tv_).parent as View

        val first_half = listOf("F48FB1", "FFCC80")
        var second_half = listOf("9FA8DA", "80DEEA")
        val gradient: ArrayList<Any> = ArrayList()

        for (i in 0 until first_half.size) {
            gradient.add(createDiagonalGradient(first_half[i], second_half[i]))
        }
    }

    /**
     * Returns true for the three items handled here and false otherwise, so other handlers can
     * still process the item; add does nothing because it was removed from the toolbar.
     */
    override fun onOptionsItemSelected(item: MenuItem,): Boolean {
        var result = false
        when (item.itemId) {
            R.id.fragment_add -> {
                result = true
            }
            R.id.fragment_help -> {
                showHelpDialog(
                    context!!,
                    R.string.help_home
                )
                result = true
            }
            R.id.fragment_save -> {
                // runBlocking holds the calling main thread until SaveSettingRunBlocking finishes,
                // so the save completes before true is returned.
                runBlocking{
                    SaveSettingRunBlocking(this@SettingFragment)
                        .invoke()
                }
                result = true
            }
        }
        return result
    }

    override fun onStart() {
        super.onStart()
    }
    /**
     * Called by SettingClickListener after a semester toggle; the SAVE action is handled by
     * ReloadClickListener with this fragment.
     */
    fun showSaveSnackbar(){
        val snackbar = showSnackbar(
            context!!,
            rootView,
            text = "To Do: save it!"
        )
        snackbar.setAction("SAVE", ReloadClickListener(this))
        snackbar.show()
    }

    companion object{
        // Compares the default setting (with sub = 1) against the saved one
        fun hasSettingsChanged(settingFragment: SettingFragment): Boolean {
            // Reassigning year, sem, std and div leaves them as a fresh Setting() has them. The
            // result rests on toString, so a field left out of Setting.toString cannot mark a
            // change.
            var mSetting = Setting()
            val sem = mSetting.sem
            mSetting.year = (mSetting.year)
            mSetting.sem = (sem)
            mSetting.std = (mSetting.std)
            mSetting.div = (mSetting.div)
            mSetting.sub = (1.toByte())
            val savedSetting: Setting = loadClassSettings(settingFragment.context!!)
            return  mSetting.toString() != savedSetting.toString()
        }

        /**
         * Every value goes in as a string, and the inner object is nested under "settingJson",
         * giving for example {"settingJson":{"year":"Y","sem":"1",...}}. If a put fails, the trace
         * is printed and the object built so far is still wrapped.
         */
        fun buildSettingJson(
                settingFragment: SettingFragment,
                selectedYear: kotlin.String,
                sem: kotlin.String,
                std: kotlin.String,
                div: kotlin.String,
                sub: kotlin.String,
                div_character: kotlin.String,
                teacher1: kotlin.String,
                teacher2: kotlin.String
        ): String {
            val jj = JSONObject()
            try {
                jj.put("year", selectedYear)
                jj.put("sem", sem)
                jj.put("std", std)
                jj.put("div", div)
                jj.put("sub", sub)
                jj.put("divLetter", div_character)
                jj.put("teacher1", teacher1)
                jj.put("teacher2", teacher2)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val j = JSONObject()
            j.put("settingJson", jj)
            return j.toString()
        }
    }
}
