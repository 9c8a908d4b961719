/*
 * Holds the substitute DAO, which the view model casts and queries directly.
 */
package app.substitute;

public final class SubstituteRepository {
    public SubstituteDao dao;

    public SubstituteRepository(SubstituteDao dao) {
        this.dao = dao;
    }
}
