/*
 * Starts data population when the button is clicked. It shows the progress bar and fetches each
 * view model from the activity. It then hands them, with the adapter and progress bar, to
 * DataPopulator, whose populate runs in a coroutine on the main dispatcher.
 */
package app.seeding

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cast.CastViewModel
import app.defaults.DefaultViewModel
import app.gender.GenderViewModel
import app.school.SchoolViewModel
import app.std.StdViewModel
import app.substitute.SubstituteViewModel
import app.teacher.TeacherViewModel
import app.peldevan.PeldevanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoadButtonListener(private val adapter: OnboardingAdapter,
                         private val progressBar: ProgressBar? ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws here if no progress bar was given, before any view model is created.
        progressBar!!.visibility = View.VISIBLE
        val context = adapter.context
        progressBar.max = 100
        // The cast requires the adapter's context to be a FragmentActivity. View models from its
        // provider are shared with anything else that uses that activity's provider.
        val genderViewModel = ViewModelProvider(context as FragmentActivity).get(GenderViewModel::class.java)
        val peldevanViewModel = ViewModelProvider(context).get(PeldevanViewModel::class.java)
        val schoolViewModel = ViewModelProvider(context).get(SchoolViewModel::class.java)
        val castViewModel = ViewModelProvider(context).get(CastViewModel::class.java)
        val teacherViewModel = ViewModelProvider(context).get(TeacherViewModel::class.java)
        val stdViewModel = ViewModelProvider(context).get(StdViewModel::class.java)
        val defaultViewModel = ViewModelProvider(context).get(DefaultViewModel::class.java)
        val substituteViewModel = ViewModelProvider(context).get(SubstituteViewModel::class.java)
        // populate receives this listener as its argument.
        GlobalScope.launch(Dispatchers.Main) { //Used to ensure that the code is executed on the main thread.
            DataPopulator(
                adapter,
                schoolViewModel,
                context,
                genderViewModel,
                progressBar,
                peldevanViewModel, teacherViewModel,
                defaultViewModel,
                stdViewModel,
                castViewModel,
                substituteViewModel
            )
                .populate(this)
        }
    }
}
