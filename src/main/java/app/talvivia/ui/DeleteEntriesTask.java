package app.talvivia.ui;

import app.model2.StudentRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteEntriesTask implements Callable<Unit> {
    public final EntryDaoImpl dao;
    public final StudentRecord[] entries;

    public DeleteEntriesTask(final EntryDaoImpl dao_, final StudentRecord[] entries_) {
        dao = dao_;
        entries = entries_;
    }

    @Override
    public Unit call() {
        // beginTransaction() is paired with endTransaction() in finally, so endTransaction() runs even if deleting throws; setTransactionSuccessful() is reached
        // only when deleteAdapter.a returns.
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handleMultiple(entries);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
