package app.gender;

import app.model2.Gender;

import java.util.concurrent.Callable;

public class DeleteGendersCallable implements Callable {
    @Override
    public Object call() {
        // h() runs only after every delete returns without throwing, and e() runs on every path,
        // including when one throws.
        dao.__db.c();

        Object result;
        try {
            dao.__deletionAdapterOfGender.a(this.genders);
            dao.__db.h();
            result = q.l_2.a;
        } finally {
            dao.__db.e();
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
