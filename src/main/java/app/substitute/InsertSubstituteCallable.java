package app.substitute;

import app.model2.Substitute;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertSubstituteCallable implements Callable<Unit> {
	public final Substitute substitute;
	public final SubstituteDaoImpl dao;

	public InsertSubstituteCallable(SubstituteDaoImpl dao, Substitute substitute) {
		this.dao = dao;
		this.substitute = substitute;
	}

	@Override
	public Unit call() {
		dao.database.beginTransaction();
		try {
			dao.insertAdapter.insert(substitute);
			dao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// endTransaction() sits in finally, so it follows beginTransaction() even when the insert throws. setTransactionSuccessful() runs only
			// after success.
			dao.database.endTransaction();
		}
	}
}
