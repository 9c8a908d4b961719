package app.school;

import app.model2.School;

import java.util.concurrent.Callable;

public class UpdateSchoolsCallable implements Callable {

    public final SchoolDaoImpl dao;
    public final School[] schools;

    @Override
    public Object call() {
        this.dao.database.c();
        try {
            // One adapter call handles the whole array. If it throws, the next line is skipped,
            // but finally still runs.
            this.dao.updateAdapter.a(schools);
            this.dao.database.h();
            return q.l_2.a;
        } finally {
            this.dao.database.e();
        }
    }

    public UpdateSchoolsCallable(SchoolDaoImpl dao, School[] schools) {
        this.dao = dao;
        this.schools = schools;
    }
}
