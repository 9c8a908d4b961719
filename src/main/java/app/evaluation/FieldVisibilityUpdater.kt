package app.evaluation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.talvivia.ui.TalviviaListFragment
import app.subject.ui.loadClassSettings
import com.google.android.material.snackbar.Snackbar
import `in`.zalrario.cce.R
import kotlin.jvm.internal.Ref

/**
 * Update evaluation entry view visibility based on empty text value of [android.widget.TextView]
 * fields
 *
 * @param fragment Concrete caller
 * @param feEmptyCount Counter of empty FE fields
 * @param seEmptyCount Counter of empty SE fields
 * @constructor Checks [android.widget.TextView.getText] values of [EvaluationFeseFragment.eFeSeList]
 * [List] elements and shows an info-bar message if
 * total empty fields ([feEmptyCount] + [seEmptyCount])
 * equals 11
 */
class FieldVisibilityUpdater(
    private val fragment: EvaluationFeseFragment,
    private val feEmptyCount: Ref.IntRef,
    private val seEmptyCount: Ref.IntRef
) : Runnable {
    /**
     * The counters are shared with the caller and only ever incremented here, so a second run adds
     * to the previous totals.
     */
    override fun run() {
        var count = 0
        // List order matters: the first eight entries count as FE and the rest as SE.
        fragment.maxViews.forEach {
            count++
            val cardView = it.parent as View
            when (it.text.isEmpty()) {
                true -> {
                    cardView.visibility = View.GONE
                    if (count < 9) ++feEmptyCount.element else ++seEmptyCount.element
                }
                else -> {
                    cardView.visibility = View.VISIBLE
                }
            }
        }

        val totalEmptyCount = feEmptyCount.element + seEmptyCount.element
        // 11 is 8 FE plus 3 SE, the marks shown per item, so the message appears only when every
        // field is empty.
        if (totalEmptyCount == 11) {
            // The font tag forces black text on the primary10 background.
            val talviviaLabel = "<font color=\"#000000\">Set Talvivia Nischiti</font>"
            val snackbar = Snackbar.make(fragment.v,
                HtmlCompat.fromHtml(talviviaLabel, HtmlCompat.FROM_HTML_MODE_LEGACY),
                Snackbar.LENGTH_LONG)
            snackbar.setAction("Launch") {
                // This throws if the fragment is detached when the action is tapped.
                val settings = loadClassSettings(fragment.context!!)
                val talviviaFragment = TalviviaListFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("yssds", settings)
                    }
                }
                EvaluationFeseFragment.replaceFragment(fragment, talviviaFragment, "talvivia-fragment")
            }
            snackbar.view.setBackgroundColor(ContextCompat.getColor(fragment.context!!,
                R.color.primary10))
            snackbar.show()
        }
    }
}
