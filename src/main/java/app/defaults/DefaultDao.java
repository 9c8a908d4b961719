package app.defaults;

// Room DAO for the tDefault table, implemented by DefaultDaoImpl.
public interface DefaultDao {
}
