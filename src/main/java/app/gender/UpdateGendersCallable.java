package app.gender;

import app.model2.Gender;

import java.util.concurrent.Callable;
import kotlin.Unit;

public class UpdateGendersCallable implements Callable {
    @Override
    public Object call() {
        // setTransactionSuccessful() runs only after every update returns without throwing, and endTransaction() runs on every path,
        // including when one throws.
        dao.__db.beginTransaction();

        Object result;
        try {
            dao.__updateAdapterOfGender.handleMultiple(this.genders);
            dao.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }

        return result;
    }

    public final GenderDaoImpl dao;
    public final Gender[] genders;

    public UpdateGendersCallable(GenderDaoImpl dao, Gender[] genders) {
        this.dao = dao;
        this.genders = genders;
    }
}
