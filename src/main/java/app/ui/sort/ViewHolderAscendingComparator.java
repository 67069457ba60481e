/*
 * Supplies a single shared comparator that casts both arguments to the nested type b of ui.h_2 and
 * returns the result of that type's static method b. Chaining and reversing fall back to
 * Comparator's default methods.
 */
package app.ui.sort;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class ViewHolderAscendingComparator implements Comparator {
    public static final ViewHolderAscendingComparator INSTANCE = new ViewHolderAscendingComparator();

    private ViewHolderAscendingComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // A mismatched argument type fails here with ClassCastException, so collections sorted
        // with this must hold only that nested type.
        return com.applovin.exoplayer2.ui.h_2.b.b((com.applovin.exoplayer2.ui.h_2.b) first,
                (com.applovin.exoplayer2.ui.h_2.b) second);
    }

    @Override // java.util.Comparator
    public Comparator reversed() {
        // Returns a comparator that calls this compare with its two arguments swapped.
        return Comparator.super.reversed();
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    public Comparator thenComparing(Function function) {
        // Ties under compare are broken by the natural order of the keys the function extracts.
        return Comparator.super.thenComparing(function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator.super.thenComparingDouble(toDoubleFunction);
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator.super.thenComparingInt(toIntFunction);
    }

    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator.super.thenComparingLong(toLongFunction);
    }
}
