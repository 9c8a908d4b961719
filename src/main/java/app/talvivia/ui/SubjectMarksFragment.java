/*
 * Edits one student's marks for one subject of the class described by a Setting argument: up to
 * eight fe marks and three se marks. An optional StudentRecord argument switches it into update
 * mode, prefilling the fields and locking the subject. Picking a subject stores its id in the
 * subject input's tag; a text watcher reads that tag, loads the subject's fe and se maxima, shows
 * or hides each card and refreshes the totals. Saving goes through an interstitial ad callback,
 * then either updates the record through TalviviaViewModel or returns a new one as the activity
 * result, and finishes the activity.
 */
package app.talvivia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.IntRangeFilter;
import app.core.ResourceIds;
import app.model2.Setting;
import app.model2.StudentRecord;
import app.model2.Subject;
import app.subject.SubjectFragment;
import app.subject.SubjectViewModel;
import app.subject.ui.DropdownPicker;
import app.subject.ui.UiUtilsKt;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import in.zalrario.cce.R;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class SubjectMarksFragment extends Fragment
{

    /**
     * Class, division, semester and year this form works on; every new record copies them, and it
     * must be non-null because onCreateView dereferences it.
     */
    public Setting classInfo;
    /**
     * Record being edited, or null when adding; its presence alone decides update versus add mode,
     * both when filling the form and when saving.
     */
    public StudentRecord marksRecord;
    
    /**
     * Maximum for the fe and se sections, taken from the chosen Subject; 0 means the section's
     * card is hidden and its total reads "x/0".
     */
    public byte feMax;
    public byte seMax;
    
    public InterstitialAd interstitialAd;
    
    /**
     * Root view from onCreateView, kept so onViewCreated can anchor its Snackbar to it.
     */
    public View v;
    public Toolbar toolbar;
    public Button addButton;
    
    public CardView feCard;
    public CardView seCard;
    
    /**
     * Set by the subject text watcher and used only for the subject lookup there; saving parses
     * the input's tag again instead of reading this field.
     */
    public byte subjectId = 1;
    
    public TextView feMaxText;
    public TextView seMaxText;
    public TextView feSeMaxText;
    
    public EditText talviviaFe1, talviviaFe2, talviviaFe3, talviviaFe4, talviviaFe5, talviviaFe6, talviviaFe7, talviviaFe8;
    public EditText talviviaSe1, talviviaSe2, talviviaSe3;
    public EditText talviviaSubject;
    
    public FragmentManager fragmentManager;
    
    public SubjectMarksFragment() {
    }
    
    public final EditText getSubjectInput() {
        return this.talviviaSubject;
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add_menu, menu);
        toolbar.getMenu().removeItem(R.id.fragment_add);
        toolbar.getMenu().removeItem(R.id.action_settings);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // getArguments() must be non-null; a missing "talvivia_object" gives add mode, while the
        // class setting is required.
        marksRecord = (StudentRecord) getArguments().getParcelable("talvivia_object");
        classInfo = (Setting) getArguments().getParcelable("std_div_talvivia_add_update");
        
        final View view = inflater.inflate(R.layout.activity_talvivia, container, false);
        
        v = view;
        setHasOptionsMenu(true);
        
        // The toolbar belongs to the hosting activity, so that activity's layout must contain
        // R.id.toolbar.
        View findViewById = getActivity().findViewById(R.id.toolbar);
        toolbar = (Toolbar) findViewById;
        
        toolbar.setTitle(getString(R.string.title_fragment_talvivia));
        
        Context context = getContext();
        String format = context.getString(R.string.class_div_sem);
        
        Object[] args = new Object[]{
                classInfo.std,
                classInfo.div,
                classInfo.sem
        };
        // Subtitle is the class_div_sem format string filled with std, div and sem in that order.
        String format2 = String.format(format, Arrays.copyOf(args, args.length));
        toolbar.setSubtitle(format2);
        final FragmentActivity activity = getActivity();
        fragmentManager = activity.getSupportFragmentManager();
        
        this.talviviaFe1 = view.findViewById(R.id.talvivia_fe_i);
        
        this.talviviaFe2 = view.findViewById(R.id.talvivia_fe_ii);
        
        this.talviviaFe3 = view.findViewById(R.id.talvivia_fe_iii);
        
        this.talviviaFe4 = view.findViewById(R.id.talvivia_fe_iv);

        this.talviviaFe5 = view.findViewById(R.id.talvivia_fe_v);
        
        this.talviviaFe6 = view.findViewById(R.id.talvivia_fe_vi);

        this.talviviaFe7 = view.findViewById(R.id.talvivia_fe_vii);

        this.talviviaFe8 = view.findViewById(R.id.talvivia_fe_viii);
        
        this.talviviaSe1 = view.findViewById(R.id.talvivia_se_i);
        
        this.talviviaSe2 = view.findViewById(R.id.talvivia_se_ii);
        
        this.talviviaSe3 = view.findViewById(R.id.talvivia_se_iii);
        
        this.talviviaSubject = view.findViewById(R.id.talvivia_fese_subject);
        
        this.feMaxText = view.findViewById(R.id.talvivia_fe_max);

        this.seMaxText = view.findViewById(R.id.talvivia_se_max);

        this.feSeMaxText = view.findViewById(R.id.talvivia_fese_max);
        
        this.feCard = view.findViewById(R.id.talvivia_fese_fe_card);

        this.seCard = view.findViewById(R.id.talvivia_fese_se_card);
        
        // The ad is created and starts loading now so it is ready when the save button hands it to
        // showInterstitialAd.
        interstitialAd = new InterstitialAd(getContext());
        Context adContext = getContext();
        UiUtilsKt.loadInterstitialAd(interstitialAd, adContext);
        final View viewById = view.findViewById(ResourceIds.talvivia_items_three_buttons);
        MaterialButton materialButton = (MaterialButton) viewById.findViewById(ResourceIds.items_three_buttons_ok);
        this.addButton = materialButton;
        MaterialButton materialButton2 = (MaterialButton) viewById.findViewById(ResourceIds.items_three_buttons_clear);
        materialButton = (MaterialButton) viewById.findViewById(ResourceIds.items_three_buttons_cancel);
        // Clear empties all eleven mark fields and the subject text but leaves the tag, so the
        // subject watcher still finds a tag and reloads that subject's maxima.
        materialButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                talviviaFe1.setText("");
                talviviaFe2.setText("");
                talviviaFe3.setText("");
                talviviaFe4.setText("");
                talviviaFe5.setText("");
                talviviaFe6.setText("");
                talviviaFe7.setText("");
                talviviaFe8.setText("");
                talviviaSe1.setText("");
                talviviaSe2.setText("");
                talviviaSe3.setText("");
                getSubjectInput().setText("");
            }
        });
        // Cancel finishes without setting a result.
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SubjectMarksFragment.this.getActivity().finish();
            }
        });
        View viewById2 = view.findViewById(R.id.talvivia_fese_student_til);
        ((TextInputLayout)viewById2).setVisibility(View.GONE);
        if (marksRecord != null) {
            // formatMark turns a null mark into an empty field instead of the text "null".
            talviviaFe1.setText(formatMark(marksRecord.fe1));
            talviviaFe2.setText(formatMark(marksRecord.fe2));
            talviviaFe3.setText(formatMark(marksRecord.fe3));
            talviviaFe4.setText(formatMark(marksRecord.fe4));
            talviviaFe5.setText(formatMark(marksRecord.fe5));
            talviviaFe6.setText(formatMark(marksRecord.fe6));
            talviviaFe7.setText(formatMark(marksRecord.fe7));
            talviviaFe8.setText(formatMark(marksRecord.fe8));
            talviviaSe1.setText(formatMark(marksRecord.se1));
            talviviaSe2.setText(formatMark(marksRecord.se2));
            talviviaSe3.setText(formatMark(marksRecord.se3));
            // The text is set before the subject watcher is registered, so this assignment does
            // not start a subject lookup.
            getSubjectInput().setText(String.valueOf(marksRecord.subjectId));
            Context pickerContext = getContext();
            final DropdownPicker dropdownPicker = new DropdownPicker(pickerContext, getSubjectInput(), this);
            getSubjectInput().setTag(String.valueOf(marksRecord.subjectId));
            final byte std = classInfo.std;
            byte div = classInfo.div;
            dropdownPicker.showSubjectName(std, div, marksRecord.subjectId, classInfo.year);
            // the subject of an existing record cannot be changed
            getSubjectInput().setEnabled(false);
            addButton.setText(getString(R.string.update_bottom_buttom));
            updateTotals();
        }
        else {
            // On a new fragment nothing has set feMax or seMax yet, so both are 0 and both cards
            // start hidden until a subject is picked.
            byte anInt = this.feMax;
            if (anInt == (byte)0) {
                feCard.setVisibility(View.GONE);
            }
            else {
                feCard.setVisibility(View.VISIBLE);
            }
            if (seMax == (byte)0) {
                seCard.setVisibility(View.GONE);
            }
            else {
                seCard.setVisibility(View.VISIBLE);
            }
        }
        getSubjectInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only a tagged input starts a lookup; typing into an untagged input does nothing
                // here.
                if (getSubjectInput().getTag() != null) {
                    // the tag holds the id of the chosen subject
                    String tag = getSubjectInput().getTag().toString();
                    // A literal "null" tag maps to subject 0; any other tag must be a decimal
                    // within byte range or Byte.parseByte throws.
                    if (String.valueOf(tag).equals("null")) {
                        subjectId = 0;
                    } else {
                        subjectId = Byte.parseByte(tag);
                    }
                    // Calling the factory's create directly builds a fresh view model on every
                    // text change rather than reusing a stored one.
                    final SubjectViewModel subjectViewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(SubjectViewModel.class);
                    final byte std = classInfo.std;
                    byte div = classInfo.div;
                    // Observed with the view lifecycle owner so updates stop when the view is
                    // destroyed; onChanged assumes a non-null Subject.
                    subjectViewModel.findApplicableSubject(std, div, subjectId, classInfo.year).observe(getViewLifecycleOwner(), new Observer<Subject>() {
                        @Override
                        public void onChanged(Subject it) {
                            Byte formative = it.formative;
                            // A null formative or summative maximum is treated as 0, which hides
                            // that card below.
                            feMax = formative != null ? formative : (byte) 0;
                            Byte summative = it.summative;
                            seMax = summative != null ? summative : (byte) 0;
                            if (feMax == (byte) 0) {
                                feCard.setVisibility(View.GONE);
                            }
                            else {
                                feCard.setVisibility(View.VISIBLE);
                            }
                            if (seMax == (byte) 0) {
                                seCard.setVisibility(View.GONE);
                            }
                            else {
                                seCard.setVisibility(View.VISIBLE);
                            }
                            updateTotals();
                        }
                    });
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View itt) {
                // The record is read from the fields only when this runnable runs, so it sees the
                // values present when the ad callback fires, not when the button was pressed.
                Runnable r = new Runnable() {
                    @Override
                    public final void run() {
                        final Intent intent = new Intent();
                        // every property starts with its default value
                        final StudentRecord s = new StudentRecord();
                    
                        // Only the subject text is checked; the tag parsed below must also be
                        // present, or toString throws on null.
                        if (TextUtils.isEmpty(getSubjectInput().getText())) {
                            // With no subject chosen, nothing is returned and the activity still
                            // finishes below.
                            getActivity().setResult(Activity.RESULT_CANCELED, intent);
                        }
                        else {
                            s.std = classInfo.std;
                            s.div = classInfo.div;
                            // stdDivId joins year, std and div as decimal text, and id appends sem
                            // and subject id; for example std 7, div 3, sem 1 and subject 12 give
                            // the year followed by "73112".
                            s.stdDivId = new StringBuilder().append(classInfo.year).append(classInfo.std).append(classInfo.div).toString();
                            s.subjectId = Byte.parseByte(getSubjectInput().getTag().toString());
                            s.id = new StringBuilder().append(classInfo.year).append(classInfo.std).append(classInfo.div).append(classInfo.sem).append(s.subjectId).toString();
                            s.year = classInfo.year;
                            s.sem = classInfo.sem;
                            EditText editText = talviviaFe1;
                            // toByteOrNull yields null for an empty field or text that is not a
                            // byte, so a blank mark is stored as null, not 0.
                            s.fe1 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe2;
                            s.fe2 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe3;
                            s.fe3 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe4;
                            s.fe4 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe5;
                            s.fe5 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe6;
                            s.fe6 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe7;
                            s.fe7 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaFe8;
                            s.fe8 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaSe1;
                            s.se1 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaSe2;
                            s.se2 = StringsKt.toByteOrNull(editText.getText().toString());
                            editText = talviviaSe3;
                            s.se3 = StringsKt.toByteOrNull(editText.getText().toString());
                            final boolean update = marksRecord != null;
                            // In update mode the record is saved here and no result is set before
                            // finishing; the caller gets no DATA extra.
                            if (update) {
                                final TalviviaViewModel vm = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(TalviviaViewModel.class);
                                vm.update(s);
                                final Context toastContext = getContext();
                                UiUtilsKt.showCustomToast("Talvivia updated..!", toastContext, (byte) 1);
                            }
                            else {
                                intent.putExtra("in.zalrario.cce.talvivia.DATA", s);
                                // In this branch update is always false.
                                intent.putExtra("in.zalrario.cce.talvivia.UPDATE", update);
                                System.out.println("talvivia***** " + update);
                                // The caller receives the new record through the DATA extra.
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            }
                        }
                        // Reached in every path of the runnable, so the activity closes even when
                        // no subject was chosen.
                        getActivity().finish();
                    }
                };
                Context adContext = getContext();
                // The save work is passed as a runnable to showInterstitialAd together with the ad
                // loaded earlier.
                UiUtilsKt.showInterstitialAd(adContext, r, interstitialAd);
            }
        });
        
        Context pickerContext = getContext();
        // A second picker is attached to the subject input in both modes and given the class's
        // std, div and year to list the subjects.
        final DropdownPicker dropdownPicker = new DropdownPicker(pickerContext, getSubjectInput(), this);
        final byte std = classInfo.std;
        byte div = classInfo.div;
        dropdownPicker.showFeeSubjectList(std, div, classInfo.year);
        
        // Each of the eleven mark fields gets its own IntRangeFilter with bounds 0 and 100.
        talviviaFe1.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe2.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe3.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe4.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe5.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe6.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe7.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaFe8.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaSe1.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaSe2.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        talviviaSe3.setFilters(new InputFilter[]{new IntRangeFilter(0, 100)});
        EditText[] editTextToMarks = new EditText[]{talviviaFe1, talviviaFe2, talviviaFe3, talviviaFe4, talviviaFe5, talviviaFe6, talviviaFe7, talviviaFe8, talviviaSe1, talviviaSe2, talviviaSe3};
        final Iterator<EditText> iterator = Arrays.asList(editTextToMarks).iterator();
        while (iterator.hasNext()) {
            EditText element = iterator.next();
            // A separate MarksTextWatcher is built for each field, each holding a reference to
            // this fragment.
            element.addTextChangedListener(new MarksTextWatcher(this));
        }
        // Initial totals; in add mode this shows "0/0" for both sections and "0/100" overall.
        updateTotals();
        return view;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.fragment_add:
                return true;
            case R.id.fragment_save:
                // Save from the menu runs the button's listener, so it goes through the same ad
                // and save path.
                addButton.performClick();
                
                return true;
            case R.id.fragment_help:
            {
                Context context = getContext();
                UiUtilsKt.showHelpDialog(context, R.string.help_talvivia_add);
                
                return true;
            }
            default:
                return false;
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The snackbar is only built here and handed to the observer below together with a new
        // SubjectFragment.
        final Snackbar snackbar = Snackbar.make(this.v, HtmlCompat.fromHtml("<font color=\"#000000\">Add Subjects for Class</font>", HtmlCompat.FROM_HTML_MODE_LEGACY), Snackbar.LENGTH_LONG);
        SubjectFragment subjectFragment = new SubjectFragment();
        
        final Context context = getContext();
        // The subject count uses the class settings loaded by UiUtilsKt, not the classInfo
        // argument.
        final Setting loadClassSettings = UiUtilsKt.loadClassSettings(context);
        
        final SubjectViewModel subjectViewModel2 = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(SubjectViewModel.class);
        subjectViewModel2.countSubjects(loadClassSettings.std, loadClassSettings.div, loadClassSettings.year)
                .observe(getViewLifecycleOwner(), new SnackbarObserver(this, snackbar, loadClassSettings, subjectFragment));
    }
    
    /**
     * Sums the eight fe fields, with blank or non-byte text counting as 0; for example "10", ""
     * and "7" with the rest blank give 17. The sum is an int, so it cannot overflow byte range.
     */
    public final int getFeTotal() {
        return parseMark(StringsKt.toByteOrNull(talviviaFe1.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe2.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe3.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe4.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe5.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe6.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe7.getText().toString()))
                + parseMark(StringsKt.toByteOrNull(talviviaFe8.getText().toString()));
    }
    
    /**
     * Writes each section as total over its maximum, e.g. fe total 17 with feMax 20 shows "17/20",
     * and the combined line as fe plus se over a fixed 100 regardless of the section maxima.
     */
    public final void updateTotals() {
        TextView textView = this.feMaxText;
        textView.setText(String.valueOf(getFeTotal()) + '/' + (int) this.feMax);
        textView = this.seMaxText;
        textView.setText(String.valueOf(getSeTotal()) + '/' + (int) this.seMax);
        textView = this.feSeMaxText;
        int n = this.getSeTotal();
        textView.setText(String.valueOf(this.getFeTotal() + n) + "/100");
    }
    
    /**
     * Same rule as getFeTotal for the three se fields.
     */
    public final int getSeTotal() {
        return parseMark(StringsKt.toByteOrNull(talviviaSe1.getText().toString())) +
                this.parseMark(StringsKt.toByteOrNull(talviviaSe2.getText().toString())) +
                this.parseMark(StringsKt.toByteOrNull(talviviaSe3.getText().toString()));
    }
    
    public final CharSequence formatMark(Byte b) {
        CharSequence charSequence;
        // String.valueOf on a null Byte returns "null", which this check maps to an empty string;
        // any other value becomes its decimal text.
        if (String.valueOf(b).equals("null")) {
            charSequence = "";
        }
        else {
            charSequence = String.valueOf(b);
        }
        return charSequence;
    }
    
    /**
     * Returns 0 for a null mark and otherwise unboxes it, so callers can add marks from blank
     * fields.
     */
    public final byte parseMark(Byte mark) {
        String string = String.valueOf(mark);
        byte b;
        if (string.equals("null")) {
            b = 0;
        }
        else {
            b = mark;
        }
        return b;
    }
}
