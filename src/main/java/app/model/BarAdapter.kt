/*
 * Shows each item as a labelled progress bar in a RecyclerView. Every bar uses the same maximum,
 * so bar lengths compare across rows. Binding sets the row's margins by position and writes the
 * label and progress from the item. It then tints the bar with a color picked from the holder's
 * palette by position.
 */
package app.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.subject.ui.setMargins
import `in`.zalrario.cce.R

class BarAdapter(private val context: Context, private val maxValue: Int, var arrayList:
List<SubAndCount>)
    : RecyclerView.Adapter<BarAdapter.BarViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        val itemView = inflater.inflate(R.layout.item_bar, parent, false)
        return BarViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The row's position and the total count go to setMargins, with first and last margins of
        // 5 and 45.
        setMargins(position, itemCount, params, firstMargin = 5, lastMargin = 45)
        val item = arrayList[position]
        holder.progressBar.max = maxValue
        // The label joins regular and countFeSe, so an item with regular "Math" and count 12 reads
        // "Math (12)".
        val percent = item.regular + " (" + item.countFeSe + ")"
        holder.label.text = percent
        val value = item.countFeSe
        // ProgressBar clamps progress into 0..max, so a count above maxValue draws a full bar.
        holder.progressBar.progress = value
        // Colors are chosen by position and cycled; the list holds 19 entries, index 0 amber
        // through 18 primary70.
        val color: Int = holder.colors[position % holder.colors.size]
        // State sets are matched in order and the first match wins. The empty set matches every
        // state, so it must stay last to act as the fallback for an enabled, unchecked bar.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled), // Disabled state
                intArrayOf(android.R.attr.state_checked), // Checked state
                intArrayOf() // Default state
            ),
            intArrayOf(
                Color.LTGRAY, // Disabled state color
                ContextCompat.getColor(context, R.color.blue), // Checked state color
                color // Default state color
            )
        )
        holder.progressBar.progressTintList = colorStateList
    }
    override fun getItemCount(): Int {
        return arrayList.size
    }
    inner class BarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.item_bar_label)
        val progressBar: ProgressBar =
            itemView.findViewById(R.id.item_bar_progress)
        /**
         * The palette is built once per holder from the context. Some colors appear twice, so rows
         * at different points in the cycle can share a color.
         */
        val colors = listOf(
            ContextCompat.getColor(context, R.color.amber),
            ContextCompat.getColor(context, R.color.orange),
            ContextCompat.getColor(context, R.color.red),
            ContextCompat.getColor(context, R.color.pink),
            ContextCompat.getColor(context, R.color.purple),
            ContextCompat.getColor(context, R.color.indigo),
            ContextCompat.getColor(context, R.color.cyan),
            ContextCompat.getColor(context, R.color.teal),
            ContextCompat.getColor(context, R.color.green),
            ContextCompat.getColor(context, R.color.lime),
            ContextCompat.getColor(context, R.color.gold),
            ContextCompat.getColor(context, R.color.green),
            ContextCompat.getColor(context, R.color.blue),
            ContextCompat.getColor(context, R.color.purple),
            ContextCompat.getColor(context, R.color.red),
            ContextCompat.getColor(context, R.color.brown),
            ContextCompat.getColor(context, R.color.black),
            ContextCompat.getColor(context, R.color.blue),
            ContextCompat.getColor(context, R.color.primary70)
        )

    }
}
