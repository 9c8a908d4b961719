/*
 * Handles the snackbar's Launch click set up by SubjectLaunchObserver. It packs the observer's
 * subject and the add-subject flag into a Bundle and sets it as the SubjectFragment's arguments.
 * One second later it adds that fragment to the host under the tag "subject-fragment", and it
 * shows a "Please Wait!!" toast in the meantime.
 */
package app.dropdown;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.subject.ui.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AddSubjectClickListener implements View.OnClickListener {
       public final SubjectLaunchObserver parent;
       public final boolean addSubject;

    @Override
    public final void onClick(View it) {
        Bundle bundle = new Bundle();

        bundle.putParcelable("yssds", this.parent.subject);
        bundle.putBoolean("add_subject", this.addSubject);
        // Arguments are set before the delayed add is scheduled, so the fragment already holds
        // them when it is attached.
        this.parent.viewModel.setArguments(bundle);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {

                SubjectLaunchObserver observer = AddSubjectClickListener.this.parent;
                AddNoteFragment.addFragment(observer.host, observer.viewModel, "subject-fragment");
            }
        }, 1000L);

        Context context = this.parent.host.getContext();
        // A null context throws here, after the delayed add has already been queued, so the
        // fragment is still added.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Context finalContex = context;
        Intrinsics.checkExpressionValueIsNotNull(finalContex, "context!!");
        UiUtilsKt.showCustomToast("Please Wait!!", finalContex, (byte) 3);
    }

    public AddSubjectClickListener(SubjectLaunchObserver parent, boolean addSubject) {
        this.parent = parent;
        this.addSubject = addSubject;
    }
}
