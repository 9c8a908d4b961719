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
            final String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            final double input = Double.parseDouble(text);
            // negated comparisons so that NaN is rejected as well
            // Out-of-range text is kept while more digits can still bring it inside.
            if (max > min) {
                // Bounds may be given in either order; both ends count as inside.
                if (!(input >= min) || !(input <= max)) return canReach(text, min, max) ? null : "";
            } else {
                if (!(input >= max) || !(input <= min)) return canReach(text, max, min) ? null : "";
            }
        } catch (final NumberFormatException nfe) {
            return "";
        }
        // Returning null keeps the edit as typed.
        return null;
    }

    // True when digits typed after the text can still give a value within [lo, hi].
    private static boolean canReach(final String text, final double lo, final double hi) {
        if (!text.matches("[+-]?\\d*\\.?\\d*")) return false;
        final boolean negative = text.startsWith("-");
        final int dot = text.indexOf('.');
        final double bound = Math.max(Math.abs(lo), Math.abs(hi));
        double low = Math.abs(Double.parseDouble(text));
        double width = dot < 0 ? 1 : Math.pow(10, dot + 1 - text.length());
        while (low <= bound && !Double.isInfinite(width)) {
            final double a = negative ? -(low + width) : low;
            final double b = negative ? -low : low + width;
            if (a <= hi && b >= lo) return true;
            if (dot >= 0) break;
            low *= 10;
            width *= 10;
        }
        return false;
    }

    public DoubleRangeFilter(final double min, final double max) {
        this.min = min;
        this.max = max;
    }
}
