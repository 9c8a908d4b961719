package app.velrilin;

import androidx.lifecycle.LiveData;

import app.database.BaseDao;
import app.model2.VelriLin;

import java.util.List;

/**
 * Room DAO for VelriLin. The writes are inherited from BaseDao.
 */
public interface VelriLinDao extends BaseDao<VelriLin> {
    List<VelriLin> getAll();

    LiveData<List<VelriLin>> getDropNotes(byte std, byte sub);

    List<VelriLin> getDropNoteList(byte std, byte sub);
}
