package app.gender;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

public class InsertGenderListCallable implements Callable {
    @Override
    public Object call() {
        // setTransactionSuccessful() runs only after the whole list is inserted without throwing, and endTransaction() runs on every
        // path, including a throw.
        dao.__db.beginTransaction();

        Object result;
        try {
            dao.__insertionAdapterOfGender.insert(genders);
            dao.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }

        return result;
    }

    public final GenderDaoImpl dao;
    public final List genders;

    public InsertGenderListCallable(GenderDaoImpl dao, List genders) {
        this.dao = dao;
        this.genders = genders;
    }
}
