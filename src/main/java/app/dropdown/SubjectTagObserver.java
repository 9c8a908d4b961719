/*
 * Keeps a shared list of velriLin strings in step with an observed LiveData. When the host's
 * note-subject view is tagged, it starts a subject lookup whose result goes to a
 * DropdownListDialog built with that tag. Only the latest lookup stays observed, because each new
 * one first detaches the previous observer, so repeated list changes do not leave several lookups
 * live.
 */
package app.dropdown;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model2.VelriLin;
import app.model2.Setting;
import app.subject.SubjectViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Collects velriLin values as strings. If the host's note-subject view carries a tag, it then
 * looks up that subject for the host's standard, division and year.
 */
public final class SubjectTagObserver<T> implements Observer<List<VelriLin>> {
    public final AddNoteFragment host;
    public final ArrayList<String> subjects;
    public final String name;
    public final JSONObject payload;
    public final Context context;
    public final String label;
    public final EditText input;
    /**
     * The last lookup and its observer, remembered so the next change can detach them; both are
     * null before the first tagged change.
     */
    private LiveData lastSubjectData;
    private Observer lastSubjectObserver;

    @Override
    public final void onChanged(@Nullable List<VelriLin> it) {
        String subjectTag;
        // The list is cleared on every change and then refilled with the current values.
        this.subjects.clear();
        // A null list throws here, because the loop runs before any null check.
        for (VelriLin velriLin : it) {
            subjectTag = String.valueOf(velriLin.velriLin);
            this.subjects.add(subjectTag);
        }

        // The tag is read straight from the host's note-subject view, so that view must exist; an
        // untagged view skips the lookup.
        Object tag = this.host.getNoteSubject().getTag();
        if (tag != null) {
            subjectTag = tag.toString();
        } else {
            subjectTag = null;
        }

        if (subjectTag != null) {
            SubjectViewModel vm = (SubjectViewModel)(new ViewModelProvider.AndroidViewModelFactory((Application) this.context.getApplicationContext())).create(SubjectViewModel.class);
            Setting sessionInfo = this.host.sessionInfo;
            if (sessionInfo == null) {
                Intrinsics.throwNpe();
            }

            byte standard = sessionInfo.std;
            byte division = sessionInfo.div;
            // The tag text must parse as a byte, from -128 to 127: tag "12" gives subject id 12,
            // while "abc" or "300" throws NumberFormatException.
            byte subjectId = Byte.parseByte(subjectTag);
            Setting yearInfo = this.host.sessionInfo;
            if (yearInfo == null) {
                Intrinsics.throwNpe();
            }

            LiveData subjectData = vm.findSubject(standard, division, subjectId, yearInfo.year);
            Observer observer = new DropdownListDialog(this, subjectTag);
            // Only the previous observer is removed from the previous LiveData, which leaves at
            // most one lookup from this observer active.
            if (lastSubjectData != null) {
                lastSubjectData.removeObserver(lastSubjectObserver);
            }
            lastSubjectData = subjectData;
            lastSubjectObserver = observer;
            // Observed with the host's view lifecycle, so the lookup stops once the host's view is
            // destroyed.
            subjectData.observe(host.getViewLifecycleOwner(), observer);
        }

    }

    public SubjectTagObserver(AddNoteFragment host, ArrayList subjects, String name, JSONObject payload, Context context, String label, EditText input) {
        this.host = host;
        this.subjects = subjects;
        this.name = name;
        this.payload = payload;
        this.context = context;
        this.label = label;
        this.input = input;
    }
}
