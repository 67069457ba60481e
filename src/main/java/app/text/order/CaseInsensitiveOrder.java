/*
 * Orders String values without regard to case through one shared instance. It also offers the
 * standard Comparator chaining methods, each of which passes straight to the interface's default,
 * so chained comparators apply this ordering first.
 */
package app.text.order;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * A {@link Comparator} that orders Strings by case-insensitive rules.
 */
public final class CaseInsensitiveOrder
        implements Comparator {
    /**
     * Shared stateless instance; the private constructor leaves this as the only way for callers
     * to get one.
     */
    public static final CaseInsensitiveOrder INSTANCE = new CaseInsensitiveOrder();

    private CaseInsensitiveOrder() { }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both casts run first, so a non-String argument throws ClassCastException. For example,
        // "apple" and "APPLE" compare as 0, and "a" against "B" gives a negative result.
        return ((String) o1).compareToIgnoreCase((String) o2);
    }

    @Override
    public Comparator reversed() {
        return Comparator.super.reversed();
    }

    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }
}
