package app.peldevan;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.Host;
import in.zalrario.cce.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does and sees on the list screens: rows, popups, pickers, toasts. */
public final class Steps {

    /** The rows the list shows, each as the texts of the given views. */
    public static List<String> rows(Host host, int... ids) {
        RecyclerView list = host.findViewById(R.id.recycler_view_fragment);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView view = list.getChildAt(i).findViewById(id);
                row.append(view.getVisibility() == View.VISIBLE ? view.getText() : "-").append(id == ids[ids.length - 1] ? "" : "|");
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Clicks the view of row i, then the item of the popup menu it opens. */
    public static void pick(Host host, int row, int viewId, String item) {
        RecyclerView list = host.findViewById(R.id.recycler_view_fragment);
        list.getChildAt(row).findViewById(viewId).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        Host.idle();
    }

    /** Picks entry i of the dropdown dialog that is showing. */
    public static void choose(int i) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list_list);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Clicks the confirm button of the confirm dialog that is showing. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        Host.idle();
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
        Host.idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Rows of a table as "a|b|c" strings. */
    public static List<String> table(String sql) {
        return Host.read(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> rows = new ArrayList<>();
                try (android.database.Cursor c = Host.database().query(sql, null)) {
                    while (c.moveToNext()) {
                        StringBuilder row = new StringBuilder();
                        for (int i = 0; i < c.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(c.getString(i));
                        rows.add(row.toString());
                    }
                }
                return rows;
            }
        });
    }

    /** Puts test rows straight into the tables. */
    public static void exec(String... sql) {
        Host.read(() -> {
            for (String statement : sql) Host.database().getOpenHelper().getWritableDatabase().execSQL(statement);
            Host.database().getInvalidationTracker().refreshVersionsAsync();
            return null;
        });
    }

    private static <T> T find(View view, Class<T> type) {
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
