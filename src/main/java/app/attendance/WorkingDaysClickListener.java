/*
 * Handles the snackbar's Launch action for SnackbarObserver: it shows a "Loading!!" toast at once
 * and, one second later, passes a new WorkingDaysFragment to the host's replaceFragment, tagged
 * "working-days-fragment".
 */
package app.attendance;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.subject.ui.UiUtilsKt;
import app.workingdays.WorkingDaysFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WorkingDaysClickListener implements View.OnClickListener {
	public final SnackbarObserver holder;

	@Override
	public final void onClick(View view) {
		(new Handler()).postDelayed((Runnable)(new Runnable() {
			public final void run() {
				// A new fragment is created on each click, and it is given no arguments.
				WorkingDaysClickListener.this.holder.activity.replaceFragment(new WorkingDaysFragment(), "working-days-fragment");
			}
		}), 1000L);
		Context context = holder.activity.getContext();
		if (context != null) {
			UiUtilsKt.showCustomToast("Loading!!", context, (byte)3);
		} else {
			Intrinsics.throwNpe();
			throw null;
		}
	}

	public WorkingDaysClickListener(SnackbarObserver observer) {
		this.holder = observer;
	}
}
