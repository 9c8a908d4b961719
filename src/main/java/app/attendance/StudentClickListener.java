/*
 * Handles the snackbar's Launch action for StudentSnackbarObserver. It passes the class Setting to
 * the observer's StudentListFragment, shows a "Loading!!" toast at once, and swaps that fragment
 * into the host one second later.
 */
package app.attendance;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.subject.ui.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StudentClickListener implements View.OnClickListener {
	public final StudentSnackbarObserver holder;

	@Override
	public final void onClick(View it) {
		// The bundle is handed to holder.studentListFragment before the delayed replacement runs, and every
		// click reuses that same fragment instance.
		Bundle bundle = new Bundle();
		bundle.putParcelable("yssds", holder.classSettings);
		holder.studentListFragment.setArguments(bundle);
		(new Handler()).postDelayed(new Runnable() {
			public final void run() {
				// new Handler() uses the looper of the thread that ran the click, so the
				// replacement runs there after 1000 ms, tagged "student-fragment".
				StudentClickListener.this.holder.host.replaceFragment(StudentClickListener.this.holder.studentListFragment, "student-fragment");
			}
		}, 1000L);
		Context context = this.holder.host.getContext();
		if (null != context) {
			UiUtilsKt.showCustomToast("Loading!!", context, (byte) 3);
		} else {
			Intrinsics.throwNpe();
			throw null;
		}
	}

	public StudentClickListener(StudentSnackbarObserver holder) {
		this.holder = holder;
	}
}
