/*
 * Static no-op methods, each taking an an.d receiver first, followed by event arguments; every
 * body is empty. Many overloads share a name and differ only by parameter types, so the
 * compile-time argument types decide which one is chosen. Calling any of them has no effect, so
 * they serve as do-nothing defaults a caller can forward to.
 */
package app.player.defaults;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o_2;

import java.util.List;

public final class PlayerEventDefaults {


    /**
     * The reference-typed defaultA overloads all take two arguments, so a call passing a bare null
     * second argument is ambiguous and needs a cast to compile.
     */
    public static void defaultA(an.d _this, ac trackGroups) {}
    public static void defaultA(an.d _this, ak trackSelections) {}
    public static void defaultB(an.d _this, int playbackState) {}
    public static void defaultB_(an.d _this, boolean playWhenReady) {}
    public static void defaultA(an.d _this, ba timeline, int reason) {}
    public static void defaultA(an.d _this, am mediaMetadata) {}
    public static void defaultA(an.d _this, an.e oldPosition, an.e newPosition,
                                int reason) {}
    public static void defaultA(an.d _this, an player, an.c events) {}
    public static void defaultC(an.d _this, int state) {}
    public static void defaultD(an.d _this, int state) {}
    public static void defaultA_(an.d _this, boolean isPlaying) {}
    public static void defaultA(an.d _this, an.a error) {}
    public static void defaultD(an.d _this, boolean tracksInfo) {}
    public static void defaultE(an.d _this, boolean playWhenReady) {}
    public static void defaultA(an.d _this, float volume) {}
    /**
     * This o_2 is the imported com.applovin.exoplayer2.m.o_2.
     */
    public static void defaultA(an.d _this, o_2 trackSelectionParameters) {}
    public static void defaultA(an.d _this) {}


    /**
     * Fully qualified com.applovin.exoplayer2.o_2, a different type from the imported m.o_2 two
     * overloads above.
     */
    public static void defaultA(an.d _this, com.applovin.exoplayer2.o_2 videoSize) {}
    /**
     * Raw List, so a list of any element type matches.
     */
    public static void defaultA(an.d _this, List cues) {}
    public static void defaultA(an.d _this, a_2 audioSession) {}
    public static void defaultB(an.d _this, ak error) {}
    public static void defaultB(an.d _this, boolean isLoading, int reason) {}
    public static void defaultA(an.d _this, ab mediaItem, int reason) {}
    public static void defaultA(an.d _this, ad trackGroups,
                                h_2 trackSelections) {}
    public static void defaultA(an.d _this, int width, int height) {}
    public static void defaultA(an.d _this, int priority, boolean mutedByOtherSources) {}

}
