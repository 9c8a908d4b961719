package app.substitute;

import app.model2.Substitute;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteSubstituteArrayCallable implements Callable<Unit> {
	public final Substitute[] substitutes;
	public final SubstituteDaoImpl dao;

	public DeleteSubstituteArrayCallable(SubstituteDaoImpl dao,
	                              Substitute[] substitutes) {
		this.dao = dao;
		this.substitutes = substitutes;
	}

	@Override
	public Unit call() {
		dao.database.beginTransaction();
		try {
			// Runs deleteAdapter over the whole array. endTransaction() in finally follows beginTransaction() even if this
			// throws.
			dao.deleteAdapter.handleMultiple(substitutes);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
	}
}
