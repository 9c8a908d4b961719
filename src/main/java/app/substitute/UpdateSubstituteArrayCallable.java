package app.substitute;

import app.model2.Substitute;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateSubstituteArrayCallable implements Callable<Unit> {
	public final Substitute[] substitutes;
	public final SubstituteDaoImpl dao;

	public UpdateSubstituteArrayCallable(SubstituteDaoImpl dao, Substitute[] substitutes) {
		this.dao = dao;
		this.substitutes = substitutes;
	}

	@Override
	public Unit call() {
		dao.database.beginTransaction();
		try {
			// Runs updateAdapter over the array. setTransactionSuccessful() is skipped if any update throws, while endTransaction()
			// still runs.
			dao.updateAdapter.handleMultiple(substitutes);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
	}
}
