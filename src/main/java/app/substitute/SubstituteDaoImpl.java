/*
 * Implements SubstituteDao over Room. The constructor builds insert, delete and update adapters
 * bound to one database. Each DAO method wraps the matching callable and runs it with
 * CoroutinesRoom.execute, returning Object as Kotlin suspend functions do through the
 * Continuation. The callables reach back into this class's public database and adapter fields.
 */
package app.substitute;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Substitute;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SubstituteDaoImpl implements SubstituteDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<Substitute> insertAdapter;
	public final EntityDeletionOrUpdateAdapter<Substitute> deleteAdapter;
	public final EntityDeletionOrUpdateAdapter<Substitute> updateAdapter;

	public SubstituteDaoImpl(RoomDatabase database) {
		this.database = database;
		// Binding positions follow the column list in createQuery: 1 id, 2 male, 3 female, 4
		// medium. Null fields must go through bindNull, as the string and long binders take no
		// null.
		this.insertAdapter = new EntityInsertionAdapter<Substitute>(database) {

			@Override
			public void bind(SupportSQLiteStatement statement, Substitute substitute) {
				statement.bindLong(1, substitute.id);
				if (substitute.male == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, substitute.male);
				}
				if (substitute.female == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, substitute.female);
				}
				if (substitute.medium == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, substitute.medium);
				}
			}

			@Override
			public String createQuery() {
				// nullif stores NULL for an id of 0 instead of 0; OR IGNORE skips a conflicting
				// row silently rather than throwing.
				return "INSERT OR IGNORE INTO `tSubstitute` (`id`,`male`,`female`,`medium`) VALUES (nullif(?, 0),?,?,?)";
			}
		};
		// Deletes match on id alone; the other fields of each Substitute are not bound.
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Substitute>(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM `tSubstitute` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Substitute substitute) {
				statement.bindLong(1, substitute.id);
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<Substitute>(database) {
			@Override
			public String createQuery() {
				// OR ABORT makes a constraint conflict throw, so the transaction in
				// UpdateSubstituteArrayCallable ends unsuccessful and its earlier updates are
				// undone.
				return "UPDATE OR ABORT `tSubstitute` SET `id` = ?,`male` = ?,`female` = ?,`medium` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Substitute substitute) {
				statement.bindLong(1, substitute.id);
				if (substitute.male == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, substitute.male);
				}
				if (substitute.female == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, substitute.female);
				}
				if (substitute.medium == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, substitute.medium);
				}
				// Position 5 is the WHERE id; binding the same id as position 1 keeps the key
				// unchanged, e.g. id 7 updates the row whose id is 7 and leaves it 7.
				statement.bindLong(5, substitute.id);
			}
		};

		new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM tSubstitute WHERE id=?";
			}
		};
	}

	@Override
	public Object insert(Substitute substitute, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(
				this.database,
				true,
				new InsertSubstituteCallable(this, substitute),
				continuation);
	}

	@Override
	public Object delete(Substitute[] substitutes, Continuation<? super Unit> continuation) {
		// delete runs DeleteSubstituteArrayCallable, whose call() goes through deleteAdapter.
		return CoroutinesRoom.execute(
				this.database,
				true,
				new DeleteSubstituteArrayCallable(this, substitutes),
				continuation);
	}

	@Override
	public Object update(Substitute[] substitutes, Continuation<? super Unit> continuation) {
		// update runs UpdateSubstituteArrayCallable, whose call() goes through updateAdapter.
		return CoroutinesRoom.execute(
				this.database,
				true,
				new UpdateSubstituteArrayCallable(this, substitutes),
				continuation);
	}

	@Override
	public Object insertAll(List<Substitute> substitutes, Continuation<? super Unit> continuation) {
		// insertAll hands the whole list to one InsertSubstitutesCallable, so all rows share one
		// transaction.
		return CoroutinesRoom.execute(
				this.database,
				true,
				new InsertSubstitutesCallable(this, substitutes),
				continuation);
	}
}
