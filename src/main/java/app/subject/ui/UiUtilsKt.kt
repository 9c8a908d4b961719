/*
 * Gathers top-level helpers the app's screens call directly: date arithmetic on dd-MM-yyyy
 * strings, gradient drawables, grade labels and colours, connectivity-gated runnables, ad loading,
 * and custom dialogs, toasts and snackbars. The dialog builders share one pattern: inflate a
 * layout, fill its texts, attach listeners that dismiss the dialog, make the window background
 * transparent, then either show it or return it unshown for the caller to show. Report and page
 * definitions come from the report-data.json asset, which a saved setting-margin.json replaces in
 * loadReportPage. The offline paths end in showCustomToast, whose type byte picks background and
 * icon.
 */
@file:JvmName("UiUtilsKt")

package app.subject.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.adapter.GradientColors
import app.model2.Setting
import app.model2.Standard
import app.report.Report
import unnamed.DismissClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import `in`.zalrario.cce.R
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/*
the file has:
    1. global variables
    2. global modifier functions
    3. ui related functions
    4.utility functions

*/


//--------------------------------------------------------------------
var defaultType: Byte = 2

//--------------------------------------------------------------------
//modifier functions
/**
 * Calculates the date difference in years, months and days
 *
 * @param birth_date - date string in format dd-MM-yyyy
 * @param fix_Date - date string in format dd-MM-yyyy
 *
 */

internal fun getDateDifference(birth_date:String, fix_Date: String):ArrayList<String>{
    // The result always holds three strings in the order years, months, days: all blank when
    // either input is not exactly 10 characters long, all "0" when birth_date falls after
    // fix_Date, and otherwise the borrow-based difference computed below.
    var dateParts: ArrayList<String>  = ArrayList()

    // Only the length is checked, so a 10-character string that SimpleDateFormat cannot parse
    // makes parse throw ParseException out of this function, and a non-digit date part makes toInt
    // below throw NumberFormatException.
    if (birth_date.length==10 && fix_Date.length==10) {

        val df1 = SimpleDateFormat("dd-MM-yyyy",
            Locale.US)
        val df2 = SimpleDateFormat("dd-MM-yyyy",
            Locale.US)
        val date1= df1.parse(birth_date)
        val date2= df2.parse(fix_Date)
        // compareTo is negative or zero when date1 is on or before date2, so equal dates go
        // through the normal path and give 0 years, 0 months, 0 days.
        val difference = date1.compareTo(date2)

        //initialize date variables
        var years = 0
        var months = 0
        var days = 0

        //years, months and days stay zero when date1 is ahead of date2
        if (difference<=0) {

            //extract date parts
            var dateArray = birth_date.split("-")
            var dateArray2 = fix_Date.split("-")

            //read date parts
            //birth date
            var year1 = dateArray[2].toInt()
            // Parts are read by position after splitting on dashes: index 0 is the day, 1 the
            // month, 2 the year, matching the dd-MM-yyyy layout.
            var month1 = dateArray[1].toInt()
            var day1 = dateArray[0].toInt()

            //fix date
            var year2 = dateArray2[2].toInt()
            var month2 = dateArray2[1].toInt()
            var day2 = dateArray2[0].toInt()

            // calculate days, some months have 30 days and some 31 days
            if(day2>=day1){
                days= (day2-day1)
            }
            else {
                // When the end day is smaller than the birth day, a month is borrowed: the end
                // month steps back one, with January wrapping to December of the previous year,
                // and that month's length is added to the day count.
                if (month2==1){
                    month2 = 12
                    year2--
                }
                else {
                    month2--
                }
                // The unpadded numbers built here fit the d-M-yyyy pattern; the parsed date only
                // serves to place the Calendar so getActualMaximum can supply maxDay.
                var day = "$day2-$month2-$year2" // format d-M-yyyy
                val simpleDateFormat = SimpleDateFormat("d-M-yyyy",
                    Locale.US)
                val dt = simpleDateFormat.parse(day) // Parse means to convert String to Date object using format
                val cal = Calendar.getInstance()
                cal.time = dt
                var maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Example: birth 15-08-2010, fix 10-03-2024. day2 10 is below day1 15, so month2
                // becomes 2; the February Calendar gives maxDay 29 and days = 29 + 10 - 15 = 24.
                // Then month2 2 is below month1 8, giving months = 2 + 12 - 8 = 6 and year2 2023,
                // so years = 13 and the result is "13", "6", "24". minOf caps day1 at maxDay when
                // the birth day is past the borrowed month's length.
                days = (maxDay +day2 -minOf(day1, maxDay))
            }
            if (month2>=month1) {
                months = (month2-month1)
            } else {
                // After a January wrap month2 is 12, which is never below month1, so the end year
                // is never reduced twice.
                months = (month2+12- month1)
                year2--
            }
            years = (year2 - year1).toInt()

        }
        dateParts.add(years.toString())
        dateParts.add(months.toString())
        dateParts.add(days.toString())
    }
    else {
        dateParts =  arrayListOf("", "", "")
    }

    return dateParts
}


/**
 * Both colour arguments are bare hex digits, the # being prepended here; Color.parseColor accepts
 * six (RRGGBB) or eight (AARRGGBB) digits and throws IllegalArgumentException otherwise, and the
 * two sibling gradient builders share this rule.
 */
