/*
 * When run, advances the semester view flipper in the fragment's root view to its next child, but
 * only when the fragment's settings report a sem value of 2; otherwise it does nothing.
 */
package app.setting2;

import android.widget.ViewFlipper;

import app.core.ResourceIds;
import app.model2.Setting;

public final class FlipRunnable implements Runnable {
    @Override public final void run() {
        if(fragment.settings.getSem() == (byte) 2) {
            ViewFlipper semFlipper =  fragment.getRootView().findViewById(ResourceIds.setting_vf_sem);
            semFlipper.showNext();
        }
    }

    public FlipRunnable(SettingFragment fragment, Setting settings, String[] values) {
       this.fragment = fragment;
    }

    public final SettingFragment fragment;
}
