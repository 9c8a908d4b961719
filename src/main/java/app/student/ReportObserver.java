/*
 * Fills the student form's address, mother and father occupation, mother tongue and medium fields
 * from each non-null DefaultValues this observer receives. A null value leaves the fields
 * unchanged, and any other value type fails the cast.
 */
package app.student;

import androidx.lifecycle.Observer;

import app.model2.DefaultValues;

public final class ReportObserver<T> implements Observer {
	public final StudentFormFragment holder;

    @Override
    public void onChanged(Object t) {
    	DefaultValues reference = (DefaultValues) t;
        if (reference != null) {
        	this.holder.getStudentAddress().setText(reference.getAddress());
        	this.holder.getStudentMotherOccupation().setText(reference.getMotherWork());
        	this.holder.getStudentFatherOccupation().setText(reference.getFatherWork());
        	this.holder.getStudentMotherTongue().setText(reference.motherTongue);
        	this.holder.getStudentMedium().setText(reference.getMedium());
        }
    }

    public ReportObserver(StudentFormFragment holder) {
    	this.holder = holder;
    }
}