internal fun createDiagonalGradient(color1: String, color2: String):Drawable{
    // bottom left to top right
    val gradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor("#"+color1), Color.parseColor("#"+color2))
    )
    gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
    gradientDrawable.setGradientCenter(500F, 500F)
    return gradientDrawable
}


/**
 * Builds the pill backgrounds used by showCustomToast: GradientDrawable caps a uniform corner
 * radius at half the shorter side, so 300 pixels gives fully round ends on any view up to 600
 * pixels tall.
 */
internal fun createRoundedGradient(color1: String, color2: String):Drawable{
    // left to right
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setCornerRadius(300F)
    gradientDrawable.setColors(intArrayOf(Color.parseColor("#"+color1), Color.parseColor("#"+color2)))
    gradientDrawable.setGradientCenter(2F, 100F)
    gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    return gradientDrawable
}

internal fun createTopRoundedGradient(color1: String, color2: String):Drawable{
    // top to bottom
    val gradientDrawable = GradientDrawable()

    gradientDrawable.setColors(intArrayOf(Color.parseColor("#"+color1), Color.parseColor("#"+color2)))
    gradientDrawable.setGradientCenter(2F, 100F)
    // With TOP_BOTTOM the first colour sits at the top edge; the cornerRadii array below is four
    // x,y pairs for top-left, top-right, bottom-right and bottom-left, so the top corners get 700
    // by 200 elliptical curves and the bottom ones stay square.
    gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
    // only the top corners are rounded
    gradientDrawable.cornerRadii = floatArrayOf(700f,200f,700f,200f,0f,0f,0f,0f)

    return gradientDrawable
}



/**
 * Each of the ten Devanagari digits is replaced by the ASCII digit at its list index, so "१२-०५"
 * becomes "12-05"; every other character, ASCII digits included, passes through unchanged.
 */
internal fun convertDevanagariDigits(num:String):String{
    var temp = num
    val devanagariDigits: List<String> = listOf("०","१","२","३","४","५","६","७","८","९")

    for (n in listOf(0,1,2,3,4,5,6,7,8,9))
        temp = temp.replace(devanagariDigits[n],n.toString())

    return temp
}


/**
 * Returns eight labels, index 0 for the first; only the exact code "mr" selects the Devanagari
 * list, so any other value, including "MR", falls back to the English words.
 */
internal fun getOrdinalLabels(language:String): List<String> {
    return if (language == "mr") { listOf("पहिली","दुसरी","तिसरी", "चौथी", "पाचवी", "सहावी", "सातवी", "आठवी")  }
    else  {  listOf("One","Two","Three","Four","Five","Six","Seven","Eight")    }
}


//--------------------------------------------------------------------
// ui related functions
internal fun showHelpDialog(context: Context, message: Int): Dialog {
    // message is a string resource id resolved through the context; the dialog is already showing
    // when returned, so the caller keeps it only to dismiss it later.
    var dialog=Dialog(context)
    dialog.setContentView(R.layout.the_help_dialog)
    var dialogText: TextView =dialog.findViewById(R.id.help_dialog_message)
    dialogText.setText(context.getString(message))
    dialog.findViewById<ImageView>(R.id.help_close_image).setOnClickListener(object: View.OnClickListener{
        override fun onClick(p0: View?){
            dialog.dismiss()
        }
    })
    // The second image gets the shared no-op listener, so taps on it are accepted but do nothing.
    dialog.findViewById<ImageView>(R.id.help_youtube_image).setOnClickListener(NoOpClickListener)
    var window: Window? = dialog.window
    // A transparent window background lets the layout's own shapes and corners show instead of the
    // default dialog frame.
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.show()
    return dialog
}


//--------------------------------------------------------------------

internal fun loadClassSettings(context: Context): Setting {

    // Reads the class settings saved as JSON under class_info in the private app_setting
    // preferences; when nothing is saved, the default built below is used, giving year 3, semester
    // 1, standard 1, division 1, subject 1, divLetter "-" and teachers t1 and t2.
    var prefs: SharedPreferences = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE)
    // default class settings, used when nothing is saved yet
    var settingJSON = JSONObject()
    try {
        settingJSON.put("year","3")
        settingJSON.put("sem","1")
        settingJSON.put("std","1")
        settingJSON.put("div","1")
        settingJSON.put("sub","1")
        settingJSON.put("divLetter","-")
        settingJSON.put("teacher1","t1")
        settingJSON.put("teacher2","t2")
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    // The defaults are wrapped under settingJson so they have the same shape as a saved value and
    // pass through the same parsing path.
    val classSetting = JSONObject()
    classSetting.put("settingJson", settingJSON)
    var map = prefs.getString("class_info",classSetting.toString())

    var fileObject = JSONObject(map)
    // A saved string that is not valid JSON, or lacks settingJson or any of the eight keys read
    // below, makes these calls throw JSONException.
    var settingObject = fileObject.getJSONObject("settingJson")

    // Numeric fields are stored as strings and converted with toByte, so each must be a whole
    // number from -128 to 127 or NumberFormatException is thrown.
    return Setting(
        settingObject.getString("year").toByte(),
        settingObject.getString("sem").toByte(),
        settingObject.getString("std").toByte(),
        settingObject.getString("div").toByte(),
        settingObject.getString("sub").toByte(),
        settingObject.getString("divLetter"),
        settingObject.getString("teacher1"),
        settingObject.getString("teacher2")
    )
}

