/*
 * Shows the onboarding slides in a ViewPager with a row of position dots and Back/Next buttons, or
 * sends the user on to MainActivity once the saved onboarding flag is set. onCreate wires the
 * adapter, draws the dots for page 0 and attaches pageChangeListener and two NavClickListener
 * instances. From then on each page change redraws the dots, records currentPage for those click
 * listeners and sets the buttons' labels, enabled state and visibility. On the last page the
 * buttons instead follow the GenderViewModel's gender list through a LiveData observer, which is
 * removed again on the next page change.
 */
package in.zalrario.cce._onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MainActivity2;
import app.gender.GenderViewModel;
import app.seeding.OnboardingAdapter;

import in.zalrario.cce.MainActivity;
import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class OnboardingActivity extends MainActivity2 {
    /**
     * Written only by onPageSelected; NavClickListener moves one page from this value.
     */
    public int currentPage;
    public Button nextButton;
    public LinearLayout dotsLayout;
    public Button prevButton;
    public OnboardingAdapter sliderAdapter;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        // Skip onboarding once it has been completed.
        Boolean onboarded = getSharedPreferences("OnboardingPreference", Context.MODE_PRIVATE).getBoolean("OnboardingDetails", false);
        if (onboarded) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        super.onCreate(bundle);
        // Creates the CCEDatabase singleton if it does not exist yet; the returned instance is not
        // kept.
        CCEDatabase.getInstance(getApplicationContext());
        setContentView((int) R.layout.activity_onboarding);
        this.sliderAdapter = new OnboardingAdapter(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.sliderViewPager);
        View findViewById = findViewById(R.id.llSliderDotBottom);
        this.dotsLayout = (LinearLayout) findViewById;
        View findViewById2 = findViewById(R.id.btnSliderPrevious);
        this.prevButton = (Button) findViewById2;
        View findViewById3 = findViewById(R.id.btnSliderNext);
        this.nextButton = (Button) findViewById3;
        viewPager.setAdapter(this.sliderAdapter);
        // The listener added next reports only later page changes, so the first row of dots is
        // drawn here.
        updateDots(0);
        viewPager.addOnPageChangeListener(this.pageChangeListener);
        // Action 0 advances or finishes, action 1 goes back; both get this activity and the pager.
        this.nextButton.setOnClickListener(new NavClickListener(0, this, viewPager));
        this.prevButton.setOnClickListener(new NavClickListener(1, this, viewPager));
    }

    // One dot per slide; the dot of the given page is drawn darker.
    public final void updateDots(int selectedPage) {
        LinearLayout linearLayout = this.dotsLayout;
        // Clearing first keeps one dot per slide instead of adding a new row on every page change.
        linearLayout.removeAllViews();
        OnboardingAdapter adapter = this.sliderAdapter;
        // Example: with 3 slides and selectedPage = 1, three squares are drawn and only the second
        // is opaque black. "#50000000" is black with alpha 0x50 (80 of 255).
        int length = adapter.titles.length;
        int selectedColor = Color.parseColor("#000000");
        int dimColor = Color.parseColor("#50000000");
        for (int dot = 0; dot < length; dot++) {
            TextView textView = new TextView(this);
            textView.setText("■ ");
            textView.setTextSize(14.0f);
            // Every dot starts dim; a selectedPage outside 0..length-1 leaves them all dim.
            textView.setTextColor(dimColor);
            LinearLayout linearLayout2 = this.dotsLayout;
            linearLayout2.addView(textView);
            if (dot == selectedPage) {
                textView.setTextColor(selectedColor);
            }
        }
    }

    // Back is disabled during onboarding.
    @Override
    public void onBackPressed() {
    }

    @Override
    public View findViewCached(int id) {
        // The map is created on first use. A lookup that returned null is stored as null, so it is
        // looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final Button getNextButton() {
        return this.nextButton;
    }

    public final Button getPrevButton() {
        return this.prevButton;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Set only while the last page is shown; null on all other pages.
        private Observer gendersObserver;

        @Override
        public void onPageSelected(int position) {
            if (gendersObserver != null) {
                // The ViewModelProvider returns the same GenderViewModel for this activity each
                // time, so this detaches the observer registered on the last page and stops it
                // from changing the buttons after leaving that page.
                new ViewModelProvider(OnboardingActivity.this).get(GenderViewModel.class).genders.removeObserver(gendersObserver);
                gendersObserver = null;
            }
            updateDots(position);
            currentPage = position;
            // The first page hides and disables Back; Next stays enabled with the label "Next".
            if (position == 0) {
                getNextButton().setEnabled(true);
                getPrevButton().setEnabled(false);
                getPrevButton().setVisibility(View.INVISIBLE);
                getNextButton().setText("Next");
                getPrevButton().setText("");
            } else if (position == dotsLayout.getChildCount() - 1) {
                // Read once each time the last page is selected; a language saved later does not
                // change the buttons until the page is selected again.
                final String language = getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "");
                GenderViewModel viewModel = new ViewModelProvider(OnboardingActivity.this).get(GenderViewModel.class);
                // Button state on the last page follows every change of the gender list while the
                // last page is shown and the activity is active.
                gendersObserver = new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Collection collection = (List) o;
                        // Finishing needs a chosen language and a non-empty list.
                        if (!"".equals(language) && !collection.isEmpty()) {
                            getPrevButton().setEnabled(true);
                            getNextButton().setEnabled(true);
                            getPrevButton().setVisibility(View.VISIBLE);
                            getNextButton().setText("Finish");
                            getPrevButton().setText("Back");
                            return;
                        }
                        getPrevButton().setEnabled(true);
                        getNextButton().setEnabled(false);
                        getPrevButton().setVisibility(View.VISIBLE);
                        // NavClickListener finishes only on the exact label "Finish", and the
                        // button is also disabled here.
                        getNextButton().setText("Can't Finish");
                        getPrevButton().setText("Back");
                    }
                };
                // With the activity as lifecycle owner, LiveData sends the current list at once if
                // it holds one and the activity is active, and it drops the observer when the
                // activity is destroyed.
                viewModel.genders.observe(OnboardingActivity.this, gendersObserver);
            } else {
                getPrevButton().setEnabled(true);
                getNextButton().setEnabled(true);
                getPrevButton().setVisibility(View.VISIBLE);
                getNextButton().setText("Next");
                getPrevButton().setText("Back");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
}
