package app.defaults;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model2.DefaultValues;
import m.u.m_2;

/**
 * Reads every row of the given statement into a list. It returns an empty list when nothing
 * matches.
 */
public class QueryAllTask implements Callable {
    public final DefaultDaoImpl dao;
    public final m_2 statement;

    @Override
    public Object call() {
        // Only the cursor is closed after each call. The statement stays open so that call() can
        // run it again.
        final Cursor _cursor = m.u.t.b_2.a(dao.__db, statement, false, null);
        try {
            // These names must match the columns written by the insert in DefaultDaoImpl, or the
            // wrong values end up in DefaultValues.
            final int _cursorIndexOfId = l.a.b.a.a.a(_cursor, "id");
            final int _cursorIndexOfMotherTongue = l.a.b.a.a.a(_cursor, "tongue");
            final int _cursorIndexOfMedium = l.a.b.a.a.a(_cursor, "medium");
            final int _cursorIndexOfAddress = l.a.b.a.a.a(_cursor, "address");
            final int _cursorIndexOfFatherWork = l.a.b.a.a.a(_cursor, "fWork");
            final int _cursorIndexOfMotherWork = l.a.b.a.a.a(_cursor, "mWork");
            final int _cursorIndexOfCast = l.a.b.a.a.a(_cursor, "cast");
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
                _item = new DefaultValues(_tmpId,_tmpMotherTongue,_tmpMedium,_tmpAddress,_tmpFatherWork,_tmpMotherWork,_tmpCast);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public QueryAllTask(DefaultDaoImpl dao, m_2 statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Because call() leaves the statement open, it is released here instead.
     */
    @Override
    public void finalize() {
        this.statement.f();
    }
}
