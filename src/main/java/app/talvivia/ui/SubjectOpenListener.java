/*
 * Handles a tap on the snackbar's "Launch" action. It sets the holder's subject info and the add
 * flag as arguments on the holder's SubjectFragment, and one second later adds that fragment to
 * R.id.container_main; a "Please Wait!!" toast shows meanwhile. The holder supplies the fragment
 * manager, context, subject info and target fragment, so it must be fully built before any tap
 * arrives.
 */
package app.talvivia.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.subject.SubjectFragment;

import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SubjectOpenListener implements View.OnClickListener {
    public SubjectOpenListener(SnackbarObserver holder, boolean addSubject) {

        this.holder = holder;
        this.addSubject = addSubject;
    }

    @Override
    public final void onClick(View it) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("yssds", holder.subjectInfo);
        bundle.putBoolean("add_subject", addSubject);
        // Arguments go on before the delayed transaction adds the fragment, so they are in place
        // when it is created.
        holder.callback.setArguments(bundle);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                SubjectMarksFragment fragment = holder.fragment;
                SubjectFragment callback = holder.callback;
                FragmentManager fragmentManager = fragment.fragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container_main, callback, "subject-fragment");
                // Lets the commit through even if the host saved its state during the one-second
                // delay, at the cost that the add may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        }), (long)1000);
        UiUtilsKt.showCustomToast("Please Wait!!", holder.fragment.getContext(), (byte)3);
    }


    public final SnackbarObserver holder;
    public final boolean addSubject;
}
