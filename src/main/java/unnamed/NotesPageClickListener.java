/*
 * Click handler that pages through notes kept in a JSONObject whose keys are sourceItem.std, an
 * underscore, and a page number. A shared Ref.IntRef holds the page the next click shows; mode 0
 * moves forward and mode 1 backward. Each click wraps that page into range, clears the shared
 * list, sets the label to the key, and fills the list with up to four notes normalized by
 * SubjectSheet.Companion.normalizeFullWidth plus a total line. It then installs a new ArrayAdapter
 * on the ListView and steps the page last.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.subject.SubjectSheet;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;


public final class NotesPageClickListener implements View.OnClickListener {
    public final int mode;
    public final int pageLimit;
    public final Object activity;
    public final Object pager;
    public final Object noteList;
    public final Object pageLabel;
    public final Object notesJson;
    public final Object context;
    public final Object listView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int mode = this.mode;
            int index = 0;
            // i caps the notes shown per page at four unless the array is shorter.
            int i = 4;
            if (mode != 0) {
                if (mode != 1) {
                    // Any mode other than 0 or 1 throws NullPointerException before any state
                    // changes.
                    throw null;
                }
                // Backward wraps only zero or values above pageLimit to pageLimit. With pageLimit
                // 3 and the ref at 1, a click shows page 1 and leaves 0, and the next click wraps
                // to 3.
                if (((Ref.IntRef) this.pager).element == 0 || ((Ref.IntRef) this.pager).element > this.pageLimit) {
                    ((Ref.IntRef) this.pager).element = this.pageLimit;
                }
                ((ArrayList) this.noteList).clear();
                ((TextView) this.pageLabel).setText(((SubjectSheet) this.activity).sourceItem.std + "_" + ((Ref.IntRef) this.pager).element);
                // A missing key leaves the list empty, so the ListView shows nothing while the
                // label still shows the key.
                if (((JSONObject) this.notesJson).has(((SubjectSheet) this.activity).sourceItem.std + "_" + ((Ref.IntRef) this.pager).element)) {
                    JSONArray jsonArray = ((JSONObject) this.notesJson).getJSONArray(((SubjectSheet) this.activity).sourceItem.std + "_" + ((Ref.IntRef) this.pager).element);
                    // Example: a seven-note array shows notes 0 to 3 followed by "+More Total :
                    // 7", and a two-note array shows both followed by "+More Total : 2".
                    if (jsonArray.length() <= 4) {
                        i = jsonArray.length();
                    }
                    while (index < i) {
                        String noteString = jsonArray.getString(index);
                        ((ArrayList) this.noteList).add(SubjectSheet.Companion.normalizeFullWidth(noteString));
                        index++;
                    }
                    ((ArrayList) this.noteList).add("+More Total : " + jsonArray.length());
                }
                ListView listView = (ListView) this.listView;
                Context context = (Context) this.context;
                ArrayList arrayList = (ArrayList) this.noteList;
                listView.setAdapter(new ArrayAdapter(context, 17367043, arrayList));
                ((Ref.IntRef) this.pager).element--;
                return;
            }
            // Forward wraps values above pageLimit or below 1 to 1. With pageLimit 3 and the ref
            // at 3, a click shows page 3 and leaves 4, and the next forward click shows page 1.
            if (((Ref.IntRef) this.pager).element > this.pageLimit || ((Ref.IntRef) this.pager).element < 1) {
                ((Ref.IntRef) this.pager).element = 1;
            }
            ((ArrayList) this.noteList).clear();
            ((TextView) this.pageLabel).setText(((SubjectSheet) this.activity).sourceItem.std + "_" + ((Ref.IntRef) this.pager).element);
            // The key is rebuilt from the current sourceItem.std and page, so it matches the text
            // just put in the label.
            if (((JSONObject) this.notesJson).has(((SubjectSheet) this.activity).sourceItem.std + "_" + ((Ref.IntRef) this.pager).element)) {
                JSONArray jsonArray2 = ((JSONObject) this.notesJson).getJSONArray(((SubjectSheet) this.activity).sourceItem.std + "_" + ((Ref.IntRef) this.pager).element);
                if (jsonArray2.length() <= 4) {
                    i = jsonArray2.length();
                }
                while (index < i) {
                    String noteString2 = jsonArray2.getString(index);
                    ((ArrayList) this.noteList).add(SubjectSheet.Companion.normalizeFullWidth(noteString2));
                    index++;
                }
                ((ArrayList) this.noteList).add("+More Total : " + jsonArray2.length());
            }
            // The adapter holds the shared list object itself, so the next click's clear empties
            // the data this adapter shows until it is replaced.
            ListView listView2 = (ListView) this.listView;
            Context context2 = (Context) this.context;
            ArrayList arrayList2 = (ArrayList) this.noteList;
            listView2.setAdapter(new ArrayAdapter(context2, 17367043, arrayList2));
            ((Ref.IntRef) this.pager).element++;
        } catch (Throwable thrown) {
            // A JSON failure partway through leaves noteList partly filled and the page unchanged,
            // since the step runs only after the adapter is set.
            throw rethrow(thrown);
        }
    }

    public NotesPageClickListener(int mode, int pageLimit, Object activity, Object pager, Object noteList, Object pageLabel, Object notesJson, Object context, Object listView) {
        this.mode = mode;
        this.pageLimit = pageLimit;
        this.activity = activity;
        this.pager = pager;
        this.noteList = noteList;
        this.pageLabel = pageLabel;
        this.notesJson = notesJson;
        this.context = context;
        this.listView = listView;
    }

    // Rethrows checked errors, such as JSON failures, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
