package app.report;

import java.util.List;

import m.q.t_2;

/**
 * Pushes each non-null report list into the adapter. A null emission is ignored, and the previous
 * items stay shown.
 */
public final class ReportObserver<T> implements t_2 {
    public final ReportAdapter adapter;

    public ReportObserver(ReportAdapter reportAdapter) {
        this.adapter = reportAdapter;
    }

    @Override
    public void a(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ReportAdapter reportAdapter = this.adapter;
            reportAdapter.items = list;
            // Tells the adapter's observers that the data set changed
            reportAdapter.a_4.b();
        }
    }
}
