package app.velrilin;

import app.model2.VelriLin;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * setTransactionSuccessful() is reached only after every delete succeeds. endTransaction() sits in finally and runs even when a delete
 * throws.
 */
public class DeleteNotesCallable implements Callable {
    public final VelriLinDaoImpl dao;
    public final VelriLin[] notes;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handleMultiple(notes);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public DeleteNotesCallable(VelriLinDaoImpl dao, VelriLin[] notes) {
        this.dao = dao;
        this.notes = notes;
    }
}
