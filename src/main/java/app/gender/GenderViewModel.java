/*
 * Builds, at construction, a LiveData list of every tGender row from the application's CCEDatabase
 * instance. The DAO is wrapped in a GenderRepository and then cast back to GenderDaoImpl to reach
 * its database, so any other GenderDao implementation fails here with ClassCastException.
 */
package app.gender;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import in.zalrario.cce.database.CCEDatabase;

import app.model2.Gender;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GenderViewModel extends AndroidViewModel {


  public final GenderRepository repository;

  public LiveData<List<Gender>> genders;


  public GenderViewModel(Application application) {
    super(application);
    if (application == null) {
      Intrinsics.checkNotNullParameter(null, "application");
      throw null;
    }

    CCEDatabase database = CCEDatabase.getInstance(application);
    if (database == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    GenderDao genderDao = database.getGenderDao();

    this.repository = new GenderRepository(genderDao);

    GenderDaoImpl dao = (GenderDaoImpl) repository.genderDao;
    if (dao == null) {
      throw null;
    }
    // observable query over the whole gender table
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tGender", 0);
    // Room's invalidation tracker re-runs GetAllGendersCallable whenever tGender changes, reusing
    // the one statement acquired above. The `false` argument means the query does not run in a
    // transaction.
    this.genders = dao.__db.getInvalidationTracker().createLiveData(new String[]{"tGender"}, false,
        new GetAllGendersCallable(dao, statement));
  }
}
