package app.peldevan;

import app.model2.Peldevan;

import k.a.r0;

import n.b.e.n.w0.j2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the listener's current note to a coroutine built on the view model. Both must be non-null
 * before anything is launched.
 */
public final class InsertPeldevanRunnable implements Runnable {

    public final PeldevanTaskCallback callback;

    @Override
    public final void run() {
        PeldevanMenuListener mListener = this.callback.this$1.this$0;
        PeldevanViewModel mViewModel = mListener.viewHolder.viewModel;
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
        // to peldevanNote is therefore what gets inserted.
        j2.b(l.a.b.a.a.a(mViewModel), r0.b, null, new PeldevanInsertCoroutine(mViewModel, peldevanObject, null), 2, null);
    }
    public InsertPeldevanRunnable(PeldevanTaskCallback callback) {
        this.callback = callback;
    }
}
