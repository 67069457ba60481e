/*
 * Holds static methods that each take a listener, usually an event object and some extra values,
 * and return without reading any of them, so a call has no effect and no result. Several methods
 * share a name and differ only in their parameter lists, so the compiler picks the body from the
 * static types of the arguments at the call site. No state is kept, so calls may come in any
 * order.
 */
package app.analytics;

import com.applovin.exoplayer2.a.b;
import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v;

import java.io.IOException;

/** No-op default bodies for the analytics listener's callbacks. */
public final class AnalyticsListenerDefaults {
    @Deprecated
    public static void handleEvent(b listener, b.a event) {
    }

    /**
     * A float argument selects this overload. An int literal such as 3 would also fit here, but
     * the int overload below is more specific and wins.
     */
    public static void handleEvent(b listener, b.a event, float value) {
    }

    public static void handleEvent(b listener, b.a event, int value) {
    }

    /**
     * For two int arguments, as in handleEvent(l, e, 5, 10), this overload is chosen over (int,
     * long) and (long, int) because int is more specific than long.
     */
    public static void handleEvent(b listener, b.a event, int first, int second) {
    }

    @Deprecated
    public static void handleEvent(b listener, b.a event, int first, int second, int third, float fourth) {
    }

    /**
     * A call with 5 and 10L lands here; swapping to 5L and 10 selects the (long, int) overload
     * instead.
     */
    public static void handleEvent(b listener, b.a event, int first, long second) {
    }

    public static void handleEvent(b listener, b.a event, int first, long second, long third) {
    }

    @Deprecated
    public static void handleEvent(b listener, b.a event, int value, e data) {
    }

    @Deprecated
    public static void handleEvent(b listener, b.a event, int value, v media) {
    }

    @Deprecated
    public static void handleEvent(b listener, b.a event, int value, String text, long time) {
    }

    /**
     * A single long argument picks this overload. An int argument never reaches it, since the int
     * overload is the closer match.
     */
    public static void handleEvent(b listener, b.a event, long value) {
    }

    public static void handleEvent(b listener, b.a event, long first, int second) {
    }

    public static void handleEvent(b listener, b.a event, ab item, int value) {
    }

    public static void handleEvent(b listener, b.a event, ac value) {
    }

    public static void handleEvent(b listener, b.a event, ak value) {
    }

    public static void handleEvent(b listener, b.a event, am value) {
    }

    public static void handleEvent(b listener, b.a event, an.a value) {
    }

    public static void handleEvent(b listener, b.a event, an.e first, an.e second, int value) {
    }

    public static void handleEvent(b listener, b.a event, e data) {
    }

    public static void handleEvent(b listener, b.a event, a_2 value) {
    }

    public static void handleEvent(b listener, b.a event, ad first, h_2 second) {
    }

    public static void handleEvent(b listener, b.a event, j_2 first, m_2 second) {
    }

    public static void handleEvent(b listener, b.a event, j_2 first, m_2 second, IOException error, boolean flag) {
    }

    public static void handleEvent(b listener, b.a event, m_2 value) {
    }

    public static void handleEvent(b listener, b.a event, o_2 value) {
    }

    public static void handleEvent(b listener, b.a event, v media, com.applovin.exoplayer2.c.h_2 info) {
    }

    public static void handleEvent(b listener, b.a event, Exception exception) {
    }

    /**
     * A String with a long, as in handleEvent(l, e, "x", 7L), resolves to the deprecated (String,
     * long) overload instead, because String is more specific than Object; other objects land
     * here.
     */
    public static void handleEvent(b listener, b.a event, Object value, long time) {
    }

    /**
     * A bare null as the third argument does not compile, since it fits this and the Exception
     * overload equally well; the caller must cast it.
     */
    public static void handleEvent(b listener, b.a event, String text) {
    }

    @Deprecated
    public static void handleEvent(b listener, b.a event, String text, long time) {
    }

    public static void handleEvent(b listener, b.a event, String text, long first, long second) {
    }

    /**
     * A boolean argument picks this overload. Boolean never widens, so int or long values cannot
     * reach it.
     */
    public static void handleEvent(b listener, b.a event, boolean flag) {
    }

    /**
     * Unlike the others, this overload takes no event object, only a source and a set of values.
     */
    public static void handleEvent(b listener, an source, b.b_2 values) {
    }

    /**
     * Deprecated like its handleEvent counterpart. The reportEvent family repeats a subset of the
     * handleEvent parameter lists, with the same empty bodies.
     */
    @Deprecated
    public static void reportEvent(b listener, b.a event) {
    }

    public static void reportEvent(b listener, b.a event, int value) {
    }

    public static void reportEvent(b listener, b.a event, int first, long second, long third) {
    }

    public static void reportEvent(b listener, b.a event, e data) {
    }

    public static void reportEvent(b listener, b.a event, j_2 first, m_2 second) {
    }

    public static void reportEvent(b listener, b.a event, v media, com.applovin.exoplayer2.c.h_2 info) {
    }

    public static void reportEvent(b listener, b.a event, Exception exception) {
    }

    public static void reportEvent(b listener, b.a event, String text) {
    }

    public static void reportEvent(b listener, b.a event, String text, long first, long second) {
    }

    public static void reportEvent(b listener, b.a event, boolean flag) {
    }

    public static void reportEvent(b listener, b.a event, boolean flag, int value) {
    }

    /**
     * Deprecated no-argument variant. The recordEvent, trackEvent, observeEvent, noteEvent,
     * markEvent and signalEvent families follow the same pattern with smaller sets of overloads.
     */
    @Deprecated
    public static void recordEvent(b listener, b.a event) {
    }

    public static void recordEvent(b listener, b.a event, int value) {
    }

    public static void recordEvent(b listener, b.a event, e data) {
    }

    public static void recordEvent(b listener, b.a event, j_2 first, m_2 second) {
    }

    public static void recordEvent(b listener, b.a event, Exception exception) {
    }

    public static void recordEvent(b listener, b.a event, boolean flag) {
    }

    public static void trackEvent(b listener, b.a event) {
    }

    public static void trackEvent(b listener, b.a event, e data) {
    }

    public static void trackEvent(b listener, b.a event, Exception exception) {
    }

    public static void observeEvent(b listener, b.a event) {
    }

    public static void observeEvent(b listener, b.a event, int value) {
    }

    public static void observeEvent(b listener, b.a event, boolean flag) {
    }

    public static void noteEvent(b listener, b.a event) {
    }

    public static void noteEvent(b listener, b.a event, int value) {
    }

    public static void markEvent(b listener, b.a event) {
    }

    public static void signalEvent(b listener, b.a event) {
    }

    /**
     * Deprecated overload taking only a media value; like the rest, it ignores every argument.
     */
    @Deprecated
    public static void handleEvent(b listener, b.a event, v media) {
    }

    @Deprecated
    public static void trackEvent(b listener, b.a event, int value) {
    }

    @Deprecated
    public static void trackEvent(b listener, b.a event, boolean flag) {
    }

    @Deprecated
    public static void handleEvent(b listener, b.a event, boolean flag, int value) {
    }

    @Deprecated
    public static void reportEvent(b listener, b.a event, int value, e data) {
    }

    @Deprecated
    public static void reportEvent(b listener, b.a event, v media) {
    }

    @Deprecated
    public static void reportEvent(b listener, b.a event, String text, long time) {
    }
}
