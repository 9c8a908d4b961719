package app.attendance;

import java.util.List;

import m.q.t_2;

public final class ListObserver<T> implements t_2 {
	public final PresentyAdapter adapter;

	@Override
	public void a(Object object) {
		// Null emissions are ignored, and a non-null list replaces the records wholesale.
		List it = (List) object;
		if (it != null) {
			PresentyAdapter current = this.adapter;
			current.records = it;
			current.a_4.b();
		}

	}

	public ListObserver(PresentyAdapter adapter) {
		this.adapter = adapter;
	}
}
