package app.cast;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model2.Caste;
import in.zalrario.cce.database.CCEDatabase;

import java.util.List;
import java.util.Objects;

public final class CastViewModel extends m.q.a {



	public final CastRepository repository;
	public LiveData<List<Caste>> casts;


	public CastViewModel(Application application) {
		super(application);

		CCEDatabase cceDatabase = CCEDatabase.getInstance(application);
		Objects.requireNonNull(cceDatabase);
		CastDao castDao = cceDatabase.getStudentDao();
		repository = new CastRepository(castDao);
		// The cast requires the database to hand back a CastDaoImpl. Any other CastDao fails here.
		CastDaoImpl dao = (CastDaoImpl) repository.castDao;
		Objects.requireNonNull(dao);
		m.u.m_2 query = m.u.m_2.a("SELECT * FROM tCast", 0);
		// casts is tied to table tCast. Each result is built by CastListCallable from SELECT *
		// FROM tCast.
		casts = dao.database.e.a(new String[]{"tCast"},
		                                             false,
		                                             new CastListCallable(dao, query));
	}
}
