/*
 * Reads every tDefault row as a list of DefaultValues for the live data built in
 * DefaultRepository, which calls call() whenever the table is invalidated. The task keeps the
 * statement it is given and runs it again on every call. That statement is released only in
 * finalize, so it stays usable for as long as the task can be reached.
 */
package app.defaults;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model2.DefaultValues;
import androidx.room.RoomSQLiteQuery;

public class QueryAllTask implements Callable {
    public final DefaultDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public Object call() {
        // Unlike DefaultDaoImpl.getAll, this makes no suspending-transaction check, and the
        // finally block closes only the cursor, not the statement.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMotherTongue = CursorUtil.getColumnIndexOrThrow(_cursor, "tongue");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfFatherWork = CursorUtil.getColumnIndexOrThrow(_cursor, "fWork");
            final int _cursorIndexOfMotherWork = CursorUtil.getColumnIndexOrThrow(_cursor, "mWork");
            final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
            // The list is sized to the row count, so an empty table gives an empty list.
            final List<DefaultValues> _result = new ArrayList<DefaultValues>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DefaultValues _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpMotherTongue;
                _tmpMotherTongue = _cursor.getString(_cursorIndexOfMotherTongue);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpFatherWork;
                _tmpFatherWork = _cursor.getString(_cursorIndexOfFatherWork);
                final String _tmpMotherWork;
                _tmpMotherWork = _cursor.getString(_cursorIndexOfMotherWork);
                final String _tmpCast;
                _tmpCast = _cursor.getString(_cursorIndexOfCast);
                // The constructor arguments follow the column order id, tongue, medium, address,
                // fWork, mWork, cast, and NULL columns arrive as null strings.
                _item = new DefaultValues(_tmpId,_tmpMotherTongue,_tmpMedium,_tmpAddress,_tmpFatherWork,_tmpMotherWork,_tmpCast);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public QueryAllTask(DefaultDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Returns the pooled statement only once the task is garbage collected, so every earlier
        // call can still run it.
        this.statement.release();
    }
}
