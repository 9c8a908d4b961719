/*
 * Opens the subject fragment when the snackbar's Launch action is tapped. It stores the setting
 * and the add flag as that fragment's arguments and shows a wait toast at once. One second later
 * it adds the fragment through the owning fragment's activityFragmentManager.
 */
package app.velrilin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.subject.SubjectFragment;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

public final class SubjectClickListener implements View.OnClickListener {
    public final LaunchResultObserver resultObserver;
    public final boolean addSubject;

    public SubjectClickListener(LaunchResultObserver resultObserver, boolean addSubject) {
        this.resultObserver = resultObserver;
        this.addSubject = addSubject;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("yssds", resultObserver.yearSemStdDivSub);
        bundle.putBoolean("add_subject", addSubject);
        // The arguments are set before the delayed add is posted, so they are already in place
        // when the transaction commits.
        resultObserver.subjectFragment.setArguments(bundle);

        // A Handler made without a looper binds to the looper of the thread running onClick, here
        // the UI thread, so the add runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                LaunchResultObserver observer = SubjectClickListener.this.resultObserver;
                VelriLinAddUpdateFragment fragment = observer.fragment;
                SubjectFragment subjectFragment = observer.subjectFragment;
                FragmentManager fragmentManager = fragment.activityFragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment is added into container_main rather than replacing what is there,
                // and it gets the tag subject-fragment.
                transaction.add(R.id.container_main, subjectFragment, "subject-fragment");
                transaction.commit();
            }
        }, 1000L);
        Context context = resultObserver.fragment.getContext();
        UiUtilsKt.showCustomToast("Please Wait!!", context, (byte) 3);
    }
}
