package app.defaults;

import java.util.concurrent.Callable;

import app.model2.DefaultValues;
import kotlin.Unit;

// Inserts the entry within one transaction.
public class InsertEntryTask implements Callable {
    public final DefaultDaoImpl dao;
    public final DefaultValues entry;

    @Override
    public Object call() {
        // endTransaction() sits in finally, so it runs after beginTransaction() even when the insert throws, while setTransactionSuccessful() is
        // reached only when the insert returns normally.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfDefaultValues.insert(this.entry);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }

    public InsertEntryTask(DefaultDaoImpl dao, DefaultValues entry) {
        super();
        this.dao = dao;
        this.entry = entry;
    }
}
