/*
 * Handles a tap on a report card by showing the adapter's interstitial ad, then running
 * WebViewRunnable. The runnable renders the report's HTML asset in an off-screen WebView and sends
 * it to the Android print service. It picks a JavaScript bridge from the report's webInterface
 * key, exposes it to the page and loads the asset. It then waits for onPageFinished to build a
 * print job named from the key and a timestamp, sized by the report's paper and orientation
 * fields.
 */
package app.report

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.subject.ui.showCustomToast
import app.subject.ui.showInterstitialAd
import `in`.zalrario.cce.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date

class ReportItemClickListener(
    private val adapter: ReportAdapter,
    private val item: Report
) : View.OnClickListener {
    /**
     * WebViewRunnable is handed to showInterstitialAd together with the ad the adapter built.
     */
    override fun onClick(v: View?) {
        showInterstitialAd(adapter.context, WebViewRunnable(), adapter.mInterstitialAd)
    }


    inner class WebViewRunnable : Runnable {
        override fun run() {
            showCustomToast(item.title, adapter.context, 4)
            val assetName = item.html
            val webReport = WebView(adapter.context)
            webReport.settings.javaScriptEnabled = true
            webReport.settings.domStorageEnabled = true
            // Remote debugging of the page is switched on only when the app is built debuggable.
            if ((adapter.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            // Coroutines launched inside runBlocking are queued and start only when the body
            // reaches join. So the webViewClient below is already set before the bridge is added
            // and the asset loads, and the jobs run in launch order: bridge first, then loadUrl.
            runBlocking {
                val wiJob = launch {

                    // Any key not listed falls back to ReportJsBridge.
                    val bridge = when (item.webInterface) {
                        "NBK1" -> ReportBridge(adapter.context, adapter.fragment)
                        "NBK2" -> ReportBridge2(adapter.context, adapter.fragment)
                        "NBK3" -> ReportBridge04(adapter.context, adapter.fragment)
                        "NBK4" -> ReportBridge05(adapter.context, adapter.fragment)
                        "CLS0" -> ResultSheetBuilder(adapter.context, adapter.fragment)
                        "CLS1" -> ReportBridge3(adapter.context, adapter.fragment)
                        "CLS2" -> ResultSheetBridge(adapter.context, adapter.fragment)
                        "PCR1" -> ReportDataProvider(adapter.context, adapter.fragment)
                        "PCR2" -> ReportBridge4(adapter.context, adapter.fragment)
                        else -> ReportJsBridge(
                            adapter.context,
                            adapter.fragment
                        )
                    }

                    // The page's scripts reach the chosen bridge under the global name Android, so
                    // it has to be registered before the page loads.
                    webReport.addJavascriptInterface(
                        bridge,
                        "Android"
                    )

                    println("wai-->${item.webInterface}")

                }

                val loadHtmlJob = launch {
                    webReport.loadUrl("file:///android_asset/$assetName")
                }

                webReport.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    }

                    override fun onPageFinished(view: WebView, url: String) {

                        val millis = SimpleDateFormat("ddhhmm").format(Date())
                        // Swapping in a plain client means a later onPageFinished from this view
                        // does not start another print job.
                        webReport.webViewClient = WebViewClient()//restore

                        val paperSize = item.paper
                        val orientation = item.orientation
                        // For key NBK1 on the 5th at 03:07 this gives CCE_20_NBK1_050307.
                        var filename = "CCE_20_${item.webInterface}_$millis"
                        val margin = item.left

                        val printManager =
                            adapter.context.getSystemService(Context.PRINT_SERVICE) as PrintManager

                        var numStr = filename

                        // Replace Devanagari digits with ASCII digits
                        val numUni = listOf("०", "१", "२", "३", "४", "५", "६", "७", "८", "९")
                        // Each entry at index i of numUni becomes the ASCII digit i, so every
                        // digit in the job name ends up ASCII.
                        for (i in 0..9) {
                            numStr = numStr.replace(numUni[i], "$i")
                        }

                        filename = numStr

                        val printAdapter = webReport.createPrintDocumentAdapter(filename)
                        val jobName = "${adapter.context.getString(R.string.app_name)} Report"
                        val attributes = PrintAttributes.Builder()
                        attributes.setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        // A4 portrait is chosen only when paper is "A4" and orientation is
                        // "portrait". Every other pair, such as A4 with landscape or another paper
                        // value with portrait, prints as A4 landscape.
                        attributes.setMediaSize(
                            if (paperSize == "A4" && orientation == "portrait")
                                PrintAttributes.MediaSize.ISO_A4.asPortrait()
                            else
                                PrintAttributes.MediaSize.ISO_A4.asLandscape()
                        )
                        printManager.print(
                            jobName,
                            printAdapter!!,
                            attributes.build()
                        )
                    }
                }
                // Joining keeps run() from returning until both queued jobs have executed;
                // printing itself happens later in onPageFinished.
                wiJob.join()
                loadHtmlJob.join()
            }
        }

    }

}
