/*
 * Shows a form for entering one student's marks in one subject, with eight FE inputs and three SE
 * inputs, and either hands a new record back to the calling activity or saves an edited one
 * through EvaluationViewModel. onCreateView reads a Setting and an optional existing Evaluation
 * from the arguments, binds every view into fields, and pre-fills and locks the pickers when an
 * Evaluation is given. Choosing a subject fires a watcher that loads that subject's formative and
 * summative maxima into feMax and seMax and reveals the mark cards; updateTotals then draws the
 * running totals against those maxima. The save runs as an action handed to the interstitial ad
 * helper and ends by finishing the activity. onViewCreated separately watches the subject and
 * student counts for the class and passes each to an observer along with a prepared snackbar.
 */
package app.evaluation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.student.StudentListFragment;
import app.student.StudentViewModel;
import app.talvivia.ui.TalviviaViewModel;
import app.subject.SubjectFragment;
import app.subject.SubjectViewModel;
import app.subject.ui.DropdownPicker;
import app.subject.ui.UiUtilsKt;
import app.core.ResourceIds;
import app.model2.Evaluation;
import app.model2.Setting;
import app.model2.Subject;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import in.zalrario.cce.R;

import java.util.List;

import com.google.android.gms.ads.InterstitialAd;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * A simple {@link Fragment} subclass.
 */
public final class EvaluationFeseFragment extends Fragment {

  /**
   * The framework recreates fragments through this no-argument constructor, so all input state
   * comes from the arguments Bundle.
   */
  public EvaluationFeseFragment() {
    // Required empty public constructor
  }

  /**
   * Turns a nullable mark into field text: String.valueOf gives "null" for a null Byte, which maps
   * to an empty field, so a null mark shows blank while 7 shows "7".
   */
  public final CharSequence byteToText(Byte bite) {

    return String.valueOf(bite).equals("null") ? "" : String.valueOf(bite);
  }

  /**
   * Unboxes a nullable mark with null read as 0, so blank or unparseable inputs add nothing to a
   * total.
   */
  public final byte toByteOrZero(Byte bite) {

    return String.valueOf(bite).equals("null") ? (byte) 0 : bite;
  }

  /**
   * A null string or the literal text "null" gives 0; anything else goes to Byte.parseByte, which
   * throws NumberFormatException for text such as "x" or "300".
   */
  public static final byte parseByte(EvaluationFeseFragment fragment, String s) {
    return String.valueOf(s).equals("null") ? (byte) 0 : Byte.parseByte(s);
  }

  /**
   * Same null-to-empty mapping as byteToText, as a static helper that returns a String.
   */
  public static final String byteToString(EvaluationFeseFragment fragment, Byte bite) {
    return String.valueOf(bite).equals("null") ? String.valueOf("") : String.valueOf(bite);
  }

  /**
   * Widens the mark to int with null as 0, so null gives 0 and 12 gives 12.
   */
  public static final int byteOrZeroInt(EvaluationFeseFragment fragment, Byte bite) {
    return String.valueOf(bite).equals("null") ? (byte) 0 : bite;
  }

  /**
   * Adds target into the main container under tag and commits at once; supportFragmentManager must
   * already have been set by onCreateView.
   */
  public static final void replaceFragment(EvaluationFeseFragment fragment, Fragment target, String tag) {
    FragmentTransaction transaction = fragment.supportFragmentManager.beginTransaction();
    transaction.add(R.id.container_main, target, tag);
    transaction.commit();
  }

  /**
   * Student picker; its tag, not its visible text, carries the student id read on save.
   */
  public EditText evaluationStudent;

  /**
   * Subject picker; its tag holds the subject id as a string, and a text change while a tag is set
   * starts the maxima lookup.
   */
  public EditText evaluationSubject;

  /**
   * FE mark inputs 1 to 8; they are read with toByteOrNull, so only whole numbers from -128 to 127
   * count.
   */
  public EditText evaluationFe1;
  public EditText evaluationFe2;
  public EditText evaluationFe3;
  public EditText evaluationFe4;
  public EditText evaluationFe5;
  public EditText evaluationFe6;
  public EditText evaluationFe7;
  public EditText evaluationFe8;

