package app.attendance;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model2.AttendanceRecord;

/**
 * Maps AttendanceRecord to the tAttendance table. Every statement and cursor read uses one column
 * order: id, year, std, div, then the twelve month columns from jun through may, each of which may
 * hold NULL.
 */
public final class AttendanceDaoImpl implements AttendanceDao {
    public final m.u.k_2 database;
    public final m.u.e<AttendanceRecord> insertAdapter;
    public final m.u.d<AttendanceRecord> deleteAdapter;
    public final m.u.d<AttendanceRecord> updateAdapter;

    @Override()
    @Nullable()
    public java.lang.Object insert(@NotNull()
    app.model2.AttendanceRecord entity, @NotNull()
    q.n.d continuation) {
        // The record goes through INSERT OR IGNORE, so a row that would break a uniqueness
        // constraint is skipped without an error and the stored row stays as it was.
        return m.u.b_2.a(database, true, new InsertCallable(this, entity), continuation);
    }

    @Override()
    @Nullable()
    public java.lang.Object deleteAll(@NotNull()
    app.model2.AttendanceRecord[] entities, @NotNull()
    q.n.d continuation) {
        // Each entity is matched by its id alone; its other fields are not compared.
        return m.u.b_2.a(database, true, new DeleteAllCallable(this, entities), continuation);
    }

    @Override()
    @Nullable()
    public java.lang.Object insertAll(@NotNull()
    app.model2.AttendanceRecord[] entities, @NotNull()
    q.n.d continuation) {
        return m.u.b_2.a(database, true, new UpdateAllCallable(this, entities), continuation);
    }

