/*
 * Handles taps on the onboarding screen's two navigation buttons, with the action code fixed at
 * construction choosing the handler. Both handlers read OnboardingActivity.currentPage, which the
 * activity's page change listener keeps in step, and move the ViewPager one page from it. The
 * forward handler first checks the next button's label, which that listener sets to "Finish" only
 * when a language is chosen and the gender list is not empty.
 */
package in.zalrario.cce._onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import in.zalrario.cce.MainActivity;

// Action 0 moves to the next page (finishing onboarding on "Finish"), action 1 to the previous one.
public final class NavClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object but cast on every tap, so it must be an OnboardingActivity, and viewPager
     * must be a ViewPager, or onClick throws ClassCastException.
     */
    public final Object activity;
    public final Object viewPager;

    /**
     * action 0 moves to the next page, 1 to the previous page.
     */
    public NavClickListener(int action, Object activity, Object viewPager) {
        this.action = action;
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if ("Finish".equals(((OnboardingActivity) this.activity).getNextButton().getText().toString())) {
                    Intent intent = new Intent((OnboardingActivity) this.activity, MainActivity.class);
                    Context context = (OnboardingActivity) this.activity;
                    // OnboardingActivity.onCreate reads this flag to go straight to MainActivity
                    // on later launches; apply() queues the write without blocking the tap.
                    SharedPreferences.Editor edit = context.getSharedPreferences("OnboardingPreference", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("OnboardingDetails", true);
                    edit.apply();
                    ((OnboardingActivity) this.activity).setResult(android.app.Activity.RESULT_OK, intent);
                    ((OnboardingActivity) this.activity).finish();
                }
                ViewPager pager = (ViewPager) this.viewPager;
                // ViewPager clamps the index to the page range, so +1 on the last page leaves it
                // there.
                pager.setCurrentItem(((OnboardingActivity) this.activity).currentPage + 1);
                return;
            case 1:
                ViewPager pager2 = (ViewPager) this.viewPager;
                pager2.setCurrentItem(((OnboardingActivity) this.activity).currentPage - 1);
                return;
            default:
                // Any action other than 0 or 1 ends here and throws a NullPointerException.
                throw null;
        }
    }
}
