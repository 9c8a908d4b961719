package app.substitute;

import app.model2.Substitute;

public final class SubstituteDaoImpl implements SubstituteDao {
	public final m.u.k_2 database;
	public final m.u.e<Substitute> insertAdapter;
	public final m.u.d<Substitute> deleteAdapter;
	public final m.u.d<Substitute> updateAdapter;

	public SubstituteDaoImpl(m.u.k_2 database) {
		this.database = database;
		this.insertAdapter = new m.u.e<Substitute>(database) {

			@Override
			public void a(m.w.a.f.f statement, Substitute substitute) {
				// Slots are 1-based and follow the column order in the INSERT text. Null fields
				// bind NULL explicitly.
				statement.e.bindLong(1, substitute.id);
				if (substitute.male == null) {
					statement.e.bindNull(2);
				} else {
					statement.e.bindString(2, substitute.male);
				}
				if (substitute.female == null) {
					statement.e.bindNull(3);
				} else {
					statement.e.bindString(3, substitute.female);
				}
				if (substitute.medium == null) {
					statement.e.bindNull(4);
				} else {
					statement.e.bindLong(4, substitute.medium);
				}
			}

			@Override
			public String b() {
				// nullif sends an id of 0 as NULL rather than 0. OR IGNORE skips conflicting rows
				// without an error.
				return "INSERT OR IGNORE INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
			}
		};
		this.deleteAdapter = new m.u.d<Substitute>(database) {
			@Override
			public String b() {
				return "DELETE FROM `tSubstitute` WHERE `id` = ?";
			}

			@Override
			public void a(m.w.a.f.f statement, Substitute substitute) {
				statement.e.bindLong(1, substitute.id);
			}
		};
		this.updateAdapter = new m.u.d<Substitute>(database) {
			@Override
			public String b() {
				// id appears twice: slot 1 sets it and slot 5 matches it, so the row keeps its id.
				// OR ABORT stops the statement on a conflict.
				return "UPDATE OR ABORT `tSubstitute` SET `id` = ?,`male` = ?,`female` = ?,`medium` = ? WHERE `id` = ?";
			}

			@Override
			public void a(m.w.a.f.f statement, Substitute substitute) {
				statement.e.bindLong(1, substitute.id);
				if (substitute.male == null) {
					statement.e.bindNull(2);
				} else {
					statement.e.bindString(2, substitute.male);
				}
				if (substitute.female == null) {
					statement.e.bindNull(3);
				} else {
					statement.e.bindString(3, substitute.female);
				}
				if (substitute.medium == null) {
					statement.e.bindNull(4);
				} else {
					statement.e.bindLong(4, substitute.medium);
				}
				statement.e.bindLong(5, substitute.id);
			}
		};

		new m.u.p_2(database) {
			@Override
			public String b() {
				return "DELETE FROM tSubstitute WHERE id=?";
			}
		};
	}

	@Override
	public Object insert(Substitute substitute, q.n.d continuation) {
		return m.u.b_2.a(
				this.database,
				true,
				new InsertSubstituteCallable(this, substitute),
				continuation);
	}

	@Override
	public Object delete(Substitute[] substitutes, q.n.d continuation) {
		// delete runs InsertSubstituteArrayCallable, whose call() goes through deleteAdapter.
		return m.u.b_2.a(
				this.database,
				true,
				new InsertSubstituteArrayCallable(this, substitutes),
				continuation);
	}

	@Override
	public Object update(Substitute[] substitutes, q.n.d continuation) {
		// update runs DeleteSubstituteArrayCallable, whose call() goes through updateAdapter.
		return m.u.b_2.a(
				this.database,
				true,
				new DeleteSubstituteArrayCallable(this, substitutes),
				continuation);
	}
}
