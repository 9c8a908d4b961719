package app.school;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import k.a.d0;

import n.b.e.n.w0.j2;

import q.p.b.p_2;
import q.p.c.o_2;

// Writes the logo bitmap as a PNG into the app's private "Images" directory and stores its path in uriHolder.
@q.n.j.a.e(c = "in.zalrario.cce._school.SchoolFragment$saveImage$1", f = "SchoolFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveSchoolImageCoroutine extends q.n.j.a.h implements p_2 {
    public d0 scope;
    public final SchoolFragment fragment;
    public final Bitmap bitmap;
    public final o_2 uriHolder;


    @Override
    public final q.n.d<q.l_2> a(Object obj, q.n.d<?> continuation) {
        // A null continuation always ends in the throw below.
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        // Each invocation gets a fresh instance carrying the same fragment, bitmap and holder,
        // with the scope taken from obj.
        SaveSchoolImageCoroutine saveSchoolImageCoroutine = new SaveSchoolImageCoroutine(this.fragment, this.bitmap, this.uriHolder, continuation);
        saveSchoolImageCoroutine.scope = (d0) obj;
        return (q.n.d<q.l_2>) (q.n.d) saveSchoolImageCoroutine;
    }

    @Override
    public final Object a(Object obj, Object continuation) {
        return ((SaveSchoolImageCoroutine) (Object) a(obj, (q.n.d) continuation)).c(q.l_2.a);
    }

    @Override
    public final Object c(Object obj) {
        q.n.i.a coroutineSuspended = q.n.i.a.COROUTINE_SUSPENDED;
        j2.d(obj);
        Activity activity = this.fragment.h();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            ContextWrapper contextWrapper = new ContextWrapper(activity.getApplicationContext());
            // The name is fixed, so each save overwrites the previous logo file.
            StringBuilder fileNameBuilder = new StringBuilder("school_logo");
            fileNameBuilder.append(".png");
            String fileName = fileNameBuilder.toString();
            String dirName = "Images";
            // Mode 0 keeps the directory private to the app.
            File dir = contextWrapper.getDir(dirName, 0);
            File file = new File(dir, fileName);
            // FileNotFoundException from opening the file is an IOException, so it is caught here
            // too.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                StringBuilder message = new StringBuilder();
                message.append("Image saved in internal storage.");
                message.append(" error ");
                message.append(q.l_2.a);
                System.out.println(message.toString());
            }
            this.uriHolder.e = Uri.parse(file.getAbsolutePath());
            return q.l_2.a;
        }
        // Reached only when there is no activity. The method then ends by throwing, and no file is
        // written.
        Intrinsics.throwNpe();
        throw null;
    }

    public SaveSchoolImageCoroutine(SchoolFragment schoolFragment, Bitmap bitmap, o_2 uriHolder, q.n.d continuation) {
        super(2, continuation);
        this.fragment = schoolFragment;
        this.bitmap = bitmap;
        this.uriHolder = uriHolder;
    }
}
