package app.setting2;

import android.content.Context;
import android.widget.ViewFlipper;

import app.core.ResourceIds;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import java.util.List;

import m.q.t_2;

import kotlin.jvm.internal.Intrinsics;
import q.p.c.m_2;
import q.p.c.n_2;

/**
 * Once the standards list arrives, wires a click listener on the standard flipper. A null list
 * wires nothing.
 */
public final class StdObserver<T> implements t_2 {

    @Override
    public void a(Object value) {
        List entries= (List) value;
        String message = "setting->loadstd.." + entries;
        System.out.println(message);
        if(entries!=null) {
            n_2 index = new n_2();
            final Context context = fragment.k();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            Setting loaded=UiUtilsKt.loadClassSettings(context);
            // Starts at the saved std cast to byte. A value equal to the list size wraps to 0,
            // e.g. saved 4 with 4 entries.
            index.e = ((byte)loaded.getStd());

            if (index.e == entries.size()) {
                index.e = 0;
            }
            m_2 toggle=new m_2();
            toggle.e=false;
            ViewFlipper stdFlipper = (ViewFlipper)fragment.getRootView().findViewById(ResourceIds.setting_vf_std);
            stdFlipper.setOnClickListener(new StdClickListener(toggle,index,entries,this,entries));
        }

    }

    public StdObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingFragment fragment;
}
