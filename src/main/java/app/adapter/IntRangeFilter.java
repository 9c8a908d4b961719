/*
 * Accepts an edit to an Android text field only if the whole text it would produce parses as an
 * int within the bounds; otherwise the new characters are replaced by nothing.
 */
package app.adapter;

import android.text.InputFilter;
import android.text.Spanned;

import org.jetbrains.annotations.NotNull;

public final class IntRangeFilter implements InputFilter {

    public int min;
    public int max;

    @Override
    public CharSequence filter(@NotNull final CharSequence source, final int start, final int end, @NotNull final Spanned dest, final int dstart, final int dend) {

        try {
            // Builds the would-be text from the kept prefix, the new characters and the kept
            // suffix; for example, dest "12" with "3" typed at the end gives "123", which the
            // bounds then test.
            final int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (max > min) {
                if (min > input || max < input) return "";
            } else {
                if (max > input || min < input) return "";
            }
        } catch (final NumberFormatException nfe) {
            return "";
        }
        return null;
    }

    public IntRangeFilter(final int min, final int max) {
        this.min = min;
        this.max = max;
    }
}
