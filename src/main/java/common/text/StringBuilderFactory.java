package common.text;

/**
 * Sums marks: SummaryObserver totals a row's eight fe maxima with it.
 */
public final class StringBuilderFactory {

    public static int total(int... marks) {
        int sum = 0;
        for (int mark : marks) {
            sum += mark;
        }
        return sum;
    }
}
