package in.zalrario.cce.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cast.CastDao;
import app.model2.Caste;
import app.model2.Evaluation;
import app.model2.Student;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCEDatabaseTest {
    private CCEDatabase db;

    @Before
    public void open() {
        db = CCEDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
        CCEDatabase.INSTANCE = null;
    }

    /** Runs a suspend DAO call to its end, as a coroutine of the app would. */
    static void write(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** Room refuses blocking reads on the main thread, so they run on another one. */
    static <T> T read(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    @Test
    public void rowInsertedUpdatedAndDeletedThroughBaseDaoReadsBack() throws Exception {
        CastDao dao = db.getCastDao();
        write((scope, c) -> dao.insert(new Caste(1, "OBC", "Other Backward Class"), c));
        assertEquals(Collections.singletonList(new Caste(1, "OBC", "Other Backward Class")), read(dao::getAll));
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
        Evaluation marks = new Evaluation("3111-1", (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, "3111",
                (byte) 5, null, null, null, null, null, null, null, (byte) 7, null, null);
        write((scope, c) -> db.getStudentDao().insert(student, c));
        write((scope, c) -> db.getEvaluationDao().insert(marks, c));
        assertEquals(1, read(db.getEvaluationDao()::findAll).size());
        write((scope, c) -> db.getStudentDao().delete(new Student[]{student}, c));
        assertTrue(read(db.getEvaluationDao()::findAll).isEmpty());
    }
}
