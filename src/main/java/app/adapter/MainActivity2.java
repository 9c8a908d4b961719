/*
 * Base activity that stores the chosen language in the setting preferences and applies it on
 * start. It also steers back navigation between the fragments shown in container_main. A back
 * press first closes an open drawer; otherwise the tag of the current fragment selects the next
 * fragment or the exit dialog. Fragment swaps here go through replaceFragment, and the tags passed
 * to it are what onBackPressed later matches. Views looked up by id are cached in viewCache.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.core.ResourceIds;
import app.model2.Setting;
import app.report.ReportWebFragment;
import app.setting2.SettingFragment;
import app.std.StdListFragment;
import app.student.StudentListFragment;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;

import java.util.HashMap;
import java.util.Locale;

import androidx.fragment.app.FragmentTransaction;

public abstract class MainActivity2 extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Maps an Integer view id to the View found for it; findViewCached creates it on first use.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This holds the stored code, or an empty default when no language has been saved yet;
        // setLocale writes the same key back.
        String lang = getSharedPreferences("setting", Context.MODE_PRIVATE).getString("my_lang", "");
        if (lang == null) {
            throw new NullPointerException();
        }
        setLocale(lang);
    }

    @Override
    public void onBackPressed() {
        boolean connected;
        if (((DrawerLayout) findViewCached(ResourceIds.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findViewCached(ResourceIds.drawer_layout)).closeDrawer(GravityCompat.START);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main);
        String str = null;
        // A missing fragment, or one added without a tag, leaves value null, and the press then
        // does nothing.
        if (fragment != null) {
            str = fragment.getTag();
        }
        String value = str;
        if (value != null) {
            // Without a connection the first four cases all fail, so any tagged fragment leads to
            // the exit dialog.
            connected = UiUtilsKt.isNetworkConnected(this);
            if ("report-html".equals(value) && connected) {
                Fragment fragment2 = new ReportWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("REPORT", "index.html");
                bundle.putString("REPORT_FX", "NBK0");
                fragment2.setArguments(bundle);
                replaceFragment(fragment2, "index-html");
            } else if ("student-fragment".equals(value) && connected) {
                replaceFragment(new StdListFragment(), "std-fragment");
            } else if ("std-fragment".equals(value) && connected) {
                replaceFragment(new SettingFragment(), "setting-fragment");
            } else if ("year-setting-fragment".equals(value) && connected) {
                replaceFragment(new SettingFragment(), "setting-fragment");
            } else if ("setting-fragment".equals(value) || "std-fragment".equals(value) || !connected) {
                showExitDialog();
            } else {
                // Any other tag while connected, index-html for example, leads to the student list
                // built from the saved class settings.
                Setting sssd = UiUtilsKt.loadClassSettings(this);
                Fragment fragment3 = new StudentListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("yssds", sssd);
                fragment3.setArguments(bundle2);
                replaceFragment(fragment3, "student-fragment");
            }
        }
    }

    /**
     * The transaction is committed without being added to the back stack, so the fragment manager
     * has nothing to pop and onBackPressed alone decides where back goes.
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_main, fragment, tag);
        transaction.commit();
    }

    public static final void finishApp(MainActivity2 activity) {
        // Dispatches a back press through the activity's dispatcher; the Runnable given to the
        // exit dialog calls this.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public final void setLocale(String lang) {
        // Locale.setDefault changes the process-wide default, while updateConfiguration applies
        // the locale to the base context's resources so strings loaded afterwards use it.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Context context = getBaseContext();
        Resources resources = context.getResources();
        Context context2 = getBaseContext();
        Resources resources2 = context2.getResources();
        resources.updateConfiguration(config, resources2.getDisplayMetrics());
        // apply writes the preference asynchronously; onCreate reads it back on the next start.
        SharedPreferences.Editor editor = getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        editor.putString("my_lang", lang);
        editor.apply();
    }

    public final void shareApp() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://play.google.com/store/apps/details?id=");
        stringBuilder.append(getPackageName());
        // The store link is the Play listing URL with this app's package name appended.
        String appLink = stringBuilder.toString();
        String shareText = getString(R.string.share_text);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(shareText);
        stringBuilder2.append(" \n");
        stringBuilder2.append(appLink);
        // The shared text is the share_text string, then a space and a newline, then the link.
        appLink = stringBuilder2.toString();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", appLink);
        intent.setType("text/plain");
        startActivity(intent);
    }

    public final void showExitDialog() {
        boolean net = UiUtilsKt.isNetworkConnected(this);
        Runnable clickListener = new Runnable() {
            @Override
            public final void run() {
                MainActivity2.finishApp(MainActivity2.this);
            }
        };
        // The connected and offline cases get different exit messages.
        String message = net ? getString(R.string.exit_app_message) : this.getString(R.string.exit_app_message_net);
        String title = this.getString(R.string.app_name);
        String positiveText = getString(R.string.yes);
        String negativeText = getString(R.string.no);
        // The two messages are the defaults: cancelled and confirmed
        UiUtilsKt.showConfirmDialogAlt(this, clickListener, title, message, true, negativeText, positiveText, getString(R.string.cancelled), true, getString(R.string.confirmed), false).show();
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view that was not found is cached as null, and a null hit falls through to
        // findViewById again.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }
}
