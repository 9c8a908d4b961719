/*
 * Runnable wrapper that calls ProfileActivity.pickImage on the stored activity when run.
 */
package app.student;

import in.zalrario.cce._student.ProfileActivity;

public final class ProfileRefreshRunnable implements Runnable {

    @Override
    public final void run() {
        ProfileActivity.pickImage(this.activity);
    }

    public ProfileRefreshRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final ProfileActivity activity;
}
