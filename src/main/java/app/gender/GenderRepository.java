package app.gender;

import q.p.c.h;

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
      h.a("genderDao");
      throw null;
    }

    genderDao = dao;
  }

}
