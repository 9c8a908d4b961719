package app.student;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;

import in.zalrario.cce._student.ProfileActivity;

import app.model2.Student;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import n.b.e.n.w0.j2;

/**
 * Writes the bitmap as a JPEG into the app's "Images" directory, in a file named after the
 * student's regNo. It then stores the file path in photoUri.
 */
@q.n.j.a.e(
        c = "in.zalrario.cce._student.ProfileActivity$saveImage$1",
        f = "ProfileActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveImageCoroutine extends q.n.j.a.h implements q.p.b.p_2 {

    @Override
    public final Object c(Object $result) {
        q.n.i.a suspended = q.n.i.a.COROUTINE_SUSPENDED;


        j2.d($result);
        ContextWrapper cw = new ContextWrapper(this.activity.getApplicationContext());
        // Mode 0 is Context.MODE_PRIVATE.
        File directory = cw.getDir("Images", 0);
        // A given regNo always maps to one file, so saving again overwrites it. For example, regNo
        // 1234 gives "1234.jpg".
        File fileImage = new File(directory, this.student.regNo + ".jpg");

        try {
            OutputStream fos = (OutputStream) (new FileOutputStream(fileImage));
            // Quality 100 is the highest JPEG quality setting.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            String message = "Image saved in internal storage. error " + q.l_2.a;
            System.out.println(message);
        }

        // This runs whether or not an IOException was caught above, so the path is set even when
        // the write failed.
        this.photoUri.e = Uri.parse(fileImage.getAbsolutePath());
        return q.l_2.a;
    }

    @Override
    public final q.n.d<q.l_2> a(Object value, q.n.d<?> completion) {
        // Builds a fresh instance with the same captured arguments and keeps the scope passed in
        // as value.
        SaveImageCoroutine coroutine = new SaveImageCoroutine(this.activity, this.student, this.bitmap, this.photoUri, completion);
        coroutine.scope = (k.a.d0)value;
        return (q.n.d<q.l_2>) (q.n.d)coroutine;
    }

    @Override
    public final Object a(Object p1, Object p2) {
        // Creates a new instance and runs its body at once with a unit result.
        return ((SaveImageCoroutine)this.a(p1, (q.n.d)p2)).c(q.l_2.a);
    }

    public SaveImageCoroutine(ProfileActivity activity, Student student, Bitmap bitmap, q.p.c.o_2 photoUri, q.n.d completion) {
        super(2, completion);
        this.activity = activity;
        this.student = student;
        this.bitmap = bitmap;
        this.photoUri = photoUri;
    }

    public k.a.d0 scope;

    public final ProfileActivity activity;
    public final Student student;
    public final Bitmap bitmap;
    public final q.p.c.o_2 photoUri;
}
