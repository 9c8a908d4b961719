/*
 * Reads every row of a prepared query into AttendanceRecord objects, using the database of its
 * AttendanceDaoImpl owner and a statement the creator supplies. Each call runs the statement
 * again, looks the columns up by name, builds one record per row and closes its cursor before
 * returning. The statement stays held by this object between calls and is handed back only in
 * finalize.
 */
package app.attendance;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model2.AttendanceRecord;

/**
 * The unchecked warnings come from the raw ArrayList used to collect rows.
 */
@SuppressWarnings("unchecked")
public class AttendanceListQuery implements Callable<List<? extends AttendanceRecord>> {

    /**
     * Each call opens a new cursor on the same statement and closes only that cursor;
     * statement.release() is left to finalize.
     */
    public List<AttendanceRecord> call() {
        // The statement is reused with whatever arguments were bound when this object was created;
        // there is no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            int columnIndex;
            // Names are resolved on every call; a result missing any of the 16 columns throws
            // before a row is read, and the finally block still closes the cursor.
            columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex1;
            columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int columnIndex2;
            columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "std");
            int columnIndex3;
            columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "div");
            int columnIndex4;
            columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "jun");
            int columnIndex5;
            columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "jul");
            int columnIndex6;
            columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "aug");
            int columnIndex7;
            columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "sep");
            int columnIndex8;
            columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "oct");
            int columnIndex9;
            columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "nov");
            int columnIndex10;
            columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "dec");
            int columnIndex11;
            columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "jan");
            int columnIndex12;
            columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "feb");
            int columnIndex13;
            columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "mar");
            int columnIndex14;
            columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "apr");
            int columnIndex15;
            columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "may");
            ArrayList arrayList;
            // The list is sized from the row count, so an empty result returns an empty list
            // rather than null.
            arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row; moveToNext visits each row once and returns
            // false past the end.
            while (cursor.moveToNext()) {
                AttendanceRecord attendanceRecord;
                String id;
                id = cursor.getString(columnIndex);
                byte year;
                // year, std and div are read as shorts and cut to byte, so a stored 300 becomes
                // 44.
                year = (byte) cursor.getShort(columnIndex1);
                byte std;
                std = (byte) cursor.getShort(columnIndex2);
                byte div;
                div = (byte) cursor.getShort(columnIndex3);
                Double jun;
                // Each month checks isNull before getDouble, so a missing value stays null instead
                // of turning into a number.
                if(cursor.isNull(columnIndex4)) {
                    jun = null;
                } else {
                    jun = cursor.getDouble(columnIndex4);
                }
                Double jul;
                if(cursor.isNull(columnIndex5)) {
                    jul = null;
                } else {
                    jul = cursor.getDouble(columnIndex5);
                }
                Double aug;
                if(cursor.isNull(columnIndex6)) {
                    aug = null;
                } else {
                    aug = cursor.getDouble(columnIndex6);
                }
                Double sep;
                if(cursor.isNull(columnIndex7)) {
                    sep = null;
                } else {
                    sep = cursor.getDouble(columnIndex7);
                }
                Double oct;
                if(cursor.isNull(columnIndex8)) {
                    oct = null;
                } else {
                    oct = cursor.getDouble(columnIndex8);
                }
                Double nov;
                if(cursor.isNull(columnIndex9)) {
                    nov = null;
                } else {
                    nov = cursor.getDouble(columnIndex9);
                }
                Double dec;
                if(cursor.isNull(columnIndex10)) {
                    dec = null;
                } else {
                    dec = cursor.getDouble(columnIndex10);
                }
                Double jan;
                if(cursor.isNull(columnIndex11)) {
                    jan = null;
                } else {
                    jan = cursor.getDouble(columnIndex11);
                }
                Double feb;
                if(cursor.isNull(columnIndex12)) {
                    feb = null;
                } else {
                    feb = cursor.getDouble(columnIndex12);
                }
                Double mar;
                if(cursor.isNull(columnIndex13)) {
                    mar = null;
                } else {
                    mar = cursor.getDouble(columnIndex13);
                }
                Double apr;
                if(cursor.isNull(columnIndex14)) {
                    apr = null;
                } else {
                    apr = cursor.getDouble(columnIndex14);
                }
                Double may;
                if(cursor.isNull(columnIndex15)) {
                    may = null;
                } else {
                    may = cursor.getDouble(columnIndex15);
                }
                // The arguments follow the constructor's order: id, year, std and div, then the
                // months jun through may.
                attendanceRecord = new AttendanceRecord(id,year,std,div,jun,jul,aug,sep,oct,nov,dec,jan,feb,mar,apr,may);
                arrayList.add(attendanceRecord);
            }
            // The return sits inside try, so the finally block closes the cursor before the list
            // reaches the caller; the records already hold values read out of the cursor.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Takes the statement unreleased and keeps it until finalize, so the caller must neither
     * release it nor bind new arguments to it while this object lives.
     */
    public AttendanceListQuery(AttendanceDaoImpl owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    // the query is released only once this callable is collected
    @Override
    public void finalize() {
        this.statement.release();
    }

    /**
     * Supplies the database that each call queries.
     */
    public final AttendanceDaoImpl owner;
    /**
     * Prepared query with its arguments already bound, shared by every call.
     */
    public final RoomSQLiteQuery statement;


}
