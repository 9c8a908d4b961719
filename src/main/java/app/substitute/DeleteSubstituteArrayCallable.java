package app.substitute;

import app.model2.Substitute;

import java.util.concurrent.Callable;

import q.l_2;

public class DeleteSubstituteArrayCallable implements Callable<l_2> {
	public final Substitute[] substitutes;
	public final SubstituteDaoImpl dao;

	public DeleteSubstituteArrayCallable(SubstituteDaoImpl dao, Substitute[] substitutes) {
		this.dao = dao;
		this.substitutes = substitutes;
	}

	@Override
	public l_2 call() {
		dao.database.c();
		try {
			// Runs updateAdapter over the array. h() is skipped if any update throws, while e()
			// still runs.
			dao.updateAdapter.a(substitutes);
			dao.database.h();
			return l_2.a;
		} finally {
			dao.database.e();
		}
	}
}
