/*
 * LiveData observer that hands each new non-null list to a ReportAdapter and then asks it to
 * redraw every row; a null value is ignored and leaves the adapter's current items in place.
 */
package app.report;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ReportObserver<T> implements Observer {
    public final ReportAdapter adapter;

    public ReportObserver(ReportAdapter reportAdapter) {
        this.adapter = reportAdapter;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ReportAdapter reportAdapter = this.adapter;
            reportAdapter.setItems(list);
            // Tells the adapter's observers that the data set changed
            reportAdapter.notifyDataSetChanged();
        }
    }
}
