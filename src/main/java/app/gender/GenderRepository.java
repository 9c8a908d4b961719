package app.gender;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data-layer manager for interacting with local data
 */
public final class GenderRepository {

  public final GenderDao genderDao;


  /**
   * A null DAO is rejected here, so genderDao is never null afterwards.
   */
  public GenderRepository(GenderDao dao) {
    if (dao == null) {
      Intrinsics.checkNotNullParameter(null, "genderDao");
      throw null;
    }

    genderDao = dao;
  }

}
