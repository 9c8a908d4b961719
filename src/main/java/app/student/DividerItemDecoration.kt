/*
 * Paints a divider drawable under each visible RecyclerView item except the last. Each divider is
 * stretched between the list's left and right padding and is as tall as the drawable's intrinsic
 * height.
 */
package app.student

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // The loop stops one short of childCount, so no divider follows the last visible child;
        // with zero or one child nothing is drawn.
        for (i in 0 until childCount - 1) {
            // Retrieve the view and its layout params (including margins)
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Calculate the divider's top and bottom
            val dividerTop = child.bottom + params.bottomMargin
            // For example, a child bottom of 200, a bottomMargin of 10 and an intrinsic height of
            // 2 give a divider running from 210 to 212.
            val dividerBottom = dividerTop + divider.intrinsicHeight

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
