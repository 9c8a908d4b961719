package app.setting2;

import android.view.View;

import n.b.e.n.w0.j2;

public final class ReloadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        SettingFragment settingFragment = fragment;
        // Each click builds a fresh SaveSettingRunBlocking for this fragment and hands it to j2.a.
        j2.a(null, new SaveSettingRunBlocking(settingFragment, null), 1, null);
    }

    public ReloadClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingFragment fragment;
}
