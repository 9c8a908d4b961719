/*
 * Coroutine body that saves a student's bitmap as a JPEG in the app's private "Images" directory.
 * On success it stores the file's path as a Uri in a shared reference. invoke builds a fresh
 * instance through create and calls invokeSuspend directly; the body never suspends, so it returns
 * Unit in one pass.
 */
package app.student;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;

import in.zalrario.cce._student.ProfileActivity;

import app.model2.Student;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "in.zalrario.cce._student.ProfileActivity$saveImage$1",
        f = "ProfileActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;


        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure($result);
        ContextWrapper cw = new ContextWrapper(this.activity.getApplicationContext());
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        // The name is regNo plus ".jpg", for example "1234.jpg"; a file with that name is
        // overwritten, and a null regNo gives "null.jpg".
        File fileImage = new File(directory, this.student.regNo + ".jpg");

        try {
            OutputStream fos = (OutputStream) (new FileOutputStream(fileImage));
            // Quality 100 is the highest value Bitmap.compress accepts.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // A failure to open, flush or close the file lands here; it is logged and the
            // reference is left unchanged.
            e.printStackTrace();
            String message = "Image saved in internal storage. error " + Unit.INSTANCE;
            System.out.println(message);
            return Unit.INSTANCE;
        }

        // This runs only when no IOException was caught above, so the path is set only when
        // the write succeeded.
        this.photoUri.element = Uri.parse(fileImage.getAbsolutePath());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies the four captured values into a new instance and keeps the scope, so runs
        // do not share state.
        SaveImageCoroutine coroutine = new SaveImageCoroutine(this.activity, this.student, this.bitmap, this.photoUri, completion);
        coroutine.scope = (CoroutineScope)value;
        return (Continuation<Unit>) (Continuation)coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveImageCoroutine) (Object) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveImageCoroutine(ProfileActivity activity, Student student, Bitmap bitmap, Ref.ObjectRef photoUri, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.student = student;
        this.bitmap = bitmap;
        this.photoUri = photoUri;
    }

    public CoroutineScope scope;

    public final ProfileActivity activity;
    public final Student student;
    public final Bitmap bitmap;
    // Shared with the code that launched this coroutine, which sees the saved path through
    // element.
    public final Ref.ObjectRef photoUri;
}
