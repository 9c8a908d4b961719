/*
 * Shows one student's profile screen, with the student read from the intent extra
 * "profile_student". It fills text fields, the toolbar, and three RecyclerView lists, and shows
 * the photo saved as "<regNo>.jpg" in the app-private "Images" directory. Tapping the photo opens
 * a confirm dialog, which can lead to pickImage. The picked image returns in onActivityResult with
 * request code 100. That handler shows it at once and, through a Picasso Target, calls saveImage
 * to write a 300x300 JPEG to the same path onCreate reads, so the photo reappears next time the
 * screen opens. deleteImageFile removes that file, and the profile cards are animated whether or
 * not a student was supplied.
 */
package `in`.zalrario.cce._student

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDetail
import app.adapter.MainActivity2
import app.adapter.ViewAnimator
import app.core.ResourceIds
import app.model2.Student
import app.student.DividerItemDecoration
import app.student.ProfileRefreshRunnable
import app.student.StudentListAdapter
import app.student.StudentUpdateRunnable
import app.subject.ui.showConfirmDialog
import app.subject.ui.showCustomToast
import com.google.android.material.appbar.AppBarLayout
import `in`.zalrario.cce.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Screen that binds a Student to the profile layout and manages that student's stored photo,
 * combining the companion helpers with the instance callbacks below.
 */
class ProfileActivity : MainActivity2() {

