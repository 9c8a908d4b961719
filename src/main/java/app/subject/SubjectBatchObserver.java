/*
 * Each non-null delivery replaces the contents of the shared subjects list, then every entry
 * becomes a Subject whose id, fe and se come from the entry and from this observer's std, div and
 * year. The owner must supply args, a view model and a context, or a NullPointerException ends the
 * pass. A toast with the entry count follows the last insert.
 */
package app.subject;

import android.content.Context;

import androidx.lifecycle.Observer;
import app.model2.Setting;
import app.model2.Subject;
import app.model2.Peldevan;
import app.subject.ui.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Observer that turns each delivered Peldevan list into Subject rows for a fixed std, div and year,
 * inserting them one at a time.
 */
public final class SubjectBatchObserver implements Observer {

    public final SubjectFragment owner;
    /**
     * Shared with the caller: cleared and refilled on every non-null delivery, so it holds the
     * latest delivery's entries.
     */
    public final ArrayList subjects;
    public final byte std;
    public final byte div;
    public final byte year;

    public SubjectBatchObserver(SubjectFragment owner,
                                ArrayList subjects,
                                byte std,
                                byte div,
                                byte year) {
        this.owner = owner;
        this.subjects = subjects;
        this.std = std;
        this.div = div;
        this.year = year;
    }

    @Override
    public void onChanged(Object peldevanList) {
        // Thread.sleep's InterruptedException is passed on unchecked
        try {
            if (peldevanList == null) {
                return;
            }

            subjects.clear();
            // Elements are cast to Peldevan only in the loop below, so a list of another type
            // fails there with ClassCastException.
            subjects.addAll((List) peldevanList);

            for (Peldevan peldevan : (ArrayList<Peldevan>) subjects) {
                // Share table by std: 1 and 2 map to 30, 3 and 4 to 40, 5 and 6 to 50, 7 and 8 to
                // 60; it is rebuilt for every entry.
                Map<Byte, Byte> stdTalvivia = new LinkedHashMap<>();
                stdTalvivia.put((byte) 1, (byte) 30);
                stdTalvivia.put((byte) 2, (byte) 30);
                stdTalvivia.put((byte) 3, (byte) 40);
                stdTalvivia.put((byte) 4, (byte) 40);
                stdTalvivia.put((byte) 5, (byte) 50);
                stdTalvivia.put((byte) 6, (byte) 50);
                stdTalvivia.put((byte) 7, (byte) 60);
                stdTalvivia.put((byte) 8, (byte) 60);

                Byte fe = null;
                Byte se = null;
                if (peldevan.peldevanCategory != null) {
                    // Category "101" sets fe to 100 and leaves se null; "111" splits by the table;
                    // any other category, or none, leaves both null.
                    switch (peldevan.peldevanCategory) {
                        case "101":
                            fe = (byte) 100;
                            break;

                        case "111": {
                            // For std 3 the table gives 40, so fe becomes 60 and se 40; a std
                            // outside 1 to 8 has no entry and throws NullPointerException.
                            Byte feShare = stdTalvivia.get(std);
                            if (feShare == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(feShare, "stdBharansh[std]!!");
                            fe = (byte) (100 - feShare.intValue());
                            Byte seShare = stdTalvivia.get(std);
                            if (seShare == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            se = seShare;
                            break;
                        }
                    }
                }
                // The decimal text of div, std and year is joined, parsed, scaled by 100 and
                // offset by the code: div 2, std 5, year 3 and code 7 give 253 * 100 + 7 = 25307.
                int id = Integer.parseInt("" + div + std + year) * 100 + peldevan.peldevanCode;
                Setting args = owner.getArgs();
                if (args == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // 9216 marks the teacher and medium arguments as defaults
                Subject subject = new Subject(id,
                        args.year,
                        std,
                        year,
                        peldevan.peldevanCode,
                        fe,
                        se,
                        peldevan.peldevanRegular,
                        peldevan.peldevanLong,
                        peldevan.peldevanShort,
                        null,
                        true,
                        std + "_" + peldevan.peldevanCode, null, 9216);
                SubjectViewModel subjectListViewModel = owner.getSubjectListViewModel();
                if (subjectListViewModel == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                subjectListViewModel.insertSubject(subject);
                String sub = "subject: " + subject;
                System.out.println(sub);
                // The 100 ms pause runs per entry on the thread delivering onChanged, so 20
                // entries hold it for at least two seconds.
                Thread.sleep(100);
            }

            // The size counts the entries of this delivery.
            String msg = subjects.size() + " Subject Added!";
            // The context is read only after all inserts, so a missing context fails after the
            // rows were already submitted.
            Context context = owner.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            UiUtilsKt.showCustomToast(msg, context, (byte) 1);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to E is erased and unchecked, so the throwable leaves as it is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