/**
 * Returns false when there is no active network; otherwise reports whether that network is
 * connected at the moment of the call.
 */
internal fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}


/**
 * Returns a JSON object holding one page's margins and flags; the Report object is filled as an
 * intermediate step and its margin and flag fields are then copied into the result.
 */
internal fun loadReportPage(context: Context, number: Int): JSONObject {

    val assetString =  context.assets.open("report-data.json").bufferedReader().use{
        it.readText()
    }
    // saved margin settings replace the asset data when present
    var fileString = assetString
    var thefile = File(context.filesDir,"setting-margin.json")
    // When the saved margin file exists it replaces the asset entirely, so it must contain the
    // full reportData structure with every page this call may ask for.
    if (thefile.exists()) {
        fileString = FileInputStream(thefile).bufferedReader().use{
            it.readText()
        }
    }

    var reportJSONObject: JSONObject = JSONObject(fileString)
    var data = reportJSONObject.getJSONObject("reportData")

    // The page key is "page" followed by the number, e.g. 3 gives page3; a missing page, or any
    // missing field read below with get, throws JSONException.
    var pageNo = number

    var mainReport = Report()

    // map the page object to the report data object
    var pageObject = data.getJSONObject("page$pageNo")
    mainReport.reportId = 1
    mainReport.head = pageObject.get("head").toString()
    mainReport.title = pageObject.get("title").toString()
    mainReport.type = pageObject.get("type").toString()
    mainReport.detail = pageObject.get("detail").toString()
    mainReport.html = pageObject.get("html").toString()
    // page specific margins:
    mainReport.left = Integer.parseInt(pageObject.get("left").toString())
    // Margins pass through toString before parseInt, so the JSON may hold them as numbers or
    // numeric strings; a decimal such as 10.5 or a blank value throws NumberFormatException.
    mainReport.top = Integer.parseInt(pageObject.get("top").toString())
    mainReport.right = Integer.parseInt(pageObject.get("right").toString())
    mainReport.bottom = Integer.parseInt(pageObject.get("bottom").toString())

    mainReport.paper = pageObject.get("paper").toString()
    mainReport.orientation = pageObject.get("orientation").toString()

    mainReport.webInterface = pageObject.get("webInterface").toString()
    // A flag is true only when its text form is exactly "true", so both JSON true and the string
    // "true" count, while "True", 1 or "yes" count as false.
    mainReport.attendance = pageObject.get("attendance").toString() == "true"
    mainReport.cast = pageObject.get("cast").toString() == "true"
    mainReport.gender = pageObject.get("gender").toString() == "true"
    mainReport.percent = pageObject.get("percent").toString() == "true"


    // The result keys are left, top, right, bottom, attend, cast, gender and percent, with the
    // attendance flag written under the shorter key attend.
    var reportMargins = JSONObject()
    reportMargins.put("left", mainReport.left)
    reportMargins.put("top", mainReport.top)
    reportMargins.put("right", mainReport.right)
    reportMargins.put("bottom", mainReport.bottom)
    reportMargins.put("attend", mainReport.attendance)
    reportMargins.put("cast", mainReport.cast)
    reportMargins.put("gender", mainReport.gender)
    reportMargins.put("percent", mainReport.percent)

    return reportMargins
}

/**
 * Bands use strict greater-than, so a boundary score falls into the lower band: 91 gives grades[0]
 * but 90 gives grades[1], 31 gives grades[7], and 20 or lower, negatives included, gives
 * grades[8]; R.array.grade therefore needs at least nine entries.
 */
internal fun getGrade(context: Context, score: Int) :String {
    val grades = context.getResources().getStringArray(R.array.grade)
    return when { //Score
        score > 90 -> grades[0]
        score > 80 -> grades[1]
        score > 70 -> grades[2]
        score > 60 -> grades[3]
        score > 50 -> grades[4]
        score > 40 -> grades[5]
        score > 31 -> grades[6]
        score > 20 -> grades[7]
        else -> grades[8]
    }
}

/**
 * Uses the same nine score bands as getGrade, so a score's colour matches its grade label; a
 * threshold changed in one function has to be changed in the other.
 */
internal fun getGradeColor(score: Int): Int {
    return when { //Score
        score > 90 -> Color.parseColor("#0099FF")
        score > 80 -> Color.parseColor("#1AABFF")
        score > 70 -> Color.parseColor("#32BC8C")
        score > 60 -> Color.parseColor("#ACD034")
        score > 50 -> Color.parseColor("#FFCE0E")
        score > 40 -> Color.parseColor("#FF9F1A")
        score > 31 -> Color.parseColor("#FF7026")
        score > 20 -> Color.parseColor("#FF4131")
        else -> Color.parseColor("#EF164A")
    }
}



/**
 * The view's window token tells the input method which window's keyboard to close; a null view
 * throws NullPointerException at the !! before any call is made.
 */
internal fun hideKeyboard(context: Context, view: View?) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
}

//--------------------------------------------------------------------
//interface functions
//--------------------------------------------------------------------


