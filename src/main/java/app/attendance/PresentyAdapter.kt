/*
 * Binds a list of attendance records to RecyclerView rows, one per record, showing twelve monthly
 * values, their total and the student's picture. Each bind fetches the fragment-scoped
 * AttendanceViewModel into the public viewModel field, which OptionActionRunnable later uses for
 * deletes, and wires the row's option button to a PresentyOptionsListener. Recycled holders carry
 * a callback that detaches the previous row's student observer before a new one is attached, so a
 * holder follows only one LiveData at a time.
 */
package app.attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.AttendanceRecord
import app.model2.Student
import app.student.StudentViewModel
import app.subject.ui.setMargins
import app.subject.ui.setupFocusHighlight
import `in`.zalrario.cce.R

/**
 * adapter for recyler view. This adapter adds data to UI elements.
 *
 */
class PresentyAdapter(val context: Context,private val fragment: Fragment, private var lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<PresentyAdapter.PresentyViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentyViewHolder {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        val view = inflater.inflate(R.layout.item_presenty,parent,false)
        return PresentyViewHolder(view)
    }

    override fun onBindViewHolder(holder: PresentyViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        //set margin
        setMargins(position, itemCount, params, 5, 40)

        // ViewModelProvider(fragment) returns the same fragment-scoped instance on every bind, and
        // storing it here is what lets OptionActionRunnable reach the repository.
        viewModel = ViewModelProvider(fragment).get(AttendanceViewModel::class.java)
        val studentViewModel = ViewModelProvider(fragment).get(StudentViewModel::class.java)
        val presentyRecord = records[position]
        //bind value to UI elements
        fun toSafeDouble(value: Double?): Double {
            // Missing months count as zero, so a record with only jun = 3.5 gives a total of 3.5.
            return if(value.toString()=="null"){
                0.0
            }else{
                value!!
            }
        }

        fun formatValue(value: Double?): String{
            // Null shows as "-"; otherwise 3.5 becomes "3½" and 4.0 becomes "4" through text
            // replacement on the Double's string form.
            return if(value.toString()=="null"){
                "-"
            }else{
                if(value.toString().contains(".5")){
                    value.toString().replace(".5", "\u00BD")
                }else if(value.toString().contains(".0")){
                    value.toString().replace(".0", "")
                }else{
                    value.toString()
                }
            }
        }

        holder.juneText.text = formatValue(presentyRecord.jun);
        holder.julyText.text = formatValue(presentyRecord.jul);
        holder.augustText.text= formatValue(presentyRecord.aug);
        holder.septemberText.text = formatValue(presentyRecord.sep);
        holder.octoberText.text = formatValue(presentyRecord.oct);
        holder.novemberText.text = formatValue(presentyRecord.nov);
        holder.decemberText.text = formatValue(presentyRecord.dec);
        holder.januaryText.text = formatValue(presentyRecord.jan);
        holder.februaryText.text = formatValue(presentyRecord.feb);
        holder.marchText.text = formatValue(presentyRecord.mar);
        holder.aprilText.text = formatValue(presentyRecord.apr);
        holder.mayText.text = formatValue(presentyRecord.may);

        // The total uses the same formatting, so jun 3.5 plus jul 4.0 with every other month null
        // shows "7½".
        val total = toSafeDouble(presentyRecord.jun) +
                toSafeDouble(presentyRecord.jul) +
                toSafeDouble(presentyRecord.aug) +
                toSafeDouble(presentyRecord.sep) +
                toSafeDouble(presentyRecord.oct) +
                toSafeDouble(presentyRecord.nov) +
                toSafeDouble(presentyRecord.dec) +
                toSafeDouble(presentyRecord.jan) +
                toSafeDouble(presentyRecord.feb) +
                toSafeDouble(presentyRecord.mar) +
                toSafeDouble(presentyRecord.apr) +
                toSafeDouble(presentyRecord.may)

        holder.totalText.text = formatValue(total)

        //get student
        holder.removeStudentObserver?.invoke()
        // The record's id serves as the student id here, after the holder's earlier observer has
        // been detached on the line above.
        val studentData = studentViewModel.getStudentById(presentyRecord.id )
        val studentObserver = StudentImageObserver<Student>(
                this,
                holder
            )
        // Observation is tied to lifecycleOwner's lifecycle, so it stops receiving updates once
        // that owner is destroyed.
        studentData.observe(lifecycleOwner, studentObserver)
        // This is saved so the next bind of this recycled holder can detach this observer before
        // attaching its own.
        holder.removeStudentObserver = { studentData.removeObserver(studentObserver) }

        //option menu actions
        holder.optionButton.setOnClickListener(PresentyOptionsListener(this,holder,presentyRecord))


        //ANIMATION FOR RECYCLER VIEW
        ViewAnimator(position, 0, 100, itemCount, 9, 2 ).animate(holder.itemView)
        // Rows start slightly dimmed with the option button hidden, and setupFocusHighlight
        // receives the same 0.9 alpha and the button.
        holder.itemView.alpha = 0.9F
        holder.optionButton.visibility = View.INVISIBLE
        //focus highlight of items
        setupFocusHighlight(context, holder.itemView, 0.9F, holder.optionButton, holder.cardView)
    }

    override fun getItemCount(): Int {
        // The count comes only from records, so an empty list shows no rows.
        return records.size
    }

    /**
     * This is null until the first onBindViewHolder, and OptionActionRunnable dereferences it with
     * !! when deleting.
     */
    var viewModel: AttendanceViewModel? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Callers replace this as a whole, and nothing here calls notifyDataSetChanged, so whoever
     * assigns it must trigger the refresh.
     */
    var records:List<AttendanceRecord> = emptyList()

    @Suppress("DEPRECATION")
    inner class PresentyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val nameText: TextView = itemView.findViewById(R.id.presenty_item_name)

        val juneText: TextView = itemView.findViewById(R.id.presenty_item_jun)

        val julyText: TextView = itemView.findViewById(R.id.presenty_item_jul)

        val augustText: TextView = itemView.findViewById(R.id.presenty_item_aug)

        val septemberText: TextView = itemView.findViewById(R.id.presenty_item_sep)

        val octoberText: TextView = itemView.findViewById(R.id.presenty_item_oct)

        val novemberText: TextView = itemView.findViewById(R.id.presenty_item_nov)

        val decemberText: TextView = itemView.findViewById(R.id.presenty_item_dec)

        val januaryText: TextView = itemView.findViewById(R.id.presenty_item_jan)

        val februaryText: TextView = itemView.findViewById(R.id.presenty_item_feb)

        val marchText: TextView = itemView.findViewById(R.id.presenty_item_mar)

        val aprilText: TextView = itemView.findViewById(R.id.presenty_item_apr)

        val mayText: TextView = itemView.findViewById(R.id.presenty_item_may)

        val totalText: TextView = itemView.findViewById(R.id.presenty_item_total)

        val optionButton: ImageButton = itemView.findViewById(R.id.presenty_item_option)

        val cardView: CardView = itemView.findViewById(R.id.presenty_item_card)

        @JvmField val profileImage: ImageView = itemView.findViewById(R.id.presenty_round_image_profile)

        // This detaches the LiveData observer attached during the holder's latest bind, and it is
        // null before the first bind.
        var removeStudentObserver: (() -> Unit)? = null

    }
}
