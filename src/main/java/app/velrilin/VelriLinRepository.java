package app.velrilin;

/**
 * Holds the VelriLinDao passed in and offers no operations of its own.
 */
public final class VelriLinRepository {
    public VelriLinDao dao;

    public VelriLinRepository(VelriLinDao velriLinDao) {
        this.dao = velriLinDao;
    }
}
