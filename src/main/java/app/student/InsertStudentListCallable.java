package app.student;

import q.l_2;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertStudentListCallable implements Callable {

    public final StudentDaoImpl database;
    public final List student;

    public InsertStudentListCallable(StudentDaoImpl database, List student) {
        this.database =database;
        this.student = student;
    }

    @Override
    public Object call() {
        // e() in finally follows c() on every path; h() runs only when the adapter call returns
        // without throwing.
        this.database.database.c();
        try {
            this.database.insertionAdapter.a(this.student);
            this.database.database.h();
            return l_2.a;
        } finally {
            this.database.database.e();
        }
    }
}
