package app.student;

import kotlin.Unit;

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
