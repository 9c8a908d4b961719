/*
 * Reacts to each emitted list of standards by logging it and, when it is non-null, installing a
 * StdClickListener on the standard flipper. The starting index comes from the std saved in class
 * settings, and a fresh toggle starts false. Each non-null emission therefore replaces the
 * listener and resets both.
 */
package app.setting2;

import android.content.Context;
import android.widget.ViewFlipper;

import app.core.ResourceIds;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StdObserver implements Observer {

    @Override
    public void onChanged(Object value) {
        List entries= (List) value;
        String message = "setting->loadstd.." + entries;
        System.out.println(message);
        // A null emission only logs, leaving any earlier listener in place.
        if(entries!=null) {
            Ref.IntRef index = new Ref.IntRef();
            final Context context = fragment.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            Setting loaded=UiUtilsKt.loadClassSettings(context);
            // Starts at the saved std cast to byte. A value at or beyond the list size wraps to 0,
            // e.g. saved 4 with 4 entries.
            index.element = ((byte)loaded.getStd());

            if (index.element >= entries.size()) {
                index.element = 0;
            }
            Ref.BooleanRef toggle=new Ref.BooleanRef();
            toggle.element=false;
            ViewFlipper stdFlipper = (ViewFlipper)fragment.getRootView().findViewById(ResourceIds.setting_vf_std);
            // The same list is passed as both entries and teachers.
            stdFlipper.setOnClickListener(new StdClickListener(toggle,index,entries,this,entries));
        }

    }

    public StdObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingFragment fragment;
}
