/*
 * Saves a bitmap as a PNG file for SchoolFragment as the body of a Kotlin coroutine. create builds
 * a fresh instance that carries the same fragment, bitmap and holder. invoke calls create and then
 * invokeSuspend, which does the blocking file write and never suspends. The caller gets the result
 * only through the shared uriHolder: it is set after a successful write and left untouched
 * otherwise.
 */
package app.school;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

// Writes the logo bitmap as a PNG into the app's private "Images" directory and stores its path in uriHolder.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "in.zalrario.cce._school.SchoolFragment$saveImage$1", f = "SchoolFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveSchoolImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the scope the coroutine was started in; the body does not read it.
    public CoroutineScope scope;
    public final SchoolFragment fragment;
    public final Bitmap bitmap;
    // Shared with the caller; its element receives the saved file's path as a Uri.
    public final Ref.ObjectRef uriHolder;


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A null continuation stops here, because checkNotNullParameter throws an error that names
        // completion.
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        SaveSchoolImageCoroutine saveSchoolImageCoroutine = new SaveSchoolImageCoroutine(this.fragment, this.bitmap, this.uriHolder, continuation);
        saveSchoolImageCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) saveSchoolImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveSchoolImageCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, throwOnFailure rethrows it before any work starts.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            ContextWrapper contextWrapper = new ContextWrapper(activity.getApplicationContext());
            StringBuilder fileNameBuilder = new StringBuilder("school_logo");
            fileNameBuilder.append(".png");
            String fileName = fileNameBuilder.toString();
            String dirName = "Images";
            // getDir creates the private directory if it does not exist yet. The file name is
            // always school_logo.png, so each save overwrites the previous logo at <Images
            // dir>/school_logo.png.
            File dir = contextWrapper.getDir(dirName, Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Quality 100 is passed, but PNG is lossless and ignores the quality value.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                // On failure the path is not stored, so the caller's holder keeps its earlier
                // value.
                e.printStackTrace();
                StringBuilder message = new StringBuilder();
                message.append("Image saved in internal storage.");
                message.append(" error ");
                message.append(Unit.INSTANCE);
                System.out.println(message.toString());
                return Unit.INSTANCE;
            }
            // Uri.parse on an absolute path gives a Uri with no scheme, holding just the path.
            this.uriHolder.element = Uri.parse(file.getAbsolutePath());
            return Unit.INSTANCE;
        }
        // Reached only when there is no activity. The method then returns without saving, and no file is
        // written.
        return Unit.INSTANCE;
    }

    public SaveSchoolImageCoroutine(SchoolFragment schoolFragment, Bitmap bitmap, Ref.ObjectRef uriHolder, Continuation continuation) {
        // The arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.fragment = schoolFragment;
        this.bitmap = bitmap;
        this.uriHolder = uriHolder;
    }
}
