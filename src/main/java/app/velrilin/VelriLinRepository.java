package app.velrilin;

/**
 * Holds the VelriLinDao passed in and offers no operations of its own.
 */
public final class VelriLinRepository {
    public VelriLinDao velriLinDao;

    public VelriLinRepository(VelriLinDao velriLinDao) {
        this.velriLinDao = velriLinDao;
    }
}
