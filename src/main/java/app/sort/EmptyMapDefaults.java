/*
 * Ignores the source and returns the shared immutable empty map from Collections.
 */
package app.sort;

import com.applovin.exoplayer2.k.i_2;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapDefaults {
    public static Map emptyMap(i_2 source) {
        return Collections.emptyMap();
    }
}