  /**
   * SE mark inputs 1 to 3, read by the same rules as the FE inputs.
   */
  public EditText evaluationSe1;
  public EditText evaluationSe2;
  public EditText evaluationSe3;

  /**
   * Per-input max labels, gathered into maxViews in the same order as the inputs in eList.
   */
  public TextView evaluationMaxFe1;
  public TextView evaluationMaxFe2;
  public TextView evaluationMaxFe3;
  public TextView evaluationMaxFe4;
  public TextView evaluationMaxFe5;
  public TextView evaluationMaxFe6;
  public TextView evaluationMaxFe7;
  public TextView evaluationMaxFe8;

  public TextView evaluationMaxSe1;
  public TextView evaluationMaxSe2;
  public TextView evaluationMaxSe3;

  /**
   * Running total labels for FE, SE and their sum, all written by updateTotals.
   */
  public TextView evaluationFeMax;
  public TextView evaluationSeMax;
  public TextView evaluationFeSeMax;

  /**
   * Cards holding the FE and SE inputs; they stay hidden until a subject with a tag is chosen.
   */
  public CardView evaluationFeCard;
  public CardView evaluationSeCard;

  public Button addButton;

  /**
   * Class settings from the arguments; std, div, sem and year select the student and subject lists
   * and fill the saved record.
   */
  public Setting evaluationInfo;
  /**
   * Existing record in update mode, null in add mode; this null check decides which branch the
   * save takes.
   */
  public Evaluation evaluationObject;

  /**
   * Last chosen subject id; updateTotals shows plain zero placeholders only while this is 0.
   */
  public byte subjectNo = (byte) 1;

  /**
   * The eleven mark inputs, FE1 to FE8 then SE1 to SE3, each given its own watcher in
   * onCreateView.
   */
  public List<? extends EditText> eList;
  public List<? extends TextView> maxViews;

  /**
   * Root view, also used by onViewCreated as the anchor for both snackbars.
   */
  public View v;
  /**
   * The {@link Toolbar} for the Activity.
   */
  public Toolbar toolbar;
  public FragmentManager supportFragmentManager;

  /**
   * Interstitial ad
   */
  public InterstitialAd mInterstitialAd;

  /**
   * Maxima taken from the chosen subject's formative and summative values, 0 when either is null.
   */
  public byte feMax;
  public byte seMax;

  // Inflates the form, fills it in update mode and wires up its listeners
  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    Bundle bundle = this.getArguments();
    // The arguments must carry this Setting, since the toolbar, pickers and save path all read its
    // fields.
    evaluationInfo = (Setting) bundle.getParcelable("std_div_evaluation_add_update");

    // Check if we're running in update mode
    Bundle arguments = this.getArguments();
    // Absent in add mode, which leaves evaluationObject null.
    Evaluation s = (Evaluation) arguments.getParcelable("evaluation_object");
    evaluationObject = s;

    View v = inflater.inflate(R.layout.activity_fese, container, false);
    this.v = v;

    setHasOptionsMenu(true);

