package app.adapter;

import android.text.InputFilter;
import android.text.Spanned;

import org.jetbrains.annotations.NotNull;

public final class DoubleRangeFilter implements InputFilter {

    public double min;
    public double max;

    @Override
    public CharSequence filter(@NotNull final CharSequence source, final int start, final int end, @NotNull final Spanned dest, final int dstart, final int dend) {

        try {
            // Parses the text as it will stand after the edit; text that does not
            // parse, an empty string included, returns "" and the edit is dropped.
            final double input = Double.parseDouble(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            // negated comparisons so that NaN is rejected as well
            if (max > min) {
                // Bounds may be given in either order; both ends count as inside.
                if (!(input >= min) || !(input <= max)) return "";
            } else {
                if (!(input >= max) || !(input <= min)) return "";
            }
        } catch (final NumberFormatException nfe) {
            return "";
        }
        // Returning null keeps the edit as typed.
        return null;
    }

    public DoubleRangeFilter(final double min, final double max) {
        this.min = min;
        this.max = max;
    }
}
