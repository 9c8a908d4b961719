package app.gender;

import app.model2.Gender;

import java.util.concurrent.Callable;

public class UpdateGendersCallable implements Callable {
    @Override
    public Object call() {
        // h() runs only after every update returns without throwing, and e() runs on every path,
        // including when one throws.
        dao.__db.c();

        Object result;
        try {
            dao.__updateAdapterOfGender.a(this.genders);
            dao.__db.h();
            result = q.l_2.a;
        } finally {
            dao.__db.e();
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
