package app.school;

import app.model2.School;

import java.util.concurrent.Callable;

public class InsertSchoolCallable implements Callable {

    public final SchoolDaoImpl dao;
    public final School school;

    @Override
    public Object call() {
        this.dao.database.c();
        try {
            // If the insert throws, the call on the next line is skipped; the call in finally runs
            // on every exit.
            this.dao.insertionAdapter.a(this.school);
            this.dao.database.h();
            return q.l_2.a;
        } finally {
            this.dao.database.e();
        }
    }

    public InsertSchoolCallable(SchoolDaoImpl dao, School school) {
        this.dao = dao;
        this.school = school;
    }
}