// function to check internet connection
internal fun wrapIfOffline(context: Context, r: Runnable, type:Byte = 2): Runnable {
    // message kept as character codes
    val codes = listOf(
        78, 111, 32, 78, 101, 116, 119, 111, 114, 107
    )
    // Connectivity is sampled once, when the wrapper is built; if the network changes before the
    // returned Runnable runs, the choice made here still stands.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    return if (activeNetworkInfo != null && activeNetworkInfo.isConnected) { //YES connection to the internet
        r
    }else {
        // Offline, the message is assembled from the codes list one character per code, and the
        // returned Runnable shows it as a toast of the given type instead of running r.
        var message = ""
        for (code in codes) message += code.toChar()
        Runnable { showCustomToast(message, context, type) }
    }
}

/**
 * Unlike wrapIfOffline, this checks and acts at once: function runs on the calling thread when
 * connected, otherwise the same code-built message is shown as a type 2 toast and function does
 * not run.
 */
internal fun runIfOnline(context: Context, function: Runnable) {
    // message kept as character codes
    val codes = listOf(78, 111, 32, 78, 101, 116, 119, 111, 114, 107)
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) { //YES connection to the internet
        function.run()
    }
    else {
        var message = ""
        for (code in codes) message += code.toChar()
        showCustomToast(message, context, 2)
    }
}

internal fun loadBannerAd(adView: AdView, context: Context) {
    MobileAds.initialize(context, "YOUR_BANNER_AD_UNIT_ID")
    adView.loadAd(AdRequest.Builder().build())
}

internal fun loadInterstitialAd(adView: InterstitialAd, context: Context) {
    MobileAds.initialize(context, "YOUR_INTERSTITIAL_AD_UNIT_ID")
    adView.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    adView.loadAd(AdRequest.Builder().build())
}

/**
 * Shows the interstitial if it is ready; otherwise runs r through runIfOnline so the caller's
 * action still happens, though only with a network. Afterwards the ad's listener is set to a
 * DeferredRunnableTask holding the ad and r.
 */
internal fun showInterstitialAd(context: Context, r: Runnable, mInterstitialAd: InterstitialAd) {
    if (!mInterstitialAd.isLoaded) {
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }
    // isLoaded is read again after the load request, but loadAd returns before an ad arrives, so
    // only an ad that had already finished loading is shown here.
    if (mInterstitialAd.isLoaded) {
        mInterstitialAd.show()
    } else {
        Log.d("TAG", "The interstitial ad wasn't loaded yet.")
        runIfOnline(context, r)
    }
    // Assigning adListener overwrites any listener set earlier, so each call leaves one
    // DeferredRunnableTask attached to this ad.
    mInterstitialAd.adListener = DeferredRunnableTask(mInterstitialAd, r)
}

///--------------------------------------------------------------------
//utility functions

internal fun loadPageData(context: Context, number:Int, lang: String): JSONObject {
    // Always reads the bundled asset, never the saved margin file that loadReportPage prefers, and
    // returns one page's language block: lang "en" with number 2 reads reportData.page2.enData; a
    // missing page or language block throws JSONException.
    val assetString =  context.assets.open("report-data.json").bufferedReader().use{
        it.readText()
    }

    var reportJSONObject: JSONObject = JSONObject(assetString)
    // 1a. report data from json file
    var data = reportJSONObject.getJSONObject("reportData")
    var jsonObject = data.getJSONObject("page$number")

    //2. Page specific subject list
    var subjectData: JSONObject = jsonObject.getJSONObject(lang+"Data")

    return subjectData
}

/**
 * Installs a focus listener on theView, replacing any existing one. Gaining focus scales the view
 * up, raises it to elevation 20, makes it opaque, shows option and tints colorView with iconFill;
 * losing focus reverses each step, restoring the caller's alpha, elevation 6 and the primary10
 * tint.
 */
internal fun setupFocusHighlight(context: Context, theView:View, alpha: Float, option:View, colorView:View) {
    // theView: the view on which events are created
    // option: view to show or hide
    // colorView: view to change the color of the event
    theView.onFocusChangeListener = View.OnFocusChangeListener { view, b ->

        var bgColorId = R.color.primary10

        // hasFocus 'current' Focus
        if (b) {
            // fillAfter keeps the view at the animation's end scale once it finishes, so the
            // enlarged or shrunk size holds until the next focus change.
            val anim = AnimationUtils.loadAnimation(context, R.anim.scale_in)
            theView.startAnimation(anim)
            anim.fillAfter = true
            theView.elevation = 20F
            theView.alpha = 1F
            option.visibility = View.VISIBLE
            bgColorId =  R.color.iconFill
        }
        // lost Focus
        else {
            val anim = AnimationUtils.loadAnimation(context, R.anim.scale_out)
            theView.startAnimation(anim)
            anim.fillAfter = true
            theView.elevation =  6F
            theView.alpha = alpha
            // INVISIBLE rather than GONE keeps option's space in the layout, so surrounding views
            // do not shift as focus moves.
            option.visibility = View.INVISIBLE
            bgColorId = R.color.primary10
        }
        colorView.backgroundTintList = ContextCompat.getColorStateList(context, bgColorId)
    }
}


