/*
 * Receives a list of Substitute word pairs and rewrites a note's text by swapping each pair as
 * whole words. With option "2", male words become female ones; with any other option, female words
 * become male ones. The text lives in a shared Ref.ObjectRef, so each replacement works on the
 * previous result, and whoever holds the same ref sees the final text. When the result differs
 * from the note's current text, the note is saved through the view model.
 */
package app.dropdown;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model2.Notes;
import app.model2.Substitute;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.Observer;

public final class NoteUpdateObserver<T> implements Observer {

    @Override
    public void onChanged(Object obj) {
        List word;
        word = (List) obj;
        // Any option other than "2", including null, takes the female-to-male branch.
        boolean maleToFemale = Intrinsics.areEqual(this.option, "2");
        Iterator iterator = word.iterator();
        if (maleToFemale) {
            while (iterator.hasNext()) {
                Substitute substitute = (Substitute) iterator.next();
                // Pairs apply in list order, so a later pair can rewrite a word an earlier pair
                // produced; a null word on either side throws NullPointerException.
                this.noteRef.element = replaceWord((String) this.noteRef.element,
                        Objects.requireNonNull(substitute.male), Objects.requireNonNull(substitute.female));
            }
        } else {
            while (iterator.hasNext()) {
                Substitute substitute = (Substitute) iterator.next();
                this.noteRef.element = replaceWord((String) this.noteRef.element,
                        Objects.requireNonNull(substitute.female), Objects.requireNonNull(substitute.male));
            }
        }

        String currentText = String.valueOf(this.note.note);
        // True when the rewritten text equals the current one, so only the false case saves.
        boolean modified = (Intrinsics.areEqual(currentText, (String) this.noteRef.element));
        // The note takes the rewritten text whether or not it changed.
        this.note.note = (String) this.noteRef.element;
        PrintStream out;
        String str;
        if (!modified) {
            // Writes only when a substitution changed the text, so an unchanged note causes no
            // update.
            this.viewModel.updateNote(this.note);
            out = System.out;
            str = "currentnote-->changed";
        } else {
            out = System.out;
            str = "currentnote-->no change required.";
        }

        out.println(str);
    }

    // Whole words only: no letter, mark or digit (Devanagari's too) may stand on either side.
    private static String replaceWord(String text, String word, String replacement) {
        // Pattern.quote matches the word literally, and quoteReplacement stops a $ or backslash in
        // the replacement being read as a group reference. For example, replacing "he" with "she"
        // in "the he" changes only the second word, because the "he" in "the" follows a letter.
        return text.replaceAll("(?<![\\p{L}\\p{M}\\p{N}])" + Pattern.quote(word) + "(?![\\p{L}\\p{M}\\p{N}])",
                Matcher.quoteReplacement(replacement));
    }

    public NoteUpdateObserver(String option, Ref.ObjectRef noteRef, Notes note, NoteViewModel viewModel) {
        this.option = option;
        this.noteRef = noteRef;
        this.note = note;
        this.viewModel = viewModel;
    }

    public final String option;
    public final Ref.ObjectRef noteRef;
    public final Notes note;
    public final NoteViewModel viewModel;
}
