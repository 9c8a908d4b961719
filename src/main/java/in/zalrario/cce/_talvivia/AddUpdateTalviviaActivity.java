/*
 * Opens the screen for adding or updating a student's marks record. onCreate reads a Setting and a
 * StudentRecord from the Intent. It hands them to SubjectMarksFragment under
 * "std_div_talvivia_add_update" and "talvivia_object", shown in the fragment_result_activity
 * layout with a banner ad. Back and the toolbar's Up arrow both finish the activity. The toolbar
 * view is resolved through findViewCached, a per-id store of findViewById results.
 */
package in.zalrario.cce._talvivia;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.adapter.MainActivity2;
import app.talvivia.ui.SubjectMarksFragment;
import app.core.ResourceIds;
import app.model2.Setting;
import app.model2.StudentRecord;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.AdView;

import in.zalrario.cce.R;

import java.util.HashMap;

public final class AddUpdateTalviviaActivity extends MainActivity2 {
    /**
     * Map from int id to View used by findViewCached; created on first use and never cleared.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Setting yearSemStdDivSub = (Setting) this.getIntent().getParcelableExtra("year-sem-std-div-sub");
        // Null when "talvivia-update" was not supplied; the fragment gets that value directly.
        StudentRecord talvivia = (StudentRecord) this.getIntent().getParcelableExtra("talvivia-update");
        // Views must exist before findViewCached runs, so the layout is set ahead of the toolbar
        // lookup.
        this.setContentView(R.layout.fragment_result_activity);
        Toolbar toolbar = (Toolbar) this.findViewCached(ResourceIds.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // With no action bar the method throws, leaving the fragment and ad unset.
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        Bundle arguments = new Bundle();
        arguments.putParcelable("std_div_talvivia_add_update", yearSemStdDivSub);
        arguments.putParcelable("talvivia_object", talvivia);
        Fragment fragment = new SubjectMarksFragment();
        fragment.setArguments(arguments);
        this.replaceFragment(fragment, "talvivia-add-update-fragment");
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
        // Up closes the activity and counts as handled; all other ids return whatever the
        // superclass decides.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }

        return handled;
    }

    @Override
    public View findViewCached(int id) {
         if (viewCache == null) {
              viewCache = new HashMap<>();
         }

         View view = (View) viewCache.get(id);
         if (view == null) {
             view = findViewById(id);
             viewCache.put(id, view);
         }
         return view;
    }

}