    /**
     * Returns null when no row has this id. A null id binds SQL NULL, and id = NULL never matches,
     * so that case returns null as well.
     */
    @Nullable()
    public app.model2.AttendanceRecord findById(@NotNull()
    java.lang.String id) {
        m.u.m_2 query = m.u.m_2.a("SELECT * FROM tAttendance WHERE id=? ORDER BY id ASC", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.b();
        Cursor cursor = m.u.t.b_2.a(database, query, false, null);
        AttendanceRecord record;
        try {
            int idIndex = l.a.b.a.a.a(cursor, "id");
            int yearIndex = l.a.b.a.a.a(cursor, "year");
            int stdIndex = l.a.b.a.a.a(cursor, "std");
            int divIndex = l.a.b.a.a.a(cursor, "div");
            int junIndex = l.a.b.a.a.a(cursor, "jun");
            int julIndex = l.a.b.a.a.a(cursor, "jul");
            int augIndex = l.a.b.a.a.a(cursor, "aug");
            int sepIndex = l.a.b.a.a.a(cursor, "sep");
            int octIndex = l.a.b.a.a.a(cursor, "oct");
            int novIndex = l.a.b.a.a.a(cursor, "nov");
            int decIndex = l.a.b.a.a.a(cursor, "dec");
            int janIndex = l.a.b.a.a.a(cursor, "jan");
            int febIndex = l.a.b.a.a.a(cursor, "feb");
            int marIndex = l.a.b.a.a.a(cursor, "mar");
            int aprIndex = l.a.b.a.a.a(cursor, "apr");
            int mayIndex = l.a.b.a.a.a(cursor, "may");
            // Only the first row is read; ORDER BY id makes that choice fixed if several rows
            // share the id.
            if (cursor.moveToFirst()) {
                // year, std and div are narrowed to byte, so stored values outside -128..127 wrap:
                // 200 reads back as -56. Month columns are checked for NULL first because
                // getDouble gives 0.0 for it, and an unrecorded month must stay distinct from a
                // zero.
                record = new AttendanceRecord(
                        cursor.getString(idIndex),
                        (byte) cursor.getShort(yearIndex),
                        (byte) cursor.getShort(stdIndex),
                        (byte) cursor.getShort(divIndex),
                        cursor.isNull(junIndex) ? null : cursor.getDouble(junIndex),
                        cursor.isNull(julIndex) ? null : cursor.getDouble(julIndex),
                        cursor.isNull(augIndex) ? null : cursor.getDouble(augIndex),
                        cursor.isNull(sepIndex) ? null : cursor.getDouble(sepIndex),
                        cursor.isNull(octIndex) ? null : cursor.getDouble(octIndex),
                        cursor.isNull(novIndex) ? null : cursor.getDouble(novIndex),
                        cursor.isNull(decIndex) ? null : cursor.getDouble(decIndex),
                        cursor.isNull(janIndex) ? null : cursor.getDouble(janIndex),
                        cursor.isNull(febIndex) ? null : cursor.getDouble(febIndex),
                        cursor.isNull(marIndex) ? null : cursor.getDouble(marIndex),
                        cursor.isNull(aprIndex) ? null : cursor.getDouble(aprIndex),
                        cursor.isNull(mayIndex) ? null : cursor.getDouble(mayIndex));
            } else {
                record = null;
            }
        } finally {
            // The cursor is closed on every path, including when a column lookup or read throws.
            cursor.close();
            query.f();
        }
        return record;
    }

    @NotNull()
    public java.util.List<app.model2.AttendanceRecord> getAll() {
        m.u.m_2 query = m.u.m_2.a("SELECT * FROM tAttendance", 0);
        database.b();
        Cursor cursor = m.u.t.b_2.a(database, query, false, null);
        List<AttendanceRecord> records;
        try {
            int idIndex = l.a.b.a.a.a(cursor, "id");
            int yearIndex = l.a.b.a.a.a(cursor, "year");
            int stdIndex = l.a.b.a.a.a(cursor, "std");
            int divIndex = l.a.b.a.a.a(cursor, "div");
            int junIndex = l.a.b.a.a.a(cursor, "jun");
            int julIndex = l.a.b.a.a.a(cursor, "jul");
            int augIndex = l.a.b.a.a.a(cursor, "aug");
            int sepIndex = l.a.b.a.a.a(cursor, "sep");
            int octIndex = l.a.b.a.a.a(cursor, "oct");
            int novIndex = l.a.b.a.a.a(cursor, "nov");
            int decIndex = l.a.b.a.a.a(cursor, "dec");
            int janIndex = l.a.b.a.a.a(cursor, "jan");
            int febIndex = l.a.b.a.a.a(cursor, "feb");
            int marIndex = l.a.b.a.a.a(cursor, "mar");
            int aprIndex = l.a.b.a.a.a(cursor, "apr");
            int mayIndex = l.a.b.a.a.a(cursor, "may");
            // Presized to the row count; an empty table gives an empty list, never null.
            records = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (cursor.moveToNext()) {
                records.add(new AttendanceRecord(
                        cursor.getString(idIndex),
                        (byte) cursor.getShort(yearIndex),
                        (byte) cursor.getShort(stdIndex),
                        (byte) cursor.getShort(divIndex),
                        cursor.isNull(junIndex) ? null : cursor.getDouble(junIndex),
                        cursor.isNull(julIndex) ? null : cursor.getDouble(julIndex),
                        cursor.isNull(augIndex) ? null : cursor.getDouble(augIndex),
                        cursor.isNull(sepIndex) ? null : cursor.getDouble(sepIndex),
                        cursor.isNull(octIndex) ? null : cursor.getDouble(octIndex),
                        cursor.isNull(novIndex) ? null : cursor.getDouble(novIndex),
                        cursor.isNull(decIndex) ? null : cursor.getDouble(decIndex),
                        cursor.isNull(janIndex) ? null : cursor.getDouble(janIndex),
                        cursor.isNull(febIndex) ? null : cursor.getDouble(febIndex),
                        cursor.isNull(marIndex) ? null : cursor.getDouble(marIndex),
                        cursor.isNull(aprIndex) ? null : cursor.getDouble(aprIndex),
                        cursor.isNull(mayIndex) ? null : cursor.getDouble(mayIndex)));
            }
        } finally {
            cursor.close();
            query.f();
        }
        return records;
    }

    public AttendanceDaoImpl(@NotNull()
    m.u.k_2 database) {
        super();
        this.database = database;
        // Binds parameters 1 to 16 in the column order of the INSERT text below; a change to one
        // must be mirrored in the other.
        insertAdapter = new m.u.e(database) {
            @Override
            public void a(m.w.a.f.f statement, Object value) {
                AttendanceRecord record = (AttendanceRecord) value;
                if (record.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, record.id);
                }
                // Byte fields widen to long without loss.
                statement.e.bindLong(2, record.year);
                statement.e.bindLong(3, record.std);
                statement.e.bindLong(4, record.div);
                // Null months bind SQL NULL; unboxing them for bindDouble would throw
                // NullPointerException.
                if (record.jun == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindDouble(5, record.jun);
                }
                if (record.jul == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindDouble(6, record.jul);
                }
                if (record.aug == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindDouble(7, record.aug);
                }
                if (record.sep == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindDouble(8, record.sep);
                }
                if (record.oct == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindDouble(9, record.oct);
                }
                if (record.nov == null) {
                    statement.e.bindNull(10);
                } else {
                    statement.e.bindDouble(10, record.nov);
                }
                if (record.dec == null) {
                    statement.e.bindNull(11);
                } else {
                    statement.e.bindDouble(11, record.dec);
                }
                if (record.jan == null) {
                    statement.e.bindNull(12);
                } else {
                    statement.e.bindDouble(12, record.jan);
                }
                if (record.feb == null) {
                    statement.e.bindNull(13);
                } else {
                    statement.e.bindDouble(13, record.feb);
                }
                if (record.mar == null) {
                    statement.e.bindNull(14);
                } else {
                    statement.e.bindDouble(14, record.mar);
                }
                if (record.apr == null) {
                    statement.e.bindNull(15);
                } else {
                    statement.e.bindDouble(15, record.apr);
                }
                if (record.may == null) {
                    statement.e.bindNull(16);
                } else {
                    statement.e.bindDouble(16, record.may);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the id, for the single placeholder in the DELETE.
        deleteAdapter = new m.u.d(database) {
            @Override
            public void a(m.w.a.f.f statement, Object value) {
                String id = ((AttendanceRecord) value).id;
                if (id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, id);
                }
            }

            @Override
            public String b() {
                return "DELETE FROM `tAttendance` WHERE `id` = ?";
            }
        };
        // Parameters 1 to 16 set every column, id included, from the record; parameter 17 repeats
        // the id for the WHERE clause, so the matched row keeps the same id.
        updateAdapter = new m.u.d(database) {
            @Override
            public void a(m.w.a.f.f statement, Object value) {
                AttendanceRecord record = (AttendanceRecord) value;
                if (record.id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, record.id);
                }
                statement.e.bindLong(2, record.year);
                statement.e.bindLong(3, record.std);
                statement.e.bindLong(4, record.div);
                if (record.jun == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindDouble(5, record.jun);
                }
                if (record.jul == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindDouble(6, record.jul);
                }
                if (record.aug == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindDouble(7, record.aug);
                }
                if (record.sep == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindDouble(8, record.sep);
                }
                if (record.oct == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindDouble(9, record.oct);
                }
                if (record.nov == null) {
                    statement.e.bindNull(10);
                } else {
                    statement.e.bindDouble(10, record.nov);
                }
                if (record.dec == null) {
                    statement.e.bindNull(11);
                } else {
                    statement.e.bindDouble(11, record.dec);
                }
                if (record.jan == null) {
                    statement.e.bindNull(12);
                } else {
                    statement.e.bindDouble(12, record.jan);
                }
                if (record.feb == null) {
                    statement.e.bindNull(13);
                } else {
                    statement.e.bindDouble(13, record.feb);
                }
                if (record.mar == null) {
                    statement.e.bindNull(14);
                } else {
                    statement.e.bindDouble(14, record.mar);
                }
                if (record.apr == null) {
                    statement.e.bindNull(15);
                } else {
                    statement.e.bindDouble(15, record.apr);
                }
                if (record.may == null) {
                    statement.e.bindNull(16);
                } else {
                    statement.e.bindDouble(16, record.may);
                }
                // WHERE `id` = ?
                if (record.id == null) {
                    statement.e.bindNull(17);
                } else {
                    statement.e.bindString(17, record.id);
                }
            }

            @Override
            public String b() {
                // UPDATE OR ABORT: a constraint conflict aborts the statement and backs out the
                // changes it made.
                return "UPDATE OR ABORT `tAttendance` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ? WHERE `id` = ?";
            }
        };
    }
}
