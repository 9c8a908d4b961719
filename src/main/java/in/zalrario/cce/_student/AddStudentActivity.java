/*
 * Hosts StudentFormFragment for adding or updating a student, passing it the division and section
 * bytes and the Student parcelable received in the launching intent. onCreate reads the two-byte
 * "std-div" extra, division first and section second, and repacks both in the same order under the
 * fragment's argument key. It then shows the fragment and loads a banner ad. The Back button and
 * the toolbar's up arrow both just finish the activity.
 */
package in.zalrario.cce._student;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.ResourceIds;
import app.adapter.MainActivity2;
import app.model2.Student;
import app.student.StudentFormFragment;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.AdView;

import in.zalrario.cce.R;

import java.util.HashMap;

public final class AddStudentActivity extends MainActivity2 {

    /**
     * The value 1 set in the constructor is replaced from the intent in onCreate.
     */
    public Byte section;

    public Byte division;

    public HashMap viewCache;

    public AddStudentActivity() {
        this.section = (byte) 1;
        this.division = (byte) 1;
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Lookups that return null are cached as null and retried on the next call.
        View view = (View) this.viewCache.get(new Integer(i));
        if (view == null) {
            view = findViewById(i);

            this.viewCache.put(new Integer(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The intent must carry this extra with at least two bytes, or the reads below throw.
        byte[] byteArrayExtra = getIntent().getByteArrayExtra("std-div");
        this.division = (byte) byteArrayExtra[0];

        this.section = (byte) byteArrayExtra[1];

        // Passed to the fragment as received; getParcelableExtra returns null when the extra is
        // missing.
        Student student = (Student) getIntent().getParcelableExtra("student-extra");

        setContentView(R.layout.fragment_result_activity);

        setSupportActionBar((Toolbar) findViewCached(ResourceIds.toolbar));

        ActionBar actionBar = getSupportActionBar();
        // The up arrow shown here is handled in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle bundle2 = new Bundle();

        byte[] byteArray = new byte[2];
        byteArray[0] = this.division;
        byteArray[1] = this.section;

        // The fragment gets a fresh array holding the same two bytes in the same
        // division-then-section order.
        bundle2.putByteArray("std_div_student_add_update", byteArray);

        bundle2.putParcelable("student_object", student);

        Fragment fragment = new StudentFormFragment();
        fragment.setArguments(bundle2);

        replaceFragment(fragment, "student-add-update-fragment");

        AdView adView = (AdView) findViewById(R.id.adViewActivityMain);

        UiUtilsKt.loadBannerAd(adView, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
