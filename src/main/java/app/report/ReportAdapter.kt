/*
 * Shows a list of Report entries as cards in a RecyclerView. Each card shows the title, detail,
 * type, paper and four margin numbers, tints four flag icons and picks an orientation icon, then
 * animates into place. Assigning items does not refresh the list, so the owner must call a notify
 * method afterwards. Creating a view holder also builds and loads a fresh interstitial ad into
 * mInterstitialAd. The click listener attached at each bind shows that ad before opening the
 * report.
 */
package app.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.subject.ui.loadInterstitialAd
import app.subject.ui.setMargins
import app.subject.ui.setupFocusHighlight
import `in`.zalrario.cce.R
import com.google.android.gms.ads.InterstitialAd

class ReportAdapter(
    val context: Context,
    val fragment: Fragment
) : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Positions passed to onBindViewHolder index straight into this list, so after replacing it a
     * matching notify call is needed.
     */
    var items: List<Report> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val itemView = inflater.inflate(R.layout.item_report, parent, false)
        // Each new holder replaces the previous ad object, so the field always holds the one built
        // most recently.
        mInterstitialAd = InterstitialAd(context)
        loadInterstitialAd(mInterstitialAd, context)
        return ReportViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val lp = holder.container.layoutParams as ViewGroup.MarginLayoutParams
        setMargins(position, itemCount, lp, 3, 20)

        // The ViewModel is scoped to the fragment, so every bind gets back the same instance
        // rather than a new one.
        val vm = ViewModelProvider(fragment).get(ReportViewModel::class.java)

        val current = items[position]

        holder.titleView.text = "${current.reportId}. ${current.title}"
        holder.detailView.text = current.detail
        holder.typeView.text = current.type
        holder.paperView.text = current.paper
        holder.leftView.text = "${current.left}"
        holder.topView.text = "${current.top}"
        holder.rightView.text = "${current.right}"
        holder.bottomView.text = "${current.bottom}"

        val orientation = current.orientation

        val colorOn = ContextCompat.getColor(context, R.color.pink)
        val colorOff = ContextCompat.getColor(context, R.color.primary70)

        // Each flag tints its icon pink when true and primary70 when false. For example, cast =
        // true and gender = false give a pink cast icon and a primary70 gender icon.
        holder.castIcon.setColorFilter(if (current.cast) colorOn else colorOff)
        holder.genderIcon.setColorFilter(if (current.gender) colorOn else colorOff)
        holder.attendIcon.setColorFilter(if (current.attendance) colorOn else colorOff)
        holder.centerIcon.setColorFilter(if (current.percent) colorOn else colorOff)

        val arr = listOf(R.drawable.ic_portrait, R.drawable.ic_landscape)
        // Only the exact string "portrait" selects ic_portrait; any other value falls back to
        // ic_landscape.
        val oIcon = if (orientation == "portrait") {
            arr[0]
        } else {
            arr[1]
        }

        holder.orientationView.setImageResource(oIcon)

        // A new listener at each bind captures this row's Report, so a recycled holder opens the
        // report it currently shows.
        holder.container.setOnClickListener(ReportItemClickListener(this, current))

        ViewAnimator(
            position,
            0,
            100,
            itemCount,
            9,
            2
        ).animate(holder.itemView)

        holder.container.alpha = 0.8f

        setupFocusHighlight(
            context,
            holder.container,
            0.8f,
            View(context),
            View(context)
        )

    }

    /**
     * Set in onCreateViewHolder, which runs before any card exists to be clicked, so the read in
     * the click listener finds it initialised.
     */
    lateinit var mInterstitialAd: InterstitialAd

    /**
     * Looks up every child view once when the holder is created, so binding only assigns values.
     */
    class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.report_item_title)
        val detailView: TextView = itemView.findViewById(R.id.report_item_detail)
        val typeView: TextView = itemView.findViewById(R.id.report_item_type)
        val container: CardView = itemView.findViewById(R.id.report_item_container)
        val orientationView: ImageView = itemView.findViewById(R.id.report_item_orientation)
        val paperView: TextView = itemView.findViewById(R.id.report_item_paper)
        val leftView: TextView = itemView.findViewById(R.id.report_item_left)
        val topView: TextView = itemView.findViewById(R.id.report_item_top)
        val rightView: TextView = itemView.findViewById(R.id.report_item_right)
        val bottomView: TextView = itemView.findViewById(R.id.report_item_bottom)
        val attendIcon: ImageView = itemView.findViewById(R.id.report_item_img_attend)
        val genderIcon: ImageView = itemView.findViewById(R.id.report_item_img_gender)
        val castIcon: ImageView = itemView.findViewById(R.id.report_item_img_cast)
        val centerIcon: ImageView = itemView.findViewById(R.id.report_item_img_cent)
    }
}
