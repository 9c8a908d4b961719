package app.dropdown;

import app.database.BaseDao;
import app.model2.Notes;
import app.model.SubAndCount;

import java.util.List;

/**
 * BaseDao's operations plus a blocking read of every note; NoteDaoImpl supplies them.
 */
public abstract interface NoteDao extends BaseDao<Notes> {

    List<Notes> getAllNotes();

    /** Notes of a class and semester: the students with a note, per subject code. */
    List<SubAndCount> queryDesProgress(byte std, byte div, byte sem, byte year);
}
