/*
 * Runnable wrapper that, when run, calls ProfileActivity.deleteImageFile with the stored activity
 * and student, so that call can be passed where a Runnable is expected.
 */
package app.student;

import app.model2.Student;

import in.zalrario.cce._student.ProfileActivity;

public final class StudentUpdateRunnable implements Runnable {

    @Override
    public final void run() {
        ProfileActivity.deleteImageFile(this.activity,this.student);
    }

    public StudentUpdateRunnable(ProfileActivity activity, Student student) {
        this.activity = activity;
        this.student = student;
    }

    public final ProfileActivity activity;
    public final Student student;
}
