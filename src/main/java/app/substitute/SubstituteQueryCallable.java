package app.substitute;

import android.database.Cursor;

import app.model2.Substitute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SubstituteQueryCallable implements Callable<List<Substitute>> {
	public final SubstituteDaoImpl dao;
	public final m.u.m_2 query;

	@Override
	public void finalize() {
		// f() runs only on collection, because every call() reuses this query.
		query.f();
	}

	public SubstituteQueryCallable(SubstituteDaoImpl dao, m.u.m_2 query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public List<Substitute> call() {
		List<Substitute> list = null;

		Cursor cursor = m.u.t.b_2.a(dao.database, query, false, null);
		try {
			int columnIndex1 = l.a.b.a.a.a(cursor, "id");
			int columnIndex2 = l.a.b.a.a.a(cursor, "male");
			int columnIndex3 = l.a.b.a.a.a(cursor, "female");
			int columnIndex4 = l.a.b.a.a.a(cursor, "medium");

			// Presized from the row count. An empty result gives an empty list.
			list = new ArrayList<>(cursor.getCount());

			while (cursor.moveToNext()) {
				int id = cursor.getInt(columnIndex1);
				String male = cursor.getString(columnIndex2);
				String female = cursor.getString(columnIndex3);
				// NULL stays null. Other values are cut to byte, so a stored 300 reads as 44.
				Byte medium = cursor.isNull(columnIndex4)? null : (byte) cursor.getShort(columnIndex4);
				Substitute substitute = new Substitute(
						id,
						male,
						female,
						medium);
				list.add(substitute);
			}
		} finally {
			// Closed in finally, so an error during reading still releases the cursor.
			cursor.close();
		}
		return list;
	}
}
