package app.attendance;

import java.util.concurrent.Callable;

import app.model2.AttendanceRecord;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public class UpdateAllCallable implements Callable<Unit> {

    /**
     * All entities go through one adapter call; setTransactionSuccessful() is reached only if it returns normally, and
     * endTransaction() runs on every path, including a throw.
     */
    public Unit call() {
        this.owner.database.beginTransaction();
        try {
            this.owner.updateAdapter.handleMultiple(this.entities);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }

    public UpdateAllCallable(AttendanceDaoImpl owner, AttendanceRecord[] entities) {
        this.owner = owner;
        this.entities = entities;
    }

    public final AttendanceDaoImpl owner;
    public final AttendanceRecord[] entities;
}
