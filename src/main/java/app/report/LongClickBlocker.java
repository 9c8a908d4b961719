package app.report;

import android.view.View;

// Consumes every long click so the report view shows no context menu.
public final class LongClickBlocker implements View.OnLongClickListener {
    /**
     * The listener holds no state, so this one instance serves every view.
     */
    public static final LongClickBlocker instance = new LongClickBlocker();

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the event as consumed.
        return true;
    }
}
