package app.seeding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.zalrario.cce.R;

import java.util.List;

import n.b.e.n.w0.j2;

import app.subject.ui.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the onboarding pages: four icons and four backgrounds in page order, with titles and
 * descriptions from string arrays.
 */
public final class OnboardingAdapter extends m.a0.a.a {
    public final Context context;
    public final List<Drawable> backgrounds;
    public final String[] descriptions;
    public final List<Integer> icons;
    public TextView languageTextView;
    public final String[] titles;

    @Override
    public final void a(ViewGroup viewGroup, int i, Object obj) {
        // Removes the page view from the container. A null container or object ends in a throw and
        // never reaches removeView.
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        } else if (obj != null) {
            viewGroup.removeView((View) obj);
        } else {
            Intrinsics.checkNotNullParameter(null, "object");
            throw null;
        }
    }

    public OnboardingAdapter(Context context) {
        if (context != null) {
            this.context = context;
            // Icons and backgrounds each hold four entries, index-aligned per page. The resource
            // arrays read below are not checked against that count.
            this.icons = j2.d(new Integer[]{Integer.valueOf(R.drawable.ic_landing_house), Integer.valueOf(R.drawable.ic_landing_phone), Integer.valueOf(R.drawable.ic_landing_windmill), Integer.valueOf(R.drawable.ic_landing_user_add)});
            String[] stringArray = this.context.getResources().getStringArray(R.array.onboarding_titles);
            Intrinsics.checkExpressionValueIsNotNull((Object) stringArray, "context.resources.getStr….array.onboarding_titles)");
            this.titles = stringArray;
            String[] descriptionArray = this.context.getResources().getStringArray(R.array.onboarding_description);
            Intrinsics.checkExpressionValueIsNotNull((Object) descriptionArray, "context.resources.getStr…y.onboarding_description)");
            this.descriptions = descriptionArray;
            // Colours are passed as hex without '#'. The first two pages pass the same colour for
            // both ends.
            this.backgrounds = j2.d(new Drawable[]{UiUtilsKt.createTopRoundedGradient("B79AE2", "B79AE2"), UiUtilsKt.createTopRoundedGradient("A4D66D", "A4D66D"), UiUtilsKt.createTopRoundedGradient("E987B8", "E470AA"), UiUtilsKt.createTopRoundedGradient("6BC5C0", "57BDB8")});
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    /**
     * Shows "Marathi" only for a saved "mr" and "English" for anything else, including an unset
     * key. It returns the saved code. languageTextView must be assigned first, or this throws.
     */
    public final String applyLanguageLabel() {
        String string = this.context.getSharedPreferences("setting", 0).getString("my_lang", "");
        if (string == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (Intrinsics.areEqual((Object) string, (Object) "mr")) {
            TextView textView = this.languageTextView;
            if (textView != null) {
                textView.setText("Marathi");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bhashaTextView");
                throw null;
            }
        } else {
            TextView englishTextView = this.languageTextView;
            if (englishTextView != null) {
                englishTextView.setText("English");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bhashaTextView");
                throw null;
            }
        }
        return string;
    }
}
