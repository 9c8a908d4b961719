package app.talvivia.ui;

import app.model2.StudentRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateEntriesTask implements Callable<Unit> {
    public final EntryDaoImpl dao;
    public final StudentRecord[] entries;

    public UpdateEntriesTask(final EntryDaoImpl dao_, final StudentRecord[] entries_) {
        dao = dao_;
        entries = entries_;
    }

    @Override
    public Unit call() {
        // beginTransaction() is paired with endTransaction() in finally, so endTransaction() runs even if updating throws; setTransactionSuccessful() is reached
        // only when updateAdapter.a returns.
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handleMultiple(entries);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
