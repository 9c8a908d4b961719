package app.attendance;

import java.util.concurrent.Callable;

import app.model2.AttendanceRecord;

@SuppressWarnings("unchecked")
public class DeleteAllCallable implements Callable<q.l_2> {

    /**
     * All entities go through one adapter call; h() is reached only if it returns normally, and
     * e() runs on every path, including a throw.
     */
    public q.l_2 call() {
        this.owner.database.c();
        try {
            this.owner.deleteAdapter.a(this.entities);
            this.owner.database.h();
            return q.l_2.a;
        } finally {
            this.owner.database.e();
        }
    }

    public DeleteAllCallable(AttendanceDaoImpl owner, AttendanceRecord[] entities) {
        this.owner = owner;
        this.entities = entities;
    }

    public final AttendanceDaoImpl owner;
    public final AttendanceRecord[] entities;
}
