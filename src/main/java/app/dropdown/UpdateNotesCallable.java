package app.dropdown;

import app.model2.Notes;

import java.util.concurrent.Callable;

public class UpdateNotesCallable implements Callable {

    public final Notes[] notes;
    public final NoteDaoImpl dao;

    public UpdateNotesCallable(NoteDaoImpl note, Notes[] notes){
        this.dao = note;
        this.notes = notes;
    }

    /**
     * Passes every note to updateAdapter in one bracket; h() is skipped if any update throws.
     */
    @Override
    public Object call() {
        NoteDaoImpl noteDao = this.dao;
        dao.database.c();
        try {
            noteDao.updateAdapter.a(this.notes);
            dao.database.h();
            q.l_2 unit = q.l_2.a;
            return unit;
        }
        finally {
            dao.database.e();
        }
    }

}
