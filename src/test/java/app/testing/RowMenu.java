/*
 * Picks a popup menu item by its menu id. It taps the button, then searches the window views,
 * newest first, for a ListView whose adapter holds a MenuItem with that id, and clicks that row.
 * Only the first ListView found in each window is searched. An AssertionError ends the call when
 * no window matches.
 */
package app.testing;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/** Picks an item of the popup menu a row's option button opened, as a tap on it would. */
public final class RowMenu {

    private RowMenu() {
    }

    /** Taps the option button, then the popup's item with this id. */
    public static void pick(View optionButton, int itemId) {
        optionButton.performClick();
        Host.idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Walking back from the end of the window list reaches the popup just opened before older
        // windows that may also hold list views.
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView list = findList(windows.get(w));
            if (list == null) {
                continue;
            }
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof MenuItem && ((MenuItem) adapter.getItem(i)).getItemId() == itemId) {
                    list.performItemClick(null, i, adapter.getItemId(i));
                    Host.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no popup menu item " + itemId);
    }

    /**
     * Searches depth-first in child order, and returns null when the tree has no ListView.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
