/*
 * Static no-op methods taking an an.b receiver first; every body is empty, so each is a do-nothing
 * default. Overloads sharing a name are told apart only by parameter types, and a parameter name
 * such as mediaMetadata appears on both the ac and am overloads.
 */
package app.player.defaults;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h_2;

public final class PlayerListenerDefaults {


    public static void defaultA(an.b _this, ad trackGroups,
                                h_2 trackSelections) {}

    public static void defaultB_(an.b _this, boolean playWhenReady) {}
    public static void defaultA(an.b _this, ba timeline, int reason) {}
    public static void defaultA(an.b _this, ac mediaMetadata) {}

    public static void defaultA(an.b _this, an.e oldPosition, an.e newPosition,
                                int reason) {}
    public static void defaultB(an.b _this, int state) {}
    public static void defaultC(an.b _this, int state) {}
    public static void defaultA(an.b _this, an.a error) {}
    public static void defaultB(an.b _this, ak error) {}
    /**
     * Same parameter types as the deprecated defaultA below; only the method name separates them.
     */
    public static void defaultB(an.b _this, boolean playWhenReady, int reason) {}
    @Deprecated
    public static void defaultB(an.b _this) {}
    @Deprecated
    public static void defaultC(an.b _this, boolean isLoading) {}
    @Deprecated
    public static void defaultE(an.b _this, int playbackState) {}
    @Deprecated
    public static void defaultA(an.b _this, boolean playWhenReady,
                                int reason) {}
    public static void defaultE(an.b _this, boolean playWhenReady) {}
    public static void defaultD(an.b _this, boolean playWhenReady) {}
    public static void defaultA(an.b _this, an player, an.c events) {}
    public static void defaultA(an.b _this, am mediaMetadata) {}
    public static void defaultD(an.b _this, int repeatMode) {}
    public static void defaultA(an.b _this, ak audioAttributes) {}
    public static void defaultA(an.b _this, ab mediaItem, int periodDiscontinuityReason) {}



}
