/*
 * Shows a list of Subject records as cards in a RecyclerView. It inflates item_subject once per
 * holder and refills that holder's views from the record at each bound position. The text and
 * switch colours depend on which assessment values are present and on isApplicable. The switch and
 * the options button get new listeners that carry the adapter, the subject and the holder. An
 * entry animation runs on each bind until the last position has been bound once.
 */
package app.subject

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.Subject
import app.subject.ui.setMargins
import `in`.zalrario.cce.R

class SubjectAdapter(
    @JvmField val context: Context,
    private val fragment: Fragment
) : RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * getItemCount reads this list's size, but assigning a new list does not notify RecyclerView,
     * so the caller must trigger a refresh.
     */
    var subjects: List<Subject> = emptyList()
    /**
     * Reassigned on every bind from the fragment's ViewModelProvider, which returns the same
     * instance for that fragment's store; reading it before the first bind throws.
     */
    lateinit var viewModel: SubjectViewModel
    /**
     * getFont may return null, so the switch can receive a null typeface.
     */
    private val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.poppins_light)
    @JvmField var enabled = true
    /**
     * Starts true and is cleared once the last position is bound; nothing in this class sets it
     * back to true.
     */
    private var animateEntries = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        // Passing the parent with attachToRoot false keeps the XML layout params while letting
        // RecyclerView attach the view itself.
        val itemView = inflater.inflate(R.layout.item_subject, parent, false)
        return SubjectViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        // The cast throws ClassCastException unless the card's layout params are
        // MarginLayoutParams.
        setMargins(position, itemCount, holder.card.layoutParams as ViewGroup.MarginLayoutParams, 15, 45)
        viewModel = ViewModelProvider(fragment).get(SubjectViewModel::class.java)
        //Set The Data to Our Layout (Item View)
        subjects[position].apply {
            // String templates turn any value, null included, into text.
            holder.codeLabel.text = "$id"
            holder.code.text = "$subjectCode"
            holder.name.text = "$subjectRegular"
            holder.standard.text = "$std"
            holder.division.text = "$div"
            holder.formative.text = "FE: $formative"
            holder.summative.text = "SE: $summative"
            holder.noteLink.text = noteLink
            holder.portion.text = "TO DO"
            // Setting isChecked here does not fire the click listener attached below, so binding
            // never counts as a user toggle.
            holder.applicableSwitch.isChecked = isApplicable

            holder.applicableSwitch.setTypeface(typeface, Typeface.NORMAL)
            // A fresh listener replaces the one left by an earlier bind of this recycled holder,
            // so clicks act on the current subject.
            holder.applicableSwitch.setOnClickListener(SubstituteToggleListener(this@SubjectAdapter, this, holder))

            // Both formative and summative present gives blue, only formative gives green, and a
            // null formative gives teal whatever summative holds.
            val color = ContextCompat.getColor(context,
                if (formative != null && summative != null) R.color.blue
                else if (formative != null) R.color.green else R.color.teal)
            if (isApplicable) {
                holder.code.setTextColor(color)
                holder.name.setTextColor(color)

                // ColorStateList uses the first matching entry: disabled first, then checked, and
                // the empty set matches every remaining case, i.e. enabled and unchecked.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf())

                // Entries line up with states: disabled, checked (the subject's colour), and
                // everything else.
                val thumbColors = intArrayOf(
                    Color.LTGRAY,
                    color,
                    Color.parseColor("#CDCDCD"))

                // The track has the same tint whether checked or not; only the disabled state
                // differs.
                val trackColors = intArrayOf(
                    Color.LTGRAY,
                    Color.parseColor("#E7E7E7"),
                    Color.parseColor("#E7E7E7"))

                val thumbStates = ColorStateList(states, thumbColors)
                val trackStates = ColorStateList(states, trackColors)
                holder.applicableSwitch.thumbDrawable.setTintList(thumbStates)
                holder.applicableSwitch.trackDrawable.setTintList(trackStates)

            } else {
                val disabledColor = ContextCompat.getColor(context, R.color.primary40)
                holder.code.setTextColor(disabledColor)
                holder.name.setTextColor(disabledColor)
            }

            holder.optionsButton.setOnClickListener(SubjectOptionsListener(this@SubjectAdapter, this, holder))

            if (animateEntries){
                val viewAnimator = ViewAnimator(position, 0, 100, itemCount, 9, 2)
                viewAnimator.animate(holder.itemView)
                // For example, with 5 items, binding position 4 clears the flag; until then, every
                // bind animates, including rebinds of recycled holders while scrolling.
                if (position == itemCount - 1) animateEntries = false
            }
        }
    }

    override fun getItemCount(): Int = subjects.size

    /**
     * The view lookups run once per holder when it is created, not on each bind.
     */
    inner class SubjectViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val codeLabel: TextView = itemView.findViewById(R.id.subject_item_code_label)
        val code: TextView = itemView.findViewById(R.id.subject_item_code)
        val name: TextView = itemView.findViewById(R.id.subject_item_name)
        val formative: TextView = itemView.findViewById(R.id.subject_item_formative)
        val summative: TextView = itemView.findViewById(R.id.subject_item_summative)
        val noteLink: TextView = itemView.findViewById(R.id.subject_item_noteLink)
        val standard: TextView = itemView.findViewById(R.id.subject_item_std)
        val division: TextView = itemView.findViewById(R.id.subject_item_div)
        val portion: TextView = itemView.findViewById(R.id.subject_item_talvivia)
        val optionsButton: ImageButton = itemView.findViewById(R.id.subject_item_option)
        @JvmField val applicableSwitch: SwitchCompat = itemView.findViewById(R.id.subject_item_applicable)
        val card: CardView = itemView.findViewById(R.id.subject_item_card)
    }
}
