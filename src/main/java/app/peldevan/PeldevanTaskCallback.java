package app.peldevan;

import androidx.lifecycle.Observer;

/**
 * Observer of the class-subject count behind a row's delete; InsertPeldevanRunnable reaches the row's
 * menu listener through it.
 */
public abstract class PeldevanTaskCallback implements Observer<Integer> {
    public final PeldevanMenuListener listener;

    public PeldevanTaskCallback(PeldevanMenuListener listener) {
        this.listener = listener;
    }
}
