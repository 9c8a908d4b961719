/*
 * Provides a screen for adding a note for one student and subject of a class, or for editing an
 * existing one. onCreateView reads the "yssds" Setting and an optional Notes from the arguments,
 * binds the views into public fields and starts loading an interstitial ad. onViewCreated and
 * onActivityCreated run after it and depend on those fields: they show snackbars, watch subject
 * and student counts, and attach dropdown pickers and the note-list button. The OK button wraps
 * the save logic in a Runnable and hands it to showInterstitialAd. That logic either updates the
 * existing note through NoteViewModel or returns a new Notes to the caller as the activity result,
 * and it always finishes the activity.
 */
package app.dropdown;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.ResourceIds;
import app.velrilin.VelriLinViewModel;
import app.model2.Notes;
import app.model2.Setting;
import app.model2.Student;
import app.model2.Subject;
import app.student.StudentListFragment;
import app.student.StudentViewModel;
import app.subject.SubjectFragment;
import app.subject.SubjectViewModel;
import app.subject.ui.DropdownPicker;
import app.subject.ui.UiUtilsKt;
import app.substitute.SubstituteViewModel;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import in.zalrario.cce.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * All screen state is held in public fields assigned in onCreateView, so the other lifecycle
 * callbacks, the static helpers and the listeners must only run after onCreateView has returned.
 */
public final class AddNoteFragment extends Fragment {

    /**
     * Created and loaded in onCreateView, and passed to showInterstitialAd together with the save
     * action when OK is clicked.
     */
    public InterstitialAd mInterstitialAd;
    public Toolbar toolbar;
    /**
     * The "yssds" Setting from the arguments. Its std, div, sem, year and sub values scope the
     * dropdowns, the subtitle, the fields of a new note and its id.
     */
    public Setting sessionInfo;
    /**
     * Root view inflated in onCreateView. onViewCreated anchors its snackbars to it.
     */
    public View v;
    /**
     * The tag of this field holds the chosen subject id as a string, which save and showNoteList
     * both parse with Byte.parseByte.
     */
    public EditText noteSubject;
    /**
     * The tag of this field holds the chosen student id, which save copies into the new note.
     */
    public EditText noteStudent;
    public EditText noteEntry;
    public ImageButton showNoteButton;

    /**
     * The note being edited, or null when adding. A non-null value switches the screen into update
     * mode.
     */
    public Notes velriLin;

    public Button addButton;

    /**
     * The activity's support manager, stored in onCreateView for use by addFragment.
     */
    public FragmentManager supportFragmentManager;

    public AddNoteFragment() {
        // Required empty public constructor
    }

