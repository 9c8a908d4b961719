/*
 * Drives the student list and the profile screen under Robolectric against a database that open
 * fills with one Gender row and one student, Asha, whose regNo 7 also names her photo file.
 * openFromList shows the list fragment in a host activity with a toolbar, lays out its
 * RecyclerView by hand, clicks a card, and builds ProfileActivity from the intent that click
 * records. The tests then read the profile's fields or drive its photo picker, and close closes
 * the database after each test.
 */
package app.student;

import static app.testing.Host.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceIds;
import app.model2.Gender;
import app.model2.Setting;
import app.model2.Student;
import app.testing.Host;


import in.zalrario.cce.R;
import in.zalrario.cce._student.ProfileActivity;
import in.zalrario.cce.database.CCEDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The student's profile (ProfileActivity), opened from a card of the list, and its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {
    /**
     * Assigned anew in open before each test and used for both inserts.
     */
    private CCEDatabase db;
    /**
     * The one student the list loads; the profile assertions check her fields.
     */
    private Student asha;

    @Before
    public void open() throws Exception {
        db = Host.database();
        Host.startProviders();
        asha = new Student();
        asha.id = "34107";
        asha.name = "Asha";
        asha.regNo = "7";
        asha.year = 3;
        asha.std = 4;
        asha.div = 1;
        asha.rollNoSem1 = 1;
        asha.rollNoSem2 = 2;
        // The gender is stored as the text "1", the same number the Gender row below is built
        // with.
        asha.gender = "1";
        asha.motherName = "Sunita";
        asha.medium = "Semi";
        // Both rows are written before any screen is built, so the list fragment finds Asha on its
        // first load.
        write((scope, c) -> db.getGenderDao().insert(new Gender(1, "F", "Girl"), c));
        write((scope, c) -> db.getStudentDao().insert(asha, c));
    }

    @After
    public void close() {
        Host.closeDatabase();
    }

    /**
     * Reaches the profile the way a user does: the list must load and lay out before a card can be
     * clicked, and the click only records an intent, which is then used to build ProfileActivity.
     */
    private ProfileActivity openFromList() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Toolbar toolbar = new Toolbar(host);
        // The toolbar gets ResourceIds.toolbar so the fragment finds a toolbar with that id in its
        // host.
        toolbar.setId(ResourceIds.toolbar);
        host.addContentView(toolbar, new ViewGroup.LayoutParams(-1, -2));
        Bundle args = new Bundle();
        // The fragment reads its Setting from its arguments, which must be set before the commit
        // below attaches it.
        args.putParcelable("yssds", new Setting((byte) 3, (byte) 1, (byte) 4, (byte) 1, (byte) 1));
        StudentListFragment list = new StudentListFragment();
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.container_main, list, "student-fragment").commitNow();
        // Idling the main looper for 200 ms and then Host.idle lets posted UI work and background
        // loading finish before the rows are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Host.idle();
        RecyclerView rows = host.findViewById(R.id.recycler_view_fragment);
        // The RecyclerView is measured and laid out at 1080 by 4000 pixels by hand so it creates
        // view holders that can be found and clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // Asha's card sits at adapter position 1.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.student_item_card).performClick();
        // Robolectric does not start the activity by itself; getNextStartedActivity returns the
        // intent the click asked for, with its extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Host.idle();
        return profile;
    }

    /**
     * The photo is named after Asha's regNo, 7, inside the app's private Images directory.
     */
    private static File photo(Context context) {
        return new File(context.getDir("Images", Context.MODE_PRIVATE), "7.jpg");
    }

    /**
     * Expects the name, the reg. no. with its "Reg. No. " prefix, "2" (Asha's rollNoSem2), the
     * medium, and seven family rows.
     */
    @Test
    public void cardOpensTheStudentsProfile() {
        ProfileActivity profile = openFromList();
        assertEquals("Asha", ((TextView) profile.findViewById(ResourceIds.profile_name)).getText().toString());
        assertEquals("Reg. No. 7", ((TextView) profile.findViewById(ResourceIds.profile_reg_no)).getText().toString());
        assertEquals("2", ((TextView) profile.findViewById(ResourceIds.four_items_detail_ii)).getText().toString());
        assertEquals("Semi", ((TextView) profile.findViewById(ResourceIds.items_three_detail_i)).getText().toString());
        RecyclerView family = profile.findViewById(R.id.student_profile_family_recycler);
        assertEquals(7, family.getAdapter().getItemCount());
    }

    /**
     * A picked image is saved as the photo file, and the second click on the photo, answered with
     * cancel, deletes it.
     */
    @Test
    public void pickedPhotoIsSavedAndRemoveDeletesIt() throws Exception {
        ProfileActivity profile = openFromList();
        // A real 40x40 PNG is written into the cache so the picker result points to a file that
        // can be decoded.
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        profile.findViewById(ResourceIds.student_profile_image).performClick();
        // The first click opens a confirm dialog whose OK leads to the document picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok).performClick();
        // receiveResult answers the picker intent with RESULT_OK and the file's Uri, as if a user
        // had picked it.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Picasso hands its results over in batches, 200 ms apart
        for (int i = 0; i < 10 && !photo(profile).exists(); i++) {
            // Each pass idles 250 ms, more than the 200 ms batch gap, for at most 10 passes (2.5
            // s), stopping once the file exists.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Host.idle();
        }
        assertTrue(photo(profile).exists());

        profile.findViewById(ResourceIds.student_profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel).performClick();
        // Checked at once with no idling, so the delete must happen during the cancel click.
        assertFalse(photo(profile).exists());
    }
}
