/*
 * Deletes a fixed batch of notes from the DAO's database in one transaction and returns Unit, the
 * value a Kotlin Unit-returning call expects.
 */
package app.dropdown;

import app.model2.Notes;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class DeleteNotesCallable implements Callable {

    public final Notes[] notes;
    public final NoteDaoImpl dao;

    public DeleteNotesCallable(NoteDaoImpl note, Notes[] notes){
        this.dao = note;
        this.notes = notes;
    }

    /**
     * Passes every note to deletionAdapter in one bracket; setTransactionSuccessful() is skipped if any deletion throws.
     */
    @Override
    public Object call() {
        NoteDaoImpl noteDao = this.dao;
        // Opened before the try, so the finally block only ends a transaction that actually began.
        dao.database.beginTransaction();
        try {
            noteDao.deletionAdapter.handleMultiple(this.notes);
            dao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        finally {
            dao.database.endTransaction();
        }
    }

}