    /**
     * Helpers take the activity as a parameter rather than using this, so the dialog and runnables
     * built elsewhere can reach them with only an activity reference.
     */
    companion object {
        @JvmStatic
        fun pickImage(activity: ProfileActivity) {
            // The intent's action ends up as ACTION_OPEN_DOCUMENT, filtered to image MIME types;
            // request code 100 is the value onActivityResult checks before handling the result.
            Intent(Intent.ACTION_GET_CONTENT).apply {
                action = Intent.ACTION_OPEN_DOCUMENT
                type = "image/*"
                activity.startActivityForResult(this, 100)
            }
        }

        @JvmStatic
        fun deleteImageFile(activity: ProfileActivity, student: app.model2.Student) {
            // Resolves the same private directory and file name that onCreate and saveImage use,
            // so a student's photo is found only by its registration number.
            val cw = ContextWrapper(activity.applicationContext)
            val directory = cw.getDir("Images", Context.MODE_PRIVATE)
            val mypath = File(directory, "${student.regNo}.jpg")
            // A missing file is skipped silently, with no toast; only an existing file reports
            // success or failure of the delete.
            if (mypath.exists()) {
                if (mypath.delete()) {
                    showCustomToast("File removed!", activity, 3)
                } else {
                    showCustomToast("File not removed!", activity, 2)
                }
            }
        }


        fun showImageOptions(activity: ProfileActivity, student: app.model2.Student) {
            // The two runnables and the four resource strings are handed to showConfirmDialog,
            // which builds the dialog; it is only shown here, not kept.
            val refreshRunnable = ProfileRefreshRunnable(activity)
            val updateRunnable = StudentUpdateRunnable(activity, student)
            val body = activity.resources.getString(R.string.manage_image_message)
            val title = activity.resources.getString(R.string.manage_image)
            val updateText = activity.resources.getString(R.string.manage_image_pick)
            val deleteText = activity.resources.getString(R.string.manage_image_remove)
            val confirmationDialog = showConfirmDialog(
                activity,
                refreshRunnable,
                updateRunnable,
                title,
                body,
                true,
                deleteText,
                updateText,
            )
            confirmationDialog.show()
        }

        /**
         * Writes the bitmap as a quality-100 JPEG, overwriting any earlier photo for the same
         * regNo, and returns its file URI as a string.
         */
        fun saveImage(activity: ProfileActivity, student: Student, bitmap: Bitmap): String {
            var uri: Uri? = null
            // runBlocking makes the write finish on the calling thread before returning, so uri is
            // set by the time it is converted.
            runBlocking {
                // Store the image where onCreate looks for the student's picture
                val directory = ContextWrapper(activity.applicationContext)
                    .getDir("Images", Context.MODE_PRIVATE)
                val file = File(directory, "${student.regNo}.jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // Drops Picasso's cached copy of this file, so a later load of the same path in
                // onCreate decodes the new image instead of the old one.
                Picasso.get().invalidate(file)
                uri = Uri.fromFile(file)
            }
            return uri.toString()
        }

    }

    /**
     * Kept per ProfileActivity instance. onCreate sets it, and onActivityResult saves under the
     * student this screen shows.
     */
    private var student: Student? = null

    /**
     * Holds the Target created in onActivityResult; each new pick replaces the previous one.
     */
    var photoTarget: Target? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when the extra is absent, in which case only the fixed headers and the card
        // animation are applied below.
        student = intent.getParcelableExtra<Student>("profile_student")

        setContentView(R.layout.fragment_profile_student)
        // ResourceIds.toolbar becomes the support action bar, which supplies the Up arrow that
        // onOptionsItemSelected handles as android.R.id.home.
        setSupportActionBar(findViewById(ResourceIds.toolbar))
        val appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        val collapsingToolbarLayout = findViewById<View>(R.id.toolbar) as Toolbar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // set toolbar title and subtitle
        collapsingToolbarLayout.title = "My Profile"
        collapsingToolbarLayout.subtitle = "This is my profile..."

        // Bind the data into the profile section
        val mediumTongue = findViewById<View>(ResourceIds.student_profile_medium_tongue)
        // Assign medium, mother tongue and admission date headers
        val headerMedicalI: TextView =
            mediumTongue.findViewById(ResourceIds.items_three_header_i)
        headerMedicalI.text = this.resources.getString(R.string.student_medium)
        val headerMedicalII: TextView =
            mediumTongue.findViewById(ResourceIds.items_three_header_ii)
        headerMedicalII.text = this.resources.getString(R.string.student_tongue)
        val headerMedicalIII: TextView =
            mediumTongue.findViewById(ResourceIds.items_three_header_iii)
        headerMedicalIII.text = this.resources.getString(R.string.student_admission_date)
        // Every field read inside this block uses student!!, which rests on this check and on the
        // field not being reassigned during onCreate.
        if (student != null) {
            // Assign data to basic info fields.
            val name: TextView = findViewById(ResourceIds.profile_name)
            name.text = student!!.name
            val regNo: TextView = findViewById(ResourceIds.profile_reg_no)
            regNo.text = String.format(this.resources.getString(R.string.reg_no), student!!.regNo)
            val dOB: TextView = findViewById(ResourceIds.profile_dob)
            dOB.text = student!!.birthDate
            val rollGenderCast: View =
                findViewById(ResourceIds.student_profile_roll_gender_category)
            val rollNo1: TextView =
                rollGenderCast.findViewById(ResourceIds.four_items_detail_i)
            rollNo1.text = student!!.rollNoSem1.toString()
            val rollNo2: TextView =
                rollGenderCast.findViewById(ResourceIds.four_items_detail_ii)
            rollNo2.text = student!!.rollNoSem2.toString()
            val gender: TextView =
                rollGenderCast.findViewById(ResourceIds.four_items_detail_iii)
            gender.text = student!!.gender
            val _cast: TextView = rollGenderCast.findViewById(ResourceIds.four_items_detail_iv)
            _cast.text = student!!.castId

            // Assign data to collapsing toolbar
            collapsingToolbarLayout.title = student!!.name
            collapsingToolbarLayout.subtitle =
                String.format(
                    resources.getString(R.string.subtitle_fragment_student),
                    student!!.std,
                    student!!.div
                )
            val image: ImageView = findViewById<ImageView>(ResourceIds.student_profile_image)
            // Gender is compared to the string "1": a student with gender "1" gets the boy icon,
            // and any other value, including null, gets the girl icon.
            image.setImageResource(if (student!!.gender == "1") R.drawable.ic_boy else R.drawable.ic_girl)
            // Load the image
            val cw = ContextWrapper(applicationContext)
            val directory = cw.getDir("Images", Context.MODE_PRIVATE)
            // For regNo 1024 this resolves to Images/1024.jpg, the file saveImage writes and
            // deleteImageFile removes.
            val mypath = File(directory, "${student!!.regNo}.jpg")
            if (mypath.exists()) {
                val imageView = findViewById<ImageView>(ResourceIds.student_profile_image)
                // Picasso loads asynchronously, so the gender icon set above stays visible until
                // the file decodes; the avatar is cropped to 300x300, while the background fits
                // its view.
                Picasso.get().load(mypath).apply {
                    placeholder(R.drawable.ic_boy)
                    resize(300, 300)
                    centerCrop()
                    into(imageView, null)
                }
                val backgroundImage = findViewById<ImageView>(ResourceIds.profile_background_image)
                Picasso.get().load(mypath).apply {
                    fit()
                    centerCrop()
                    into(backgroundImage, null)
                }
            }

            // Image click handler
            val onFragmentActionListener = this
            // Captures a non-null snapshot so the click listener passes a Student, not the
            // nullable field.
            val clickedStudent = student!!
            image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showImageOptions(onFragmentActionListener, clickedStudent)
                }
            })
            // Setup personal info recyclers
            val familyRecycler =
                findViewById<RecyclerView>(R.id.student_profile_family_recycler)
            val familyField = this.resources.getStringArray(R.array.student_profile_family)
            val familyDetails: MutableList<ItemDetail> = ArrayList()
            // Values are added in the order that the label array in R.array.student_profile_family
            // is expected to follow, pairing each label with the value at the same index.
            val familyValues = ArrayList<String?>()
            familyValues.add(student!!.motherName)
            familyValues.add(student!!.motherWork)
            familyValues.add(student!!.motherPhone)
            familyValues.add(student!!.fatherName)
            familyValues.add(student!!.fatherWork)
            familyValues.add(student!!.fatherPhone)
            familyValues.add(student!!.address)
            // The loop runs over the labels, so that array must have no more than seven entries or
            // indexing familyValues throws.
            for (i in familyField.indices) {
                // A null entry becomes the text "null" through toString, so a missing motherPhone
                // is shown as "-"; the inline test matches displayValue.
                var detail = if (familyValues[i].toString() == "null") "-" else familyValues[i].toString()
                val itemDetail = ItemDetail(familyField[i], detail)
                familyDetails.add(itemDetail)
            }
            val familyAdapter: StudentListAdapter = StudentListAdapter(this, familyDetails)
            familyRecycler.adapter = familyAdapter
            familyRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            val bankRecycler =
                findViewById<RecyclerView>(R.id.student_profile_bank_recycler)
            val bankField = this.resources.getStringArray(R.array.student_profile_bank)
            val bankDetails: MutableList<ItemDetail> = ArrayList()
            val bankValues = ArrayList<String?>()
            bankValues.add(student!!.account)
            bankValues.add(student!!.branch)
            bankValues.add(student!!.IFSC)
            bankValues.add(student!!.adhaar)
            // Each label is paired with the value at its position in bankValues, giving account,
            // branch, IFSC and Aadhaar in that order.
            for (field in bankField) {
                val detail = bankValues[bankField.indexOf(field)]
                val detailX = if (detail.toString() == "null") "-" else detail.toString()

                val itemDetail = ItemDetail(field, detailX!!)
                bankDetails.add(itemDetail)
            }
            val bankAdapter: StudentListAdapter = StudentListAdapter(this, bankDetails)
            bankRecycler.adapter = bankAdapter
            bankRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            val idsRecycler =
                findViewById<RecyclerView>(R.id.student_profile_ids_recycler)
            val idsField = this.resources.getStringArray(R.array.student_profile_id)
            val idDetails: MutableList<ItemDetail> = ArrayList()
            val idsValues = ArrayList<String?>()
            // The Aadhaar number appears here as well as in the bank list, because both lists read
            // the same field.
            idsValues.add(student!!.studentID)
            idsValues.add(student!!.adhaar)
            for (field in idsField) {
                val detail = idsValues[idsField.indexOf(field)]
                val idDetail = ItemDetail(field, displayValue(detail))
                idDetails.add(idDetail)
            }
            val idAdapter: StudentListAdapter = StudentListAdapter(this, idDetails)
            idsRecycler.adapter = idAdapter
            idsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            // Set divider decoration drawable to list decor
            val drawable = ContextCompat.getDrawable(this, R.drawable.divider_grey)
            // A single decoration instance is shared by all three lists, so each list draws the
            // same grey divider.
            val itemDecoration = DividerItemDecoration(drawable!!)
            familyRecycler.addItemDecoration(itemDecoration)
            bankRecycler.addItemDecoration(itemDecoration)
            idsRecycler.addItemDecoration(itemDecoration)
            // Assign medium, mother tongue and admission date
            val medManufacturer: TextView =
                mediumTongue.findViewById(ResourceIds.items_three_detail_i)
            medManufacturer.text = displayValue(student!!.medium)
            val medName: TextView = mediumTongue.findViewById(ResourceIds.items_three_detail_ii)
            medName.text = displayValue(student!!.motherTongue)
            val medDate: TextView =
                mediumTongue.findViewById(ResourceIds.items_three_detail_iii)
            medDate.text = displayValue(student!!.admissionDate)

        }
        // Animate the profile cards
        val studentProfileContainer =
            findViewById<ConstraintLayout>(ResourceIds.student_profile_container)

        // The child count is read once and passed to each ViewAnimator together with the child's
        // index.
        val scroll_child_count = studentProfileContainer!!.childCount

        for (i in 0 until scroll_child_count) {
            val v = findViewById<ConstraintLayout>(ResourceIds.student_profile_container)
                    .getChildAt(i)
            val viewAnimator =
                ViewAnimator(
                    i,
                    0,
                    150,
                    scroll_child_count,
                    1,
                    2
                )
            viewAnimator.animate(v)
        }
        Handler().postDelayed(ProfileEntryDelay(), 10)

    }

    class ProfileEntryDelay : Runnable {
        override fun run() {
        }
    }

    // Shows "-" for values that are missing
    fun displayValue(value: String?): String {
        return if (value.toString() == "null") "-" else value.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // intercept the activity start result here
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val imageUri: Uri? = resultData!!.data
            intent.flags
            if (imageUri != null) {
                // runBlocking runs the three async blocks on this main thread. Each block only
                // queues a Picasso request and returns, so the awaits finish quickly while
                // decoding happens later.
                runBlocking {
                    val backgroundLoad = async {
                        // The first two loads show the picked image immediately, before anything
                        // is written to disk.
                        val profileImage = findViewById<ImageView>(ResourceIds.student_profile_image)
                        Picasso.get().load(imageUri).apply {
                            placeholder(R.drawable.ic_boy)
                            resize(300, 300)
                            centerCrop()
                            into(profileImage, null)
                        }
                    }
                    val backgroundLoadII = async {
                        val background =
                            findViewById<ImageView>(ResourceIds.profile_background_image)
                        Picasso.get().load(imageUri).apply {
                            fit()
                            centerCrop()
                            into(background, null)
                        }
                    }
                    val backgroundLoadIII = async {
                        val targetView = object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                                // Saves the decoded 300x300 bitmap under the student shown on this
                                // screen; if no student was supplied, nothing is written.
                                student?.let { student ->
                                    saveImage(this@ProfileActivity, student, bitmap)
                                }
                            }
                            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                            }
                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        }
                        // Picasso holds a Target weakly, so the activity keeps it until the load ends.
                        photoTarget = targetView
                        Picasso.get().load(imageUri).apply {
                            resize(300, 300)
                            centerCrop()
                            into(targetView)
                        }
                    }
                    backgroundLoad.await()
                    backgroundLoadII.await()
                    backgroundLoadIII.await()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Finishes through the activity transition API, so any shared-element transition used to
        // open this screen runs in reverse.
        finishAfterTransition()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow enabled in onCreate closes the screen with finish; every other menu
            // item falls through to the superclass.
            android.R.id.home -> {
                finish()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
