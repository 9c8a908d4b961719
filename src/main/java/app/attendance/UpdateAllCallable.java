package app.attendance;

import java.util.concurrent.Callable;

import app.model2.AttendanceRecord;

@SuppressWarnings("unchecked")
public class UpdateAllCallable implements Callable<q.l_2> {

    /**
     * All entities go through one adapter call; h() is reached only if it returns normally, and
     * e() runs on every path, including a throw.
     */
    public q.l_2 call() {
        this.owner.database.c();
        try {
            this.owner.updateAdapter.a(this.entities);
            this.owner.database.h();
            return q.l_2.a;
        } finally {
            this.owner.database.e();
        }
    }

    public UpdateAllCallable(AttendanceDaoImpl owner, AttendanceRecord[] entities) {
        this.owner = owner;
        this.entities = entities;
    }

    public final AttendanceDaoImpl owner;
    public final AttendanceRecord[] entities;
}
