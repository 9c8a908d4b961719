package app.subject;

import androidx.room.Dao;

import app.database.BaseDao;
import app.model2.Subject;

import java.util.List;

/**
 * The writes come from BaseDao<Subject>; the two blocking reads are SubjectDaoImpl's.
 */
@Dao
public interface SubjectDao extends BaseDao<Subject> {
    List<Subject> getSubjectsWithDivAndYearAndStd(byte std, byte div, byte year);

    List<Subject> allSubjects();
}
