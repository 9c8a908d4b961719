/*
 * Builds one fixed class in the settings and the database so that the report, school and setting
 * tests all see the same known rows. seed first writes the class setting to shared preferences,
 * then inserts each table's rows one by one through Host.write. The student and marks helpers fill
 * in the defaults those rows repeat. Working days stay out of seed and come from workingDays, so
 * each test chooses whether they exist.
 */
package app.report;

import static app.testing.Host.write;

import android.content.Context;

import app.model2.AttendanceRecord;
import app.model2.Caste;
import app.model2.Evaluation;
import app.model2.Gender;
import app.model2.Notes;
import app.model2.Peldevan;
import app.model2.School;
import app.model2.Standard;
import app.model2.Student;
import app.model2.StudentRecord;
import app.model2.Subject;
import app.model2.WorkingDays;

import in.zalrario.cce.database.CCEDatabase;

import org.robolectric.RuntimeEnvironment;

/**
 * One small class for the report tests: year 3 (2019-20), semester 1, class 1 A, taught by Asha;
 * school 1; subjects Marathi (code 1, graded) and Art (code 2, category "001", noted); students
 * Om (roll 1, boy) and Riya (roll 2, girl) and Sam (no roll number).
 */
public final class ClassFixture {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private ClassFixture() {
    }

    /** Saves the class setting the screens and bridges read. */
    public static void saveClassSetting() {
        // commit() writes synchronously, so the setting is stored before any screen or bridge
        // created next reads it; year "3" and std "1" match the year and standard every seeded row
        // carries.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit()
                .putString("class_info", "{\"settingJson\":{\"year\":\"3\",\"sem\":\"1\",\"std\":\"1\",\"div\":\"1\","
                        + "\"sub\":\"1\",\"divLetter\":\"A\",\"teacher1\":\"Asha\",\"teacher2\":\"Ravi\"}}")
                .commit();
    }

    /**
     * Every student gets std 1, division 1, year 3, caste id "1" and birth date 01-06-2013; roll
     * may be null and lands in the semester-1 roll number.
     */
    public static Student student(String id, String name, Byte roll, String gender, String regNo) {
        Student student = new Student();
        student.id = id;
        student.name = name;
        student.std = 1;
        student.div = 1;
        student.year = 3;
        student.rollNoSem1 = roll;
        student.gender = gender;
        student.castId = "1";
        student.regNo = regNo;
        student.birthDate = "01-06-2013";
        return student;
    }

    /**
     * Marks always belong to year 3, semester 1, standard 1, division 1, with every mark slot but
     * fe1 and se1 null. The ints are cast to byte, so a value above 127 wraps: 200 would be stored
     * as -56.
     */
    public static Evaluation marks(String id, String studentId, int subject, int fe1, int se1) {
        return new Evaluation(id, (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) subject, studentId,
                (byte) fe1, null, null, null, null, null, null, null, (byte) se1, null, null);
    }

    /** Saves the class setting and stores the class in every table the reports read. */
    public static void seed(CCEDatabase db) {
        saveClassSetting();
        write((s, c) -> db.getSchoolDao().insert(new School(1, "27001", "Zilla Parishad School", null, null, null, null,
                "Head One", "Head Two", "ZP Pune", "Learn and grow", "Pune"), c));
        // The id "311" is repeated by the StudentRecord inserted at the end of seed.
        write((s, c) -> db.getStdDao().insert(new Standard("311", (byte) 3, (byte) 1, (byte) 1, "A", null, null), c));
        // These codes line up with subject codes 1 and 2, and Art's category "001" is what the
        // mark sheet reports as subjectCategory.
        write((s, c) -> db.getPeldevanDao().insert(new Peldevan(1, (byte) 1, "Marathi", "Marathi language", "Mar", "002"), c));
        write((s, c) -> db.getPeldevanDao().insert(new Peldevan(2, (byte) 2, "Art", "Art education", "Art", "001"), c));
        write((s, c) -> db.getSubjectDao().insert(new Subject(1, (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 50, (byte) 50,
                "Marathi", "Marathi language", "Mar", null, true, null, null), c));
        write((s, c) -> db.getSubjectDao().insert(new Subject(2, (byte) 3, (byte) 1, (byte) 1, (byte) 2, (byte) 50, (byte) 50,
                "Art", "Art education", "Art", null, true, null, null), c));
        write((s, c) -> db.getGenderDao().insert(new Gender(1, "1", "Boy"), c));
        write((s, c) -> db.getGenderDao().insert(new Gender(2, "2", "Girl"), c));
        write((s, c) -> db.getCastDao().insert(new Caste(1, "OBC", "Other Backward Class"), c));
        write((s, c) -> db.getStudentDao().insert(student("s1", "Om", (byte) 1, "1", "101"), c));
        write((s, c) -> db.getStudentDao().insert(student("s2", "Riya", (byte) 2, "2", "102"), c));
        // With a null roll, Sam is left out of the index page, which lists two students while the
        // table holds three.
        write((s, c) -> db.getStudentDao().insert(student("s3", "Sam", null, "1", "103"), c));
        // Om: Marathi 40 + 55 = 95 (A1); Riya: Marathi 30 + 20 = 50 (C2); Om: Art 10 + 10 = 20
        write((s, c) -> db.getEvaluationDao().insert(marks("e1", "s1", 1, 40, 55), c));
        write((s, c) -> db.getEvaluationDao().insert(marks("e2", "s2", 1, 30, 20), c));
        write((s, c) -> db.getEvaluationDao().insert(marks("e3", "s1", 2, 10, 10), c));
        // The one note is Om's and belongs to subject 2, Art, not Marathi.
        write((s, c) -> db.getNoteDao().insert(new Notes("n1", (byte) 3, (byte) 1, (byte) 1, (byte) 1, "s1", (byte) 2,
                "Draws neatly"), c));
        write((s, c) -> db.getEntryDao().insert(new StudentRecord("t1", "311", (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1,
                (byte) 20, null, null, null, null, null, null, null, (byte) 30, null, null), c));
        // Om's first two attendance slots, 20.0 and 22.0, are read back as June and July; their
        // sum, 42, is his attendance on the result sheet.
        write((s, c) -> db.getAttendanceDao().insert(new AttendanceRecord("s1", (byte) 3, (byte) 1, (byte) 1,
                20.0, 22.0, null, null, null, null, null, null, null, null, null, null), c));
    }

    /** The working days of year 3, which only the personal card reads. */
    public static WorkingDays workingDays() {
        // Tests that need this row insert it themselves through the working-day DAO.
        return new WorkingDays("year3", (byte) 3, 24.0, 25.0, null, null, null, null, null, null, null, null, null, null,
                "10-11-2019", "Best wishes", "01-05-2020", "01-06-2019");
    }
}
