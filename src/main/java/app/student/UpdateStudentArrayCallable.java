package app.student;

import app.model2.Student;
import kotlin.Unit;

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
        // endTransaction() in finally follows beginTransaction() on every path; setTransactionSuccessful() runs only when the adapter call returns
        // without throwing.
        this.database.database.beginTransaction();
        try {
            this.database.updateAdapter.handleMultiple(this.students);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
