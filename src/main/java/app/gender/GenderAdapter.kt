/*
 * Shows a list of Gender records in a RecyclerView, one inflated card per entry with id, code,
 * label and an icon picked from the id. The genders list is set from outside and read on every
 * bind, and getItemCount follows its size. Each bind also creates a GenderViewModel and stores it
 * in viewModel, then attaches a GenderItemClickListener to the option button. That listener reads
 * the adapter's context and viewModel to edit or delete the row. Card margins come from setMargins
 * with the position and item count, and a ViewAnimator then animates the item view.
 */
package app.gender

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.Gender
import app.subject.ui.setMargins
import `in`.zalrario.cce.R

class GenderAdapter(val context: Context, fragment: Fragment): RecyclerView.Adapter<GenderAdapter.GenderViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var genders = emptyList<Gender>()
    /**
     * Stays null until the first bind. GenderItemClickListener dereferences it with !! on delete,
     * which can only happen after a bind has attached that listener.
     */
    var viewModel: GenderViewModel? = null
    inner class GenderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val idText: TextView = itemView.findViewById(R.id.gender_item_id)
        val codeText: TextView = itemView.findViewById(R.id.gender_item_code)
        val labelText: TextView = itemView.findViewById(R.id.gender_item_label)
        val optionButton: ImageButton = itemView.findViewById(R.id.gender_item_option)
        val imageView: ImageView = itemView.findViewById(R.id.gender_item_image)
        val cardView: CardView = itemView.findViewById(R.id.item_gender_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderViewHolder {
        val view = inflater.inflate(R.layout.item_gender, parent, false)
        return GenderViewHolder(view)
    }

    override fun onBindViewHolder(holder: GenderViewHolder, position: Int) {
        val layoutParams = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        setMargins(position, itemCount, layoutParams, 15, 45)
        // AndroidViewModelFactory.create builds a fresh instance each time rather than fetching a
        // stored one, so every bind replaces this field and the most recent bind's instance is the
        // one delete uses.
        viewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(GenderViewModel::class.java)
        val genderObject = genders[position]
        holder.idText.text = genderObject.id.toString()
        holder.codeText.text = genderObject.genderCode
        holder.labelText.text = genderObject.genderLabel.toString()
        // Compares the id's string form, so only id 2 gets the girl icon; every other id,
        // including 1, gets the boy icon.
        val image = if(genderObject.id.toString()=="2") R.drawable.ic_girl else R.drawable.ic_boy
        holder.imageView.setImageResource(image)
        // The listener captures this bind's position and Gender; the delete rule in the listener
        // relies on that captured position.
        holder.optionButton.setOnClickListener(GenderItemClickListener(this, holder, position, genderObject))
        ViewAnimator(
            position, 0, 100,
            itemCount, 9, 2
        )
            .animate(holder.itemView)

    }

    override fun onViewRecycled(holder: GenderViewHolder) {
    }

    override fun getItemCount(): Int {
        return genders.size
    }
}