    /**
     * Adds the fragment into container_main under the tag, using the field stored in onCreateView.
     * Calling it before onCreateView hits a null manager. The commit is applied asynchronously,
     * not at once.
     */
    public static final void addFragment(final AddNoteFragment noteFragment, final Fragment fragment, final String tag) {
        FragmentTransaction transaction = noteFragment.supportFragmentManager.beginTransaction();
        transaction.add(R.id.container_main, fragment, tag);
        transaction.commit();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Context context = getContext();
        assert context != null;

        // These pickers fill the subject and student fields with choices scoped to the session's
        // class. This relies on onCreateView having already bound noteSubject, noteStudent and
        // sessionInfo.
        DropdownPicker subjectDropdown = new DropdownPicker(context, noteSubject, this);
        subjectDropdown.showApplicableSubjects(sessionInfo.std, sessionInfo.div, sessionInfo.year);

        DropdownPicker studentDropdown = new DropdownPicker(context, noteStudent, this);
        studentDropdown.showStudentList(sessionInfo.std, sessionInfo.div, sessionInfo.sem, sessionInfo.year);

        // Both a click and a gain of focus open the note list with noteEntry as its target. The
        // soft keyboard is suppressed on noteEntry first, so focusing it does not pop the
        // keyboard.
        showNoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                noteEntry.setShowSoftInputOnFocus(false);
                showNoteList(AddNoteFragment.this, getContext(), "Note List", noteEntry);
            }
        });

        showNoteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    noteEntry.setShowSoftInputOnFocus(false);
                    showNoteList(AddNoteFragment.this, getContext(), "Note List", noteEntry);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // After inflating add_menu, the fragment_add and action_settings items are removed from
        // the activity toolbar's menu, so they do not show on this screen.
        inflater.inflate(R.menu.add_menu, menu);
        Menu toolbarMenu = toolbar.getMenu();
        toolbarMenu.removeItem(R.id.fragment_add);
        Menu toolbarMenu2 = toolbar.getMenu();
        toolbarMenu2.removeItem(R.id.action_settings);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The arguments must carry the "yssds" Setting, or the code below fails. If
        // "velrilin_object" is absent, the screen adds a new note instead of editing one.
        sessionInfo = (Setting) getArguments().getParcelable("yssds");
        velriLin = (Notes) getArguments().getParcelable("velrilin_object");

        View view = inflater.inflate(R.layout.activity_note, container, false);
        v = view;

        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected is called for
        // this fragment.
        setHasOptionsMenu(true);

        Activity activity = getActivity();
        assert activity != null;
        View findViewById = activity.findViewById(R.id.toolbar);
        toolbar = (Toolbar) findViewById;
        toolbar.setTitle(getString(R.string.title_fragment_note));
        toolbar.setSubtitle(
                String.format(getContext().getString(R.string.class_div_sem), sessionInfo.std, sessionInfo.div, sessionInfo.sem));

        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        this.supportFragmentManager = supportFragmentManager;

        View findViewById2 = view.findViewById(R.id.add_note_subject_id);
        noteSubject = (EditText) findViewById2;

        View findViewById3 = view.findViewById(R.id.add_note_student_id);
        noteStudent = (EditText) findViewById3;

        View findViewById4 = view.findViewById(R.id.add_note_entry);
        noteEntry = (EditText) findViewById4;

        View findViewById5 = view.findViewById(R.id.add_note_image_button);
        showNoteButton = (ImageButton) findViewById5;

        // The ad is loaded here, ahead of any save, so that it may be ready by the time OK is
        // pressed.
        mInterstitialAd = new InterstitialAd(getContext());
        Context context = getContext();
        assert context != null;
        UiUtilsKt.loadInterstitialAd(mInterstitialAd, context);

        View threeButtons = view.findViewById(ResourceIds.add_note_items_three_buttons);
        MaterialButton itemsThreeButtonsOk = (MaterialButton) threeButtons.findViewById(ResourceIds.items_three_buttons_ok);
        addButton = itemsThreeButtonsOk;
        Button itemsThreeButtonsClear = (MaterialButton) threeButtons.findViewById(ResourceIds.items_three_buttons_clear);
        Button itemsThreeButtonsCancel = (MaterialButton) threeButtons.findViewById(ResourceIds.items_three_buttons_cancel);
        // One listener class serves both buttons: index 0 (Clear) empties the note text, and index
        // 1 (Cancel) finishes the activity without setting a result.
        itemsThreeButtonsClear.setOnClickListener(new ButtonClickListener(0, this));
        itemsThreeButtonsCancel.setOnClickListener(new ButtonClickListener(1, this));

        // An existing note is being edited: show its subject, student and text and lock the selection
        if (velriLin != null) {
            Application application = getActivity().getApplication();
            ViewModelProvider.AndroidViewModelFactory f = new ViewModelProvider.AndroidViewModelFactory(application);
            SubjectViewModel subjectViewModel = f.create(SubjectViewModel.class);
            // In edit mode, when the subject arrives, its name is shown and the tag is set to the
            // note's subjectId as a string, in the same form the dropdown uses.
            subjectViewModel.findSubject(sessionInfo.std, sessionInfo.div,
                    velriLin.subjectId, sessionInfo.year)
                    .observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public final void onChanged(final Object it) {
                    Subject venue = (Subject) it;
                    noteSubject.setText(venue.subjectRegular);
                    noteSubject.setTag(String.valueOf(velriLin.subjectId));
                }
            });
            Application application2 = getActivity().getApplication();
            ViewModelProvider.AndroidViewModelFactory f2 = new ViewModelProvider.AndroidViewModelFactory(application2);
            StudentViewModel studentViewModel = f2.create(StudentViewModel.class);
            studentViewModel.getStudentById(velriLin.studentId).observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public final void onChanged(final Object it) {
                    Student venue = (Student) it;
                    noteStudent.setText(venue.name);
                }
            });
            // The student tag is set at once, while the visible name only appears when the
            // LiveData delivers it.
            noteStudent.setTag(velriLin.studentId);
            noteEntry.setText(String.valueOf(velriLin.note));

            // Subject and student are locked because the note id is built from them, so changing
            // either would describe a different note.
            noteSubject.setEnabled(false);
            noteStudent.setEnabled(false);
            addButton.setText(getString(R.string.update_bottom_buttom));
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // The save logic runs inside this Runnable. showInterstitialAd receives it along
                // with the ad and decides when it runs.
                Runnable action = new Runnable() {
                    @Override
                    public final void run() {
                        Intent data = new Intent();
                        boolean updateInProgress = false;
                        // Placeholder values that the add path overwrites field by field. The
                        // cancel path never reads it.
                        Notes datum = new Notes("", (byte) 1, (byte) 1,
                                (byte) 1, (byte) 1, "", null, null);
                        // An empty subject ends the screen with RESULT_CANCELED. The activity still
                        // finishes below.
                        boolean isEmpty = TextUtils.isEmpty(noteSubject.getText());
                        if (isEmpty) {
                            final Activity activity = getActivity();
                            assert activity != null;
                            activity.setResult(Activity.RESULT_CANCELED, data);
                        } else {
                            datum.year = sessionInfo.year;
                            datum.std = sessionInfo.std;
                            datum.div = sessionInfo.div;
                            datum.sem = sessionInfo.sem;
                            // The tag must parse as a byte (-128 to 127), or Byte.parseByte throws
                            // NumberFormatException. The tag comes from the subject picker, or
                            // from the edit-mode observer.
                            datum.subjectId = Byte.parseByte(noteSubject.getTag().toString());
                            String studentId = noteStudent.getTag().toString();
                            datum.studentId = studentId;
                            // The id is the student id, semester and subject id joined by "_".
                            // For example, student "S12", semester 2 and subject 5 give "S12_2_5",
                            // so one student, semester and subject always map to the same id.
                            datum.id = datum.studentId + "_" + sessionInfo.sem + "_" + datum.subjectId;
                            datum.note = noteEntry.getText().toString();

                            ViewModelProvider.AndroidViewModelFactory f = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
                            ViewModel studentViewModel = f.create(StudentViewModel.class);

                            ViewModelProvider.AndroidViewModelFactory f2 = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
                            ViewModel noteViewModel = f2.create(NoteViewModel.class);

                            ViewModelProvider.AndroidViewModelFactory f3 = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
                            ViewModel substituteViewModel = f3.create(SubstituteViewModel.class);

                            if (velriLin != null) {
                                updateInProgress = true;
                            }
                            // Update path: only the note text of the existing Notes changes, and
                            // it is persisted through updateNote. No activity result is set on
                            // this branch.
                            if (updateInProgress) {
                                velriLin.note = noteEntry.getText().toString();
                                ((NoteViewModel) noteViewModel).updateNote(velriLin);
                                Context context = getContext();
                                assert context != null;
                                UiUtilsKt.showCustomToast("Note updated..!", context, (byte) 1);
                            } else {
                                // Add path: the new note goes in the DATA extra and UPDATE carries
                                // false, since this branch only runs when velriLin is null.
                                data.putExtra("in.zalrario.cce.note.DATA", datum);
                                String message = "reply01-->" + datum;
                                System.out.println(message);
                                data.putExtra("in.zalrario.cce.note.UPDATE", updateInProgress);
                                final Activity activity = getActivity();
                                assert activity != null;
                                // The caller receives the new note under the DATA extra.
                                activity.setResult(Activity.RESULT_OK, data);
                            }
                        }

                        // Reached on the cancel, update and add paths alike, so every OK press
                        // closes the screen.
                        final Activity activity = getActivity();
                        assert activity != null;
                        activity.finish();
                    }
                };

                Context context = getContext();
                assert context != null;
                InterstitialAd mInterstitialAd = AddNoteFragment.this.mInterstitialAd;
                UiUtilsKt.showInterstitialAd(context, action, mInterstitialAd);
            }
        });

        return view;
    }

    /**
     * Makes 115 replace passes, one for each code point from 65152 to 65266 inclusive. For
     * example, U+FE80 (65152) becomes 65152 − 62848 = 2304, that is U+0900. Characters outside
     * that range are left unchanged.
     */
    public static final String decodeText(AddNoteFragment noteFragment, String text) {
        // Shifts every character in U+FE80..U+FEF2 down by 62848, into U+0900..U+0972
        for (int textCode = 65152; textCode <= 65266; textCode++) {
            char realChar = (char) textCode;
            char convertedChar = (char) (textCode - 62848);
            text = text.replace(realChar, convertedChar);
        }

        return text;
    }

    /**
     * The subject comes from the subject field's tag when the field has text, and from the
     * session's sub otherwise. The asset link_drop_notes.json is read whole and parsed, then the
     * drop notes for the session's std and that subject are observed. The list, raw text, parsed
     * JSON and target field are all handed to SubjectTagObserver.
     */
    public static final void showNoteList(AddNoteFragment noteFragment, Context context, String title, final EditText editText) {
        try {
            ArrayList list;
            byte subject;

            list = new ArrayList();
            VelriLinViewModel velriLinViewModel = new ViewModelProvider.AndroidViewModelFactory(noteFragment.getActivity().getApplication()).create(VelriLinViewModel.class);
            String text = (noteFragment.noteSubject.getText().toString());
            // An empty subject field means no subject was picked yet, so the tag is not read in
            // that case.
            if (text.length() > 0) {
                subject = Byte.parseByte(noteFragment.noteSubject.getTag().toString());
            } else {
                assert noteFragment.sessionInfo != null;
                subject = noteFragment.sessionInfo.sub;
            }
            InputStream inputStream = context.getAssets().open("link_drop_notes.json");

            Charset charset = StandardCharsets.UTF_8;

            InputStreamReader readable = new InputStreamReader(inputStream, charset);
            String file;

            // try-with-resources closes the reader and, through it, the asset stream. The reader
            // is read in 8192-char chunks until read returns -1.
            try (BufferedReader reader = new BufferedReader(readable, 8192)) {
                StringBuilder buffer = new StringBuilder();
                char[] chunk = new char[8192];
                int count;
                while ((count = reader.read(chunk)) != -1) {
                    buffer.append(chunk, 0, count);
                }

                file = buffer.toString();
            }

            JSONObject jsonLink = new JSONObject(file);

            velriLinViewModel.getDropNotes(noteFragment.sessionInfo.std, subject).observe(noteFragment.getViewLifecycleOwner(), new SubjectTagObserver(noteFragment, list, file, jsonLink, context, title, editText)
            );
        } catch (Throwable e) {
            // IOException, JSONException and any other throwable are rethrown unchanged but
            // undeclared. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the original throwable as it is,
        // with no wrapping.
        throw (T) thrown;
    }

    /**
     * Holds the owner as a plain Object and casts it to AddNoteFragment on each click. The index
     * picks the action.
     */
    private static final class ButtonClickListener implements View.OnClickListener {
        private final int index;
        private final Object owner;

        @Override
        public final void onClick(final View it) {
            switch (index) {
                case 0:
                    AddNoteFragment noteFragment = (AddNoteFragment) owner;
                    noteFragment.getNoteEntry().setText("");
                    return;
                case 1:

                    final Activity activity = ((AddNoteFragment) owner).getActivity();
                    assert activity != null;
                    activity.finish();
                    return;
                default:
                    // Any index other than 0 or 1 throws a NullPointerException here.
                    throw null;
            }
        }

        ButtonClickListener(final int index, final Object owner) {
            this.index = index;
            this.owner = owner;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        // fragment_add is consumed with no action. Help opens a dialog, and save calls
        // performClick on addButton, so the menu follows exactly the same path as the OK button.
        // Unknown ids return false so that other handlers can take them.
        switch (item.getItemId()) {
            case R.id.fragment_add:
                break;
            case R.id.fragment_help:
                Context context = getContext();
                assert context != null;
                UiUtilsKt.showHelpDialog(context, R.string.help_fese_add);
                break;
            case R.id.fragment_save:
                addButton.performClick();
                return true;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Class settings are loaded afresh through loadClassSettings, not taken from sessionInfo.
        // A snackbar is shown, then the subject count is observed, and SubjectLaunchObserver
        // receives the snackbar, the settings and a new SubjectFragment.
        Context context = getContext();
        assert context != null;
        String message = getString(R.string.snackbar_add_subject);
        View rootView = v;
        Snackbar snackbar = UiUtilsKt.showSnackbar(context, rootView, message);
        SubjectFragment fragment = new SubjectFragment();
        final Setting loadClassSettings = UiUtilsKt.loadClassSettings(context);
        ViewModelProvider.AndroidViewModelFactory f = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
        SubjectViewModel viewModel = f.create(SubjectViewModel.class);
        viewModel.countSubjects(loadClassSettings.std, loadClassSettings.div, loadClassSettings.year).observe(getViewLifecycleOwner(), new SubjectLaunchObserver(this, snackbar, loadClassSettings, fragment)
        );

        context = getContext();
        assert context != null;
        // The same steps are repeated for students, with a second snackbar and a new
        // StudentListFragment passed to LaunchObserver.
        message = getString(R.string.snackbar_add_student);
        rootView = v;
        snackbar = UiUtilsKt.showSnackbar(context, rootView, message);
        StudentListFragment studentListFragment = new StudentListFragment();
        final Setting studentSettings = UiUtilsKt.loadClassSettings(context);
        f = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
        StudentViewModel viewModel2 = f.create(StudentViewModel.class);
        LiveData studentCount;
        // Semester 1 counts students with countWithRoll1, and any other semester uses
        // countWithRoll2.
        if (studentSettings.sem == 1) {
            studentCount = viewModel2.countWithRoll1(studentSettings.std, studentSettings.div,
                    studentSettings.year);
        } else {
            studentCount = viewModel2.countWithRoll2(studentSettings.std, studentSettings.div,
                    studentSettings.year);
        }

        studentCount.observe(getViewLifecycleOwner(), new LaunchObserver(this, snackbar, studentSettings, studentListFragment));
    }

    /**
     * ButtonClickListener uses this getter to clear the note text.
     */
    public final EditText getNoteEntry() {
        return noteEntry;
    }

    public final EditText getNoteSubject() {
        return noteSubject;
    }
}