//--------------------------------------------------------------------
// dialogs
/*
*  Why default values?
*  when parameters are passed without value they get the default value
* */
internal fun showConfirmDialog(
    context: Context,
    //mandatory input
    function1: Runnable,
    function2: Runnable,
    //default values for other optional inputs follow
    title:String ="CCE Confirmation",
    message: String ="Are you sure?",
    isCancelable: Boolean =false,
    cancelButton: String = context.getString(R.string.cancel),
    confirmButton: String = context.getString(R.string.yes),
    onCancel:String = context.getString(R.string.cancelled),
    showcancelmessage:Boolean = true,
    onConfirm:String = context.getString(R.string.confirmed),
    showconfirmmessage:Boolean = true
): Dialog {

    // The dialog is returned without show(), so the caller must show it. Back presses and outside
    // taps dismiss it only when isCancelable is true, false by default; omitted labels are
    // resolved from context resources at each call.
    var dialog = Dialog(context)
    dialog.setCancelable(isCancelable)
    dialog.setContentView(R.layout.confirm_dialog)
    dialog.findViewById<ImageView>(R.id.confirm_dialog_image).setOnClickListener(DismissDialogListener(dialog))

    var dialogText: TextView = dialog.findViewById(R.id.confirm_dialog_message)
    dialogText.setText(message)

    var dialogText2: TextView = dialog.findViewById(R.id.confirm_dialog_header)
    dialogText2.setText(title)

    var cancelBtnText: MaterialButton = dialog.findViewById(R.id.confirm_dialog_cancel)
    cancelBtnText.setText(cancelButton)

    var okBtnText:MaterialButton = dialog.findViewById(R.id.confirm_dialog_ok)
    okBtnText.setText(confirmButton)

    // The cancel listener receives 0 with function2 and the cancel text, the OK listener receives
    // 1 with function1 and the confirm text; what each does with them is decided inside
    // DismissClickListener.
    dialog.findViewById<MaterialButton>(R.id.confirm_dialog_cancel)
        .setOnClickListener(DismissClickListener(0,function2,dialog,onCancel,context,showcancelmessage))

    dialog.findViewById<MaterialButton>(R.id.confirm_dialog_ok)
        .setOnClickListener(DismissClickListener(1,function1,dialog,onConfirm,context,showconfirmmessage))

    val window: Window? = dialog.window
    window?.setBackgroundDrawableResource(android.R.color.transparent)

    return dialog
}

/**
 * Same layout and defaults as showConfirmDialog but with one action: only the OK button's listener
 * receives function, while cancel and the close image get listeners built from the dialog and
 * toast settings alone. It is also returned unshown.
 */
internal fun showConfirmDialogAlt(
    context: Context,
    function: Runnable,
    title:String ="CCE Confirmation",
    message: String ="Are you sure?",
    isCancelable: Boolean =false,
    cancelButton: String = context.getString(R.string.cancel),
    confirmButton: String = context.getString(R.string.yes),
    onCancel:String = context.getString(R.string.cancelled),
    showcancelmessage:Boolean = true,
    onConfirm:String = context.getString(R.string.confirmed),
    showconfirmmessage:Boolean = true
): Dialog {

    var dialog = Dialog(context)
    dialog.setCancelable(isCancelable)
    dialog.setContentView(R.layout.confirm_dialog)
    dialog.findViewById<ImageView>(R.id.confirm_dialog_image).setOnClickListener(DismissDialogClick(dialog))

    var dialogText: TextView = dialog.findViewById(R.id.confirm_dialog_message)
    dialogText.setText(message)

    var dialogText2: TextView = dialog.findViewById(R.id.confirm_dialog_header)
    dialogText2.setText(title)

    var cancelBtnText: MaterialButton = dialog.findViewById(R.id.confirm_dialog_cancel)
    cancelBtnText.setText(cancelButton)

    var okBtnText:MaterialButton = dialog.findViewById(R.id.confirm_dialog_ok)
    okBtnText.setText(confirmButton)

    dialog.findViewById<MaterialButton>(R.id.confirm_dialog_cancel)
        .setOnClickListener(DismissAndToastClick(dialog,showcancelmessage,onCancel,context))

    dialog.findViewById<MaterialButton>(R.id.confirm_dialog_ok)
        .setOnClickListener(RunAndDismissToastClick(function,dialog,showconfirmmessage,onConfirm,context))

    val window: Window? = dialog.window
    window?.setBackgroundDrawableResource(android.R.color.transparent)

    return dialog
}


/**
 * context must be an Activity, since its layout inflater is taken through a cast that throws
 * ClassCastException otherwise. Items must look like "number: text"; a tap stores the trimmed
 * number as et's tag and the trimmed text as its visible text, then dismisses.
 */
