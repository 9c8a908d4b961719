/*
 * Runnable that performs one of two actions on a SchoolFragment, chosen by mode. Mode 0 opens a
 * system document picker limited to images and requests the result with code 100, which Android
 * delivers to the fragment's onActivityResult. Mode 1 deletes school_logo.png from the app's
 * private Images directory and reports the outcome with a custom toast. A null fragment, activity,
 * or context, or a mode other than 0 or 1, ends in a NullPointerException from throw null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.school.SchoolFragment;
import app.subject.ui.UiUtilsKt;

public final class LogoImageTask implements Runnable {
    public final int mode;
    public final Object fragment;

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Fragment schoolFragment = (SchoolFragment) this.fragment;
                if (schoolFragment != null) {
                    Activity activity = schoolFragment.getActivity();
                    if (activity != null) {
                        // getDir creates the private Images directory if it is absent, so the path
                        // is valid before any file has been stored.
                        File dir = new ContextWrapper(activity.getApplicationContext()).getDir("Images", Context.MODE_PRIVATE);
                        File file = new File(dir, "school_logo.png");
                        // A missing file returns silently without a toast.
                        if (file.exists()) {
                            // A successful delete toasts with byte 3, and a failed delete keeps
                            // the file and toasts with byte 2.
                            if (file.delete()) {
                                Context context = schoolFragment.getContext();
                                if (context != null) {
                                    UiUtilsKt.showCustomToast("File removed!", context, (byte) 3);
                                    return;
                                }
                                // A fragment that is not attached has no context here, so the
                                // failure comes after the file is already gone.
                                throw null;
                            }
                            Context context = schoolFragment.getContext();
                            if (context != null) {
                                UiUtilsKt.showCustomToast("File not removed!", context, (byte) 2);
                                return;
                            }
                            throw null;
                        }
                        // Reached only when there is no file to delete.
                        return;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
        Fragment schoolFragment2 = (SchoolFragment) this.fragment;
        if (schoolFragment2 != null) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setAction("android.intent.action.OPEN_DOCUMENT");
            intent.setType("image/*");
            // The result arrives later through the fragment's onActivityResult, not in this
            // method.
            schoolFragment2.startActivityForResult(intent, 100);
            return;
        }
        throw null;
    }

    public LogoImageTask(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
