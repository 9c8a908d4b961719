/*
 * Maps each row of its query to a Substitute from the id, male, female and medium columns, with
 * the same reading and cursor handling as SubstituteListCallable, and returns an empty list for no
 * rows.
 */
package app.substitute;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model2.Substitute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SubstituteQueryCallable implements Callable<List<Substitute>> {
	public final SubstituteDaoImpl dao;
	public final RoomSQLiteQuery query;

	@Override
	public void finalize() {
		// release() runs only on collection, because every call() reuses this query.
		query.release();
	}

	public SubstituteQueryCallable(SubstituteDaoImpl dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public List<Substitute> call() {
		List<Substitute> list = null;

		Cursor cursor = DBUtil.query(dao.database, query, false, null);
		try {
			// A result missing any of the four columns throws here, after which the finally block
			// still closes the cursor.
			int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "male");
			int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "female");
			int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "medium");

			list = new ArrayList<>(cursor.getCount());

			while (cursor.moveToNext()) {
				int id = cursor.getInt(columnIndex1);
				String male = cursor.getString(columnIndex2);
				String female = cursor.getString(columnIndex3);
				// Checking isNull first keeps a NULL medium as null; otherwise getShort is
				// narrowed to byte, so 300 would become 44.
				Byte medium = cursor.isNull(columnIndex4)? null : (byte) cursor.getShort(columnIndex4);
				Substitute substitute = new Substitute(
						id,
						male,
						female,
						medium);
				list.add(substitute);
			}
		} finally {
			cursor.close();
		}
		return list;
	}
}
