/*
 * Shows, edits and saves the school details for the academic year held in the class settings, and
 * manages the school logo image. onCreateView sets up the view, the shared toolbar, the view model
 * and the settings; onViewCreated and the menu handler depend on those lateinit fields, so they
 * only work after it runs. onViewCreated watches the repository's school count, then observes the
 * year's School record, shows any saved logo from the private Images directory with Picasso, and
 * opens a pick or remove dialog when the logo is tapped. Save builds a School from the input
 * fields and writes it on the IO dispatcher. A picked image arrives in onActivityResult, where it
 * is displayed and its bitmap is written through saveToInternalStorage.
 */
package app.school

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.adapter.ViewAnimator
import app.core.ResourceIds
import app.model2.School
import app.model2.Setting
import app.subject.ui.getAcademicYear
import app.subject.ui.loadClassSettings
import app.subject.ui.showConfirmDialog
import app.subject.ui.showConfirmDialogAlt
import app.subject.ui.showCustomToast
import app.subject.ui.showHelpDialog

import com.google.android.material.textfield.TextInputEditText

import `in`.zalrario.cce.R

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import com.squareup.picasso.Target
import com.squareup.picasso.Picasso

import unnamed.LogoImageTask

class SchoolFragment : Fragment() {

    var viewModel: SchoolViewModel? = null
    /**
     * The getter is exposed to Java under the name E; the view is assigned in onCreateView and
     * read by every later callback.
     */
    @get:JvmName("E") lateinit var rootView: View
    lateinit var toolbar: Toolbar
    lateinit var autoDialog: Dialog
    /**
     * Loaded in onCreateView; settings.year gives both the record id used for saving and the one
     * used for loading, so those two always match.
     */
    lateinit var settings: Setting

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_menu, menu)
        // Removes the add item from the toolbar so that action is not offered; its branch in
        // onOptionsItemSelected does nothing anyway.
        toolbar.menu.removeItem(R.id.fragment_add)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_school, container, false)

        // The toolbar belongs to the host activity, so the activity layout must contain
        // R.id.toolbar; this fragment only sets its title, subtitle and menu.
        toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.title_fragment_school))
        toolbar.setSubtitle(getString(R.string.subtitle_fragment_school))

        activity!!.supportFragmentManager

        // The factory's create builds a new SchoolViewModel each time the view is created; it is
        // not kept in a ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
                .create(SchoolViewModel::class.java)

        // Without this call onCreateOptionsMenu and onOptionsItemSelected would not be invoked for
        // this fragment.
        setHasOptionsMenu(true)

        settings = loadClassSettings(context!!)
        val childCount = rootView.findViewById<LinearLayout>(ResourceIds.school_container_ll).childCount
        val container = rootView.findViewById<LinearLayout>(ResourceIds.school_container_ll)
        for (i in 0 until childCount) {
            val v = container.getChildAt(i)
            // One animator per direct child of the container, built from the child's index and the
            // total child count.
            val viewAnimator = ViewAnimator(i, 0, 200, childCount, 3, 2)
            viewAnimator.animate(v)
        }

        // set year info
        rootView.findViewById<TextView>(ResourceIds.school_tv_year).text =
                String.format(
                        context!!.getString(R.string.report_year_3),
                        getAcademicYear(settings.year)
                )

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.fragment_add -> {
            }
            R.id.fragment_help -> showHelpDialog(context!!, R.string.help_school)
            R.id.fragment_save -> {
                val school = School().apply {
                    // The record id is the settings year minus 2; for example, a year of 5 saves
                    // the record with id 3, the same id onViewCreated loads.
                    id = settings.year - 2
                    name = rootView.findViewById<TextInputEditText>(ResourceIds.school_name).text.toString()
                    udise = rootView.findViewById<TextInputEditText>(ResourceIds.school_udise).text.toString()
                    cluster = rootView.findViewById<TextInputEditText>(ResourceIds.cluster).text.toString()
                    bit = rootView.findViewById<TextInputEditText>(ResourceIds.bit).text.toString()
                    block = rootView.findViewById<TextInputEditText>(ResourceIds.block).text.toString()
                    district = rootView.findViewById<TextInputEditText>(ResourceIds.district).text.toString()
                    hm1 = rootView.findViewById<TextInputEditText>(ResourceIds.hm1).text.toString()
                    hm2 = rootView.findViewById<TextInputEditText>(ResourceIds.hm2).text.toString()
                    org = rootView.findViewById<TextInputEditText>(ResourceIds.org_name).text.toString()
                    motto = rootView.findViewById<TextInputEditText>(ResourceIds.org_motto).text.toString()
                    address = rootView.findViewById<TextInputEditText>(ResourceIds.school_address).text.toString()
                }

                val schoolViewModel = viewModel!!
                // The write runs on the IO dispatcher inside viewModelScope, so it is not tied to
                // the fragment's view lifecycle.
                schoolViewModel.viewModelScope.launch(Dispatchers.IO) {
                    schoolViewModel.repository.updateSchool(school)
                }

                // The toast is shown as soon as the write is launched, without waiting for it to
                // finish.
                showCustomToast("Updated Successfully!", context!!, 1)
            }
            else -> return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        System.out.println("onViewCreated. on created..")

        // with records in the database, load this year's school; otherwise ask the user to wait
        viewModel!!.repository.schoolCount.observe(viewLifecycleOwner, Observer { count ->
            if (count > 0) {
                // Loads the same year-based id that the save action writes, for example id 3 when
                // settings.year is 5.
                viewModel!!.getSchool(settings.year - 2).observe(viewLifecycleOwner, SchoolObserver(this))
            } else {
                // Shown when the count is zero; it cannot be dismissed by back or outside taps,
                // and its confirm action is empty.
                autoDialog = showConfirmDialogAlt(context!!, { },
                    "CCE 2020",
                    "CCE is preparing for database for the first time..! please wait..!!",
                    isCancelable = false,
                    cancelButton = "Please",
                    confirmButton = "Wait!")
                autoDialog.show()
            }

        })

        // show the saved logo from the app's "Images" directory, if there is one
        val contextWrapper = ContextWrapper(activity!!.applicationContext)
        // getDir creates the private Images directory if it does not exist yet, so the exists
        // check below is what decides whether a logo is shown.
        val directory = contextWrapper.getDir("Images", Context.MODE_PRIVATE)
        val imageFile = File(directory, "school_logo.png")


        if (imageFile.exists()) {
            val firstRequest = Picasso.get().load(imageFile)
            firstRequest.placeholder(R.drawable.ic_home)
            firstRequest.resize(300, 300)
            firstRequest.centerCrop()
            // Picasso cancels an earlier request aimed at the same ImageView, so the fitted
            // request below is the one that ends up in the view.
            firstRequest.into(rootView.findViewById<ImageView>(ResourceIds.school_logo), null)

            val secondRequest = Picasso.get().load(imageFile)
            secondRequest.fit()
            secondRequest.centerCrop()
            secondRequest.into(rootView.findViewById<ImageView>(ResourceIds.school_logo), null)

            // school name, UDISE code and address as text on the image
            Handler()
                    .postDelayed({
                        // Runs 2000 ms later on the main thread, so it reads whatever the name,
                        // UDISE and address fields hold at that moment rather than at view
                        // creation.
                        rootView.findViewById<TextView>(ResourceIds.school_name_image)
                                .text = rootView.findViewById<TextInputEditText>(ResourceIds.school_name).text.toString() +
                                "\n" +
                                rootView.findViewById<TextInputEditText>(ResourceIds.school_udise).text.toString() +
                                "\n" +
                                rootView.findViewById<TextInputEditText>(ResourceIds.school_address).text
                    }, 2000)

        }

        // for loading and removing images
        rootView.findViewById<ImageView>(ResourceIds.school_logo).setOnClickListener {

            // function1 opens the image picker, and function2 removes the saved logo.
            showConfirmDialog(context!!,
                    function1 = {
                        runBlocking {
                            // statickMode does not suspend, so runBlocking here only starts the
                            // picker activity and returns.
                            statickMode()
                        }
                        showCustomToast(
                                "Restart the app to show the new image!",
                                context!!,
                                1
                        )
                    },
                    function2 = {
                        LogoImageTask(1, this).run()
                        showCustomToast(
                                "Image Removed!",
                                context!!,
                                0
                        )
                    },
                    title = resources.getString(R.string.manage_image),
                    message = resources.getString(R.string.manage_image_message),
                    isCancelable = true,
                    cancelButton = resources.getString(R.string.manage_image_remove),
                    confirmButton = resources.getString(R.string.manage_image_pick)
            ).show()

        }
    }

    /** Writes the bitmap to Images/school_logo.png through SaveSchoolImageCoroutine; returns its path. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun Bitmap.saveToInternalStorage(context: Context): Uri? {
        // The holder is handed to SaveSchoolImageCoroutine, which is expected to set element; if
        // it does not, null is returned.
        val uriHolder = Ref.ObjectRef<Uri?>()
        // withContext suspends until the IO block finishes, so element is read only after the save
        // step has completed.
        withContext(Dispatchers.IO, SaveSchoolImageCoroutine(this@SchoolFragment, this, uriHolder, null) as suspend CoroutineScope.() -> Unit)
        return uriHolder.element
    }

    /**
     * Opens the system picker for any image type; the result returns to onActivityResult with
     * request code 100.
     */
    private fun statickMode() {
        // loads the image and selects it
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"

        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and other request codes are ignored, leaving the current logo unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // data.getData returns the content URI for the selected Image
            val selectedImage = data!!.data

            activity!!.intent.flags

            selectedImage!!.toString()

            var path: String? = null

            // runBlocking runs its async children on the calling main thread's event loop, so the
            // three loads below are started one after another, not in parallel.
            runBlocking {
                // Shows the picked image at 300 by 300 with the school placeholder while loading.
                val i1 = async {
                    val request = Picasso.get().load(selectedImage)
                    request.placeholder(R.drawable.ic_school)
                    request.resize(300, 300)
                    request.centerCrop()
                    request.into(rootView.findViewById<ImageView>(ResourceIds.school_logo), null)
                }
                // Replaces the request above on the same ImageView with one fitted to the view's
                // size.
                val i2 = async {
                    val request = Picasso.get().load(selectedImage)
                    request.fit()
                    request.centerCrop()
                    request.into(rootView.findViewById<ImageView>(ResourceIds.school_logo), null)
                }
                // Loads a 300 by 300 centre-cropped bitmap into a Target instead of a view, so the
                // bitmap itself can be saved.
                val i3 = async {
                    val request = Picasso.get().load(selectedImage)
                    request.resize(300, 300)
                    request.centerCrop()
                    request.into(object : Target {
                        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                            val imageView =
                                    rootView.findViewById<ImageView>(ResourceIds.school_logo)

                            // store the loaded bitmap: one served from Picasso's cache arrives before the view shows it
                            val bitmapImage: Bitmap = bitmap
                            var savedUri: Uri? = null
                            // Blocks the callback thread until the bitmap has been written, so
                            // path is set before onBitmapLoaded returns.
                            runBlocking {
                                savedUri = bitmapImage.saveToInternalStorage(
                                        activity!!.applicationContext
                                )
                            }
                            // If saving returned null, toString gives the text "null" rather than
                            // a null path.
                            path = savedUri.toString()
                        }

                        override fun onPrepareLoad(drawable: Drawable?) {
                        }

                        override fun onBitmapFailed(exception: Exception?, drawable: Drawable?) {
                        }

                    })
                }
                // Waiting on the display requests first and then pausing 300 ms delays the final
                // await on the bitmap request.
                i1.await()
                i2.await()
                delay(300)
                i3.await()
            }

            // Prints the saved path only if onBitmapLoaded has already run; if the bitmap has not
            // arrived yet, path is still null here.
            System.out.println("school_logo-->${path.toString()}")
        }
    }
}
