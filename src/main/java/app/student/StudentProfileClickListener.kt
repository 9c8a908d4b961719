/*
 * Opens ProfileActivity for the tapped student, passing the student as an extra, with a
 * shared-element transition that carries the card's photo and name views across.
 */
package app.student

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import `in`.zalrario.cce._student.ProfileActivity
import app.model2.Student
import app.student.StudentAdapter.StudentViewHolder

internal class StudentProfileClickListener(private val adapter: StudentAdapter, private val student: Student,
                                           private val holder: StudentViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(adapter.context, ProfileActivity::class.java)
        intent.putExtra("profile_student", student)
        // These transition names must match the ones on ProfileActivity's views for the two
        // elements to animate between screens.
        val p1 = androidx.core.util.Pair<View, String>(holder.photoImage, "profile_shared")
        val p2 = androidx.core.util.Pair<View, String>(holder.nameText, "profile_shared_name")
        val activity = adapter.context as Activity
        // Convert to framework pairs for the scene transition
        val pairs = arrayOf(p1, p2).map { Pair.create(it.first, it.second) }.toTypedArray()
        val options = ActivityOptions
                .makeSceneTransitionAnimation(activity, *pairs)
        // The options bundle is what carries the transition into the new activity. The context
        // must be an Activity, as the cast above requires, or a ClassCastException is thrown
        // before the launch.
        ContextCompat.startActivity(adapter.context, intent, options.toBundle())
    }
}
