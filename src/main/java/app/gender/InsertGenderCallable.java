package app.gender;

import app.model2.Gender;

import java.util.concurrent.Callable;

public class InsertGenderCallable implements Callable {
    @Override
    public Object call() {
        // h() runs only after the insert returns without throwing, and e() runs on every path,
        // including when the insert throws.
        dao.__db.c();

        Object result;
        try {
            dao.__insertionAdapterOfGender.a(this.gender);
            dao.__db.h();
            result = q.l_2.a;
        } finally {
            dao.__db.e();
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
