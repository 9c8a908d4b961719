package app.attendance;

import java.util.concurrent.Callable;

import app.model2.AttendanceRecord;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public class InsertCallable implements Callable<Unit> {

    /**
     * setTransactionSuccessful() is reached only if the insert returns normally, while endTransaction() runs on every path, including
     * when the adapter throws.
     */
    public Unit call() {
        this.owner.database.beginTransaction();
        try {
            this.owner.insertAdapter.insert(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }

    public InsertCallable(AttendanceDaoImpl owner, AttendanceRecord entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public final AttendanceDaoImpl owner;
    public final AttendanceRecord entity;
}
