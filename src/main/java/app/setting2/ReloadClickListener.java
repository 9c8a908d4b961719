/*
 * On click, runs SaveSettingRunBlocking for the fragment inside runBlocking, so the calling thread
 * waits until that suspending work finishes; an InterruptedException is rethrown wrapped in an
 * unchecked RuntimeException.
 */
package app.setting2;

import android.view.View;

import kotlinx.coroutines.BuildersKt;

public final class ReloadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        SettingFragment settingFragment = fragment;
        try {
            BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SaveSettingRunBlocking(settingFragment).invoke(continuation));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public ReloadClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingFragment fragment;
}
