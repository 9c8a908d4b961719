/*
 * Builds the live list of castes: it opens the database singleton, wraps its CastDao in a
 * repository and turns one SELECT on tCast into LiveData that Room re-queries on every tCast
 * change.
 */
package app.cast;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model2.Caste;
import in.zalrario.cce.database.CCEDatabase;

import java.util.List;
import java.util.Objects;

public final class CastViewModel extends AndroidViewModel {



	public final CastRepository repository;
	public LiveData<List<Caste>> casts;


	public CastViewModel(Application application) {
		super(application);

		CCEDatabase cceDatabase = CCEDatabase.getInstance(application);
		Objects.requireNonNull(cceDatabase);
		CastDao castDao = cceDatabase.getCastDao();
		repository = new CastRepository(castDao);
		// The cast requires getCastDao() to return a CastDaoImpl; any other implementation throws
		// ClassCastException here.
		CastDaoImpl dao = (CastDaoImpl) repository.castDao;
		Objects.requireNonNull(dao);
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tCast", 0);
		casts = dao.database.getInvalidationTracker().createLiveData(new String[]{"tCast"},
		                                             false,
		                                             new CastListCallable(dao, query));
	}
}
