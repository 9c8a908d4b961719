/*
 * Deletes the note held by a menu listener in the background. run() follows callback.listener to
 * the view holder's PeldevanViewModel and to the listener's peldevanNote. It then launches
 * PeldevanDeleteCoroutineKt.deletePeldevan on the IO dispatcher inside that view model's
 * viewModelScope, so the work is tied to the view model's lifetime.
 */
package app.peldevan;

import app.model2.Peldevan;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class InsertPeldevanRunnable implements Runnable {

    public final PeldevanTaskCallback callback;

    @Override
    public final void run() {
        PeldevanMenuListener mListener = this.callback.listener;
        PeldevanViewModel mViewModel = mListener.viewHolder.viewModel;
        // A null view model or a null note ends run() with an exception before any coroutine is
        // launched.
        if (mViewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Peldevan peldevanObject = mListener.peldevanNote;
        if (mViewModel == null) {
            throw null;
        }
        if (peldevanObject == null) {
            Intrinsics.checkNotNullParameter(null, "peldevan");
            throw null;
        }

        // The note is read when run() executes, not when this runnable is created. A later change
        // to peldevanNote is therefore what gets deleted.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PeldevanDeleteCoroutineKt.deletePeldevan(mViewModel, peldevanObject, c));
    }
    public InsertPeldevanRunnable(PeldevanTaskCallback callback) {
        this.callback = callback;
    }
}
