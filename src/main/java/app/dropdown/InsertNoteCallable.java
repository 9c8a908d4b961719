/*
 * Inserts one note inside a database transaction; NoteDaoImpl.insert runs it through
 * CoroutinesRoom.
 */
package app.dropdown;

import app.model2.Notes;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class InsertNoteCallable implements Callable {

    public final NoteDaoImpl dao;
    public final Notes note;

    public InsertNoteCallable(NoteDaoImpl note,
                              Notes notes){
        this.dao = note;
        this.note = notes;
    }

    /**
     * setTransactionSuccessful() is reached only if the insert returns normally; the call in finally runs either way.
     */
    @Override
    public Object call() {
        NoteDaoImpl noteDao = this.dao;
        dao.database.beginTransaction();
        try {
            // The statement is INSERT OR IGNORE, so a note that breaks a constraint, such as a
            // repeated id, is dropped without an error.
            noteDao.insertionAdapter.insert(this.note);
            dao.database.setTransactionSuccessful();
            // Unit.INSTANCE is the result a Kotlin caller of a Unit-returning suspend function
            // expects.
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        finally {
          dao.database.endTransaction();
        }
    }

}
