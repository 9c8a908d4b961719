/*
 * Binds StudentRecord items to cards showing eleven marks, their two subtotals and the grand
 * total, plus a subject title that arrives through LiveData. Each bind creates fresh view models,
 * swaps the holder's title observer for one tied to the new record, and attaches an
 * ItemOptionsClickListener. That listener reads the adapter's context and viewModel. An entry
 * animation plays on binds until the last position has been bound once.
 */
package app.talvivia.ui

import android.app.Application
import android.content.Context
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
import app.model2.Setting
import app.model2.StudentRecord
import app.subject.SubjectViewModel
import app.subject.ui.setMargins
import `in`.zalrario.cce.R

class TalviviaAdapter(
    val context: Context,
    fragment: Fragment,
    val yearSemFilter: Setting,
    private var lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<TalviviaAdapter.ItemHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    @JvmField var items = emptyList<StudentRecord>()
    /**
     * Stays true only until the row at the last position binds; after that no row animates, even
     * if items changes.
     */
    private var shouldAnimate = true

    /**
     * Null until the first bind, then overwritten with a new instance on every bind;
     * ActionRunnable reads it with !!.
     */
    var viewModel: TalviviaViewModel? = null

    /**
     * Looks up the row views once per inflated layout; subjectLiveData remembers which title
     * source this holder currently observes.
     */
    inner class ItemHolder(root: View) : RecyclerView.ViewHolder(root) {

        val feOne: TextView = itemView.findViewById(R.id.talvivia_item_fe1)
        val feTwo: TextView = itemView.findViewById(R.id.talvivia_item_fe2)
        val feThree: TextView = itemView.findViewById(R.id.talvivia_item_fe3)
        val feFour: TextView = itemView.findViewById(R.id.talvivia_item_fe4)
        val feFive: TextView = itemView.findViewById(R.id.talvivia_item_fe5)
        val feSix: TextView = itemView.findViewById(R.id.talvivia_item_fe6)
        val feSeven: TextView = itemView.findViewById(R.id.talvivia_item_fe7)
        val feEight: TextView = itemView.findViewById(R.id.talvivia_item_fe8)
        val seOne: TextView = itemView.findViewById(R.id.talvivia_item_se1)
        val seTwo: TextView = itemView.findViewById(R.id.talvivia_item_se2)
        val seThree: TextView = itemView.findViewById(R.id.talvivia_item_se3)
        val feTotal: TextView = itemView.findViewById(R.id.talvivia_item_fet)
        val seTotal: TextView = itemView.findViewById(R.id.talvivia_item_set)
        val teTotal: TextView = itemView.findViewById(R.id.talvivia_item_tet)
        @JvmField val nameView: TextView = itemView.findViewById(R.id.talvivia_item_name)
        val optionButton: ImageButton = itemView.findViewById(R.id.talvivia_item_option)
        val cardView: CardView = itemView.findViewById(R.id.talvivia_item_card)
        var subjectLiveData: LiveData<*>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val boatViewHolder = inflater.inflate(R.layout.item_talvivia, parent, false)
        return ItemHolder(boatViewHolder)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        //View components adjustments
        val params = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // The card margins are set from this row's position and the current itemCount.
        setMargins(position, itemCount, params, 12, 45)

        // Calling create on the factory directly builds a new TalviviaViewModel on every bind,
        // rather than fetching a shared one from a ViewModelStore.
        val factory = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
        viewModel = factory.create(TalviviaViewModel::class.java)

        val subjectFactory = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
        val subjectViewModel = subjectFactory.create(SubjectViewModel::class.java)

        //retrieving talvivia at the current position
        val talvivia = items[position]

        //setting marks in each item component of the current talvivia
        holder.feOne.text = displayText(talvivia.fe1)
        holder.feTwo.text = displayText(talvivia.fe2)
        holder.feThree.text = displayText(talvivia.fe3)
        holder.feFour.text = displayText(talvivia.fe4)
        holder.feFive.text = displayText(talvivia.fe5)
        holder.feSix.text = displayText(talvivia.fe6)
        holder.feSeven.text = displayText(talvivia.fe7)
        holder.feEight.text = displayText(talvivia.fe8)
        holder.seOne.text = displayText(talvivia.se1)
        holder.seTwo.text = displayText(talvivia.se2)
        holder.seThree.text = displayText(talvivia.se3)

        val feTotal: Int
        val seTotal: Int

        // Kotlin adds Byte operands as Int, so the sum cannot wrap at 127. Null marks count as 0:
        // fe1=5, fe2=null and the other six equal to 3 give 5+0+18=23.
        feTotal = toByteOrZero(talvivia.fe1) + toByteOrZero(talvivia.fe2) + toByteOrZero(talvivia.fe3) +
                toByteOrZero(talvivia.fe4) + toByteOrZero(talvivia.fe5) + toByteOrZero(talvivia.fe6) +
                toByteOrZero(talvivia.fe7) + toByteOrZero(talvivia.fe8)

        seTotal = toByteOrZero(talvivia.se1) + toByteOrZero(talvivia.se2) + toByteOrZero(talvivia.se3)

        holder.feTotal.text = feTotal.toString()
        holder.seTotal.text = seTotal.toString()
        // With feTotal 23 and seTotal 7, the last column shows 30.
        holder.teTotal.text = (feTotal + seTotal).toString()

        // A recycled holder still observes the previous row's LiveData; removing those observers
        // stops an old subject title from landing in this row.
        holder.subjectLiveData?.removeObservers(lifecycleOwner)
        // The lookup combines the filter's std, div and year with the record's subjectId, and the
        // new TitleObserver writes into this holder.
        holder.subjectLiveData = subjectViewModel.findApplicableSubject(
            yearSemFilter.std, yearSemFilter.div,
            talvivia.subjectId, yearSemFilter.year
        )
            .also { it.observe(lifecycleOwner, TitleObserver(holder)) }

        // A new listener on each bind captures the record now at this position.
        holder.optionButton.setOnClickListener(ItemOptionsClickListener(this, holder, talvivia))

        /* executing item animation (when the recyclerview is first displayed) */
        if (shouldAnimate) {
            ViewAnimator(
                position, 0, 100,
                itemCount, 9,
                2
            ).animate(holder.itemView)

            // Once the row at the last index binds, animation stops for good.
            if (position == itemCount - 1) shouldAnimate = false
        }
    }

    /**
     * On a null receiver, toString() yields "null", so null marks display as "-" and a mark of 7
     * displays as "7".
     */
    private fun displayText(byte: Byte?) =
        if (byte.toString() == "null") "-" else byte.toString()

    /**
     * Null maps to 0; the !! is reached only when the value is not null.
     */
    private fun toByteOrZero(byte: Byte?): Byte =
        if (byte.toString() == "null") 0 else byte!!

    override fun getItemCount(): Int {
        return items.size
    }

}
