/*
 * Builds a value by calling c() on the given factory and returning it.
 */
package app.sort;

import com.applovin.exoplayer2.k.i_2;
import com.applovin.exoplayer2.k.t;

public final class BuilderDefaults {
    public static i_2 build(t.b factory) {
        return factory.c();
    }
}
