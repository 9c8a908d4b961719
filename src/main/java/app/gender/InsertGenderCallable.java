package app.gender;

import app.model2.Gender;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class InsertGenderCallable implements Callable {
    @Override
    public Object call() {
        // setTransactionSuccessful() runs only after the insert returns without throwing, and endTransaction() runs on every path,
        // including when the insert throws.
        dao.__db.beginTransaction();

        Object result;
        try {
            dao.__insertionAdapterOfGender.insert(this.gender);
            dao.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }

        return result;
    }

    public final GenderDaoImpl dao;
    public final Gender gender;

    public InsertGenderCallable(GenderDaoImpl dao, Gender gender) {
        this.dao = dao;
        this.gender = gender;
    }
}
