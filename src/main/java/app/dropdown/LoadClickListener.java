/*
 * Handles the Launch action that LaunchObserver puts on its snackbar. The observer's class
 * settings go into a Bundle under "yssds" as the StudentListFragment's arguments. The fragment is
 * then added to the host under the tag "student-fragment", and a "Loading!!" toast shows
 * meanwhile.
 */
package app.dropdown;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.subject.ui.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoadClickListener implements View.OnClickListener {
    public final LaunchObserver parent;

    @Override
    public final void onClick(View v) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("yssds", this.parent.classSettings);
        // setArguments(bundle) runs first. The Handler uses the clicking thread's looper and adds the
        // fragment 1000 ms afterwards, not immediately.
        this.parent.studentListFragment.setArguments(bundle);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                LaunchObserver observer = LoadClickListener.this.parent;
                AddNoteFragment.addFragment(observer.host, observer.studentListFragment, "student-fragment");
            }
        }, 1000L);

        Context context = this.parent.host.getContext();

        // Without a context this throws, but the delayed add is already queued and still runs.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        UiUtilsKt.showCustomToast("Loading!!", context, (byte) 3);
    }

    public LoadClickListener(LaunchObserver parent) {
        this.parent = parent;
    }
}
