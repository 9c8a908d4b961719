package app.velrilin;

import app.model2.VelriLin;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * setTransactionSuccessful() is reached only after every update succeeds. endTransaction() sits in finally and runs even when an
 * update throws.
 */
public class UpdateNotesCallable implements Callable {
    public final VelriLinDaoImpl dao;
    public final VelriLin[] notes;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handleMultiple(notes);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public UpdateNotesCallable(VelriLinDaoImpl dao, VelriLin[] notes) {
        this.dao = dao;
        this.notes = notes;
    }
}
