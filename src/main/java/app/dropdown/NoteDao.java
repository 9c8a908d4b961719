package app.dropdown;

import app.database.BaseDao;
import app.model2.Notes;

import java.util.List;

/**
 * BaseDao's operations plus a blocking read of every note; NoteDaoImpl supplies them.
 */
public abstract interface NoteDao extends BaseDao<Notes> {

    List<Notes> getAllNotes();
}
