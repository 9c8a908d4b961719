package app.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen: pick from a picker, use a row's menu, type; and what they read. */
public final class Ui {

    /** Opens the picker of the field and picks its first entry, as a user would. */
    public static void pick(EditText field) {
        field.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = dialog.findViewById(ResourceIds.dropdown_list_list);
        entries.performItemClick(null, 0, 0);
    }

    /** Opens the row's option menu (update, delete) and picks the item at the position. */
    public static void rowMenu(View option, int position) {
        option.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = firstList(menu.getContentView());
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    public static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Taps the "Launch" action of the snackbar the form shows, and returns the screen it opened under the tag;
     * then closes the form, so its snackbars don't stand before the next form's.
     */
    public static Fragment launch(ActivityController<? extends FragmentActivity> controller, String tag) {
        FragmentActivity form = controller.get();
        Host.idle();
        TextView action = find(form.getWindow().getDecorView(), "Launch");
        action.performClick();
        // the screen opens a second after the tap
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Host.idle();
        Fragment opened = form.getSupportFragmentManager().findFragmentByTag(tag);
        controller.pause().stop().destroy();
        return opened;
    }

    public static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    public static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    public static TextView find(View root, String text) {
        List<TextView> all = findAll(root, text);
        return all.isEmpty() ? null : all.get(0);
    }

    public static List<TextView> findAll(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }
}
