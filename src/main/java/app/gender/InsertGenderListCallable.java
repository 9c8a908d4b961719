package app.gender;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertGenderListCallable implements Callable {
    @Override
    public Object call() {
        // h() runs only after the whole list is inserted without throwing, and e() runs on every
        // path, including a throw.
        dao.__db.c();

        Object result;
        try {
            dao.__insertionAdapterOfGender.a(genders);
            dao.__db.h();
            result = q.l_2.a;
        } finally {
            dao.__db.e();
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
