package app.teacher;

import androidx.lifecycle.LiveData;

import app.database.BaseDao;
import app.model2.ClassTeacher;

import java.util.List;

public interface TeacherDao extends BaseDao<ClassTeacher> {
    /**
     * Count per year; TeacherDialogFragment suggests the new id as year*100+count+1.
     */
    LiveData<Integer> getCount(byte year);

    ClassTeacher getTeacher(int id);

    List<ClassTeacher> getAllTeachers();

    LiveData<List<ClassTeacher>> getTeachersByYear(byte year);

    LiveData<ClassTeacher> getTeacherLive(int id);
}
