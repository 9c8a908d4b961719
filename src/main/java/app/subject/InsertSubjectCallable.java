package app.subject;

import app.model2.Subject;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertSubjectCallable implements Callable {
    public final SubjectDaoImpl dao;
    public final Subject subject;

    public InsertSubjectCallable(SubjectDaoImpl dao, Subject subject) {
        this.dao = dao;
        this.subject = subject;
    }

    @Override
    public Object call() {
        // endTransaction() sits in finally, so it runs even when the insert throws. In that case setTransactionSuccessful() is
        // skipped.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfSubject.insert(subject);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
