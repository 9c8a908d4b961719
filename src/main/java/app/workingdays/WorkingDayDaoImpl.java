/*
 * Room-style data access for the tWorkingDays table. It holds the database and an insertion
 * adapter that binds all 18 fields of a WorkingDays to an INSERT OR REPLACE statement, and reads
 * every row on the calling thread in getAllWorkingDays. The task classes, repository and view
 * model in this package reach into database and insertAdapter directly to run their own queries
 * and inserts, so both fields must stay reachable from them.
 */
package app.workingdays;

import android.database.Cursor;

import app.model2.WorkingDays;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class WorkingDayDaoImpl implements WorkingDayDao {
    /**
     * Shared with the tasks, which run their queries and transactions on it.
     */
    public final RoomDatabase database;
    /**
     * Used by InsertWorkingDayTask, which wraps each insert in a transaction.
     */
    public final EntityInsertionAdapter<WorkingDays> insertAdapter;

    public WorkingDayDaoImpl(RoomDatabase database) {
        this.database = database;
        // Room's insertion adapter prepares the statement from createQuery and calls bind for each
        // entity before executing it.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // Placeholders are 1-based and follow the column list in createQuery; shifting one
                // index here without the other misplaces every later field.
                WorkingDays workingDays = (WorkingDays) o;
                String id = workingDays.id;
                // A null id binds SQL NULL at index 1 rather than throwing.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // year widens to long with its sign kept, so a byte of -56 is stored as -56.
                long year = workingDays.year;
                statement.bindLong(2, year);
                // Months run from jun at index 3 through may at 14, each binding NULL when the
                // Double is null and its value otherwise.
                Double jun = workingDays.jun;
                if (jun == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, jun);
                }
                Double jul = workingDays.jul;
                if (jul == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, jul);
                }
                Double aug = workingDays.aug;
                if (aug == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, aug);
                }
                Double sep = workingDays.sep;
                if (sep == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, sep);
                }
                Double oct = workingDays.oct;
                if (oct == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, oct);
                }
                Double nov = workingDays.nov;
                if (nov == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, nov);
                }
                Double dec = workingDays.dec;
                if (dec == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, dec);
                }
                Double jan = workingDays.jan;
                if (jan == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, jan);
                }
                Double feb = workingDays.feb;
                if (feb == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, feb);
                }
                Double mar = workingDays.mar;
                if (mar == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, mar);
                }
                Double apr = workingDays.apr;
                if (apr == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, apr);
                }
                Double may = workingDays.may;
                if (may == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, may);
                }
                // The four text fields take indexes 15 to 18 with the same null handling.
                String diwaliDate = workingDays.diwaliDate;
                if (diwaliDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, diwaliDate);
                }
                // Field cardMessage is stored in column cardMsg.
                String cardMsg = workingDays.cardMessage;
                if (cardMsg == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, cardMsg);
                }
                String resultDate = workingDays.resultDate;
                if (resultDate == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, resultDate);
                }
                // Field cardAgeDate is stored in column cardDate.
                String cardDate = workingDays.cardAgeDate;
                if (cardDate == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, cardDate);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that clashes with the new one on
                // a uniqueness constraint before inserting, so a repeated insert overwrites
                // instead of failing.
                return "INSERT OR REPLACE INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Blocking read of all rows on the calling thread, with the same mapping as
     * GetAllWorkingDaysTask but a query acquired and released within the call.
     */
    @Override
    public List<WorkingDays> getAllWorkingDays() {
        // 0 declares no bind arguments, matching the query's lack of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays", 0);
        // Room checks here that no suspending transaction is active, before any cursor opens.
        this.database.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        ArrayList<WorkingDays> list;
        try {
            // A column missing from the result throws; the finally still closes the cursor and
            // releases the query.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int junColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
            int julColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
            int augColumn = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
            int sepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
            int octColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
            int novColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
            int decColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
            int janColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
            int febColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
            int marColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
            int aprColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
            int mayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "may");
            int diwaliDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "diwaliDate");
            int cardMsgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardMsg");
            int resultDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resultDate");
            int cardDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardDate");
            // Sized to the row count; no rows give an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                // short narrowed to byte keeps only the low 8 bits: 300 reads back as 44.
                byte year = (byte) cursor.getShort(yearColumn);
                // isNull guards each month so NULL stays null rather than a number.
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
                // Text columns are passed on as getString returns them.
                String diwaliDate = cursor.getString(diwaliDateColumn);
                String cardMsg = cursor.getString(cardMsgColumn);
                String resultDate = cursor.getString(resultDateColumn);
                String cardDate = cursor.getString(cardDateColumn);
                // One WorkingDays per row, in cursor order.
                list.add(new WorkingDays(id, year, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may,
                        diwaliDate, cardMsg, resultDate, cardDate));
            }
        } finally {
            // The cursor is closed and query.release() is called even if a read throws. The query here
            // is local and used once.
            cursor.close();
            query.release();
        }
        // Reached only when the loop completes; any exception propagates after the finally.
        return list;
    }
}
