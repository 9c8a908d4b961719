/*
 * ViewPager adapter for the onboarding slides. The constructor loads titles and descriptions from
 * string arrays and fixes four icons and four gradient backgrounds. instantiateItem fills one
 * onboarding_slide view per position from those four sources. The page count comes from the titles
 * array, and each page's view doubles as its key for isViewFromObject and destroyItem. Building
 * the last page stores its label view so applyLanguageLabel can show the saved language there.
 */
package app.seeding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.ResourceIds;

import in.zalrario.cce.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.subject.ui.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    /**
     * Holds four drawables indexed by page, so the titles array must not have more than four
     * entries.
     */
    public final List<Drawable> backgrounds;
    /**
     * Indexed by page like titles, so it needs at least as many entries as titles.
     */
    public final String[] descriptions;
    public final List<Integer> icons;
    /**
     * Null until the last page is first built; applyLanguageLabel throws if called before that.
     */
    public TextView languageTextView;
    public final String[] titles;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        } else if (obj != null) {
            // The object is the view instantiateItem returned, so removing it undoes that addView.
            viewGroup.removeView((View) obj);
        } else {
            Intrinsics.checkNotNullParameter(null, "object");
            throw null;
        }
    }

    @Override
    public int getCount() {
        // For example, four titles give four pages, positions 0 to 3, and the language controls
        // appear on position 3.
        return this.titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /**
     * Builds page i: its background, icon, title and description. The last page also holds the
     * language card (LanguageDialogClick) and the button that loads the default data
     * (LoadButtonListener, with the page's progress bar).
     */
    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.onboarding_slide, container, false);
        view.findViewById(ResourceIds.sliderLayoutHolder).setBackground(this.backgrounds.get(i));
        ((ImageView) view.findViewById(ResourceIds.sliderImage)).setImageResource(this.icons.get(i));
        ((TextView) view.findViewById(ResourceIds.sliderTitle)).setText(this.titles[i]);
        ((TextView) view.findViewById(ResourceIds.sliderDescription)).setText(this.descriptions[i]);
        if (i == getCount() - 1) {
            view.findViewById(ResourceIds.onboarding_language_container).setVisibility(View.VISIBLE);
            view.findViewById(ResourceIds.onboarding_select_language_card).setOnClickListener(new LanguageDialogClick(this));
            view.findViewById(ResourceIds.onboarding_button_one).setOnClickListener(new LoadButtonListener(this, (ProgressBar) view.findViewById(ResourceIds.pbar)));
            this.languageTextView = (TextView) view.findViewById(ResourceIds.onboarding_language);
            applyLanguageLabel();
        }
        // The view is attached to the container before being returned, as the pager expects from
        // instantiateItem.
        container.addView(view);
        return view;
    }

    public OnboardingAdapter(Context context) {
        if (context != null) {
            this.context = context;
            this.icons = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_landing_house), Integer.valueOf(R.drawable.ic_landing_phone), Integer.valueOf(R.drawable.ic_landing_windmill), Integer.valueOf(R.drawable.ic_landing_user_add)});
            String[] stringArray = this.context.getResources().getStringArray(R.array.onboarding_titles);
            Intrinsics.checkExpressionValueIsNotNull(stringArray, "context.resources.getStr….array.onboarding_titles)");
            this.titles = stringArray;
            String[] descriptionArray = this.context.getResources().getStringArray(R.array.onboarding_description);
            Intrinsics.checkExpressionValueIsNotNull(descriptionArray, "context.resources.getStr…y.onboarding_description)");
            this.descriptions = descriptionArray;
            // Each background is a top-rounded gradient built from a pair of colour strings; the
            // list order matches icons, titles and descriptions by position.
            this.backgrounds = CollectionsKt.listOf(new Drawable[]{UiUtilsKt.createTopRoundedGradient("B79AE2", "B79AE2"), UiUtilsKt.createTopRoundedGradient("A4D66D", "A4D66D"), UiUtilsKt.createTopRoundedGradient("E987B8", "E470AA"), UiUtilsKt.createTopRoundedGradient("6BC5C0", "57BDB8")});
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    /**
     * Reads my_lang from the setting preferences: mr labels the stored view Marathi, and any other
     * value, including a missing key, labels it English. Returns the stored code.
     */
    public final String applyLanguageLabel() {
        String string = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "");
        if (string == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (Intrinsics.areEqual(string, "mr")) {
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
