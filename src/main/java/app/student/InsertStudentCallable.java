package app.student;

import app.model2.Student;
import q.l_2;

import java.util.concurrent.Callable;

public class InsertStudentCallable implements Callable {
    public final StudentDaoImpl database;
    public final Student student;

    public InsertStudentCallable(StudentDaoImpl studentDaoImpl , Student student){
        this.database = studentDaoImpl;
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