internal fun showDropdownDialog(context: Context, header: String, list: ArrayList<String>, et: EditText) {
    val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list)

    val alert = AlertDialog.Builder(context)
    val inflater = (context as Activity).layoutInflater
    val view = inflater.inflate(R.layout.dropdown_list_dialog, null)
    val dropdownListList = view.findViewById<ListView>(R.id.dropdown_list_list)
    val dropdownListImage = view.findViewById<ImageView>(R.id.dropdown_list_image)
    val dropdownListTitle = view.findViewById<TextView>(R.id.dropdown_list_header)

    val alertObj =alert.setView(view).create()

    dropdownListTitle.text=header
    dropdownListList.adapter = arrayAdapter

    dropdownListImage.setOnClickListener {
        alertObj.dismiss()
    }

    dropdownListList.setOnItemClickListener { adapterView, view, i, l ->
        val menuItem = adapterView.getItemAtPosition(i).toString()
        val menuNo = menuItem.split(":")[0].trim().toString()
        // Example: "3 : Third" gives tag "3" and text "Third". An item without a colon has no
        // index 1 after split and throws IndexOutOfBoundsException on tap; with several colons
        // only the part between the first two is kept.
        val menuText = menuItem.split(":")[1].trim().toString()
        et.setText(menuText)
        et.setTag(menuNo)
        alertObj.dismiss()
        println("value-tag->${et.text}, ${et.tag}")
    }
    alertObj.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
    alertObj.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertObj.show()
    // Hiding the keyboard and turning off showSoftInputOnFocus keeps the soft keyboard from
    // covering the list, and from reappearing when et regains focus later.
    hideKeyboard(context, et)
    et.showSoftInputOnFocus = false
}

/**
 * Shows the list read-only, its row taps going to the no-op listener. The OK button, whose label
 * is fixed here, runs r while the dialog is still showing and then dismisses; the close image
 * dismisses without running r.
 */
internal fun showDropdownOkDialog(context: Context, header: String, list: ArrayList<String>, r: Runnable) {
    val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list)

    val alert = AlertDialog.Builder(context)
    val inflater = (context as Activity).layoutInflater
    val view = inflater.inflate(R.layout.dropdown_list_ok_dialog, null)
    val dropdownListList = view.findViewById<ListView>(R.id.dropdown_list_ok_list)
    val dropdownListImage = view.findViewById<ImageView>(R.id.dropdown_list_ok_image)
    val dropdownListTitle = view.findViewById<TextView>(R.id.dropdown_list_ok_header)
    val dropdownListOkButton = view.findViewById<Button>(R.id.dropdown_list_ok_button)

    val alertObj =alert.setView(view).create()

    dropdownListOkButton.text= "Add Students"
    dropdownListTitle.text=header
    dropdownListList.adapter = arrayAdapter

    dropdownListImage.setOnClickListener {
        alertObj.dismiss()
    }

    dropdownListList.setOnItemClickListener(NoOpItemClickListener)

    dropdownListOkButton.setOnClickListener(object: View.OnClickListener{
        override fun onClick(p0: View?) {
            r.run()
            alertObj.dismiss()
        }
    })

    alertObj.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
    alertObj.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertObj.show()
}

/**
 * Same dropdown as showDropdownDialog but writes only the number before the first colon into tv;
 * an item without a colon is written whole after trimming, since split then returns the single
 * original string.
 */
internal fun showDropdownForTextView(context: Context, header: String, list: ArrayList<String>, tv: TextView) {

    val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list)

    val alert = AlertDialog.Builder(context)
    val inflater = (context as Activity).layoutInflater
    val view = inflater.inflate(R.layout.dropdown_list_dialog, null)
    val dropdownListList = view.findViewById<ListView>(R.id.dropdown_list_list)
    val dropdownListImage = view.findViewById<ImageView>(R.id.dropdown_list_image)
    val dropdownListTitle = view.findViewById<TextView>(R.id.dropdown_list_header)

    val alertObj =alert.setView(view).create()

    dropdownListTitle.text=header
    dropdownListList.adapter = arrayAdapter


    dropdownListImage.setOnClickListener {
        alertObj.dismiss()
    }

    dropdownListList.setOnItemClickListener { adapterView, view, i, l ->
        val menuItem = adapterView.getItemAtPosition(i).toString()
        val menuNo = menuItem.split(":")[0].trim().toString()
        tv.setText(menuNo)
        alertObj.dismiss()
    }
    alertObj.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
    alertObj.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertObj.show()
    hideKeyboard(context, tv)
    tv.showSoftInputOnFocus = false
}

/**
 * Row position i indexes listStd directly, so list and listStd must be parallel: the string at
 * position i has to describe listStd[i], and listStd must be at least as long as list or a tap
 * throws IndexOutOfBoundsException.
 */
internal fun showStudentPickerDialog(
    context: Context,
    header: String,
    list: ArrayList<String>,
    listStd: List<Standard>,
    tv1: EditText,
    tv2: EditText
) {
    val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list)

    val alert =  AlertDialog.Builder(context)
    val inflater = (context as Activity).layoutInflater
    val view = inflater.inflate(R.layout.dropdown_list_dialog, null)
    val dropdownListList = view.findViewById<ListView>(R.id.dropdown_list_list)
    val dropdownListImage = view.findViewById<ImageView>(R.id.dropdown_list_image)
    val dropdownListTitle = view.findViewById<TextView>(R.id.dropdown_list_header)

    val alertObj =alert.setView(view).create()

    dropdownListTitle.text=header
    dropdownListList.adapter = arrayAdapter
    dropdownListImage.setOnClickListener {
        alertObj.dismiss()
    }
    dropdownListList.setOnItemClickListener { adapterView, view, i, l ->
        tv1.setText(listStd[i].std.toString())
        tv2.setText(listStd[i].div.toString())
        alertObj.dismiss()
    }
    alertObj.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
    alertObj.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertObj.show()
}

