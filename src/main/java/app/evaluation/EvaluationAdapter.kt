/*
 * Shows one card per Evaluation in items, filling each row with its FE and SE marks, their totals
 * and a grade computed from the combined total. Each bind gets view models from the application,
 * sets the card's margins by its index, then starts two LiveData queries keyed by the Setting
 * fields and the item's subjectId, observed by SummaryObserver and ItemObserver. The holder keeps
 * the LiveData from its latest bind, so a recycled holder can detach the old observers before
 * attaching new ones. Option-button clicks go to EvaluationMenuListener, which receives the
 * adapter, the holder and the item.
 */
package app.evaluation

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.talvivia.ui.TalviviaViewModel
import app.model2.Evaluation
import app.model2.Setting
import app.subject.SubjectViewModel
import app.subject.ui.getGrade
import app.subject.ui.getGradeColor
import `in`.zalrario.cce.R

/**
 * Adapter of [androidx.recyclerview.widget.RecyclerView] for evaluation data of
 * students
 *
 * @param context The context of caller
 * @param fragment The fragment of caller
 * @param arguments A parcelable data object
 * @param lifecycle Lifecycle owner used for LiveData observation
 */
class EvaluationAdapter(
        val context: Context,
        fragment: Fragment,
        val arguments: Setting,
        var lifecycle: LifecycleOwner
) : RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder>() {

    /**
     * This is lateinit and assigned only inside onBindViewHolder, so reading it before the first
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var feSeViewModel: EvaluationViewModel
    var items: List<Evaluation> = emptyList()
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Every view lookup is done once, when the holder is created, so binds only set text and
     * layout values.
     */
    class EvaluationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val outFe1Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe1)
        val outFe2Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe2)
        val outFe3Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe3)
        val outFe4Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe4)
        val outFe5Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe5)
        val outFe6Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe6)
        val outFe7Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe7)
        val outFe8Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fe8)
        val outSe1Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_se1)
        val outSe2Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_se2)
        val outSe3Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_se3)
        val outFetText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_fet)
        val outSetText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_set)
        val outTetText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_out_tet)
        val itemFe1Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe1)
        val itemFe2Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe2)
        val itemFe3Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe3)
        val itemFe4Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe4)
        val itemFe5Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe5)
        val itemFe6Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe6)
        val itemFe7Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe7)
        val itemFe8Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fe8)
        val itemSe1Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_se1)
        val itemSe2Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_se2)
        val itemSe3Text: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_se3)
        val itemFetText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_fet)
        val itemSetText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_set)
        val itemTetText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_tet)
        val totalGradeText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_total_grade)
        val gradeText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_grd)
        val seHeadText: TextView = itemView.findViewById(R.id.fe_se_evaluation_se_head)
        val itemNameText: TextView = itemView.findViewById(R.id.fe_se_evaluation_item_name)
        val optionButton: ImageButton = itemView.findViewById(R.id.fe_se_evaluation_item_option)
        val itemCard: CardView = itemView.findViewById(R.id.fe_se_evaluation_item_card)
        // Captured from the freshly inflated layout, so later binds can restore the default after
        // the last-row case has set the right margin to 36.
        val defaultRightMargin = (itemCard.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        // Hold the LiveData objects observed by this holder's latest bind, or null before its
        // first bind.
        var talviviaData: LiveData<*>? = null
        var subjectData: LiveData<*>? = null
    }

    /**
     * Inflate [R.layout.item_evaluation] to create [EvaluationViewHolder]
     *
     * @return A view holder [EvaluationViewHolder]
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // to supply layout params.
        val view = inflater.inflate(R.layout.item_evaluation, parent, false)
        return EvaluationViewHolder(view)
    }

    /**
     * Bind evaluation parameters from [Evaluation] items of [EvaluationAdapter.items] to
     * [EvaluationViewHolder]
     * */
    override fun onBindViewHolder(holder: EvaluationViewHolder, position: Int) {
        // Calling the factory's create directly builds a new instance on every bind, not one
        // shared through a ViewModelStore.
        feSeViewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(EvaluationViewModel::class.java)
        val subjectViewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(SubjectViewModel::class.java)

        // Margins are reset on each bind because holders are recycled. With itemCount 3, position
        // 0 gets left 36, position 1 gets left 8, and position 2 falls to the else branch with
        // left 8 and right 36. A single item only hits the first branch, so it keeps the default
        // right margin.
        val layoutParams = holder.itemCard.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = holder.defaultRightMargin
        when {
            position == 0 -> layoutParams.leftMargin = 36
            position < itemCount && position < (itemCount - 1) -> {
                layoutParams.leftMargin = 8
            }
            else -> {
                layoutParams.leftMargin = 8
                layoutParams.rightMargin = 36
            }
        }

        // Throws IndexOutOfBoundsException if position is not below items.size.
        val current = items[position]
        val talviviaViewModel =
                ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(TalviviaViewModel::class.java)
        // Each bind first drops the observers of the holder's previous bind. Updates stop once the
        // lifecycle owner is destroyed.
        holder.talviviaData?.removeObservers(lifecycle)
        // Keyed by std, div, sem and year from the Setting, plus this item's subjectId.
        val talviviaData = talviviaViewModel.loadTalvivia(arguments.std, arguments.div, arguments.sem,
                current.subjectId, arguments.year)
        // SummaryObserver is given the adapter and this holder, so its updates land on this row's
        // views.
        talviviaData.observe(lifecycle, SummaryObserver(this, holder))
        holder.talviviaData = talviviaData

        current.apply {
            holder.itemFe1Text.text = formatMark(fe1)
            holder.itemFe2Text.text = formatMark(fe2)
            holder.itemFe3Text.text = formatMark(fe3)
            holder.itemFe4Text.text = formatMark(fe4)
            holder.itemFe5Text.text = formatMark(fe5)
            holder.itemFe6Text.text = formatMark(fe6)
            holder.itemFe7Text.text = formatMark(fe7)
            holder.itemFe8Text.text = formatMark(fe8)
            holder.itemSe1Text.text = formatMark(se1)
            holder.itemSe2Text.text = formatMark(se2)
            holder.itemSe3Text.text = formatMark(se3)

            // markValue turns a missing mark into 0, so the sum counts only recorded marks, while
            // formatMark shows "-" for them. Byte plus Byte yields Int in Kotlin, so the totals
            // cannot overflow the byte range. Example: fe1 = 5 and the other FE marks null gives
            // fe = 5; se1 = 10, se2 = 7 and se3 null gives se = 17, so te = 22.
            val fe = markValue(fe1) + markValue(fe2) + markValue(fe3) + markValue(fe4) +
                    markValue(fe5) + markValue(fe6) + markValue(fe7) + markValue(fe8)

            val se = markValue(se1) + markValue(se2) + markValue(se3)

            val te = fe + se

            holder.itemFetText.text = fe.toString()
            holder.itemSetText.text = se.toString()
            holder.itemTetText.text = te.toString()
            // Both the grade text and its colour come from the same total te.
            holder.gradeText.text = getGrade(context, te)
            // A single empty state set matches every state, so the one grade colour tints the
            // background in all states.
            holder.gradeText.backgroundTintList = ColorStateList(arrayOf(intArrayOf()),
                    IntArray(1) { getGradeColor(te) })
            // Shows the same grade string as gradeText.
            holder.totalGradeText.text = getGrade(context, te)

            // The observer gets this row's holder and item; observers from the holder's earlier
            // bind are removed first.
            holder.subjectData?.removeObservers(lifecycle)
            // Unlike the summary query, this one takes no sem.
            val subjectData = subjectViewModel.findSubject(arguments.std, arguments.div,
                    current.subjectId, arguments.year)
            // ItemObserver gets this holder and this item only.
            subjectData.observe(lifecycle, ItemObserver(holder, current))
            holder.subjectData = subjectData

            // Handle the item's option button
            holder.optionButton.setOnClickListener(
                    EvaluationMenuListener(this@EvaluationAdapter, holder, current))
        }

        // animate runs on every bind, including binds of recycled holders.
        val animator = ViewAnimator(position, 0, 150, itemCount,
                1, 2)
        animator.animate(holder.itemView)
    }

    /**
     * Text of a mark, or "-" when there is no mark
     */
    fun formatMark(mark: Byte?): CharSequence =
            if (mark.toString() == "null") "-" else mark.toString()

    /**
     * Value of a mark, or 0 when there is no mark
     */
    fun markValue(mark: Byte?): Byte =
            if (mark.toString() == "null") 0 else mark!!

    /**
     * The row count is just the size of items.
     */
    override fun getItemCount() = items.size
}
