/*
 * Shows a list of Caste records as animated cards in a RecyclerView, each with its id, code and
 * label and an option button wired to a CastOptionsListener. The casts list is set from outside
 * and read directly by position and count. The view model is fetched from the fragment during
 * binding, so the listener's delete action relies on at least one bind having happened.
 */
package app.cast

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.Caste
import app.subject.ui.setMargins
import `in`.zalrario.cce.R

class CastAdapter(val context: Context, private val fragment: Fragment): RecyclerView.Adapter<CastAdapter.CastViewHolder>(){
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Replacing this list does not refresh the view by itself, because the setter is the default
     * one.
     */
    var casts: List<Caste> = emptyList()
    /**
     * Null until the first bind, yet CastOptionsListener dereferences it when deleting.
     */
    var viewModel: CastViewModel? = null

    inner class CastViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val idText: TextView = itemView.findViewById(R.id.cast_item_id)
        val codeText: TextView = itemView.findViewById(R.id.cast_item_code)
        val labelText: TextView = itemView.findViewById(R.id.cast_item_label)
        val optionButton: ImageButton = itemView.findViewById(R.id.cast_item_option)
        val cardView: CardView = itemView.findViewById(R.id.cast_item_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.cast.CastAdapter.CastViewHolder {
        val view = inflater.inflate(R.layout.item_cast, parent, false)
        return  CastViewHolder(view)
    }

    override fun onBindViewHolder(holder: app.cast.CastAdapter.CastViewHolder, position: Int) {
        val layoutParam = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // The card's own layout params object is handed over, so its margins follow the row's
        // position among itemCount rows.
        setMargins(position, itemCount, layoutParam, 15, 45)
        // ViewModelProvider scoped to the fragment returns the same instance each time, so every
        // bind keeps pointing at one shared view model.
        viewModel = ViewModelProvider(fragment).get(CastViewModel::class.java)

        val caste = casts[position]
        holder.idText.text = caste.id.toString()
        holder.codeText.text = caste.castCode
        holder.labelText.text = caste.castLabel.toString()

        // A fresh listener on each bind captures this holder and record, so a recycled row's
        // button acts on the record it now shows.
        holder.optionButton.setOnClickListener(app.cast.CastOptionsListener(this, holder,  caste))

        // Every bind starts an animation on the whole row, driven by its position and the item
        // count.
        val viewAnimator = ViewAnimator(position, 0, 100, itemCount, 9, 2)
        viewAnimator.animate(holder.itemView)
    }

    override fun getItemCount(): Int {
        return casts.size
    }
}
