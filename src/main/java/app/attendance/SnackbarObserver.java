package app.attendance;

import com.google.android.material.snackbar.Snackbar;

import androidx.lifecycle.Observer;

public final class SnackbarObserver<T> implements Observer<T> {
	public final PresentyAddFragment activity;
	public final Snackbar snackbar;

	@Override
	public void onChanged(T object) {
		Integer it = (Integer) object;
		// show() is called only for an actual 0; null counts as non-zero. The Launch action is
		// attached on every emission.
		boolean notZero = it == null || it.intValue() != 0;
		snackbar.setAction("Launch", new WorkingDaysClickListener(this));
		if (!notZero) {
			snackbar.show();
		}

	}

	public SnackbarObserver(PresentyAddFragment fragment, Snackbar bar) {
		this.activity = fragment;
		this.snackbar = bar;
	}
}
