package app.substitute;

import app.model2.Substitute;

import java.util.concurrent.Callable;

import q.l_2;

public class InsertSubstituteCallable implements Callable<l_2> {
	public final Substitute substitute;
	public final SubstituteDaoImpl dao;

	public InsertSubstituteCallable(SubstituteDaoImpl dao, Substitute substitute) {
		this.dao = dao;
		this.substitute = substitute;
	}

	@Override
	public l_2 call() {
		dao.database.c();
		try {
			dao.insertAdapter.a(substitute);
			dao.database.h();
			return l_2.a;
		} finally {
			// e() sits in finally, so it follows c() even when the insert throws. h() runs only
			// after success.
			dao.database.e();
		}
	}
}
