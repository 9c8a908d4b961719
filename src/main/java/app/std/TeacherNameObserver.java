/*
 * Shows the emitted ClassTeacher's name in a row's first teacher text view, or sets the text to
 * null when no teacher is emitted.
 */
package app.std;

import androidx.lifecycle.Observer;

import app.model2.ClassTeacher;

public final class TeacherNameObserver implements Observer {
    public final StdListAdapter.StdViewHolder holder;

    @Override
    public void onChanged(Object o){
            ClassTeacher t = (ClassTeacher)o;
            this.holder.getTeacher1Text().setText(t!=null?t.name:null);
    }

    public TeacherNameObserver(StdListAdapter adapter, StdListAdapter.StdViewHolder holder) {
        this.holder = holder;
    }
}
