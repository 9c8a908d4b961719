/*
 * Loads one School for the LiveData built in SchoolRepository.getSchool. While that LiveData is
 * observed, Room reruns call whenever tSchool changes. Each run reads the first row of the bound
 * query into a new School, or gives null when no row matches. The same query serves every run,
 * which is why call never releases it.
 */
package app.school;

import android.database.Cursor;

import app.model2.School;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class FindSchoolCallable implements Callable {

    public final SchoolDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        final Cursor _cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Columns are located by name, so the column order produced by SELECT * does not
            // matter; a missing column makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUdise = CursorUtil.getColumnIndexOrThrow(_cursor, "udise");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
            final int _cursorIndexOfBit = CursorUtil.getColumnIndexOrThrow(_cursor, "bit");
            final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            final int _cursorIndexOfHm1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hm1");
            final int _cursorIndexOfHm2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hm2");
            final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
            final int _cursorIndexOfMotto = CursorUtil.getColumnIndexOrThrow(_cursor, "motto");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final School _result;
            // Only the first row is read; if several rows matched, the rest would be ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUdise;
                _tmpUdise = _cursor.getString(_cursorIndexOfUdise);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCluster;
                _tmpCluster = _cursor.getString(_cursorIndexOfCluster);
                final String _tmpBit;
                _tmpBit = _cursor.getString(_cursorIndexOfBit);
                final String _tmpBlock;
                _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                final String _tmpHm1;
                _tmpHm1 = _cursor.getString(_cursorIndexOfHm1);
                final String _tmpHm2;
                _tmpHm2 = _cursor.getString(_cursorIndexOfHm2);
                final String _tmpOrg;
                _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
                final String _tmpMotto;
                _tmpMotto = _cursor.getString(_cursorIndexOfMotto);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                // The twelve values go to the School constructor in the same order as the INSERT
                // column list in SchoolDaoImpl: id, udise, name, cluster, bit, block, district,
                // hm1, hm2, org, motto, address.
                _result = new School(_tmpId, _tmpUdise, _tmpName, _tmpCluster, _tmpBit, _tmpBlock, _tmpDistrict, _tmpHm1, _tmpHm2, _tmpOrg, _tmpMotto, _tmpAddress);
            } else {
                // With no matching row the result is null, and the LiveData posts that null to its
                // observers.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws; the query
            // itself stays open for the next run.
            _cursor.close();
        }
    }

    /**
     * Takes a query already bound with the id; this class only executes it.
     */
    public FindSchoolCallable(SchoolDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * query.release() runs here rather than in call. It therefore happens only when the garbage
     * collector finalizes this object, at no set time and possibly never.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
