/*
 * Keeps a shared list of dropdown labels in step with a LiveData of ClassTeacher lists. The
 * constructor's list is changed in place, so every holder of it sees each refresh.
 */
package app.std;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.model2.ClassTeacher;

/**
 * Replaces the dropdown list with an "id :  name" entry for each emitted teacher.
 */
public final class TeacherListObserver<T> implements Observer {
    public final ArrayList teacherNames;

    @Override
    public void onChanged(Object o){
        // Clearing first makes each emission replace all entries, and an empty emission leaves the
        // dropdown empty.
        this.teacherNames.clear();
        for (Object obj : (List<?>) o) {
            ClassTeacher classTeacher = (ClassTeacher)obj;
            String name = classTeacher.id + " :  " + classTeacher.name;
            this.teacherNames.add(name);
        }
    }

    public TeacherListObserver(ArrayList list) {
        this.teacherNames = list;
    }
}
