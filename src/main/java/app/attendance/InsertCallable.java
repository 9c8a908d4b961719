package app.attendance;

import java.util.concurrent.Callable;

import app.model2.AttendanceRecord;

@SuppressWarnings("unchecked")
public class InsertCallable implements Callable<q.l_2> {

    /**
     * h() is reached only if the insert returns normally, while e() runs on every path, including
     * when the adapter throws.
     */
    public q.l_2 call() {
        this.owner.database.c();
        try {
            this.owner.insertAdapter.a(this.entity);
            this.owner.database.h();
            return q.l_2.a;
        } finally {
            this.owner.database.e();
        }
    }

    public InsertCallable(AttendanceDaoImpl owner, AttendanceRecord entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public final AttendanceDaoImpl owner;
    public final AttendanceRecord entity;
}
