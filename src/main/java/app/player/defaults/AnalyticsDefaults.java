/*
 * Empty static methods that take a q.a receiver and a boolean and do nothing.
 */
package app.player.defaults;

import com.applovin.exoplayer2.q;

public final class AnalyticsDefaults {

    public static void defaultA(q.a _this, boolean isPlaying) {}

    public static void defaultB(q.a _this, boolean isPlaying) {}



}
