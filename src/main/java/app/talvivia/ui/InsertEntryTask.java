package app.talvivia.ui;

import app.model2.StudentRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertEntryTask implements Callable<Unit> {
    public final EntryDaoImpl dao;
    public final StudentRecord entry;

    public InsertEntryTask(final EntryDaoImpl dao_, final StudentRecord entry_) {
        dao = dao_;
        entry = entry_;
    }

    @Override
    public Unit call() {
        // beginTransaction() is paired with endTransaction() in finally, so endTransaction() runs even if the insert throws; setTransactionSuccessful() is reached
        // only on success.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entry);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
