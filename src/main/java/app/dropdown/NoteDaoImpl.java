package app.dropdown;

import android.database.Cursor;

import app.model2.Notes;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding and mapping for the tNote table: insert, delete, update and a blocking full read.
 */
public final class NoteDaoImpl implements NoteDao{

    public final m.u.k_2 database;
    public final m.u.e<Notes> insertionAdapter;
    public final m.u.d<Notes> deletionAdapter;
    public final m.u.d<Notes> updateAdapter;
    public NoteDaoImpl(m.u.k_2 __db) {

        this.database = __db;
        // Binds the eight columns in the order of the INSERT list; parameter indexes start at 1.
        this.insertionAdapter = new m.u.e(__db){
            @Override
            public void a(m.w.a.f.f st, Object obj) {
                Notes note = (Notes) obj;
                // Null ids and strings are bound as SQL NULL rather than as text.
                if (note.id == null) {
                    st.e.bindNull(1);
                } else {
                    st.e.bindString(1, note.id);
                }

                st.e.bindLong(2, (long) note.year);
                st.e.bindLong(3, (long) note.std);
                st.e.bindLong(4, (long) note.div);
                st.e.bindLong(5, (long) note.sem);
                if (note.studentId == null) {
                    st.e.bindNull(6);
                } else {
                    st.e.bindString(6, note.studentId);
                }

                if (note.subjectId == null) {
                    st.e.bindNull(7);
                } else {
                    // The nullable subject is bound as its byte value widened to long, or as NULL.
                    st.e.bindLong(7, (long) note.subjectId.byteValue());
                }

                if (note.note == null) {
                    st.e.bindNull(8);
                } else {
                    st.e.bindString(8, note.note);
                }

            }

            @Override
            public String b() {
                // OR IGNORE skips a row that breaks a uniqueness constraint instead of raising an
                // error.
                return "INSERT OR IGNORE INTO `tNote` (`id`,`year`,`std`,`div`,`sem`,`studentId`,`sub`,`note`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new m.u.d(__db) {
            @Override
            public void a(m.w.a.f.f st, Object obj) {
                Notes note = (Notes)obj;
                if (note.id == null) {
                    st.e.bindNull(1);
                } else {
                    st.e.bindString(1,note.id);
                }

            }

            @Override
            public String b() {
                // Deletes by id only; the other fields of the note are not used.
                return "DELETE FROM `tNote` WHERE `id` = ?";
            }
        };
        // Parameters 1-8 set the new values and 9 is the WHERE id; both ids come from note.id, so
        // an update never changes a row's id.
        this.updateAdapter = new m.u.d(__db) {

            @Override
            public void a(m.w.a.f.f st, Object obj) {
                Notes note = (Notes)obj;
                if (note.id == null) {
                    st.e.bindNull(1);
                } else {
                    st.e.bindString(1,note.id);
                }
                st.e.bindLong(2, (long)note.year);
                st.e.bindLong(3, (long)note.std);
                st.e.bindLong(4, (long)note.div);
                st.e.bindLong(5, (long)note.sem);
                if (note.studentId == null) {
                    st.e.bindNull(6);
                } else {
                    st.e.bindString(6, note.studentId);
                }
                if (note.subjectId == null) {
                    st.e.bindNull(7);
                } else {
                    st.e.bindLong(7, (long) note.subjectId.byteValue());
                }
                if (note.note == null) {
                    st.e.bindNull(8);
                } else {
                    st.e.bindString(8, note.note);
                }
                if (note.id == null) {
                    st.e.bindNull(9);
                } else {
                    st.e.bindString(9, note.id);
                }

            }

            @Override
            public String b() {
                // OR ABORT makes a constraint failure undo this statement and report an error.
                return "UPDATE OR ABORT `tNote` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`sem` = ?,`studentId` = ?,`sub` = ?,`note` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insert(Object item, q.n.d continuation) {
        return m.u.b_2.a(this.database,true,new InsertNoteCallable(this,
                (Notes) item),continuation);
    }

    /**
     * InsertNotesCallable runs the deletion adapter on every item passed.
     */
    @Override
    public Object delete(Object[] items, q.n.d continuation) {
        return m.u.b_2.a(this.database,true,new InsertNotesCallable(this,
                (Notes[]) items),continuation);
    }

    @Override
    public Object update(Object[] items, q.n.d continuation) {
        return m.u.b_2.a(this.database,true,new UpdateNotesCallable(this,
                (Notes[]) items),continuation);
    }

    /**
     * Runs synchronously on the calling thread; the statement is released in finally, right after
     * the cursor.
     */
    public List<Notes> getAllNotes() {
        m.u.m_2 sQuery = m.u.m_2.a("SELECT * FROM tNote",0);
        database.b();
        Cursor cursor = m.u.t.b_2.a(database,sQuery,false,null);
        List<Notes> allNotes;
        try {
            int iddd = l.a.b.a.a.a(cursor, "id");
            int yearr = l.a.b.a.a.a(cursor, "year");
            int std = l.a.b.a.a.a(cursor, "std");
            int div = l.a.b.a.a.a(cursor, "div");
            int sem = l.a.b.a.a.a(cursor, "sem");
            int studentId = l.a.b.a.a.a(cursor, "studentId");
            int subjectId = l.a.b.a.a.a(cursor, "sub");
            int nnote = l.a.b.a.a.a(cursor, "note");
            List<Notes> notes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String idd = cursor.getString(iddd);
                // Same short-to-byte narrowing as the callables; 130 becomes -126.
                byte year = (byte) cursor.getShort(yearr);
                byte STD = (byte) cursor.getShort(std);
                byte DIV = (byte) cursor.getShort(div);
                byte SEM = (byte) cursor.getShort(sem);
                String studId = cursor.getString(studentId);
                Byte subId = cursor.isNull(subjectId)?null
                        :Byte.valueOf((byte)cursor.getShort(subjectId));
                String note = cursor.getString(nnote);
                notes.add(new Notes(idd,year,STD,DIV,SEM,studId,subId,note));
            }
            allNotes = notes;
        } finally {
            cursor.close();
            sQuery.f();
        }
        return allNotes;
    }
}
