/*
 * Declares teacher queries: a live count and live list filtered by year, plus lookups by id and of
 * all rows, live or direct.
 */
package app.teacher;

import androidx.lifecycle.LiveData;

import app.database.BaseDao;
import app.model2.ClassTeacher;

import java.util.List;

public interface TeacherDao extends BaseDao<ClassTeacher> {
    LiveData<Integer> observeCountByType(byte year);

    ClassTeacher getById(int id);

    List<ClassTeacher> getAll();

    LiveData<List<ClassTeacher>> getAllByType(byte year);

    LiveData<ClassTeacher> observeById(int id);
}
