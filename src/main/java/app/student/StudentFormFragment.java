/*
 * Shows a form that adds a student to, or edits one in, the class and division given in the
 * fragment arguments. onCreateView reads the arguments, binds every view and, in edit mode, fills
 * the form from the passed Student. It also wires the clear, cancel and save buttons and the date,
 * gender and cast pickers. Saving builds a new Student from the fields. In edit mode that Student
 * is written through StudentViewModel; in add mode it is returned to the activity in a RESULT_OK
 * intent. Either way the activity then finishes. The options menu can reveal a previous-class
 * panel tied to the previous year's classes and students.
 */
package app.student;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import app.adapter.IntRangeFilter;
import app.cast.CastDaoImpl;
import app.cast.CastViewModel;
import app.cast.SingleCastQuery;
import app.core.ResourceIds;
import app.defaults.DefaultViewModel;
import app.gender.GenderDaoImpl;
import app.gender.GenderViewModel;
import app.gender.GetGenderCallable;
import app.model2.Setting;
import app.model2.Student;
import app.std.StdViewModel;
import app.subject.ui.CardTextObserver;
import app.subject.ui.DropdownPicker;
import app.subject.ui.ResultTextObserver;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import in.zalrario.cce.R;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class StudentFormFragment extends Fragment {

    public Toolbar toolbar;

    /**
     * The student being edited, read from the "student_object" argument. Null means the form adds
     * a new student, and the save path checks it to choose between updating and returning a
     * result.
     */
    public Student student;

    public Button addButton;

    /**
     * Created and starts loading in onCreateView. It is passed, together with the wrapped save
     * action, to showInterstitialAd on each save.
     */
    public InterstitialAd interstitialAd;

    /**
     * Stays true until the add menu item is first handled. This guards the previous-class setup so
     * its observer and click listener are attached at most once.
     */
    public boolean firstRun = true;

    /**
     * Class (std) and division of the form. They default to 1 and are overwritten from the first
     * two bytes of the argument array. They feed the toolbar subtitle, the saved Student and its
     * derived id.
     */
    public byte stdNumber = 1;
    public byte divNumber = 1;

    public EditText studentName;
    public final EditText getStudentName() {
        return studentName;
    }
    public EditText studentRoll1;
    public EditText studentRoll2;
    /**
     * Gender and cast show a name but carry the stored id in their view tag. The save path reads
     * the tag, not the text.
     */
    public EditText studentGender;
    public EditText studentCast;
    public EditText studentRegister;
    public final EditText getStudentRegister() {
        return studentRegister;
    }

    /**
     * The birth and admission date fields get no cursor. ClickListener and FocusChangeListener
     * open a date picker for them instead.
     */
    public EditText studentBirthDate;
    public final EditText getStudentBirthDate() {
        return studentBirthDate;
    }

    public TextInputEditText studentMotherTongue;
    public final TextInputEditText getStudentMotherTongue() {
        return studentMotherTongue;
    }

    public TextInputEditText studentMedium;
    public final TextInputEditText getStudentMedium() {
        return studentMedium;
    }

    public TextInputEditText studentAdmissionDate;
    public final TextInputEditText getStudentAdmissionDate() {
        return studentAdmissionDate;
    }

    public TextInputEditText studentMotherName;

    public EditText studentMotherOccupation;
    public final EditText getStudentMotherOccupation() {
        return studentMotherOccupation;
    }

    public EditText studentMotherPhone;

    public EditText studentFatherName;

    public EditText studentFatherOccupation;
    public final EditText getStudentFatherOccupation() {
        return studentFatherOccupation;
    }

    public EditText studentFatherPhone;

    public EditText studentAddress;
    public final EditText getStudentAddress() {
        return studentAddress;
    }

    public EditText studentSaralId;
    public EditText studentUid;
    public EditText studentAcNo;
    public EditText studentAcBranch;
    public EditText studentAcIfsc;

    /**
     * Holds the previous-class controls. It is hidden in onCreateView and shown only when the add
     * menu item is chosen and the settings year is above 3.
     */
    public LinearLayout previousLayout;

    public ImageButton studentImageButton;

    public ImageButton classImageButton;

    public EditText studentPrevClass;
    public final EditText getStudentPrevClass() {
        return studentPrevClass;
    }

    public EditText studentPrevDiv;
    public final EditText getStudentPrevDiv() {
        return studentPrevDiv;
    }

    public EditText studentCurrentClass;

    public EditText studentCurrentDiv;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds this fragment's items and removes the settings item from the activity toolbar's
        // menu. This relies on onCreateView having set toolbar, which it does before calling
        // setHasOptionsMenu.
        inflater.inflate(R.menu.add_menu, menu);
        toolbar.getMenu().removeItem(R.id.action_settings);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a byte array with at least two entries under
        // "std_div_student_add_update": std first, then division. A missing bundle or a shorter
        // array throws here.
        byte[] stdDiv = getArguments().getByteArray("std_div_student_add_update");
        this.stdNumber = stdDiv[0];
        this.divNumber = stdDiv[1];

        // Optional; without it, student stays null and the form works in add mode.
        student = (Student) getArguments().getParcelable("student_object");

        final View view = inflater.inflate(R.layout.bottom_sheet_student, container, false);
        setHasOptionsMenu(true);
        // The toolbar belongs to the activity, not to this layout, so it is looked up on the
        // activity.
        View toolbarView = getActivity().findViewById(R.id.toolbar);
        toolbar = (Toolbar) toolbarView;
        toolbar.setTitle(getString(R.string.title_fragment_add_student));

        // Both subtitles are formatted with std and division. The second setSubtitle replaces the
        // first, so only the subtitle_fragment_student text remains.
        String classDivFormat = getContext().getString(R.string.class_div);
        Object[] classDivArgs = new Object[]{stdNumber, divNumber};
        String classDivText = String.format(classDivFormat, Arrays.copyOf(classDivArgs, classDivArgs.length));
        toolbar.setSubtitle(classDivText);

        String subtitleFormat = getContext().getString(R.string.subtitle_fragment_student);
        Object[] subtitleArgs = new Object[]{stdNumber, divNumber};
        String subtitleText = String.format(subtitleFormat, Arrays.copyOf(subtitleArgs, subtitleArgs.length));
        toolbar.setSubtitle(subtitleText);
        getActivity().getSupportFragmentManager();

        // Each lookup is cast to the declared field type, so the layout's view types must match or
        // a ClassCastException is thrown.
        View found = view.findViewById(R.id.bottom_student_name);
        studentName = (EditText) found;
        found = view.findViewById(R.id.bottom_student_roll_1);
        studentRoll1 = (EditText) found;
        found = view.findViewById(R.id.bottom_student_roll_2);
        studentRoll2 = (EditText) found;
        found = view.findViewById(R.id.bottom_student_gender);
        studentGender = (EditText) found;
        found = view.findViewById(R.id.bottom_student_cast_id);
        studentCast = (EditText) found;
        found = view.findViewById(R.id.bottom_student_reg_no);
        studentRegister = (EditText) found;
        found = view.findViewById(R.id.bottom_student_birth_date);
        studentBirthDate = (EditText) found;
        found = view.findViewById(R.id.extra_student_mother_tongue);
        studentMotherTongue = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_medium);
        studentMedium = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_admission_date);
        studentAdmissionDate = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_mother_name);
        studentMotherName = (TextInputEditText) found;
        found = view.findViewById(R.id.extra_student_mother_occupation);
        studentMotherOccupation = (EditText) found;
        found = view.findViewById(R.id.extra_student_mother_phone);
        studentMotherPhone = (EditText) found;
        found = view.findViewById(R.id.extra_student_father_name);
        studentFatherName = (EditText) found;
        found = view.findViewById(R.id.extra_student_father_occupation);
        studentFatherOccupation = (EditText) found;
        found = view.findViewById(R.id.extra_student_father_phone);
        studentFatherPhone = (EditText) found;
        found = view.findViewById(R.id.extra_student_address);
        studentAddress = (EditText) found;
        found = view.findViewById(R.id.extra_student_saral_id);
        studentSaralId = (EditText) found;
        found = view.findViewById(R.id.extra_student_uid);
        studentUid = (EditText) found;
        found = view.findViewById(R.id.extra_student_ac_no);
        studentAcNo = (EditText) found;
        found = view.findViewById(R.id.extra_student_ac_branch);
        studentAcBranch = (EditText) found;
        found = view.findViewById(R.id.extra_student_ac_ifsc);
        studentAcIfsc = (EditText) found;
        found = view.findViewById(R.id.student_previous_ll);
        previousLayout = (LinearLayout) found;
        found = view.findViewById(R.id.student_image_button);
        studentImageButton = (ImageButton) found;
        found = view.findViewById(R.id.class_image_button);
        classImageButton = (ImageButton) found;
        found = view.findViewById(R.id.bottom_student_previous_std);
        studentPrevClass = (EditText) found;
        found = view.findViewById(R.id.bottom_student_previous_division);
        studentPrevDiv = (EditText) found;
        found = view.findViewById(R.id.bottom_student_current_std);
        studentCurrentClass = (EditText) found;
        found = view.findViewById(R.id.bottom_student_current_div);
        studentCurrentDiv = (EditText) found;
        // Stays hidden until the add menu item reveals it.
        previousLayout.setVisibility(View.GONE);

        // The ad starts loading here, before any save click.
        interstitialAd = new InterstitialAd(getContext());
        Context adContext = getContext();
        UiUtilsKt.loadInterstitialAd(interstitialAd, adContext);
        // The three buttons sit inside an included container and are found within it. The OK
        // button becomes addButton, whose label changes in edit mode.
        View threeButtons = view.findViewById(ResourceIds.student_items_three_buttons);
        addButton = (MaterialButton) threeButtons.findViewById(ResourceIds.items_three_buttons_ok);
        Button clearButton = (MaterialButton) threeButtons.findViewById(ResourceIds.items_three_buttons_clear);
        Button cancelButton = (MaterialButton) threeButtons.findViewById(ResourceIds.items_three_buttons_cancel);
        // Clear uses ClickListener mode 0 and cancel uses mode 1.
        clearButton.setOnClickListener(new ClickListener(0, this));
        cancelButton.setOnClickListener(new ClickListener(1, this));
        // Edit mode copies the stored student into the form and resolves the gender and cast ids
        // to display text.
        if (student != null) {
            studentName.setText(student.name);
            studentRoll1.setText(String.valueOf(student.rollNoSem1));
            studentRoll2.setText(String.valueOf(student.rollNoSem2));
            final Context genderContext = getContext();
            DropdownPicker genderPicker = new DropdownPicker(genderContext, studentGender, this);
            // Gender is stored as text holding a numeric id. parseInt throws NumberFormatException
            // if it is not a whole number.
            final int genderId = Integer.parseInt(String.valueOf(student.gender));
            Application genderApplication = getActivity().getApplication();
            // A GenderViewModel is created directly from the factory, and here it is used only to
            // reach its gender DAO.
            ViewModel genderModel = new ViewModelProvider.AndroidViewModelFactory(genderApplication)
                    .create(GenderViewModel.class);
            GenderViewModel viewModel = (GenderViewModel) genderModel;
            final GenderDaoImpl genderDao = (GenderDaoImpl) viewModel.repository.genderDao;

            // Look up the stored gender id and show its name in the gender field
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tGender WHERE id=?", 1);
            statement.bindLong(1, genderId);
            // The LiveData watches the tGender table, so Room reruns the query whenever that table
            // changes. Results go to a ResultTextObserver wrapping the picker and are delivered
            // only while the picker's owner is active.
            genderDao.__db.getInvalidationTracker()
                    .createLiveData(new String[]{"tGender"}, false, new GetGenderCallable(genderDao, statement))
                    .observe(genderPicker.owner, new ResultTextObserver(genderPicker));
            // The save path reads gender back from this tag.
            studentGender.setTag(student.gender);

            // Cast follows the same pattern against tCast, using SingleCastQuery and a
            // CardTextObserver, and stores its raw id in the cast field's tag.
            final Context castContext = getContext();
            DropdownPicker castPicker = new DropdownPicker(castContext, studentCast, this);
            final int castId = Integer.parseInt(String.valueOf(student.castId));
            Application castApplication = getActivity().getApplication();
            ViewModel castModel = new ViewModelProvider.AndroidViewModelFactory(castApplication)
                    .create(CastViewModel.class);
            CastViewModel castViewModel = (CastViewModel) castModel;
            final CastDaoImpl castDao = (CastDaoImpl) castViewModel.repository.castDao;

            // Look up the stored cast id and show its name in the cast field
            RoomSQLiteQuery castStatement = RoomSQLiteQuery.acquire("SELECT * FROM tCast WHERE id=?", 1);
            castStatement.bindLong(1, castId);
            castDao.database.getInvalidationTracker()
                    .createLiveData(new String[]{"tCast"}, false, new SingleCastQuery(castDao, castStatement))
                    .observe(castPicker.owner, new CardTextObserver(castPicker));
            studentCast.setTag(student.castId);
            studentRegister.setText(student.regNo);
            studentBirthDate.setText(student.birthDate);
            studentMotherTongue.setText(student.motherTongue);
            studentMedium.setText(student.medium);
            studentAdmissionDate.setText(student.admissionDate);
            studentMotherName.setText(student.motherName);
            studentMotherOccupation.setText(student.motherWork);
            studentMotherPhone.setText(student.motherPhone);
            studentFatherName.setText(student.fatherName);
            studentFatherOccupation.setText(student.fatherWork);
            studentFatherPhone.setText(student.fatherPhone);
            studentAddress.setText(student.address);
            studentSaralId.setText(student.studentID);
            studentUid.setText(student.adhaar);
            studentAcNo.setText(student.account);
            studentAcBranch.setText(student.branch);
            studentAcIfsc.setText(student.IFSC);
            // The OK button is relabeled for update. The register number is locked, so the
            // register suffix of the derived id stays the same on update.
            addButton.setText(getString(R.string.update_bottom_buttom));
            studentRegister.setEnabled(false);
        } else {
            // Add mode observes DefaultViewModel.entries for the view's lifecycle through a
            // ReportObserver bound to this fragment.
            Application defaultApplication = getActivity().getApplication();
            ViewModel defaultModel = new ViewModelProvider.AndroidViewModelFactory(defaultApplication)
                    .create(DefaultViewModel.class);
            ((DefaultViewModel) defaultModel).entries.observe(getViewLifecycleOwner(), new ReportObserver(this));
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The save work is packaged as a Runnable and handed to helper functions, not run
                // directly in this click.
                Runnable saveAction = new Runnable() {
                    @Override
                    public final void run() {
                        // Stays empty unless the add path fills it.
                        Intent resultIntent = new Intent();
                        Activity activity;
                        // Name and register number are the only required fields. If either is
                        // empty, nothing is saved and the result code is RESULT_CANCELED.
                        if (!TextUtils.isEmpty(StudentFormFragment.this.getStudentName().getText())
                                && !TextUtils.isEmpty(StudentFormFragment.this.getStudentRegister().getText())) {
                            Context context = StudentFormFragment.this.getContext();
                            // The class settings supply the year stored on the student and used in
                            // its id.
                            Setting setting = UiUtilsKt.loadClassSettings(context);
                            // Starts from a default Student and sets each field below from the
                            // form. The passed-in student is not modified; in edit mode its values
                            // reach the result only through what was copied into the views.
                            final Student newStudent = new Student(null, null, (byte) 0, (byte) 0,
                                    null, null, null, null, null, (byte) 0,
                                    null, null, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null, null, null,
                                    null, null, -1);
                            newStudent.std = StudentFormFragment.this.stdNumber;
                            newStudent.div = StudentFormFragment.this.divNumber;
                            newStudent.year = setting.year;
                            newStudent.name = StudentFormFragment.this.getStudentName().getText().toString();
                            // toByteOrNull returns null for a blank or non-numeric roll, or one
                            // outside -128..127, so a blank roll is saved as null.
                            newStudent.rollNoSem1 = StringsKt.toByteOrNull(StudentFormFragment.this.studentRoll1
                                    .getText().toString());
                            newStudent.rollNoSem2 = StringsKt.toByteOrNull(StudentFormFragment.this.studentRoll2
                                    .getText().toString());
                            // Gender and cast come from the view tags, so they hold ids, not the
                            // displayed names.
                            newStudent.gender = StudentFormFragment.this.studentGender.getTag().toString();
                            newStudent.castId = StudentFormFragment.this.studentCast.getTag().toString();
                            newStudent.regNo = StudentFormFragment.this.getStudentRegister().getText().toString();
                            newStudent.birthDate = StudentFormFragment.this.getStudentBirthDate()
                                    .getText().toString();
                            // Id: year, std and div digits joined and multiplied by ten, then the register number
                            newStudent.id = String.valueOf(Integer.parseInt("" + (int) newStudent.year
                                    + (int) StudentFormFragment.this.stdNumber
                                    + (int) StudentFormFragment.this.divNumber) * 10) + newStudent.regNo;
                            newStudent.motherTongue = String.valueOf(StudentFormFragment.this.getStudentMotherTongue().getText());
                            newStudent.medium = String.valueOf(StudentFormFragment.this.getStudentMedium().getText());
                            newStudent.admissionDate = String.valueOf(StudentFormFragment.this.getStudentAdmissionDate().getText());
                            newStudent.motherName = String.valueOf(StudentFormFragment.this.studentMotherName.getText());
                            newStudent.motherWork = StudentFormFragment.this.getStudentMotherOccupation()
                                    .getText().toString();
                            newStudent.motherPhone = StudentFormFragment.this.studentMotherPhone
                                    .getText().toString();
                            newStudent.fatherName = StudentFormFragment.this.studentFatherName
                                    .getText().toString();
                            newStudent.fatherWork = StudentFormFragment.this.getStudentFatherOccupation()
                                    .getText().toString();
                            newStudent.fatherPhone = StudentFormFragment.this.studentFatherPhone
                                    .getText().toString();
                            newStudent.address = StudentFormFragment.this.getStudentAddress()
                                    .getText().toString();
                            newStudent.studentID = StudentFormFragment.this.studentSaralId
                                    .getText().toString();
                            newStudent.adhaar = StudentFormFragment.this.studentUid
                                    .getText().toString();
                            newStudent.account = StudentFormFragment.this.studentAcNo.getText().toString();
                            newStudent.branch = StudentFormFragment.this.studentAcBranch
                                    .getText().toString();
                            newStudent.IFSC = StudentFormFragment.this.studentAcIfsc.getText().toString();
                            // Update when a student was passed in: it is written through a new
                            // StudentViewModel and confirmed with a toast. No result intent is set
                            // on this branch, so the caller gets the activity's existing result.
                            boolean isUpdate = StudentFormFragment.this.student != null;
                            if (isUpdate) {
                                ViewModel studentModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                                        .create(StudentViewModel.class);
                                ((StudentViewModel) studentModel).updateStudent(newStudent);
                                StringBuilder message = new StringBuilder();
                                message.append("Reg.No ");
                                message.append(newStudent.regNo);
                                String updatedText = message.append(" updated..!").toString();
                                Context toastContext = StudentFormFragment.this.getContext();
                                UiUtilsKt.showCustomToast(updatedText, toastContext, (byte) 1);
                            }
                            else {
                                // Add: the new student goes back as an extra with RESULT_OK. The
                                // UPDATE extra is always false on this branch, because it runs
                                // only when isUpdate is false.
                                resultIntent.putExtra("in.zalrario.cce.student.DATA", newStudent);
                                resultIntent.putExtra("in.zalrario.cce.student.UPDATE", isUpdate);
                                System.out.println(("student***** " + isUpdate));
                                activity = StudentFormFragment.this.getActivity();
                                activity.setResult(Activity.RESULT_OK, resultIntent);
                            }
                        } else {
                            // A missing name or register number gives a toast and RESULT_CANCELED
                            // with an empty intent.
                            Context context = StudentFormFragment.this.getContext();
                            UiUtilsKt.showCustomToast(
                                    "Please Fill Reg.No / Name", context, (byte) 1);
                            activity = StudentFormFragment.this.getActivity();
                            activity.setResult(Activity.RESULT_CANCELED, resultIntent);
                        }

                        // Every path ends here, including the failed-validation one, so the
                        // activity finishes after each save attempt.
                        Activity finishingActivity = StudentFormFragment.this.getActivity();
                        finishingActivity.finish();
                    }
                };
                // The action is first passed to wrapIfOffline with flag 2, and the returned
                // Runnable is passed with the ad to showInterstitialAd. Those helpers are left to
                // invoke it.
                Context wrapContext = StudentFormFragment.this.getContext();
                Runnable wrapped = UiUtilsKt.wrapIfOffline(wrapContext, saveAction, (byte) 2);
                Context adShowContext = StudentFormFragment.this.getContext();
                InterstitialAd ad = StudentFormFragment.this.interstitialAd;
                UiUtilsKt.showInterstitialAd(adShowContext, wrapped, ad);
            }
        });
        // Each roll field gets an IntRangeFilter built with bounds 1 and 99.
        studentRoll1.setFilters(new InputFilter[]{new IntRangeFilter(1, 99)});
        studentRoll2.setFilters(new InputFilter[]{new IntRangeFilter(1, 99)});
        // The focus listener handles the tap that first focuses a date field, and the click
        // listener handles later taps on a field that already has focus.
        studentBirthDate.setCursorVisible(false);
        studentBirthDate.setOnClickListener(new ClickListener(2, this));
        studentBirthDate.setOnFocusChangeListener(new FocusChangeListener(0, this));
        studentAdmissionDate.setCursorVisible(false);
        studentAdmissionDate.setOnClickListener(new ClickListener(3, this));
        studentAdmissionDate.setOnFocusChangeListener(new FocusChangeListener(1, this));
        // These pickers are created in both modes, separately from the edit-mode pickers used to
        // resolve the stored ids.
        final Context genderPickerContext = getContext();
        final DropdownPicker genderPicker = new DropdownPicker(genderPickerContext, studentGender, this);
        genderPicker.showGenderList();
        Context castPickerContext = getContext();
        DropdownPicker castPicker = new DropdownPicker(castPickerContext, studentCast, this);
        castPicker.showCastCategoryList();
        // The activity's floating button is hidden while this form is shown; nothing in this
        // fragment shows it again.
        Activity hostActivity = getActivity();
        ((FloatingActionButton) hostActivity.findViewById(R.id.activity_fab)).hide();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the three handled items and false otherwise, so other handlers can take
        // the event.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.fragment_add:
                // Previous-class setup runs only on the first add selection. firstRun is cleared
                // even when the year is 3 or less, so the panel is never shown by a later
                // selection. For year 5, previousYear is 4.
                if (this.firstRun) {
                    Context context = getContext();
                    Setting settings = UiUtilsKt.loadClassSettings(context);
                    if (settings.year > 3) {
                        previousLayout.setVisibility(View.VISIBLE);
                        ViewModel stdModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                                .create(StdViewModel.class);
                        StdViewModel stdViewModel = (StdViewModel) stdModel;
                        byte previousYear = (byte) (settings.year - 1);
                        // Observes the previous year's classes for the view's lifecycle through a
                        // ClassListObserver, which also receives the settings.
                        stdViewModel.getStdsByYear(previousYear)
                                .observe(getViewLifecycleOwner(), new ClassListObserver(this, settings));
                        ViewModel studentModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                                .create(StudentViewModel.class);
                        StudentViewModel studentViewModel = (StudentViewModel) studentModel;
                        // The student image button is wired only here, to load from the same
                        // previous year with the settings.
                        studentImageButton.setOnClickListener(
                                new LoadPrevStudentsClickListener(this, studentViewModel, previousYear, settings));
                    } else {
                        previousLayout.setVisibility(View.GONE);
                    }
                }

                firstRun = false;
                break;
            case R.id.fragment_help:
                Context helpContext = getContext();
                UiUtilsKt.showHelpDialog(helpContext, R.string.help_student_add);
                break;
            case R.id.fragment_save:
                // Saving from the menu simulates a click on the OK button, so it goes through the
                // same validation, ad and finish path.
                addButton.performClick();
                break;
            default:
                handled = false;
        }

        return handled;
    }
}
