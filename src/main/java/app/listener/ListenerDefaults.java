/*
 * Groups static methods that take a listener plus zero to three values and do nothing with them,
 * so each call returns at once; overloads that share a name are picked by argument types.
 */
package app.listener;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.v;

/** No-op default bodies for the listener's callbacks. */
public final class ListenerDefaults {
    public static void handleEvent(n_2 listener, long time, int count) {
    }

    public static void handleEvent(n_2 listener, Object output, long time) {
    }

    public static void handleEvent(n_2 listener, v media, h_2 info) {
    }

    public static void handleEvent(n_2 listener, String name, long first, long second) {
    }

    public static void handleEvent(n_2 listener, e data) {
    }

    @Deprecated
    public static void handleLegacyEvent(n_2 listener, v media) {
    }

    /**
     * handleEvent(l, 5, 10) is ambiguous between this and the (long, int) overload and fails to
     * compile. A call with 5 and 10L resolves here.
     */
    public static void handleEvent(n_2 listener, int count, long time) {
    }

    public static void handleEvent(n_2 listener, String name) {
    }

    public static void handleEvent(n_2 listener, Exception exception) {
    }

    public static void handleEvent(n_2 listener, com.applovin.exoplayer2.m.o_2 value) {
    }

    public static void reportEvent(n_2 listener, e data) {
    }
}
