/*
 * Shows the add/update screen for a note. onCreate stores the Setting from the "yssds" extra in a
 * field and reads a Notes object, then gives both to AddNoteFragment inside the
 * fragment_result_activity layout. A banner ad is loaded below it. The back key and the Up arrow
 * each finish the activity instead of returning through fragments. The toolbar is found via
 * findViewCached, which keeps one view per id after the first successful lookup.
 */
package in.zalrario.cce._notes;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.adapter.MainActivity2;
import app.core.ResourceIds;
import app.dropdown.AddNoteFragment;
import app.model2.Notes;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.AdView;

import in.zalrario.cce.R;

import java.util.HashMap;

public final class AddUpdateNoteActivity extends MainActivity2 {
    /**
     * Filled from the Intent in onCreate and forwarded to the fragment; null before that or when
     * the extra is missing.
     */
    public Setting yearSemStdDivSub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.yearSemStdDivSub = (Setting) this.getIntent().getParcelableExtra("yssds");
        // The note arrives under "velrilin-update" and is sent on as "velrilin_object", so callers
        // and AddNoteFragment must use these keys.
        Notes note = (Notes) this.getIntent().getParcelableExtra("velrilin-update");
        // Inflating the layout first is required, because findViewById has nothing to search
        // before a content view is set.
        this.setContentView(R.layout.fragment_result_activity);
        Toolbar toolbar = (Toolbar) this.findViewCached(ResourceIds.toolbar);
        this.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        // A null support action bar ends onCreate with an exception before the note fragment is
        // attached.
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        Bundle arguments = new Bundle();
        // The Setting goes out under the same "yssds" key it arrived with.
        arguments.putParcelable("yssds", this.yearSemStdDivSub);
        arguments.putParcelable("velrilin_object", note);
        Fragment fragment = new AddNoteFragment();
        fragment.setArguments(arguments);
        this.replaceFragment(fragment, "note-add-update-fragment");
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
        // Any item other than Up is delegated to the superclass and its answer returned; Up
        // finishes the activity and returns true.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }

        return handled;
    }

    /**
     * Reuses a stored view when the map has a non-null entry for id. Otherwise it searches with
     * findViewById and records the result, which may be null and is then looked up again next
     * time.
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
     * Lazily built cache of id to View for findViewCached; it holds references until the activity
     * is gone.
     */
    public HashMap viewCache;
}
