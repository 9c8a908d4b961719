/*
 * Copies students from a chosen earlier class into the current one. onClick checks and parses the
 * previous class and division fields, queries tStudent for that class in the stored year, and
 * observes the result with a StudentListHolder on the view's lifecycle. The holder rewrites each
 * student's year, std, div and id for the current class. It then shows a confirm dialog whose OK
 * runs AddStudentsRunnable on the same list.
 */
package app.student;

import android.content.Context;
import android.view.View;

import app.model2.Setting;
import app.model2.Student;

import app.subject.ui.UiUtilsKt;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.room.RoomSQLiteQuery;

public final class LoadPrevStudentsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        CharSequence text = this.screen.getStudentPrevClass().getText();
        // The toast appears when either the class field or the division field is empty. Only
        // when both are filled does execution fall through to the parsing below.
        if (!(text.length() > 0) || !(this.screen.getStudentPrevDiv().getText().length() > 0)) {
            Context context = this.screen.getContext();
            if (context != null) {
                UiUtilsKt.showCustomToast("Previous class not selected!", context, UiUtilsKt.getDefaultType());
                return;
            }

            throw null;
        }

        // Byte.parseByte throws NumberFormatException on an empty field or on a value outside
        // -128..127. For example, this happens when a value above 127 was entered.
        byte prevStd = Byte.parseByte(this.screen.getStudentPrevClass().getText().toString());
        byte prevDiv = Byte.parseByte(this.screen.getStudentPrevDiv().getText().toString());
        ArrayList students = new ArrayList();
        StudentViewModel viewModel = this.viewModel;
        byte year = this.year;
        StudentDaoImpl dao = (StudentDaoImpl) viewModel.repository.dao;
        // Rows come ordered by roll1, so the dialog lists students in that order; the year bound
        // here is the constructor's year, while the rewritten students take studentInfo.year.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll1 ASC", 3);
        query.bindLong(1, prevStd);
        query.bindLong(2, prevDiv);
        query.bindLong(3, year);
        // StudentListHolder stops observing after its first emission.
        LiveData liveData = dao.database.getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentListAltCallable(dao, query));
        StudentListHolder holder = new StudentListHolder(students);
        // The field is set before observe so that the first onChanged can remove the holder; each
        // click makes a new holder and a new list.
        holder.liveData = liveData;
        liveData.observe(this.screen.getViewLifecycleOwner(), holder);
    }

    // Moves the previous class's students into the current class and asks for confirmation.
    public final class StudentListHolder implements Observer {

        public final LoadPrevStudentsClickListener outer = LoadPrevStudentsClickListener.this;
        public final ArrayList students;
        LiveData liveData;

        StudentListHolder(ArrayList students) {
            this.students = students;
        }

        @Override
        public void onChanged(Object o) {
            if (this.liveData != null) {
                this.liveData.removeObserver(this);
            }
            List list = (List)o;
            // The list is cleared before it is refilled, so the ArrayList that AddStudentsRunnable
            // reads holds only this emission's students.
            this.students.clear();
            ArrayList listView = new ArrayList();
            int size = list.size();

            for(int index = 0; index < size; ++index) {
                Student student = (Student)list.get(index);
                // Each Student from the query is changed in place so that it belongs to the
                // current year, std and div.
                student.year = LoadPrevStudentsClickListener.this.studentInfo.year;
                student.std = LoadPrevStudentsClickListener.this.screen.stdNumber;
                student.div = LoadPrevStudentsClickListener.this.screen.divNumber;
                StringBuilder idBuilder = new StringBuilder();
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append(student.year);
                keyBuilder.append(LoadPrevStudentsClickListener.this.screen.stdNumber);
                keyBuilder.append(LoadPrevStudentsClickListener.this.screen.divNumber);
                // The key is the decimal text of year, std and div joined, times ten, followed by
                // regNo. Example: year 23, std 6 and div 2 give "2362", then 23620, and regNo
                // "101" makes the id "23620101". A negative std or div puts a minus sign inside
                // the text, and parseInt then throws NumberFormatException.
                idBuilder.append(Integer.parseInt(keyBuilder.toString()) * 10);
                idBuilder.append(student.regNo);
                student.id = idBuilder.toString();
                this.students.add(student);
                // The labels show the new std and div, because they were reassigned above.
                listView.add("◎ " + student.std + " " + student.div + " : " + student.name);
            }

            AddStudentsRunnable onConfirm = new AddStudentsRunnable(this);
            Context context = LoadPrevStudentsClickListener.this.screen.getContext();
            if (context != null) {
                UiUtilsKt.showDropdownOkDialog(context, "Student List", listView, (Runnable)onConfirm);
            } else {
                throw null;
            }
        }
    }

    public LoadPrevStudentsClickListener(StudentFormFragment screen, StudentViewModel viewModel, byte year, Setting studentInfo) {
        this.screen = screen;
        this.viewModel = viewModel;
        this.year = year;
        this.studentInfo = studentInfo;
    }

    public final StudentFormFragment screen;
    public final StudentViewModel viewModel;
    public final byte year;
    public final Setting studentInfo;
}
