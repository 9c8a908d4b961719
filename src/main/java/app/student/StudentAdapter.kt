/*
 * Binds a list of students to card views in a RecyclerView: it fills the text fields, tints the
 * cards, loads photos and wires click listeners for each item. Each bind also creates a
 * StudentViewModel and stores it in the public viewModel field, which StudentOptionsListener reads
 * when deleting, so a delete always comes after at least one bind. The options button hands the
 * item to StudentOptionsListener and a tap on the card hands it to StudentProfileClickListener;
 * both reach back into this adapter for its context and fragment manager. The context must be a
 * FragmentActivity, because the fragment manager is taken from it at construction.
 */
package app.student

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.Student
import app.subject.ui.loadClassSettings
import app.subject.ui.setMargins
import `in`.zalrario.cce.R
import java.io.File
import com.squareup.picasso.Picasso

class StudentAdapter(val context: Context, fragment: Fragment,
                     var studentList: ArrayList<Student>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField
    var viewModel: StudentViewModel? = null
    /**
     * The cast throws ClassCastException at construction if the context is not a FragmentActivity;
     * StudentOptionsListener uses this manager to swap fragments.
     */
    val fragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
    /**
     * This is read once per adapter, so a later change to the settings is not seen until a new
     * adapter is built. A value of 1 or 2 chooses which roll number, when missing, highlights a
     * card.
     */
    val displayMode = loadClassSettings(context).sem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = inflater.inflate(R.layout.item_student, parent, false)
        return StudentViewHolder(itemView)
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, pos: Int) {
        val holder: StudentViewHolder = vh as StudentViewHolder
        val layoutParams: ViewGroup.MarginLayoutParams = (holder.cardView.layoutParams as ViewGroup.MarginLayoutParams)
        setMargins(pos, itemCount, layoutParams, 15, 25)
        // A view model is recreated on every bind and kept in the field, so the delete menu action
        // has one to launch its coroutine on.
        viewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(
                StudentViewModel::class.java)
        val student: Student = studentList[pos]

        holder.rollNumberOneText.text = "Roll 1 : ${student.rollNoSem1}"
        holder.rollNumberTwoText.text = "Roll 2 : ${student.rollNoSem2}"
        holder.standardText.text = student.std.toString()
        holder.divisionText.text = student.div.toString()
        holder.nameText.text = student.name
        holder.birthdateText.text = student.birthDate
        holder.idLabelText.text = student.id
        holder.registerText.text = student.regNo
        // gender must be non-null here or the !! throws; "1" and "2" each pick their own color,
        // and any other value falls through to the third.
        val draw = student.gender!!.let {
            if (it == "1") {
                "#00B8D4"
            }else if(student.gender!! == "2"){
                 "#9FCA43"
            }
            else {
                "#BD6FCA"
            }
        }.toColorInt()

        // The card is highlighted when the roll number for the current display mode is missing,
        // for example displayMode 2 with rollNoSem2 null. Otherwise the background is reset to the
        // color saved in the holder, which a recycled view needs after it has been highlighted.
        if ((student.rollNoSem2 == null && displayMode == 2.toByte()) || (student.rollNoSem1 == null && displayMode == 1.toByte())) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.primary40))
        } else {
            holder.cardView.setCardBackgroundColor(holder.defaultCardColor)
        }
        val cw = ContextWrapper(context.applicationContext)
        // getDir returns the app-private Images directory and creates it if absent. Photos are
        // looked up there as <regNo>.jpg, so a null regNo becomes "null.jpg".
        val directory = cw.getDir("Images", Context.MODE_PRIVATE)
        val myPath = File(directory, "${student.regNo}.jpg")

        val imageResource = if(student.gender == "1"){
                                R.drawable.ic_boy
                            }
                            else{
                                R.drawable.ic_girl
                            }

        // A recycled holder may still have a load pending for an earlier student. Cancelling that
        // load and setting the gender icon first stops a stale photo from landing on this card.
        Picasso.get().cancelRequest(holder.photoImage)
        holder.photoImage.setImageResource(imageResource)

        // Picasso is asked to load a photo only when a stored one exists; it is fitted and
        // center-cropped to the view, with the icon as the placeholder. Otherwise the icon stays.
        if(myPath.exists()){
            val creator = Picasso.get().load(myPath).apply {
                placeholder(imageResource)
                fit()
                centerCrop()
            }

            creator.into(holder.photoImage, null)
        }

        // Both listeners are replaced on each bind, so they capture this position's student and
        // holder.
        holder.optionButton.setOnClickListener(StudentOptionsListener(this, holder, student))
        holder.cardView.setOnClickListener(StudentProfileClickListener(this, student, holder))

        val viewAnimator = ViewAnimator(pos, 0, 100
                , itemCount, 9, 2)
        viewAnimator.animate(holder.itemView)
    }

    override fun getItemCount(): Int {
        return studentList.size
    }

    inner class StudentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rollNumberOneText: TextView = itemView.findViewById(R.id.student_item_roll_i)
        val rollNumberTwoText: TextView = itemView.findViewById(R.id.student_item_roll_ii)
        val standardText: TextView = itemView.findViewById(R.id.student_item_std)
        val divisionText: TextView = itemView.findViewById(R.id.student_item_div)
        val nameText: TextView = itemView.findViewById(R.id.student_item_name)
        val birthdateText: TextView = itemView.findViewById(R.id.student_item_birthdate)
        val idLabelText: TextView = itemView.findViewById(R.id.student_item_id_label)
        val registerText: TextView= itemView.findViewById(R.id.student_item_register)
        val optionButton: ImageButton = itemView.findViewById(R.id.student_item_option)
        val photoImage: ImageView = itemView.findViewById(R.id.student_item_image)
        val cardView = itemView.findViewById<CardView>(R.id.student_item_card)
        /**
         * This color is captured before any highlight is applied, so later binds can restore the
         * card's original background.
         */
        val defaultCardColor = cardView.cardBackgroundColor
    }
}
