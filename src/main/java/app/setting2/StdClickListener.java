/*
 * Handles taps on the standard view flipper. Each tap flips it and shows the entry at the shared
 * index in one of two text-view pairs. It then copies that entry's std, div and divLetter into the
 * fragment's settings, moves the index on with wraparound and shows the save snackbar. The index
 * and toggle are Ref holders created by StdObserver, so their values carry over from one click to
 * the next.
 */
package app.setting2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.core.ResourceIds;
import app.model2.Setting;
import app.model2.Standard;
import app.subject.ui.UiUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StdClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        ViewFlipper stdFlipper = (ViewFlipper) owner.fragment.getRootView().findViewById(ResourceIds.setting_vf_std);
        stdFlipper.showNext();
        TextView textView;
        // toggle starts false, so the first click fills the views with trailing-underscore ids,
        // the second fills the plain ones, and so on alternately.
        if(this.toggle.element){
            textView = (TextView) owner.fragment.getRootView().findViewById(ResourceIds.setting_std_tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "v.setting_std_tv");
            StringBuilder stringBuilder = new StringBuilder();
            Context context=owner.fragment.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // The shown label is getStdName of the std code, a space, then divLetter; the raw std
            // number goes into the byte text view.
            String stdName = UiUtilsKt.getStdName(context, ((Standard) teachers.get(index.element)).std);
            String name = stringBuilder.append(stdName).append(" ").append(((Standard) teachers.get(index.element)).divLetter).toString();
            textView.setText(name);
            textView = (TextView) owner.fragment.getRootView().findViewById(ResourceIds.setting_std_byte_tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "v.setting_std_byte_tv");

            textView.setText(String.valueOf(((Standard) teachers.get(index.element)).std));
        } else {
            textView = (TextView) owner.fragment.getRootView().findViewById(ResourceIds.setting_std_tv_);
            Intrinsics.checkExpressionValueIsNotNull(textView, "v.setting_std_tv_");
            StringBuilder stringBuilder = new StringBuilder();
            Context context=owner.fragment.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            String stdName = UiUtilsKt.getStdName(context, ((Standard) teachers.get(index.element)).std);
            String name = stringBuilder.append(stdName).append(" ").append(((Standard) teachers.get(index.element)).divLetter).toString();
            textView.setText(name);
            textView = (TextView) owner.fragment.getRootView().findViewById(ResourceIds.setting_std_byte_tv_);
            Intrinsics.checkExpressionValueIsNotNull(textView, "v.setting_std_byte_tv_");

            textView.setText(String.valueOf(((Standard) teachers.get(index.element)).std));
        }
        this.toggle.element = this.toggle.element != true;

        // Settings take the entry just displayed, because index is advanced only afterwards. std
        // and div are written before the divLetter null check, so a null divLetter throws with
        // those two already changed.
        owner.fragment.settings.setStd(((Standard) this.teachers.get(index.element)).std);
        owner.fragment.settings.setDiv(((Standard) this.teachers.get(index.element)).div);
        Setting settings = owner.fragment.settings;
        String divLetter = ((Standard) this.teachers.get(index.element)).divLetter;
        if (divLetter == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        settings.setDivLetter(divLetter);

        // Advance to the next standard, wrapping around at the end of the list
        index.element++;

        // e.g. with 3 entries, showing index 2 moves it to 3, which resets to 0, so the next click
        // shows the first entry again.
        if (index.element == this.entries.size()) {
            index.element = 0;
        }

        // Only the in-memory fragment.settings has been changed; this listener writes nothing to
        // storage itself.
        this.owner.fragment.showSaveSnackbar();

    }

    /**
     * StdObserver passes one list as both entries and teachers: entries gives the wrap bound,
     * teachers the Standard items read, so index must start below its size.
     */
    public StdClickListener(Ref.BooleanRef toggle, Ref.IntRef index, List entries, StdObserver owner, List teachers) {
        this.toggle = toggle;
        this.index = index;
        this.entries = entries;
        this.owner = owner;
        this.teachers = teachers;
    }

    public final List entries;
    public final Ref.IntRef index;
    public final Ref.BooleanRef toggle;
    public final List teachers;
    public final StdObserver owner;
}
