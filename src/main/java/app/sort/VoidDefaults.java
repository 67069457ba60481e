/*
 * Takes a source and a long value and does nothing with either.
 */
package app.sort;

import com.applovin.exoplayer2.k.v;

public final class VoidDefaults {
    public static void seekTo(v source, long value) {
    }
}
