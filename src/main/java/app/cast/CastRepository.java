/*
 * Holds the CastDao that CastViewModel reads through.
 */
package app.cast;

public final class CastRepository {

	public CastDao castDao;

	public CastRepository(CastDao castDao) {
		this.castDao = castDao;
	}
}
