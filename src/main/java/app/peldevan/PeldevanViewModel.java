/*
 * Connects the UI to tPeldevan. On creation it gets the CCEDatabase instance for the application,
 * builds a PeldevanRepository from its DAO, and exposes that repository's list and count LiveData.
 */
package app.peldevan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.model2.Peldevan;

import in.zalrario.cce.database.CCEDatabase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PeldevanViewModel extends AndroidViewModel {
    public final PeldevanRepository repository;
    public LiveData<List<Peldevan>> vishays;
    public LiveData<Integer> count;

   public PeldevanViewModel(Application application) {
      super(application);
      CCEDatabase database = CCEDatabase.getInstance(application);
      if (database == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      // The repository casts this DAO to PeldevanDaoImpl. getPeldevanDao must therefore return
      // that type, or construction fails.
      PeldevanDao peldevanDao = database.getPeldevanDao();
      this.repository = new PeldevanRepository(peldevanDao);
      // These are the repository's own LiveData objects, so observers here get its
      // invalidation-driven updates.
      this.vishays = this.repository.vishays;
      this.count = this.repository.count;
   }
}