    Activity activity = getActivity();
    toolbar = activity.findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.title_fragment_Evaluation));
    Context context = getContext();
    // The class_div_sem format is filled with std, div and sem in that order.
    String format = String.format(context.getString(R.string.class_div_sem), evaluationInfo.std,
        evaluationInfo.div, evaluationInfo.sem);
    toolbar.setSubtitle(format);

    FragmentActivity activity1 = getActivity();
    FragmentManager supportFragmentManager = activity1.getSupportFragmentManager();
    // Kept in a field so replaceFragment can begin transactions later.
    this.supportFragmentManager = supportFragmentManager;

    EditText evaluationSubject = v.findViewById(R.id.add_evaluation_fese_subject);
    this.evaluationSubject = evaluationSubject;

    EditText evaluationStudent = v.findViewById(R.id.add_evaluation_fese_student);
    this.evaluationStudent = evaluationStudent;

    EditText evaluationFe1 = v.findViewById(R.id.add_evaluation_fe_i);
    this.evaluationFe1 = evaluationFe1;

    EditText evaluationFe2 = v.findViewById(R.id.add_evaluation_fe_ii);
    this.evaluationFe2 = evaluationFe2;

    EditText evaluationFe3 = v.findViewById(R.id.add_evaluation_fe_iii);
    this.evaluationFe3 = evaluationFe3;

    EditText evaluationFe4 = v.findViewById(R.id.add_evaluation_fe_iv);
    this.evaluationFe4 = evaluationFe4;

    EditText evaluationFe5 = v.findViewById(R.id.add_evaluation_fe_v);
    this.evaluationFe5 = evaluationFe5;

    EditText evaluationFe6 = v.findViewById(R.id.add_evaluation_fe_vi);
    this.evaluationFe6 = evaluationFe6;

    EditText evaluationFe7 = v.findViewById(R.id.add_evaluation_fe_vii);
    this.evaluationFe7 = evaluationFe7;

    EditText evaluationFe8 = v.findViewById(R.id.add_evaluation_fe_viii);
    this.evaluationFe8 = evaluationFe8;

    EditText evaluationSe1 = v.findViewById(R.id.add_evaluation_se_i);
    this.evaluationSe1 = evaluationSe1;

    EditText evaluationSe2 = v.findViewById(R.id.add_evaluation_se_ii);
    this.evaluationSe2 = evaluationSe2;

    EditText evaluationSe3 = v.findViewById(R.id.add_evaluation_se_iii);
    this.evaluationSe3 = evaluationSe3;

    TextView evaluationFe1Max = v.findViewById(R.id.add_evaluation_fe_max_i);
    this.evaluationMaxFe1 = evaluationFe1Max;

    TextView evaluationFe2Max = v.findViewById(R.id.add_evaluation_fe_max_ii);
    this.evaluationMaxFe2 = evaluationFe2Max;

    TextView evaluationFe3Max = v.findViewById(R.id.add_evaluation_fe_max_iii);
    this.evaluationMaxFe3 = evaluationFe3Max;

    TextView evaluationFe4Max = v.findViewById(R.id.add_evaluation_fe_max_iv);
    this.evaluationMaxFe4 = evaluationFe4Max;

    TextView evaluationFe5Max = v.findViewById(R.id.add_evaluation_fe_max_v);
    this.evaluationMaxFe5 = evaluationFe5Max;

    TextView evaluationFe6Max = v.findViewById(R.id.add_evaluation_fe_max_vi);
    this.evaluationMaxFe6 = evaluationFe6Max;

    TextView evaluationFe7Max = v.findViewById(R.id.add_evaluation_fe_max_vii);
    this.evaluationMaxFe7 = evaluationFe7Max;

    TextView evaluationFe8Max = v.findViewById(R.id.add_evaluation_fe_max_viii);
    this.evaluationMaxFe8 = evaluationFe8Max;

    TextView evaluationSe1Max = v.findViewById(R.id.add_evaluation_se_max_i);
    this.evaluationMaxSe1 = evaluationSe1Max;

    TextView evaluationSe2Max = v.findViewById(R.id.add_evaluation_se_max_ii);
    this.evaluationMaxSe2 = evaluationSe2Max;

    TextView evaluationSe3Max = v.findViewById(R.id.add_evaluation_se_max_iii);
    this.evaluationMaxSe3 = evaluationSe3Max;

    TextView evaluationFeMax = v.findViewById(R.id.add_evaluation_fe_max);
    this.evaluationFeMax = evaluationFeMax;

    TextView evaluationSeMax = v.findViewById(R.id.add_evaluation_se_max);
    this.evaluationSeMax = evaluationSeMax;

    TextView evaluationFeSeMax = v.findViewById(R.id.add_evaluation_fese_max);
    this.evaluationFeSeMax = evaluationFeSeMax;

    CardView fe_card = v.findViewById(R.id.add_evaluation_fese_fe_card);
    this.evaluationFeCard = fe_card;

    CardView se_card = v.findViewById(R.id.add_evaluation_fese_se_card);
    this.evaluationSeCard = se_card;

    // Setup Interstitial Ad
    InterstitialAd mInterstitialAd = new InterstitialAd(getContext());
    // Kept in a field because the add button's listener shows this ad before saving.
    this.mInterstitialAd = mInterstitialAd;

    Context context2 = getContext();
    UiUtilsKt.loadInterstitialAd(mInterstitialAd, context2);

    View view_threeButtons = v.findViewById(ResourceIds.fese_items_three_buttons);
    MaterialButton addButton = view_threeButtons.findViewById(ResourceIds.items_three_buttons_ok);
    this.addButton = addButton;
    Button clearButton = view_threeButtons.findViewById(ResourceIds.items_three_buttons_clear);
    Button cancelButton = view_threeButtons.findViewById(ResourceIds.items_three_buttons_cancel);
    // Codes passed here: 0 clears the eleven mark inputs, 1 closes the activity.
    clearButton.setOnClickListener(new ThreeButtonListener(0, this));
    cancelButton.setOnClickListener(new ThreeButtonListener(1, this));

    // Both cards start hidden; the subject watcher shows them once a subject id is available.
    evaluationFeCard.setVisibility(View.GONE);
    evaluationSeCard.setVisibility(View.GONE);

    int updateButtonStringId;
    if (evaluationObject != null) {
      // For update mode, populate the EditTexts with existing data
      Context context4 = getContext();
      DropdownPicker dropdownPicker2 = new DropdownPicker(context4, evaluationSubject, this);
      Setting setting = evaluationInfo;
      byte i = setting.std;
      byte i2 = setting.div;
      Evaluation evaluation = evaluationObject;
      // Shows the stored subject's name; the tag set next is what the save and the subject watcher
      // read as the id.
      dropdownPicker2.showSubjectName(i, i2, evaluation.subjectId, setting.year);
      EditText editText2 = evaluationSubject;
      Evaluation evaluation2 = evaluationObject;
      editText2.setTag(String.valueOf(evaluation2.subjectId));
      Context context5 = getContext();
      DropdownPicker dropdownPicker3 = new DropdownPicker(context5, evaluationStudent, this);
      dropdownPicker3.showStudentName(evaluationObject.studentId);
      EditText editText3 = evaluationStudent;
      editText3.setTag(evaluationObject.studentId);
      EditText editText4 = evaluationFe1;
      editText4.setText(byteToText(evaluationObject.fe1));
      EditText editText5 = evaluationFe2;
      editText5.setText(byteToText(evaluationObject.fe2));
      EditText editText6 = evaluationFe3;
      editText6.setText(byteToText(evaluationObject.fe3));
      EditText editText7 = evaluationFe4;
      editText7.setText(byteToText(evaluationObject.fe4));
      EditText editText8 = evaluationFe5;
      editText8.setText(byteToText(evaluationObject.fe5));
      EditText editText9 = evaluationFe6;
      editText9.setText(byteToText(evaluationObject.fe6));
      EditText editText10 = evaluationFe7;
      editText10.setText(byteToText(evaluationObject.fe7));
      EditText editText11 = evaluationFe8;
      editText11.setText(byteToText(evaluationObject.fe8));
      EditText editText12 = evaluationSe1;
      editText12.setText(byteToText(evaluationObject.se1));
      EditText editText13 = evaluationSe2;
      editText13.setText(byteToText(evaluationObject.se2));
      EditText editText14 = evaluationSe3;
      editText14.setText(byteToText(evaluationObject.se3));
      // Student and subject are locked so an edited record keeps the same student and subject.
      evaluationStudent.setEnabled(false);
      evaluationSubject.setEnabled(false);
      // The add button becomes the update button
      Button button = addButton;
      updateButtonStringId = R.string.update_bottom_buttom;
      button.setText(getString(updateButtonStringId));
    }

    addButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {

        // The whole save runs as this Runnable, handed to showInterstitialAd instead of being run
        // directly.
        Runnable action = new Runnable() {

          @Override
          public final void run() {

            Intent intent3 = new Intent();
            Evaluation outgoingEvaluation = new Evaluation(null, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null,
                null, null, null, null, 262143);

            // A blank subject or student cancels: the result is RESULT_CANCELED with an empty
            // intent, and the activity still finishes below.
            if (TextUtils.isEmpty(getSubjectField().getText())
                || TextUtils.isEmpty(evaluationStudent.getText())) {

              int result = Activity.RESULT_CANCELED;
              Activity activity = getActivity();
              activity.setResult(result, intent3);
            } else {

              byte standard = evaluationInfo.std;
              byte div = evaluationInfo.div;
              // Ids come from the picker tags rather than their visible text; the subject tag must
              // parse as a byte for Byte.parseByte below.
              String student_id = evaluationStudent.getTag().toString();
              String sub_id = getSubjectField().getTag().toString();

              outgoingEvaluation.std = standard;
              outgoingEvaluation.div = div;
              outgoingEvaluation.studentId = student_id;
              outgoingEvaluation.subjectId = Byte.parseByte(sub_id);
              // The record key joins studentId, sem and subjectId by "_". For example, studentId
              // "17", sem 2 and subjectId 5 give "17_2_5". An edited record keeps its stored key.
              outgoingEvaluation.id = evaluationObject != null ? evaluationObject.id : outgoingEvaluation.studentId + "_" + evaluationInfo.sem + "_" + outgoingEvaluation.subjectId;
              outgoingEvaluation.year = evaluationInfo.year;
              outgoingEvaluation.sem = evaluationInfo.sem;

              // Each mark is stored as parsed: an empty field or text outside -128..127 becomes
              // null, so "" and "200" both give null while "15" gives 15.
              outgoingEvaluation.fe1 = StringsKt.toByteOrNull(getFeInput1().getText().toString());
              outgoingEvaluation.fe2 = StringsKt.toByteOrNull(getFeInput2().getText().toString());
              outgoingEvaluation.fe3 = StringsKt.toByteOrNull(getFeInput3().getText().toString());
              outgoingEvaluation.fe4 = StringsKt.toByteOrNull(getFeInput4().getText().toString());
              outgoingEvaluation.fe5 = StringsKt.toByteOrNull(getFeInput5().getText().toString());
              outgoingEvaluation.fe6 = StringsKt.toByteOrNull(getFeInput6().getText().toString());
              outgoingEvaluation.fe7 = StringsKt.toByteOrNull(getFeInput7().getText().toString());
              outgoingEvaluation.fe8 = StringsKt.toByteOrNull(getFeInput8().getText().toString());
              outgoingEvaluation.se1 = StringsKt.toByteOrNull(getSeInput1().getText().toString());
              outgoingEvaluation.se2 = StringsKt.toByteOrNull(getSeInput2().getText().toString());
              outgoingEvaluation.se3 = StringsKt.toByteOrNull(getSeInput3().getText().toString());

              boolean update = (evaluationObject != null);

              if (update) {
                Application app = getActivity().getApplication();
                // Update mode writes through EvaluationViewModel directly and sets no result
                // intent before finishing.
                EvaluationViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(app).create(EvaluationViewModel.class);
                viewModel.update(outgoingEvaluation);

                Context context = getContext();
                UiUtilsKt.showCustomToast("Evaluation updated..!", context, (byte) 1);
              } else {

                // Add mode returns the new record to the caller instead of saving it. The UPDATE
                // flag is always false in this branch.
                intent3.putExtra("in.zalrario.cce.evaluation.DATA", outgoingEvaluation);
                intent3.putExtra("in.zalrario.cce.evaluation.UPDATE", update);

                System.out.println("evaluation***** " + update);
                Activity activity = getActivity();
                activity.setResult(Activity.RESULT_OK, intent3);
              }

            }

            // Reached on all three paths: cancel, update and add.
            Activity activity = getActivity();
            activity.finish();
          }
        };

        Context context = getContext();
        InterstitialAd interstitialAd = mInterstitialAd;
        // The ad helper receives the save as its action.
        UiUtilsKt.showInterstitialAd(context, action, interstitialAd);
      }
    });

    // Order matters: eList and maxViews pair by index, FE1 to FE8 then SE1 to SE3.
    EditText[] editTextArr =
        new EditText[]{evaluationFe1, evaluationFe2, evaluationFe3, evaluationFe4,
            evaluationFe5, evaluationFe6, evaluationFe7, evaluationFe8, evaluationSe1,
            evaluationSe2, evaluationSe3};
    eList = CollectionsKt.listOf(editTextArr);

    TextView[] textViewArr =
        new TextView[]{evaluationMaxFe1, evaluationMaxFe2, evaluationMaxFe3,
            evaluationMaxFe4, evaluationMaxFe5, evaluationMaxFe6, evaluationMaxFe7,
            evaluationMaxFe8, evaluationMaxSe1, evaluationMaxSe2, evaluationMaxSe3};
    maxViews = CollectionsKt.listOf(textViewArr);

    EditText editText17 = evaluationSubject;
    TextWatcher subjectWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {

        // Without a tag there is no subject id, so the text change is ignored.
        if (getSubjectField().getTag() != null) {
          // The b2 and b3 values below hold this same parsed id.
          byte subjectId = parseByte(EvaluationFeseFragment.this, getSubjectField().getTag().toString());
          TalviviaViewModel talviviaViewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(TalviviaViewModel.class);
          Setting setting = evaluationInfo;
          byte i3 = setting.std;
          byte i4 = setting.div;
          byte i5 = setting.sem;
          byte b2 = subjectId;

          // Loads data for class, division, sem, subject and year; EvaluationMaxObserver receives
          // it while the view's lifecycle is active.
          LiveData liveData = talviviaViewModel.loadTalvivia(i3, i4, i5, b2, setting.year);
          liveData.observe(EvaluationFeseFragment.this.getViewLifecycleOwner(), new EvaluationMaxObserver(EvaluationFeseFragment.this));

          evaluationFeCard.setVisibility(View.VISIBLE);
          evaluationSeCard.setVisibility(View.VISIBLE);

          byte b3 = parseByte(EvaluationFeseFragment.this, getSubjectField().getTag().toString());
          // Stored so updateTotals switches from the zero placeholders to real totals.
          subjectNo = b3;

          // Subject's formative and summative to compute the total
          SubjectViewModel subjectViewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(SubjectViewModel.class);

          LiveData liveData2 =
              subjectViewModel.findApplicableSubject(evaluationInfo.std, evaluationInfo.div, subjectNo,
                  evaluationInfo.year);
          liveData2.observe(EvaluationFeseFragment.this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {

              Subject it = (Subject) obj;

              // A null formative or summative value reads as 0, so a label can show something like
              // "12/0".
              feMax = it.formative != null ? it.formative.byteValue() : (byte) 0;
              seMax = it.summative != null ? it.summative.byteValue() : (byte) 0;

              // Totals are redrawn at once with the new maxima.
              updateTotals(EvaluationFeseFragment.this);

              Handler handler = new Handler();
              Ref.IntRef firstCounter = new Ref.IntRef();
              firstCounter.element = 0;
              Ref.IntRef secondCounter = new Ref.IntRef();
              secondCounter.element = 0;
              // A FieldVisibilityUpdater runs once after 1000 ms, given two counters that both
              // start at 0.
              handler.postDelayed(new FieldVisibilityUpdater(EvaluationFeseFragment.this, firstCounter, secondCounter), (long) 1000);
            }
          });
        }
      }
    };
    // Each subject change that has a tag registers new observers on freshly loaded LiveData.
    editText17.addTextChangedListener(subjectWatcher);

    // Total UI's real-time calculation
    List<? extends EditText> list = eList;
    for (EditText editText18 : list) {

      // Each input gets its own watcher instance bound to this fragment.
      TextWatcher totalWatcher = new TotalWatcher(EvaluationFeseFragment.this);
      editText18.addTextChangedListener(totalWatcher);
    }

    return v;
  }

  /**
   * Static helper that redraws the three total labels from the current inputs and maxima.
   */
  public static final void updateTotals(EvaluationFeseFragment fragment) {

    if (fragment.subjectNo != 0) {

      TextView textView7 = fragment.evaluationFeMax;
      StringBuilder sb2 = new StringBuilder();
      // With FE inputs summing to 30 and feMax 40, this label reads "30/40".
      sb2.append(fragment.computeFeTotal());
      sb2.append("/");
      sb2.append((int) fragment.feMax);
      String sb3 = sb2.toString();
      textView7.setText(sb3);

      TextView textView8 = fragment.evaluationSeMax;
      StringBuilder sb4 = new StringBuilder();
      sb4.append(fragment.computeSeTotal());
      sb4.append("/");
      sb4.append((int) fragment.seMax);
      String sb5 = sb4.toString();
      textView8.setText(sb5);

      TextView textView9 = fragment.evaluationFeSeMax;
      StringBuilder sb6 = new StringBuilder();
      // The sum line is always out of 100 whatever feMax and seMax are; FE 30 and SE 45 give
      // "75/100".
      int computeSeTotal = fragment.computeSeTotal();
      sb6.append(computeSeTotal + fragment.computeFeTotal());
      sb6.append("/100");
      String sb7 = sb6.toString();
      textView9.setText(sb7);

    } else {
      // Placeholders shown while no subject id is set.
      fragment.evaluationFeMax.setText("0");
      fragment.evaluationSeMax.setText("0");
      fragment.evaluationFeSeMax.setText("0/100");
    }

    StringBuilder sb = new StringBuilder();
    sb.append("subno-->");
    sb.append((int) fragment.subjectNo);
    String sb8 = sb.toString();
    System.out.println(sb8);
  }

  /**
   * Accessors used by the save path and ThreeButtonListener; each returns the bound view, which is
   * null until onCreateView has run.
   */
  public final EditText getFeInput1() {
    return evaluationFe1;
  }

  public final EditText getFeInput2() {
    return evaluationFe2;
  }

  public final EditText getFeInput3() {
    return evaluationFe3;
  }

  public final EditText getFeInput4() {
    return evaluationFe4;
  }

  public final EditText getFeInput5() {
    return evaluationFe5;
  }

  public final EditText getFeInput6() {
    return evaluationFe6;
  }

  public final EditText getFeInput7() {
    return evaluationFe7;
  }

  public final EditText getFeInput8() {
    return evaluationFe8;
  }

  public final EditText getSeInput1() {
    return evaluationSe1;
  }

  public final EditText getSeInput2() {
    return evaluationSe2;
  }

  public final EditText getSeInput3() {
    return evaluationSe3;
  }

  public final EditText getSubjectField() {
    return evaluationSubject;
  }

  /**
   * Sums all eight FE inputs as int, so eight inputs of 127 give 1016 with no byte wraparound;
   * blank, non-numeric or out-of-range inputs count as 0, and a negative such as "-5" subtracts.
   */
  public final int computeFeTotal() {
    byte fe1 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe1.getText().toString()));
    byte fe2 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe2.getText().toString()));
    byte fe3 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe3.getText().toString()));
    byte fe4 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe4.getText().toString()));
    byte fe5 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe5.getText().toString()));
    byte fe6 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe6.getText().toString()));
    byte fe7 = toByteOrZero(StringsKt.toByteOrNull(evaluationFe7.getText().toString()));
    return fe1 + fe2 + fe3 + fe4 + fe5 + fe6 + fe7 + toByteOrZero(StringsKt.toByteOrNull(evaluationFe8.getText().toString()));
  }

  /**
   * Same rules as computeFeTotal over the three SE inputs; "20", "" and "15" give 35.
   */
  public final int computeSeTotal() {
    byte se1 = toByteOrZero(StringsKt.toByteOrNull(evaluationSe1.getText().toString()));
    byte se2 = toByteOrZero(StringsKt.toByteOrNull(evaluationSe2.getText().toString()));
    return se1 + se2 + toByteOrZero(StringsKt.toByteOrNull(evaluationSe3.getText().toString()));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  // Fills the student and subject pickers for the current class settings
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {

    // Runs after onCreateView, so both pickers are already bound; the student list depends on sem
    // while the subject list does not.
    super.onActivityCreated(savedInstanceState);

    Context context = getContext();
    DropdownPicker dropdownPicker = new DropdownPicker(context, evaluationStudent, this);
    Setting setting = evaluationInfo;
    dropdownPicker.showStudentList(setting.std, setting.div, setting.sem, setting.year);

    Context context2 = getContext();
    DropdownPicker dropdownPicker2 = new DropdownPicker(context2, evaluationSubject, this);
    Setting setting2 = evaluationInfo;
    dropdownPicker2.showFeeSubjectList(setting2.std, setting2.div, setting2.year);
  }

  // Handles the toolbar menu items
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id2 = item.getItemId();
    switch (id2) {
      // Add is consumed with no action; its item is also removed in onCreateOptionsMenu.
      case R.id.fragment_add:
        return true;
      case R.id.fragment_help:
        Context context = getContext();
        UiUtilsKt.showHelpDialog(context, R.string.help_fese_add);

        return true;
      case R.id.fragment_save:
        // Save reuses the add button's click, so it goes through the same validation, ad and
        // finish path.
        addButton.performClick();
        return true;
      default:
        // Returning false lets other handlers take the item.
        return false;
    }
  }

  // Inflates the menu without the add and settings items
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.add_menu, menu);
    Toolbar toolbar = this.toolbar;
    // Items are removed from the toolbar's own menu, so toolbar must already be bound, as
    // onCreateView does.
    toolbar.getMenu().removeItem(R.id.fragment_add);
    this.toolbar.getMenu().removeItem(R.id.action_settings);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // To check if any subjects exist
    Context context = getContext();
    View view2 = v;
    String subjectMessage = getString(R.string.snackbar_add_subject);
    Snackbar showSnackbar =
        UiUtilsKt.showSnackbar(context, view2, subjectMessage);
    SubjectFragment subjectFragment = new SubjectFragment();

    Context context2 = getContext();
    // Uses settings from loadClassSettings instead of the arguments' evaluationInfo.
    Setting setting = UiUtilsKt.loadClassSettings(context2);
    ViewModel subjectModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(SubjectViewModel.class);
    SubjectViewModel subjectViewModel = null;
    if (subjectModel != null) {
      subjectViewModel = (SubjectViewModel) subjectModel;
    }
    LiveData liveData = subjectViewModel.countSubjects(setting.std, setting.div, setting.year);
    // LaunchSubjectObserver receives the subject count together with the snackbar, these settings
    // and a new SubjectFragment.
    liveData.observe(getViewLifecycleOwner(), new LaunchSubjectObserver(EvaluationFeseFragment.this, showSnackbar, setting, subjectFragment));

    // To check if any students exist
    Context context3 = getContext();
    View view3 = v;
    String studentMessage = getString(R.string.snackbar_add_student);
    Snackbar showSnackbar2 =
        UiUtilsKt.showSnackbar(context3, view3, studentMessage);
    StudentListFragment studentListFragment = new StudentListFragment();

    Context context4 = getContext();
    Setting setting2 = UiUtilsKt.loadClassSettings(context4);
    ViewModel studentModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(StudentViewModel.class);
    StudentViewModel studentViewModel = null;
    if (studentModel != null) {
      studentViewModel = (StudentViewModel) studentModel;
    }

    LiveData liveData3 = null;
    // Sem 1 counts with countWithRoll1; any other sem value, such as 2, uses countWithRoll2.
    if (setting2.sem == 1) {
      liveData3 = studentViewModel.countWithRoll1(setting2.std, setting2.div, setting2.year);
    } else {
      liveData3 = studentViewModel.countWithRoll2(setting2.std, setting2.div, setting2.year);
    }
    liveData3.observe(getViewLifecycleOwner(), new LaunchStudentObserver(EvaluationFeseFragment.this, showSnackbar2, setting2, studentListFragment));
  }
}
