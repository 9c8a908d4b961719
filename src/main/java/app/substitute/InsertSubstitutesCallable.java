/*
 * Inserts a list of Substitute rows inside one transaction, so a failure partway rolls back the
 * whole batch; rows that hit a constraint are skipped by the adapter's INSERT OR IGNORE.
 */
package app.substitute;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertSubstitutesCallable implements Callable<Unit> {
	public final List substitutes;
	public final SubstituteDaoImpl dao;

	public InsertSubstitutesCallable(SubstituteDaoImpl dao, List substitutes) {
		this.dao = dao;
		this.substitutes = substitutes;
	}

	@Override
	public Unit call() {
		dao.database.beginTransaction();
		try {
			dao.insertAdapter.insert(substitutes);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// endTransaction() runs in finally after beginTransaction(), even if the insert throws.
			dao.database.endTransaction();
		}
	}
}
