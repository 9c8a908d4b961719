package app.student;

import app.model2.Student;
import q.l_2;

import java.util.concurrent.Callable;

public class UpdateStudentArrayCallable implements Callable{
    public final StudentDaoImpl database;
    public final Student[] students;

    public UpdateStudentArrayCallable(StudentDaoImpl database ,Student[] students){
        this.database = database;
        this.students = students;
    }
    @Override
    public Object call() {
        // e() in finally follows c() on every path; h() runs only when the adapter call returns
        // without throwing.
        this.database.database.c();
        try {
            this.database.updateAdapter.a(this.students);
            this.database.database.h();
            return l_2.a;
        } finally {
            this.database.database.e();
        }
    }
}
