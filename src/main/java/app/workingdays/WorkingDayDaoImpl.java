package app.workingdays;

import android.database.Cursor;

import app.model2.WorkingDays;

import java.util.ArrayList;
import java.util.List;

import m.u.EntityInsertionAdapter;
import m.u.RoomDatabase;
import m.u.RoomSQLiteQuery;
import m.u.t.DBUtil;

/**
 * Maps tWorkingDays rows to and from WorkingDays. The 18 columns keep one fixed order in the
 * insert SQL, the bind indices and the WorkingDays constructor call.
 */
public final class WorkingDayDaoImpl implements WorkingDayDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WorkingDays> insertAdapter;

    public WorkingDayDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void a(m.w.a.f.f statement, Object o) {
                WorkingDays workingDays = (WorkingDays) o;
                String id = workingDays.id;
                // bindString and bindDouble take no null, so each nullable field binds SQL NULL
                // explicitly.
                if (id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, id);
                }
                // year is a primitive, so it is always bound as a long and never as NULL.
                long year = workingDays.year;
                statement.e.bindLong(2, year);
                Double jun = workingDays.jun;
                if (jun == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindDouble(3, jun);
                }
                Double jul = workingDays.jul;
                if (jul == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindDouble(4, jul);
                }
                Double aug = workingDays.aug;
                if (aug == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindDouble(5, aug);
                }
                Double sep = workingDays.sep;
                if (sep == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindDouble(6, sep);
                }
                Double oct = workingDays.oct;
                if (oct == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindDouble(7, oct);
                }
                Double nov = workingDays.nov;
                if (nov == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindDouble(8, nov);
                }
                Double dec = workingDays.dec;
                if (dec == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindDouble(9, dec);
                }
                Double jan = workingDays.jan;
                if (jan == null) {
                    statement.e.bindNull(10);
                } else {
                    statement.e.bindDouble(10, jan);
                }
                Double feb = workingDays.feb;
                if (feb == null) {
                    statement.e.bindNull(11);
                } else {
                    statement.e.bindDouble(11, feb);
                }
                Double mar = workingDays.mar;
                if (mar == null) {
                    statement.e.bindNull(12);
                } else {
                    statement.e.bindDouble(12, mar);
                }
                Double apr = workingDays.apr;
                if (apr == null) {
                    statement.e.bindNull(13);
                } else {
                    statement.e.bindDouble(13, apr);
                }
                Double may = workingDays.may;
                if (may == null) {
                    statement.e.bindNull(14);
                } else {
                    statement.e.bindDouble(14, may);
                }
                String diwaliDate = workingDays.diwaliDate;
                if (diwaliDate == null) {
                    statement.e.bindNull(15);
                } else {
                    statement.e.bindString(15, diwaliDate);
                }
                String cardMsg = workingDays.cardMsg;
                if (cardMsg == null) {
                    statement.e.bindNull(16);
                } else {
                    statement.e.bindString(16, cardMsg);
                }
                String resultDate = workingDays.resultDate;
                if (resultDate == null) {
                    statement.e.bindNull(17);
                } else {
                    statement.e.bindString(17, resultDate);
                }
                String cardDate = workingDays.cardDate;
                if (cardDate == null) {
                    statement.e.bindNull(18);
                } else {
                    statement.e.bindString(18, cardDate);
                }
            }

            @Override
            public String b() {
                // INSERT OR REPLACE deletes a row that conflicts on a unique or primary key
                // constraint and writes the new one, so an existing key is overwritten rather than
                // rejected. The statement has 18 columns and 18 placeholders.
                return "INSERT OR REPLACE INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Reads every row in one call. An empty table gives an empty list, never null.
     */
    public List<WorkingDays> getAllWorkingDays() {
        RoomSQLiteQuery query = RoomSQLiteQuery.a("SELECT * FROM tWorkingDays", 0);
        this.database.b();
        Cursor cursor = DBUtil.a(this.database, query, false, null);
        ArrayList<WorkingDays> list;
        try {
            // Column indexes are resolved by name once, before the loop. Each row is then read by
            // index, independent of the column order SELECT * returns.
            int idColumn = l.a.b.a.a.a(cursor, "id");
            int yearColumn = l.a.b.a.a.a(cursor, "year");
            int junColumn = l.a.b.a.a.a(cursor, "jun");
            int julColumn = l.a.b.a.a.a(cursor, "jul");
            int augColumn = l.a.b.a.a.a(cursor, "aug");
            int sepColumn = l.a.b.a.a.a(cursor, "sep");
            int octColumn = l.a.b.a.a.a(cursor, "oct");
            int novColumn = l.a.b.a.a.a(cursor, "nov");
            int decColumn = l.a.b.a.a.a(cursor, "dec");
            int janColumn = l.a.b.a.a.a(cursor, "jan");
            int febColumn = l.a.b.a.a.a(cursor, "feb");
            int marColumn = l.a.b.a.a.a(cursor, "mar");
            int aprColumn = l.a.b.a.a.a(cursor, "apr");
            int mayColumn = l.a.b.a.a.a(cursor, "may");
            int diwaliDateColumn = l.a.b.a.a.a(cursor, "diwaliDate");
            int cardMsgColumn = l.a.b.a.a.a(cursor, "cardMsg");
            int resultDateColumn = l.a.b.a.a.a(cursor, "resultDate");
            int cardDateColumn = l.a.b.a.a.a(cursor, "cardDate");
            // Sized from the row count so the list does not regrow while it fills.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                byte year = (byte) cursor.getShort(yearColumn);
                // getDouble returns 0.0 for NULL, so isNull is checked first to keep a missing
                // month as null rather than zero.
                Double jun = cursor.isNull(junColumn) ? null : Double.valueOf(cursor.getDouble(junColumn));
                Double jul = cursor.isNull(julColumn) ? null : Double.valueOf(cursor.getDouble(julColumn));
                Double aug = cursor.isNull(augColumn) ? null : Double.valueOf(cursor.getDouble(augColumn));
                Double sep = cursor.isNull(sepColumn) ? null : Double.valueOf(cursor.getDouble(sepColumn));
                Double oct = cursor.isNull(octColumn) ? null : Double.valueOf(cursor.getDouble(octColumn));
                Double nov = cursor.isNull(novColumn) ? null : Double.valueOf(cursor.getDouble(novColumn));
                Double dec = cursor.isNull(decColumn) ? null : Double.valueOf(cursor.getDouble(decColumn));
                Double jan = cursor.isNull(janColumn) ? null : Double.valueOf(cursor.getDouble(janColumn));
                Double feb = cursor.isNull(febColumn) ? null : Double.valueOf(cursor.getDouble(febColumn));
                Double mar = cursor.isNull(marColumn) ? null : Double.valueOf(cursor.getDouble(marColumn));
                Double apr = cursor.isNull(aprColumn) ? null : Double.valueOf(cursor.getDouble(aprColumn));
                Double may = cursor.isNull(mayColumn) ? null : Double.valueOf(cursor.getDouble(mayColumn));
                // String columns need no check, because getString returns null for a NULL value.
                String diwaliDate = cursor.getString(diwaliDateColumn);
                String cardMsg = cursor.getString(cardMsgColumn);
                String resultDate = cursor.getString(resultDateColumn);
                String cardDate = cursor.getString(cardDateColumn);
                list.add(new WorkingDays(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may,
                        diwaliDate, cardMsg, resultDate, cardDate));
            }
        } finally {
            // The cursor is closed and query.f() is called even if a read throws. The query here
            // is local and used once.
            cursor.close();
            query.f();
        }
        return list;
    }
}
