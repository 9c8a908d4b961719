/*
 * Binds a list of ClassTeacher records into RecyclerView card rows showing name, id and an icon
 * chosen by gender, and attaches a TeacherMenuClickListener to each row's options button. While
 * binding, the adapter fetches the fragment-scoped TeacherViewModel and stores it in viewModel,
 * where the listener later reads it to delete a record. An entry animation runs only while rows
 * are first bound and is switched off once the last position has been bound.
 */
package app.teacher

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.ClassTeacher
import app.subject.ui.setMargins
import `in`.zalrario.cce.R

class TeacherAdapter(val context : Context,private val fragment: Fragment) : RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder>()
{

    private val inflater = LayoutInflater.from(context)
    var shouldAnimate = true
    /**
     * Assigning a new list does not refresh the rows by itself, so the caller must notify the
     * adapter afterwards.
     */
    var teachers = listOf<ClassTeacher>()
    var viewModel : TeacherViewModel? = null

    inner class TeacherViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
    {
        val teacherNameView : TextView = itemView.findViewById(R.id.teacher_item_name)
        val teacherIdView : TextView = itemView.findViewById(R.id.teacher_id_item)
        val teacherImageView : ImageView = itemView.findViewById(R.id.teacher_image)
        val optionsButton : ImageButton = itemView.findViewById(R.id.teacher_item_option)
        val cardView : CardView = itemView.findViewById(R.id.item_teacher_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherAdapter.TeacherViewHolder {
        val view = inflater.inflate(R.layout.item_teacher,parent,false)
        return TeacherViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int)
    {

        setMargins(position, itemCount, holder.cardView.layoutParams as ViewGroup.MarginLayoutParams, 15, 45)

        // ViewModelProvider returns the same instance for this fragment on every bind, so all rows
        // share one view model rather than getting a new one each.
        viewModel = ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application)).get(TeacherViewModel::class.java)

        val teacher = teachers[position]

        holder.teacherNameView.text = teacher.name
        holder.teacherIdView.text = teacher.id.toString()

        if (teacher.gender.toString() == "2")
            holder.teacherImageView.setImageResource(R.drawable.ic_woman)
        else
            holder.teacherImageView.setImageResource(R.drawable.ic_man)

        // A new listener is made on each bind and captures the teacher shown now, so a recycled
        // holder never acts on the row it showed before.
        holder.optionsButton.setOnClickListener(TeacherMenuClickListener(this, holder, teacher))
        if (shouldAnimate)
        {
            val animation = ViewAnimator(position,0,100,itemCount,9,2)
            animation.animate(holder.itemView)
            // With five teachers, binding position 4 clears the flag, so later scrolling and
            // rebinding show rows without animation.
            if (position == itemCount - 1)
                shouldAnimate = false
        }

    }

    override fun getItemCount() = teachers.size

}
