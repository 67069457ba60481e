// Stand-in for the SDK's bundled player data source factory com.applovin.exoplayer2.k.p (only the members the callers use).
package com.applovin.exoplayer2.k;

public class p {
    public final android.content.Context context;
    public final String userAgent;

    public p(android.content.Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
