/*
 * Fills one PresentyAdapter row when observed Student data arrives: it sets the name, then shows
 * the saved photo from the app's private Images directory, or a gender drawable when no photo file
 * exists.
 */
package app.attendance;

import android.content.Context;
import android.content.ContextWrapper;

import in.zalrario.cce.R;

import java.io.File;

import app.model2.Student;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class StudentImageObserver<T> implements androidx.lifecycle.Observer<T> {

    public final PresentyAdapter owner;
    public final PresentyAdapter.PresentyViewHolder holder;

    @Override
    public void onChanged(T value) {
        // An unchecked cast: a non-Student value throws ClassCastException, and a null leaves the
        // row as it was.
        Student student = (Student) value;
        if(student != null) {
            this.holder.getNameText().setText(student.name);

            File f = new ContextWrapper(this.owner.getContext()).getDir("Images", Context.MODE_PRIVATE);
            // The photo file name is the registration number plus .jpg; for example, regNo 12
            // looks for 12.jpg.
            File imageFile = new File(f, student.regNo + ".jpg");
            if (imageFile.exists()) {
                // saved profile photo
                RequestCreator request = Picasso.get().load(imageFile);
                // fit waits for the view's measured size and scales to it, and centerCrop then
                // fills the view, cropping the overflow.
                request.fit();
                request.centerCrop();
                request.into(holder.profileImage, null);
            } else {
                // String.valueOf turns gender into text whatever its type, so only a value that
                // prints as 1 picks ic_boy; anything else picks ic_girl.
                int imageSource = String.valueOf(student.gender).equals("1") ? R.drawable.ic_boy : R.drawable.ic_girl;
                holder.profileImage.setImageResource(imageSource);
            }
        }
    }

    public StudentImageObserver(PresentyAdapter owner, PresentyAdapter.PresentyViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

}
