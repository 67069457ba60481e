/*
 * Empty static method taking an ar and two volumes; it declares p but its empty body cannot throw.
 */
package app.player.defaults;

import com.applovin.exoplayer2.ar;
import com.applovin.exoplayer2.p;

public final class RendererDefaults {

    public static void defaultA(ar _this, float leftVolume, float rightVolume) throws p {}



}
