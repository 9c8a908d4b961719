package app.substitute;

import app.model2.Substitute;

import java.util.concurrent.Callable;

import q.l_2;

public class InsertSubstituteArrayCallable implements Callable<l_2> {
	public final Substitute[] substitutes;
	public final SubstituteDaoImpl dao;

	public InsertSubstituteArrayCallable(SubstituteDaoImpl dao,
	                              Substitute[] substitutes) {
		this.dao = dao;
		this.substitutes = substitutes;
	}

	@Override
	public l_2 call() {
		dao.database.c();
		try {
			// Runs deleteAdapter over the whole array. e() in finally follows c() even if this
			// throws.
			dao.deleteAdapter.a(substitutes);
			dao.database.h();
			return l_2.a;
		} finally {
			dao.database.e();
		}
	}
}
