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
		// The bundle is handed to holder.fragment before the delayed replacement runs, and every
		// click reuses that same fragment instance.
		Bundle bundle = new Bundle();
		bundle.putParcelable("yssds", holder.attendance);
		holder.fragment.setArguments(bundle);
		(new Handler()).postDelayed(new Runnable() {
			public final void run() {
				StudentClickListener.this.holder.activity.replaceFragment(StudentClickListener.this.holder.fragment, "student-fragment");
			}
		}, 1000L);
		Context context = this.holder.activity.getContext();
		if (null != context) {
			UiUtilsKt.showCustomToast("Loading!!", context, (byte) 3);
		} else {
			Intrinsics.throwNpe();
			throw (RuntimeException)null;
		}
	}

	public StudentClickListener(StudentSnackbarObserver h) {
		this.holder = h;
	}
}
