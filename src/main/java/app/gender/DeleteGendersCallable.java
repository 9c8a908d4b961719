package app.gender;

import app.model2.Gender;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class DeleteGendersCallable implements Callable {
    @Override
    public Object call() {
        // setTransactionSuccessful() runs only after every delete returns without throwing, and endTransaction() runs on every path,
        // including when one throws.
        dao.__db.beginTransaction();

        Object result;
        try {
            dao.__deletionAdapterOfGender.handleMultiple(this.genders);
            dao.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }

        return result;
    }

    public final GenderDaoImpl dao;
    public final Gender[] genders;

    public DeleteGendersCallable(GenderDaoImpl dao, Gender[] genders) {
        this.dao = dao;
        this.genders = genders;
    }
}
