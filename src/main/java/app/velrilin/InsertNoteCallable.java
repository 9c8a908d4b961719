package app.velrilin;

import app.model2.VelriLin;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * setTransactionSuccessful() is reached only after the insert succeeds. endTransaction() sits in finally and runs even when the insert
 * throws.
 */
public class InsertNoteCallable implements Callable {
    public final VelriLinDaoImpl dao;
    public final VelriLin note;

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(note);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertNoteCallable(VelriLinDaoImpl dao, VelriLin note) {
        this.dao = dao;
        this.note = note;
    }
}
