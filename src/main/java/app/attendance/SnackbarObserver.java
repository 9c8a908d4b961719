package app.attendance;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import m.q.t_2;

public final class SnackbarObserver<T> implements t_2 {
	public final PresentyAddFragment activity;
	public final Snackbar snackbar;

	@Override
	public void a(Object object) {
		Integer it = (Integer) object;
		// e() is called only for an actual 0; null counts as non-zero. The Launch action is
		// attached on every emission.
		boolean notZero = it == null || it.intValue() != 0;
		snackbar.a("Launch", (View.OnClickListener)(new WorkingDaysClickListener(this)));
		if (!notZero) {
			snackbar.e();
		}

	}

	public SnackbarObserver(PresentyAddFragment fragment, Snackbar bar) {
		this.activity = fragment;
		this.snackbar = bar;
	}
}
