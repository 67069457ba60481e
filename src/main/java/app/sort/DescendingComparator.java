/*
 * Offers one shared comparator whose compare casts both arguments and returns whatever static
 * method y.b gives for them. The other methods defer to Comparator's default implementations
 * unchanged.
 */
package app.sort;

import com.applovin.exoplayer2.k.y;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    /**
     * The private constructor below keeps this the only instance, so callers share it and it holds
     * no state.
     */
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    private DescendingComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Throws ClassCastException if either argument is not a y.a.
        return y.b((y.a) first, (y.a) second);
    }

    @Override // java.util.Comparator
    public Comparator reversed() {
        return Comparator.super.reversed();
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        // With the default behaviour, ties from compare are broken by comparing the double keys
        // the function extracts.
        return Comparator.super.thenComparingDouble(toDoubleFunction);
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator.super.thenComparingInt(toIntFunction);
    }

    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator.super.thenComparingLong(toLongFunction);
    }
}
