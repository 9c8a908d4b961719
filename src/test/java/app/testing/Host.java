package app.testing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.core.ResourceIds;
import in.zalrario.cce.R;
import in.zalrario.cce.database.CCEDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test host for the app's screens: an activity with the app's theme, a toolbar and the container_main
 * view, in which a fragment is put as MainActivity2.replaceFragment puts it; and the database calls tests
 * make around the screens.
 */
public class Host extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // MainActivity's toolbar (the screens set their title on it and their menus go to it) above
        // container_main
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(ResourceIds.toolbar);
        root.addView(toolbar);
        FrameLayout container = new FrameLayout(this);
        container.setId(ResourceIds.container_main);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
    }

    /** Opens the database with the app's context, as the app does before any view model. */
    public static CCEDatabase database() {
        return CCEDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts the content providers the app's manifest declares, as a device does when the app starts;
     * Robolectric makes each one only when its authority is first asked for.
     */
    public static void startProviders() throws PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /** Closes the database after a test, so the next one starts with a new file. */
    public static void closeDatabase() {
        if (CCEDatabase.INSTANCE != null) {
            CCEDatabase.INSTANCE.close();
            CCEDatabase.INSTANCE = null;
        }
    }

    /** Starts a host showing the fragment under the tag, and lets its first work run. */
    public static Host show(Fragment fragment, String tag) {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        host.getSupportFragmentManager().beginTransaction().replace(ResourceIds.container_main, fragment, tag).commitNow();
        idle();
        return host;
    }

    /** Lets background database work finish and its results reach the main thread. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs a suspend DAO call to its end. */
    public static void write(Function2<CoroutineScope, Continuation<? super Object>, Object> call) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs a blocking read off the main thread, as Room requires. */
    public static <T> T read(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
