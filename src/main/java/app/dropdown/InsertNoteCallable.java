package app.dropdown;

import app.model2.Notes;

import java.util.concurrent.Callable;

public class InsertNoteCallable implements Callable {

    public final NoteDaoImpl dao;
    public final Notes note;

    public InsertNoteCallable(NoteDaoImpl note,
                              Notes notes){
        this.dao = note;
        this.note = notes;
    }

    /**
     * h() is reached only if the insert returns normally; the call in finally runs either way.
     */
    @Override
    public Object call() {
        NoteDaoImpl noteDao = this.dao;
        dao.database.c();
        try {
            noteDao.insertionAdapter.a(this.note);
            dao.database.h();
            q.l_2 unit = q.l_2.a;
            return unit;
        }
        finally {
          dao.database.e();
        }
    }

}
