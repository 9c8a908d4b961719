/*
 * Binds a list of Standard classes to RecyclerView rows, each showing the class code, label,
 * division, live counts and up to two teacher names. Counts and names arrive as LiveData from view
 * models that the adapter creates itself, observed with the host fragment as lifecycle owner. Each
 * row keeps the LiveData it observes, so a rebind can detach the previous class's observers before
 * it attaches new ones. The option button hands the row, its class and a shared popup state to
 * StdMenuClickListener, which navigates through openFragment.
 */
package app.std

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewAnimator
import app.model2.Setting
import app.model2.Standard
import app.student.StudentViewModel
import app.subject.SubjectViewModel
import app.subject.ui.createDiagonalGradient
import app.subject.ui.loadClassSettings
import app.subject.ui.setMargins
import app.teacher.TeacherViewModel
import `in`.zalrario.cce.R
import kotlin.jvm.internal.Ref
import unnamed.CounterTextUpdater

class StdListAdapter(val context: Context, val fragment: Fragment, var fragmentManager: FragmentManager) : RecyclerView.Adapter<StdListAdapter.StdViewHolder>() {


    /**
     * Class settings are read once, when the adapter is built; the student counts below use this
     * year, not the year stored on each class.
     */
    private val prefs: Setting = loadClassSettings(context)
    /**
     * Each factory create call builds a new view model instance for this adapter alone, rather
     * than fetching a shared one from a ViewModelStore; the bind code uses these with !! and
     * relies on them staying non-null.
     */
    private var teacherViewModel: TeacherViewModel? =
        ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
            .create(TeacherViewModel::class.java)
    var studentViewModel: StudentViewModel? =
        ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
            .create(StudentViewModel::class.java)
    var stdViewModel: StdViewModel? =
        ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
            .create(StdViewModel::class.java)
    private var subjectViewModel: SubjectViewModel? =
        ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
            .create(SubjectViewModel::class.java)


    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        createDiagonalGradient("C5E1A5", "9FA8DA")
    }

    /**
     * Replacing this list does not notify the adapter by itself; getItemCount and onBindViewHolder
     * read it directly, so a caller must also call a notify method.
     */
    var stds = listOf<Standard>()

    inner class StdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val codeText: TextView = itemView.findViewById(R.id.std_item_code)
        val idText: TextView = itemView.findViewById(R.id.std_item_id)
        val divisionText: TextView = itemView.findViewById(R.id.std_item_division)
        val countPat2Text: TextView = itemView.findViewById(R.id.std_item_count_pat2)
        val countPatText: TextView = itemView.findViewById(R.id.std_item_count_pat)
        val countSubText: TextView = itemView.findViewById(R.id.std_item_count_sub)
        val teacher1Text: TextView = itemView.findViewById(R.id.std_item_teacher1)
        val teacher2Text: TextView = itemView.findViewById(R.id.std_item_teacher2)
        val optionButton: ImageButton = itemView.findViewById(R.id.std_item_option)
        val codeCard: CardView = itemView.findViewById(R.id.std_item_code_card_view)
        // What this row observes for its current class; a rebind stops it first
        val observed = ArrayList<LiveData<*>>()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StdViewHolder {

        val itemView: View = inflater.inflate(R.layout.item_std, parent, false)
        return StdViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: StdViewHolder, position: Int) {
        val layoutParams = holder.codeCard.layoutParams as ViewGroup.MarginLayoutParams

        setMargins(position, itemCount, params = layoutParams, firstMargin = 15, lastMargin = 20)
        val std = stds[position]
        holder.codeText.text = std.std.toString()
        val idText =
            context.getString(R.string.class_div).format(std.std, std.divLetter)
        holder.idText.text = idText
        holder.divisionText.text = std.div.toString()
        // Shared between the subject count observer and the menu listener
        val popupState = Ref.IntRef()
        popupState.element = 0
        // A recycled holder may still observe the previous class's LiveData; removing those
        // observers stops late updates from writing old counts or names into this row.
        holder.observed.forEach { it.removeObservers(fragment) }
        holder.observed.clear()

        // The subject count uses the class's own year and receives popupState, which the menu
        // later checks for 0.
        subjectViewModel!!.countSubjects(std.std, std.div, std.year).also { holder.observed.add(it) }.observe(
            fragment,
            IntegerValueObserver(holder, popupState)
        )
        studentViewModel!!.countWithRoll1(std.std, std.div, prefs.year).also { holder.observed.add(it) }
            .observe(fragment, CounterTextUpdater(0, holder))
        studentViewModel!!.countWithRoll2(std.std, std.div, prefs.year).also { holder.observed.add(it) }
            .observe(fragment, CounterTextUpdater(1, holder))
        // No name lookup is started for a teacher slot with no id, which shows no name.
        holder.teacher1Text.text = null
        holder.teacher2Text.text = null
        // teacher1 is read again with !! because a property check does not smart-cast, and the id
        // is converted with toInt before the lookup.
        if(std.teacher1!=null){
            val id1 = std.teacher1!!.toInt()
            teacherViewModel!!.repository.dao.observeById(id1).also { holder.observed.add(it) }
                .observe(fragment, TeacherNameObserver(this, holder))
        }

        if(std.teacher2!=null){
            val id2 = std.teacher2!!.toInt()
            teacherViewModel!!.repository.dao.observeById(id2).also { holder.observed.add(it) }
                .observe(fragment, TeacherDetailObserver(this, holder))
        }

        // A new listener is set on each bind, so the menu always acts on the class now shown in
        // this row.
        holder.optionButton.setOnClickListener(StdMenuClickListener(this, holder, std, popupState))

        holder.codeCard.setOnClickListener(EditStudentClickListener(this, std))

        val item = holder.itemView
        ViewAnimator(position, 0, 100, itemCount, 9, 2).animate(item)


    }

    override fun getItemCount(): Int {
        return stds.size
    }

    /**
     * Puts the settings and the addSubject flag into the new fragment's arguments and replaces
     * whatever is in the container id; no back-stack entry is added, and commit schedules the
     * change rather than running it at once.
     */
    fun openFragment(
        id: Int,
        newFragment: Fragment,
        fragmentManager: FragmentManager,
        classSettings: Setting,
        addSubject: Boolean,
        tag: String
    ) {
        val bundle = Bundle()
        bundle.putParcelable("yssds", classSettings)
        bundle.putBoolean("add_subject", addSubject)
        newFragment.arguments = bundle
        fragmentManager.beginTransaction().apply {
            replace(id, newFragment, tag)
            commit()
        }
    }

}
