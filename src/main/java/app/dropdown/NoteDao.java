package app.dropdown;

import app.database.BaseDao;
import app.model2.Notes;

/**
 * Adds nothing to BaseDao; NoteDaoImpl supplies the operations.
 */
public abstract interface NoteDao extends BaseDao<Notes> {
}
