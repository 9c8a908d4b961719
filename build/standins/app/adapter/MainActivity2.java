// Build stand-in (build/standins/README.md) while app/adapter/MainActivity2.java is excluded.
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import in.zalrario.cce.R;

public abstract class MainActivity2 extends AppCompatActivity {

    public final void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment, tag).commit();
    }

    public View findCachedViewById(int i) {
        return findViewById(i);
    }
}
