/*
 * Room database holding the app's tables, reached through one shared instance with one DAO getter
 * for each area. getInstance builds the database file "cce-database" on the first call, attaching
 * DatabaseCallback and registering the version 1 to 2 migration. Every later call returns that
 * same object. The DAO getters are abstract because Room generates their implementations.
 */
package in.zalrario.cce.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.attendance.AttendanceDao;
import app.talvivia.ui.EntryDao;
import app.cast.CastDao;
import app.database.DatabaseCallback;
import app.defaults.DefaultDao;
import app.dropdown.NoteDao;
import app.velrilin.VelriLinDao;
import app.evaluation.EvaluationDao;
import app.gender.GenderDao;
import app.school.SchoolDao;
import app.std.StdDao;
import app.subject.SubjectDao;
import app.student.StudentDao;
import app.substitute.SubstituteDao;
import app.teacher.TeacherDao;
import app.peldevan.PeldevanDao;
import app.workingdays.WorkingDayDao;

public abstract class CCEDatabase extends RoomDatabase {

    /**
     * Volatile, so a thread that reads it without taking the lock sees an instance that has been
     * fully built.
     */
    public static volatile CCEDatabase INSTANCE = null;

    public static final CCEDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The null check is repeated inside the lock, so two threads that both saw null still
            // build only one database.
            synchronized (CCEDatabase.class) {
                // The application context is used, so the singleton keeps no reference to the
                // activity passed in.
                RoomDatabase.Builder<CCEDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), CCEDatabase.class, "cce-database");
                builder.addCallback(new DatabaseCallback());
                builder.addMigrations(MIGRATION_1_2);
                if (INSTANCE == null) INSTANCE = builder.build();
            }
        }
        return INSTANCE;
    }

    public static final CCEDatabase emptyInstance = null;
    /**
     * Registering this lets Room open a version 1 file as version 2 rather than fail for lack of a
     * migration path.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Nothing to change when moving from version 1 to 2.
        @Override public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public abstract TeacherDao getTeacherDao();

    public abstract SubstituteDao getSubstituteDao();

    public abstract SchoolDao getSchoolDao();

    public abstract CastDao getCastDao();

    public abstract AttendanceDao getAttendanceDao();

    public abstract GenderDao getGenderDao();

    public abstract EvaluationDao getEvaluationDao();

    public abstract EntryDao getEntryDao();

    public abstract WorkingDayDao getWorkingDayDao();

    public abstract PeldevanDao getPeldevanDao();

    public abstract StudentDao getStudentDao();

    public abstract VelriLinDao getVelriLinDao();

    public abstract NoteDao getNoteDao();

    public abstract StdDao getStdDao();

    public abstract DefaultDao getDefaultDao();

    public abstract SubjectDao getSubjectDao();
}
