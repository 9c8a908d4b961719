package app.subject;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.testing.Host;
import in.zalrario.cce.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What a user does and sees on the subject and marks screens. */
public final class Screen {

    /** Shows the fragment in a host that also has the app's toolbar, as MainActivity's layout has. */
    public static Host show(Fragment fragment, String tag) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Toolbar toolbar = new Toolbar(host);
        toolbar.setId(R.id.toolbar);
        ((ViewGroup) host.findViewById(ResourceIds.container_main).getParent()).addView(toolbar);
        host.getSupportFragmentManager().beginTransaction().replace(ResourceIds.container_main, fragment, tag).commitNow();
        settle();
        return host;
    }

    /** Lets delayed posts (the screens wait up to a second) and background work run out. */
    public static void settle() {
        Host.idle();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Host.idle();
    }

    /** The rows the list shows after its header, each as the texts of the given views. */
    public static List<String> rows(Host host, int... ids) {
        RecyclerView list = host.findViewById(R.id.recycler_view_fragment);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() > 0 ? "|" : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** The header row of the list. */
    public static String header(Host host) {
        RecyclerView list = host.findViewById(R.id.recycler_view_fragment);
        return ((TextView) list.getChildAt(0)).getText().toString();
    }

    /** A view of row i (after the header). */
    public static <T extends View> T inRow(Host host, int row, int id) {
        RecyclerView list = host.findViewById(R.id.recycler_view_fragment);
        return list.getChildAt(row + 1).findViewById(id);
    }

    /** Clicks a view of row i, then the item of the popup menu it opens. */
    public static void pick(Host host, int row, int viewId, String item) {
        inRow(host, row, viewId).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        settle();
    }

    /** The entries of a list in the dialog that is showing. */
    public static List<String> entries(int listId) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) entries.add(String.valueOf(list.getItemAtPosition(i)));
        return entries;
    }

    /** Picks entry i of the dropdown dialog that is showing. */
    public static void choose(int i) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
    }

    /** The text of the latest custom toast. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text)).getText().toString();
    }

    /** The text of the help dialog that is showing. */
    public static String help() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.help_dialog_message)).getText().toString();
    }

    /** The sheet of the given class the screen has opened. */
    public static <T extends Fragment> T sheet(Host host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Rows of a query as "a|b|c" strings. */
    public static List<String> table(String sql) {
        return Host.read(() -> {
            List<String> rows = new ArrayList<>();
            try (android.database.Cursor c = Host.database().query(sql, null)) {
                while (c.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < c.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(c.getString(i));
                    rows.add(row.toString());
                }
            }
            return rows;
        });
    }

    /** Puts test rows straight into the tables. */
    public static void exec(String... sql) {
        Host.read(() -> {
            for (String statement : sql) Host.database().getOpenHelper().getWritableDatabase().execSQL(statement);
            return null;
        });
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
