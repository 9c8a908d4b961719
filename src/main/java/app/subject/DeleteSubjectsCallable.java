/*
 * Deletes a batch of Subject rows in one database transaction through the deletion adapter of
 * SubjectDaoImpl, whose delete method passes an instance to CoroutinesRoom.execute; call() returns
 * Unit.INSTANCE once the transaction is marked successful.
 */
package app.subject;

import app.model2.Subject;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteSubjectsCallable implements Callable {
    public final SubjectDaoImpl dao;
    public final Subject[] subject;

    public DeleteSubjectsCallable(SubjectDaoImpl dao, Subject[] subject) {
        this.dao = dao;
        this.subject = subject;
    }

    @Override
    public Object call() {
        // If handleMultiple throws for any element, setTransactionSuccessful() is skipped, and endTransaction() still runs in finally.
        dao.__db.beginTransaction();
        try {
            // Each row is matched by its id alone.
            dao.__deletionAdapterOfSubject.handleMultiple(subject);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
