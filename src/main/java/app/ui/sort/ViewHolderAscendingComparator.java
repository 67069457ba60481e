package app.ui.sort;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class ViewHolderAscendingComparator implements Comparator {
    public static final ViewHolderAscendingComparator INSTANCE = new ViewHolderAscendingComparator();

    private ViewHolderAscendingComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return com.applovin.exoplayer2.ui.h_2.b.b((com.applovin.exoplayer2.ui.h_2.b) first,
                (com.applovin.exoplayer2.ui.h_2.b) second);
    }

    @Override // java.util.Comparator
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }
}
