package app.substitute;

import java.util.List;
import java.util.concurrent.Callable;

import q.l_2;

public class InsertSubstitutesCallable implements Callable<l_2> {
	/**
	 * The list is raw, so the compiler does not check that its elements are Substitute.
	 */
	public final List substitutes;
	public final SubstituteDaoImpl dao;

	public InsertSubstitutesCallable(SubstituteDaoImpl dao, List substitutes) {
		this.dao = dao;
		this.substitutes = substitutes;
	}

	@Override
	public l_2 call() {
		dao.database.c();
		try {
			dao.insertAdapter.a(substitutes);
			dao.database.h();
			return l_2.a;
		} finally {
			// e() runs in finally after c(), even if the insert throws.
			dao.database.e();
		}
	}
}
