/*
 * Tests the database under Robolectric, getting a handle from Host before each test and closing it
 * after. Writes run through Host.write with a lambda whose second argument is handed to the DAO
 * call, and reads run through Host.read with a DAO method reference. One test updates and deletes
 * a caste row by its key, and the other checks that deleting a student empties the evaluation
 * table.
 */
package in.zalrario.cce.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cast.CastDao;
import app.model2.Caste;
import app.model2.Evaluation;
import app.model2.Student;
import app.testing.Host;

import static app.testing.Host.read;
import static app.testing.Host.write;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class CCEDatabaseTest {
    private CCEDatabase db;

    @Before
    public void open() {
        db = Host.database();
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    @Test
    public void rowInsertedUpdatedAndDeletedThroughBaseDaoReadsBack() throws Exception {
        CastDao dao = db.getCastDao();
        write((scope, c) -> dao.insert(new Caste(1, "OBC", "Other Backward Class"), c));
        assertEquals(Collections.singletonList(new Caste(1, "OBC", "Other Backward Class")), read(dao::getAll));
        // The update keeps id 1, so getAll returns one changed row rather than two.
        write((scope, c) -> dao.update(new Caste[]{new Caste(1, "SC", "Scheduled Caste")}, c));
        assertEquals(Collections.singletonList(new Caste(1, "SC", "Scheduled Caste")), read(dao::getAll));
        write((scope, c) -> dao.delete(new Caste[]{new Caste(1, "SC", "Scheduled Caste")}, c));
        assertTrue(read(dao::getAll).isEmpty());
    }

    @Test
    public void deletingStudentRemovesItsEvaluationRows() throws Exception {
        Student student = new Student();
        student.id = "3111";
        student.name = "Asha";
        student.regNo = "11";
        // The seventh argument, "3111", equals student.id and is the link that the delete below
        // relies on.
        Evaluation marks = new Evaluation("3111-1", (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, "3111",
                (byte) 5, null, null, null, null, null, null, null, (byte) 7, null, null);
        write((scope, c) -> db.getStudentDao().insert(student, c));
        write((scope, c) -> db.getEvaluationDao().insert(marks, c));
        // Checking for one row first shows that the later empty result comes from the delete and
        // not from a failed insert.
        assertEquals(1, read(db.getEvaluationDao()::findAll).size());
        write((scope, c) -> db.getStudentDao().delete(new Student[]{student}, c));
        assertTrue(read(db.getEvaluationDao()::findAll).isEmpty());
    }
}
