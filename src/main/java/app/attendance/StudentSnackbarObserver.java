package app.attendance;

import app.model2.Setting;
import app.student.StudentListFragment;

import com.google.android.material.snackbar.Snackbar;

import androidx.lifecycle.Observer;

public final class StudentSnackbarObserver<T> implements Observer<T> {
	public final PresentyAddFragment host;
	public final Snackbar snackbar;
	public final Setting classSettings;
	public final StudentListFragment studentListFragment;

	@Override
	public void onChanged(T object) {
		Integer it = (Integer) object;
		// Null counts as non-zero, so show() runs only when the value is exactly 0. The Launch action
		// is reattached on each emission.
		boolean notZero = it == null || it.intValue() != 0;
		snackbar.setAction("Launch", new StudentClickListener(this));
		if (!notZero) {
			snackbar.show();
		}

	}

	public StudentSnackbarObserver(PresentyAddFragment parent, Snackbar bar, Setting setting, StudentListFragment studentFragment) {
		this.host = parent;
		this.snackbar = bar;
		this.classSettings = setting;
		this.studentListFragment = studentFragment;
	}
}
