/*
 * Reads at most one tDefault row for the live data in DefaultRepository. The repository binds its
 * statement to id 1 and has call() run again after each change to the table. The statement is kept
 * and reused across calls, and it is released only in finalize.
 */
package app.defaults;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.model2.DefaultValues;
import androidx.room.RoomSQLiteQuery;

public class QueryFirstTask implements Callable {
    public final DefaultDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public Object call() {
        // The id bound to the statement stays in place between calls, so each rerun queries the
        // same row.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMotherTongue = CursorUtil.getColumnIndexOrThrow(_cursor, "tongue");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfFatherWork = CursorUtil.getColumnIndexOrThrow(_cursor, "fWork");
            final int _cursorIndexOfMotherWork = CursorUtil.getColumnIndexOrThrow(_cursor, "mWork");
            final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
            final DefaultValues _result;
            // Only the first row is mapped, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final DefaultValues _item;
                final int _tmpId;
                // getInt reads the id, and the string columns come back as null where NULL was
                // stored.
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
                _item = new DefaultValues(_tmpId,_tmpMotherTongue,_tmpMedium,_tmpAddress,_tmpFatherWork,_tmpMotherWork,_tmpCast);
                _result = _item;
            } else {
                // An empty result gives null instead of throwing.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public QueryFirstTask(DefaultDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Releases the statement back to Room's pool only when the task is garbage collected, so
        // every earlier call can still run it.
        this.statement.release();
    }
}
