/*
 * Shows the screen for adding or updating attendance. onCreate reads a Setting, an
 * AttendanceRecord and a student id string from the launching Intent. It repackages them under the
 * argument keys PresentyAddFragment reads, places that fragment in the fragment_result_activity
 * layout and loads a banner ad. Both the back key and the toolbar's Up arrow close the whole
 * activity. The toolbar is fetched through findViewCached, which remembers each id's view after
 * the first lookup.
 */
package in.zalrario.cce._attendance;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.adapter.MainActivity2;
import app.model2.AttendanceRecord;
import app.model2.Setting;
import app.attendance.PresentyAddFragment;
import app.core.ResourceIds;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.AdView;

import in.zalrario.cce.R;

import java.util.HashMap;

public final class AddUpdateAttendanceActivity extends MainActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Setting yearSemStdDivSub = (Setting) this.getIntent().getParcelableExtra("year-sem-std-div-sub");
        // getParcelableExtra returns null when the caller did not put this extra, and that null is
        // passed to the fragment unchanged.
        AttendanceRecord presenty = (AttendanceRecord) this.getIntent().getParcelableExtra("presenty-update");
        // The layout must be set before any view lookup, because findViewById returns null until a
        // content view exists.
        this.setContentView(R.layout.fragment_result_activity);
        Toolbar toolbar = (Toolbar) this.findViewCached(ResourceIds.toolbar);
        this.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        // The bar is read back right after setSupportActionBar; a null here aborts onCreate before
        // any fragment is attached.
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        Bundle setupBundle = new Bundle();
        setupBundle.putParcelable("std_div_presenty_add_update", yearSemStdDivSub);
        setupBundle.putParcelable("presenty_object", presenty);
        // Unlike the other values, the student id travels as a plain string under a different key
        // spelling ("student-id" in, "student_id" out).
        setupBundle.putString("student_id", this.getIntent().getStringExtra("student-id"));
        Fragment fragmentPlacement = new PresentyAddFragment();
        fragmentPlacement.setArguments(setupBundle);
        this.replaceFragment(fragmentPlacement, "presenty-add-update-fragment");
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
        // Only the Up item is handled here; every other id goes to the superclass, and its result
        // is returned unchanged.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }

        return handled;
    }

    /**
     * Calls findViewById only when the map holds no non-null view for id; later calls reuse the
     * stored reference. A null result is also stored, but because it is null the next call looks
     * it up again.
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
     * Raw map from boxed int id to View, created lazily on the first findViewCached call and never
     * cleared while the activity lives.
     */
    public HashMap viewCache;
}
