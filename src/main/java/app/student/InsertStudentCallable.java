package app.student;

import app.model2.Student;
import kotlin.Unit;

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
        // endTransaction() in finally follows beginTransaction() on every path; setTransactionSuccessful() runs only when the adapter call returns
        // without throwing.
        this.database.database.beginTransaction();
        try {
            this.database.insertionAdapter.insert(this.student);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
