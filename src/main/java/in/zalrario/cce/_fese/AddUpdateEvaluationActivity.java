/*
 * Hosts the screen for adding or updating an evaluation. onCreate pulls a Setting and an
 * Evaluation out of the launching Intent. It forwards them to EvaluationFeseFragment under
 * "std_div_evaluation_add_update" and "evaluation_object", shows that fragment in the shared
 * fragment_result_activity layout and loads a banner ad. Pressing back or the toolbar's Up arrow
 * closes the activity outright. The toolbar view comes from findViewCached, which stores each
 * looked-up view by id.
 */
package in.zalrario.cce._fese;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.adapter.MainActivity2;
import app.core.ResourceIds;
import app.evaluation.EvaluationFeseFragment;
import app.model2.Evaluation;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.AdView;

import in.zalrario.cce.R;

import java.util.HashMap;

public final class AddUpdateEvaluationActivity extends MainActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Setting yearSemStdDivSub = (Setting) this.getIntent().getParcelableExtra("year-sem-std-div-sub");
        // A missing "evaluation-update" extra gives null, which is handed to the fragment
        // unchanged.
        Evaluation evaluation = (Evaluation) this.getIntent().getParcelableExtra("evaluation-update");
        // The layout is inflated before the toolbar is looked up, since no views can be found
        // without it.
        this.setContentView(R.layout.fragment_result_activity);
        Toolbar toolbar = (Toolbar) this.findViewCached(ResourceIds.toolbar);
        this.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        // If the toolbar did not yield an action bar, onCreate stops here with an exception and no
        // fragment is shown.
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        Bundle arguments = new Bundle();
        arguments.putParcelable("std_div_evaluation_add_update", yearSemStdDivSub);
        arguments.putParcelable("evaluation_object", evaluation);
        Fragment fragment = new EvaluationFeseFragment();
        fragment.setArguments(arguments);
        this.replaceFragment(fragment, "evaluation-add-update-fragment");
        AdView adView = (AdView) this.findViewById(R.id.adViewActivityMain);
        UiUtilsKt.loadBannerAd(adView, this);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            throw new NullPointerException();
        }

        boolean handled;
        // Only android.R.id.home is consumed here, by finishing; other items fall through to the
        // superclass result.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }

        return handled;
    }

    /**
     * Returns the stored view for id when one is present. Otherwise it calls findViewById and
     * stores the result, so a lookup that found nothing is retried on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Untyped map from int id to View, created on demand by findViewCached and never emptied.
     */
    public HashMap viewCache;
}
