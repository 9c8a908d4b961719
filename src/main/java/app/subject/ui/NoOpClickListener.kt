package app.subject.ui

import android.view.View

// click listener that does nothing
internal object NoOpClickListener : View.OnClickListener {
    /**
     * Setting this listener makes the view clickable while every tap is ignored.
     */
    override fun onClick(p0: View?){
        // No operation
    }
}
