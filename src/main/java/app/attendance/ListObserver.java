/*
 * Pushes each non-null list emitted by the attendance query into a PresentyAdapter and redraws
 * every row; null emissions are ignored.
 */
package app.attendance;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ListObserver<T> implements Observer {
	public final PresentyAdapter adapter;

	@Override
	public void onChanged(Object object) {
		List it = (List) object;
		if (it != null) {
			PresentyAdapter current = this.adapter;
			current.setRecords(it);
			current.notifyDataSetChanged();
		}

	}

	public ListObserver(PresentyAdapter adapter) {
		this.adapter = adapter;
	}
}
