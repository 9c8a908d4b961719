/*
 * Opens the app's Room database, wraps its substitute DAO in a repository, and exposes a LiveData
 * list that Room refreshes whenever the substitute table changes.
 */
package app.substitute;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model2.Substitute;
import in.zalrario.cce.database.CCEDatabase;

import java.util.List;

public final class SubstituteViewModel extends AndroidViewModel {
    public final SubstituteRepository repository;
    public LiveData<List<Substitute>> substitutes;

    public SubstituteViewModel(Application application) {
        super(application);
        CCEDatabase database = CCEDatabase.getInstance(application);
        SubstituteDao dao = database.getSubstituteDao();
        repository = new SubstituteRepository(dao);
        // Live list of all substitutes, ordered by medium
        SubstituteDaoImpl daoImpl = (SubstituteDaoImpl) repository.dao;
        // The cast works only if getSubstituteDao returns SubstituteDaoImpl; otherwise it throws a
        // ClassCastException.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSubstitute ORDER BY medium ASC", 0);
        // While the LiveData is observed, Room reruns the callable each time tSubstitute is
        // invalidated; false means the callable runs outside a transaction.
        substitutes = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"tSubstitute"}, false, new SubstituteListCallable(daoImpl, query));
    }
}
