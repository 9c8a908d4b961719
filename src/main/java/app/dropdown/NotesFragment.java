/*
 * Shows a scrolling list of a class's students with their notes, for one class subject passed in
 * the "yssds" argument. onCreateView reads that subject, sets the activity toolbar's title and a
 * std/div/sem subtitle, creates the NoteViewModel and finds the RecyclerView. onViewCreated then
 * puts a one-line header above a SubjectAdapter in a ConcatAdapter and feeds it the students
 * loaded for the subject's semester. The add menu item opens AddUpdateNoteActivity with request
 * code 2, and onActivityResult inserts or updates the returned note through the view model.
 */
package app.dropdown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.student.StudentViewModel;

import app.model2.Notes;
import app.model2.Setting;
import app.model2.Student;
import app.adapter.HeadAdapter;
import app.subject.ui.UiUtilsKt;

import in.zalrario.cce.R;
import in.zalrario.cce._notes.AddUpdateNoteActivity;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotesFragment extends Fragment {

    /**
     * Created in onCreateView and used by onActivityResult to save returned notes; it is null
     * until onCreateView has run.
     */
    public NoteViewModel viewModel;
    public Toolbar toolbar;
    /**
     * Found in onCreateView and given its layout manager and adapter in onViewCreated, which
     * relies on that order.
     */
    public RecyclerView recyclerView;
    /**
     * The class subject read from the "yssds" argument; its std, div, sem and year drive the
     * subtitle, the header text and which student query runs, and it is passed on to the add-note
     * screen.
     */
    public Setting subject;

    /**
     * Only request code 2 with RESULT_OK saves a note. Any other request code or result shows a
     * "Cancelled!" toast, and RESULT_OK with null data does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if(requestCode == 2 && resultCode == Activity.RESULT_OK){

            if(data != null){

                // The note comes back as a parcelable extra; if the extra is missing, the check
                // below fails before anything is saved.
                Notes note = data.getParcelableExtra("in.zalrario.cce.note.DATA");
                Intrinsics.checkExpressionValueIsNotNull(note, "it.getParcelableExtra(NOTE_REPLY)");

                // The update flag defaults to false, so a reply without it is treated as a new
                // note and inserted.
                boolean update = data.getBooleanExtra("in.zalrario.cce.note.UPDATE", false);

                // An update is handed to the view model as it is, while an insert is launched in
                // the view model's coroutine scope on the IO dispatcher.
                if (update)
                    viewModel.updateNote(note);
                else
                    // Insert the new note on a background coroutine
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertNoteBlock(viewModel, note, null));

            }

        } else {

            Context context = getContext();

            // Without a context the cancel toast cannot be shown, and this throws instead.
            if (context == null)
                Intrinsics.throwNpe();
            else {

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                UiUtilsKt.showCustomToast("Cancelled!", context, (byte) 3);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Relies on toolbar having been set in onCreateView; a null menu or inflater throws at the
     * parameter checks before anything is inflated.
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {

        if (menu == null)
            Intrinsics.checkNotNullParameter(null, "menu");
        else if (inflater == null)
            Intrinsics.checkNotNullParameter(null, "inflater");

        // Inflate the options menu
        inflater.inflate(R.menu.add_menu, menu);

        // Hide the save nav
        toolbar.getMenu().removeItem(R.id.fragment_save);
    }

    /**
     * Requires arguments holding a Setting under "yssds". With no Bundle this throws, and a Bundle
     * without that key leaves subject null, which then fails when the subtitle reads subject.std.
     */
    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (inflater == null)
            Intrinsics.checkNotNullParameter(null, "inflater");

        Bundle subject_bundle = this.getArguments();

        if (subject_bundle == null)
            Intrinsics.throwNpe();

        subject = subject_bundle.getParcelable("yssds");

        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        Activity activity = this.getActivity();
        if (activity == null)
            Intrinsics.throwNpe();

        // The toolbar belongs to the host activity, not to this fragment's layout, so the title
        // and subtitle set here change the activity's bar.
        View toolbarView = activity.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbarView, "activity!!.findViewById<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar)toolbarView;
        this.toolbar.setTitle(getString(R.string.title_fragment_note));

        Toolbar subtitleToolbar = this.toolbar;
        Context codnext = this.getContext();

        if (codnext == null)
            Intrinsics.throwNpe();

        // class_div_sem is a format string filled with std, div and sem in that order;
        // Arrays.copyOf passes the same three values in a fresh array.
        String cot = codnext.getString(R.string.class_div_sem);
        Intrinsics.checkExpressionValueIsNotNull(cot, "context!!.getString(R.string.class_div_sem)");
        Object[] subtitleArgs =  new Object[]{subject.std, subject.div, subject.sem};
        String subtitle = String.format(cot, Arrays.copyOf(subtitleArgs, subtitleArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(subtitle, "java.lang.String.format(format, *args)");
        subtitleToolbar.setSubtitle((CharSequence)subtitle);

        FragmentActivity hostActivity = this.getActivity();

        if (hostActivity == null)
            Intrinsics.throwNpe();
        else {
            Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity!!.supportFragmentManager");
        }

        // The factory's create builds a new NoteViewModel each time the view is created, instead
        // of looking one up from the activity's ViewModel store.
        this.viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(NoteViewModel.class);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        this.setHasOptionsMenu(true);
        View recyclerViewView = view.findViewById(R.id.recycler_view_fragment);
        Intrinsics.checkExpressionValueIsNotNull(recyclerViewView, "view.findViewById<Recycl\u2026d.recycler_view_fragment)");
        this.recyclerView = (RecyclerView)recyclerViewView;
        return view;
    }

    /**
     * Returns true for the add, help and save items and false for any other id, so other items
     * stay with the activity.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {

        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
        }

        boolean handled = false;
        Runnable addNote;
        Context context;

        switch(item.getItemId()) {
            case R.id.fragment_add:
                // The add-note launch is wrapped in a Runnable and handed to runIfOnline below,
                // which decides whether it runs.
                addNote = new Runnable() {

                    @Override
                    public final void run() {

                        NotesFragment fragment = NotesFragment.this;
                        if (fragment == null) {
                            throw null;
                        } else {

                            Intent dtthis = new Intent(fragment.getContext(), AddUpdateNoteActivity.class);
                            dtthis.putExtra("yssds", fragment.subject);
                            // Request code 2 must match the check in onActivityResult, or the
                            // returned note is not saved.
                            fragment.startActivityForResult(dtthis, 2);
                        }
                    }
                };
                context = this.getContext();

                if (context == null)
                    Intrinsics.throwNpe();

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                UiUtilsKt.runIfOnline(context, addNote);
                handled = true;
                break;

            case R.id.fragment_help:

                context = this.getContext();

                if (context == null)
                    Intrinsics.throwNpe();

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                UiUtilsKt.showHelpDialog(context, R.string.help_note);
                handled = true;
                break;

            // Consumed without any action.
            case R.id.fragment_save:
                handled = true;
                break;

            default:
        }

        return handled;
    }

    /**
     * Runs after onCreateView, so recyclerView and subject are already set; the null checks on
     * subject here and below throw rather than recover.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {

        if (view == null)
            Intrinsics.checkNotNullParameter(null, "view");


        // A new StudentViewModel instance is created for the student queries, in the same way as
        // the note view model.
        StudentViewModel studentsVM = (StudentViewModel)(new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).create(StudentViewModel.class);
        Context context = this.getContext();
        if (context == null)
            Intrinsics.throwNpe();

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Setting adapterSubject = this.subject;
        if (this.subject == null)
            Intrinsics.throwNpe();

        // The fragment is passed both as the Fragment and as the LifecycleOwner, so each row's
        // note query is observed with the fragment's lifecycle, not with the view lifecycle used
        // for the student list below.
        SubjectAdapter adapter = new SubjectAdapter(context, this, this, adapterSubject);
        RecyclerView layoutRecycler = this.recyclerView;

        Context layoutContext = getContext();

        // The null check reads the field, but the layout manager is set on the local copy taken
        // just above; both refer to the same view.
        if (this.recyclerView == null)
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        else layoutRecycler.setLayoutManager(new LinearLayoutManager(layoutContext));

        Context headContext = this.getContext();
                if (headContext == null)
                    Intrinsics.throwNpe();

                Intrinsics.checkExpressionValueIsNotNull(headContext, "context!!");
        HeadAdapter headAdapter = new HeadAdapter(headContext);

        Context textContext = this.getContext();
                if (textContext == null)
                    Intrinsics.throwNpe();

                String cot = textContext.getString(R.string.class_div_sem_text);
        Intrinsics.checkExpressionValueIsNotNull(cot, "context!!.getString(R.string.class_div_sem_text)");
        // Both the subtitle and this header use std, div and sem in the same order, but they are
        // formatted through different string resources.
        Object[] classArgs = new Object[]{this.subject.std, this.subject.div, this.subject.sem};
        String classText = String.format(cot, Arrays.copyOf(classArgs, classArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(classText, "java.lang.String.format(format, *args)");

        StringBuilder headerBuilder = new StringBuilder();
        Context yearContext = this.getContext();
        if (yearContext == null)
            Intrinsics.throwNpe();

        String yearFormat = yearContext.getString(R.string.report_year_3);
        Intrinsics.checkExpressionValueIsNotNull(yearFormat, "context!!.getString(R.string.report_year_3)");
        Object[] yearArgs = new Object[]{UiUtilsKt.getAcademicYear(this.subject.year)};
        String yearText = String.format(yearFormat, Arrays.copyOf(yearArgs, yearArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(yearText, "java.lang.String.format(format, *args)");
        // The header is the year line, a space, then the class line: for a year text Y and a class
        // text C the single header row reads "Y C".
        String headerText = headerBuilder.append(yearText).append(' ').append(classText).toString();

        // A one-item list, so the header is a single row.
        headAdapter.setItems(
                CollectionsKt.listOf(
                        headerText
                )
        );
        // ConcatAdapter shows items in list order, so the header row comes before all student
        // rows.
        List adapters = CollectionsKt.listOf(new RecyclerView.Adapter[]{
                headAdapter,
                adapter}
        );

        ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
        RecyclerView adapterRecycler = this.recyclerView;

        if (this.recyclerView == null)
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        else adapterRecycler.setAdapter(concatAdapter);

        LiveData<List<Student>> students;

        if (this.subject == null)
            Intrinsics.throwNpe();

        // First semester and the others are loaded by different queries
        if (this.subject.sem == 1) {

            // Semester 1 loads students through getStudentsSortedByRoll1, and every other sem
            // value, not just 2, goes through getStudentsSortedByRoll2; both take std, div and
            // year.
            byte standard = this.subject.std;
            byte division = this.subject.div;
            if (this.subject == null)
                Intrinsics.throwNpe();

            students = studentsVM.getStudentsSortedByRoll1(standard, division, this.subject.year);
        } else {

            byte standard = this.subject.std;
            byte division = this.subject.div;
            if (this.subject == null)
                Intrinsics.throwNpe();

            students = studentsVM.getStudentsSortedByRoll2(standard, division, this.subject.year);
        }

        // Tied to the view lifecycle, so observation stops when the view is destroyed and starts
        // again with the next view; each non-null list replaces the adapter's rows.
        students.observe(this.getViewLifecycleOwner(), new NotesObserver(adapter));
    }
}