/**
 * Builds and shows a spinner date dialog whose Done button writes the chosen date into textView as
 * dd-MM-yyyy, and returns the inflated view with the dialog already showing. context must be an
 * Activity, and guessDate must be a dd-MM-yyyy string or its parsing below throws.
 */
internal fun showDatePickerDialog(
    context: Context,
    title: String,
    textView: TextView,
    guessDate: String
): View {


    //--------------------------------------------------------------------------------
    var alert = AlertDialog.Builder(context)

    var activity = context as Activity
    var view = View.inflate(context, R.layout.dialog_spinner_date, null)
    var datePicker: DatePicker = view.findViewById(R.id.dialog_date_picker)
    var btnDone: Button = view.findViewById(R.id.btnSetDate)
    var cancel: Button = view.findViewById(R.id.btnCancelDate)

    var dialogTitle: TextView = view.findViewById(R.id.spinner_title)

    // change the font of the picker wheels
    //---------------------------------
    var timePicker0: LinearLayout = datePicker.getChildAt(0) as LinearLayout

    if ((datePicker as View) is TimePicker && timePicker0.getChildAt(1) is NumberPicker)
    {
        var time3: NumberPicker = timePicker0.getChildAt(1) as NumberPicker
        val count3 = time3.childCount
        for (i in 0 until count3) {
            val child = time3.getChildAt(i)
            try {
                val fontTypeface = ResourcesCompat.getFont(context, R.font.poppins_light)
                val selectorWheelPaintField = time3.javaClass
                    .getDeclaredField("mSelectorWheelPaint")
                selectorWheelPaintField.isAccessible = true
                (selectorWheelPaintField.get(time3) as Paint).typeface = fontTypeface
                (child as EditText).typeface = fontTypeface
                time3.invalidate()
            } catch (ex: Exception) {
            }
        }
    }

    //----------------------------------

    var timePicker1 : LinearLayout = timePicker0.getChildAt(0) as LinearLayout
    // Child 0 of the DatePicker and then its own child 0 are cast to LinearLayout outside any try,
    // so a picker with a different internal structure throws ClassCastException; of the first
    // three children, those that are NumberPickers get the font.
    for (i in 0..2) {
        try {
            if (timePicker1.getChildAt(i) is NumberPicker) {
                var pickerTime : NumberPicker = timePicker1.getChildAt(i) as NumberPicker
                val pickerTimeChildCount = pickerTime.childCount
                for (j in 0 until pickerTimeChildCount) {
                    val child = pickerTime.getChildAt(j)
                    try {
                        // The wheel paint sits in the private field mSelectorWheelPaint, reached
                        // by reflection, and each child EditText also gets the font; any failure,
                        // such as a missing field, is swallowed and leaves the default font.
                        val selectorWheelPaintField = pickerTime.javaClass
                            .getDeclaredField("mSelectorWheelPaint")
                        selectorWheelPaintField.isAccessible = true
                        val fontTypeface = ResourcesCompat.getFont(context, R.font.poppins_light)
                        (selectorWheelPaintField.get(pickerTime) as Paint).typeface = fontTypeface
                        (child as EditText).typeface = fontTypeface
                        pickerTime.invalidate()
                    } catch (ex: Exception) {
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }
    //-------------------------------------------------------------------------------
    var str = alert.setView(view)
    var alertObj = str.create()

    dialogTitle.text=title

    btnDone.setOnClickListener(object: View.OnClickListener {
        override fun onClick(p0: View?) {
            // getMonth is zero-based, hence the +1; month and day are zero-padded to two digits,
            // so month index 0 with day 5 writes 05-01 followed by the year.
            val year = datePicker.getYear().toString()
            val month = (datePicker.getMonth()+1).toString().padStart(2, '0')
            val day = datePicker.getDayOfMonth().toString().padStart(2, '0')
            textView.text = "$day-$month-$year"
            alertObj.dismiss()
        }
    })
    cancel.setOnClickListener(object: View.OnClickListener {
        override fun onClick(p0: View?) {
            alertObj.dismiss()
        }
    })

    //guessDate is like  02-09-2022
    val date1 = guessDate.split("-")
    // guessDate sets the starting date first; if textView already holds a 10-character date, that
    // date overrides it, so reopening the dialog starts from the last chosen value.
    datePicker.updateDate(date1[2].toInt(), date1[1].toInt() - 1, date1[0].toInt())

    val date = textView.text.toString()
    if (date.length == 10) {
        val dateParts = date.split("-")
        datePicker.updateDate(dateParts[2].toInt(), dateParts[1].toInt() - 1, dateParts[0].toInt())
    }
    alertObj.window?.attributes?.windowAnimations = R.style.RotateDialogAnimation
    alertObj.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertObj.show()
    hideKeyboard(context, textView)
    textView.showSoftInputOnFocus = false

    //--------------------------------------------------------------------------------
    return view
}



/**
 * type selects the look: 2 uses pillBg with the clear icon, 1 (the default) pillGreenBg with the
 * check icon, 4 pillBlueBg with the info icon, and any other value, such as 3, pillYellowBg with
 * the info icon.
 */
internal fun showCustomToast(string:String, context: Context, type:Byte = 1){
    val inflater = LayoutInflater.from(context)
    val pillBg: Drawable  = createRoundedGradient("FF80C0","FF5722")
    val pillGreenBg = createRoundedGradient("B1D786", "8BC34A")
    val pillYellowBg = createRoundedGradient("E8C68D", "FFC107")
    val pillBlueBg = createRoundedGradient("8DC6E8", "55AADD")
    val toastLay: View = inflater.inflate(R.layout.custom_toast,null)
    val toast = Toast(context)
    toast.setView(toastLay)
    val toastText : TextView = toastLay.findViewById(R.id.custom_toast_text)
    toastText.text = string
    toastLay.findViewById<TextView>(R.id.custom_toast_text).setTextColor(ContextCompat.getColor(context, R.color.black))
    when (type) {
        2.toByte() -> {
            toastLay.findViewById<LinearLayout>(R.id.custom_toast_container).background = pillBg
            toastLay.findViewById<ImageView>(R.id.custom_toast_image ).setImageResource(R.drawable.ic_clear)
        }
        1.toByte() -> {
            toastLay.findViewById<LinearLayout>(R.id.custom_toast_container).background = pillGreenBg
            toastLay.findViewById<ImageView>(R.id.custom_toast_image ).setImageResource(R.drawable.ic_check)
        }
        4.toByte() -> {
            toastLay.findViewById<LinearLayout>(R.id.custom_toast_container).background = pillBlueBg
            toastLay.findViewById<ImageView>(R.id.custom_toast_image ).setImageResource(R.drawable.ic_info)
        }
        else -> {
            toastLay.findViewById<LinearLayout>(R.id.custom_toast_container).background = pillYellowBg
            toastLay.findViewById<ImageView>(R.id.custom_toast_image ).setImageResource(R.drawable.ic_info)
        }
    }

    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

/**
 * The text is embedded in an HTML font tag to force black, so it is read as HTML and any markup in
 * it takes effect; the snackbar is returned unshown with a long duration.
 */
internal fun showSnackbar(mContext: Context, v: View, text: String): Snackbar {
    val snackbar = Snackbar.make(v, HtmlCompat.fromHtml("<font color=\"#000000\">$text</font>", HtmlCompat.FROM_HTML_MODE_LEGACY),
        Snackbar.LENGTH_LONG
    )
    snackbar.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary10))
    return snackbar
}

/**
 * std is 1-based: std 1 returns the first entry of R.array.std, while zero, negatives or values
 * past the array size throw ArrayIndexOutOfBoundsException.
 */
internal fun getStdName(context: Context, std:Byte):String {
    val stds : Array<String> = context.resources.getStringArray(R.array.std)
    return stds[std-1]
}

/**
 * Builds every unordered pair of the 17 colours once, the earlier colour first: 17 × 16 / 2 = 136
 * entries, starting with the first colour paired with each later one.
 */
internal fun getColorPairs(): List<GradientColors> {
    val colors = listOf(
        "80CBC4","A5D6A7","C5E1A5","E6EE9C","FFF59D",
        "FFE082","FFCC80","FFAB91","80DEEA","81D4FA",
        "90CAF9","9FA8DA","B39DDB","CE93D8","F48FB1",
        "EF9A9A","C1C1C1")

    val colorPairs =  ArrayList<GradientColors>()
    for (i in colors.indices) {
        for (j in i + 1 until colors.size) {
            colorPairs.add(GradientColors(colors[i], colors[j]))
        }
    }
    return colorPairs
}

/**
 * Adds 16 to the stored year to get a two-digit start year, so year 3 gives "2019-20"; the 20xx-yy
 * shape holds only for year from -6 to 82.
 */
internal fun getAcademicYear(year:Byte):String{
    val year0 = year + 16
    return "20$year0-${year0+1}"
}

/**
 * Keeps today's day and month but shifts the year: with reportYear 0 it is the current year minus
 * 5 minus semester, otherwise the current year minus (semester - 1). With semester 2, reportYear 0
 * goes back 7 years and any other value goes back 1.
 */
internal fun getCurrentDateString(semester:Byte, reportYear:Int):String {
    var sem2:Int = semester.toInt()
    val date = Date()
    val sdf = SimpleDateFormat("dd-MM-", Locale.ENGLISH)
    val sdfY = SimpleDateFormat("yyyy", Locale.ENGLISH)
    var currentYear = Integer.parseInt(sdfY.format(date))
    if (reportYear == 0) {
        currentYear -= 5
    } else {
        sem2--
    }
    val newYear = currentYear - sem2
    return sdf.format(date) + newYear
}

/**
 * Picks vertical margins by position: rvLength 0 gets lastMargin on top and firstMargin below, any
 * rvLength of at least remainder - 1 gets firstMargin on top and lastMargin below, and the rest
 * get firstMargin on both sides. With remainder 5, 0 is the first case, 1 to 3 the middle and 4 or
 * more the last.
 */
internal fun setMargins(rvLength:Int,remainder: Int, params: ViewGroup.MarginLayoutParams, firstMargin:Int, lastMargin:Int) {

    if (rvLength == 0) { //First Element
        params.topMargin = lastMargin
        params.bottomMargin = firstMargin
    } else if (rvLength >= remainder || rvLength >= remainder - 1) { //Last Element
        params.topMargin = firstMargin
        params.bottomMargin = lastMargin
    } else { //Middle Elements
        params.topMargin = firstMargin
        params.bottomMargin = firstMargin
    }
}
