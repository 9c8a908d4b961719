/*
 * Applies a batch of Subject updates in one database transaction through the update adapter of
 * SubjectDaoImpl, whose update method passes an instance to CoroutinesRoom.execute; each element
 * rewrites the row matching its own id.
 */
package app.subject;

import app.model2.Subject;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateSubjectsCallable implements Callable {
    public final SubjectDaoImpl dao;
    public final Subject[] subject;

    public UpdateSubjectsCallable(SubjectDaoImpl dao, Subject[] subject) {
        this.dao = dao;
        this.subject = subject;
    }

    @Override
    public Object call() {
        // If handleMultiple throws, setTransactionSuccessful() is skipped, and endTransaction() still runs in finally.
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfSubject.handleMultiple(subject);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
